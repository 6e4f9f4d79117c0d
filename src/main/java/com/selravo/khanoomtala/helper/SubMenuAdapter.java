/*
 * Binds subcategory maps to single-line rows. getView takes the map at the position and inflates a
 * row only when no recycled one is offered. It stores the row's one TextView in a ViewHolder as
 * the tag and sets the name on every binding, so a reused row always shows the current map's name.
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
 * Subcategory list adapter; each row's text is the "KEY_NAME" value of the map at that position.
 */
public class SubMenuAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public SubMenuAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

		this.activity = a;
		this.data = d;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Size of the shared list at call time; the list is not copied, so the caller's changes
		// show the next time the list view asks.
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
			vi = inflater.inflate(R.layout.submenu_listrow, null);

			holder = new ViewHolder();
			holder.subText = (TextView) vi.findViewById(R.id.submenu_list_text);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// A map without KEY_NAME gives null, which leaves the row's text empty.
		holder.subText.setText(map.get("KEY_NAME"));

		return vi;
	}

	static class ViewHolder {
		TextView subText;
	}

}
