/*
 * Binds a list of string maps to location rows in a ListView. getCount sizes the list from the
 * shared ArrayList. getView takes the map at each position and inflates a row only when no
 * recycled view is offered. It keeps the row's two TextViews in a ViewHolder stored as the row's
 * tag. The description line is hidden or shown again on every binding, so a reused row never keeps
 * the previous row's state.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravo.khanoomtala.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Location list adapter; each row shows "KEY_NAME" and, below it, "KEY_DESC" when that is not
 * empty (LocationList puts "").
 */
public class LocationAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Held by reference, not copied, so rows show whatever the caller's list holds when getView
	 * runs.
	 */
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public LocationAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

		this.activity = a;
		this.data = d;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		HashMap<String, String> map = new HashMap<String, String>();
		ViewHolder holder;

		map = data.get(position);
		if (convertView == null) {
			vi = inflater.inflate(R.layout.location_list_row, null);

			holder = new ViewHolder();
			holder.name = (TextView) vi.findViewById(R.id.location_name);
			holder.desc = (TextView) vi.findViewById(R.id.desc);

			// Storing the holder lets later calls that get this view back read its TextViews from
			// the tag instead of searching the tree again.
			vi.setTag(holder);
		} else {
			// A recycled row always came from this method, so its tag is the ViewHolder set in the
			// other branch.
			holder = (ViewHolder) vi.getTag();
		}

		holder.name.setText(map.get("KEY_NAME"));
		String desc = map.get("KEY_DESC");
		holder.desc.setText(desc);
		// Null and empty both hide the line. For example, a map with KEY_DESC "" gives GONE, and
		// the same row later bound to "Open daily" becomes VISIBLE again.
		holder.desc.setVisibility(desc == null || desc.length() == 0 ? View.GONE : View.VISIBLE);

		return vi;
	}

	static class ViewHolder {
		TextView name;
		TextView desc;
	}

}
