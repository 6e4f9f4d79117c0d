/*
 * Supplies notification list rows: each row shows the map's "KEY_NAME" rendered as HTML and an
 * unread marker whose visibility follows "KEY_READ_STATUS". Rows are recycled through ViewHolder,
 * so views are looked up only on first inflation.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.khanoomtala.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends BaseAdapter {
	/**
	 * Holds the read status of the row bound last; getView overwrites it on each call.
	 */
	String notistatus;
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public NotificationAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

		this.activity = a;
		this.data = d;
		
		// Each adapter has its own inflater, from its own activity.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return the position, not the map.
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
			vi = inflater.inflate(R.layout.notification_listrow, null);
			
			holder = new ViewHolder();
			holder.noti_title = (TextView) vi.findViewById(R.id.noti_title);
			holder.noti_read_status = (ImageView) vi.findViewById(R.id.noti_status);
				
			
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		 notistatus=map.get("KEY_READ_STATUS");
		// Html.fromHtml interprets tags and entities, e.g. "&amp;" shows as "&".
		holder.noti_title.setText(Html.fromHtml(map.get("KEY_NAME")));
		System.out.println("Notification Read Status Inside Adapter----"+notistatus);
		// A status of "1" in any letter case hides the marker, and any other value shows it; a map
		// without the key throws NullPointerException here. Both branches set visibility because a
		// recycled row may carry the previous row's state.
		if(notistatus.equalsIgnoreCase("1")){
			(holder.noti_read_status).setVisibility(View.INVISIBLE);
		}else{
			(holder.noti_read_status).setVisibility(View.VISIBLE);
		}	

		return vi;
	}
	
	
	static class ViewHolder {
		TextView noti_title;
		ImageView noti_read_status;
		
	}
	

}
