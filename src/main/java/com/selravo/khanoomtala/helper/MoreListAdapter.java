/*
 * Supplies rows for a list in which each row shows the "KEY_NAME" value of the map at its position
 * and the icon at the same index in imgid. getView reuses recycled rows through ViewHolder, so
 * view lookups run only when a row is first inflated.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.khanoomtala.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreListAdapter extends BaseAdapter {
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Each adapter has its own inflater, from its own activity.
	 */
	private LayoutInflater inflater = null;

	/**
	 * Icons match rows by index: data must list rows in this order, and a position of 11 or more
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private Integer[] imgid = { R.drawable.location, R.drawable.newsletter,
			R.drawable.ourteam, R.drawable.eventcalndr, R.drawable.coupons,
			R.drawable.notifications, R.drawable.testimonial,
			R.drawable.appoint, R.drawable.gallery, R.drawable.language, R.drawable.discount };
	public MoreListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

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
		// getItem and getItemId both return the position itself, not the map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// The new map is discarded at once; the row's data comes from data.get(position).
		HashMap<String, String> map = new HashMap<String, String>();
		ViewHolder holder;
		
		map = data.get(position);
		if (convertView == null) {
			vi = inflater.inflate(R.layout.more_list, null);
			
			holder = new ViewHolder();
			holder.moreText = (TextView) vi.findViewById(R.id.more_title);
			holder.moreIcon = (ImageView) vi.findViewById(R.id.more_icon);
							
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		
		// A map without "KEY_NAME" yields null, which TextView shows as an empty title.
		holder.moreText.setText(map.get("KEY_NAME"));
		// The icon follows the row's position, not its map, so reordering data changes titles but
		// leaves icons in place.
		holder.moreIcon.setImageResource(imgid[position]);

		return vi;
	}
	static class ViewHolder {
		TextView moreText;
		ImageView moreIcon;
	}

}
