/*
 * Feeds a list view with event rows taken from a list of string maps, alternating between two row
 * styles. getView inflates a row only when no recycled view is passed in, and caches its three
 * widgets in a ViewHolder stored as the view's tag; a recycled row reuses that holder. For every
 * row, the background, arrow image and text colour are chosen from the parity of its position. The
 * title, description and date come from the map keys KEY_NAME, KEY_DESC and KEY_DATE.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.khanoomtala.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EventCalenderAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Kept by reference, so getCount and getView always see the caller's current contents.
	 */
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;
	/**
	 * Background resource ids indexed by position parity: index 0 for even positions, index 1 for
	 * odd ones. The length of 2 is what makes the rows alternate.
	 */
	private final int[] bgColors = {R.color.white ,R.color.black };
	
	
	public EventCalenderAdapter(Activity a,
			ArrayList<HashMap<String, String>> d) {

		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return data.size();
	}

	/**
	 * Returns the position itself rather than the row's map, so a caller that needs the map must
	 * index the list itself.
	 */
	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {
      
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		View vi = convertView;
		HashMap<String, String> list = new HashMap<String, String>();
		list = data.get(position);
		int colorPosition;
		
		if (convertView == null) {
			vi = inflater.inflate(R.layout.eventcalendar_row, null);
			
			// Parity decides the look: position 4 gives 4 % 2 = 0, so the first background, black
			// text and the arrow drawable; position 5 gives 1, so the second background, white
			// text and arroww.
			colorPosition = position % bgColors.length;
			vi.setBackgroundResource(bgColors[colorPosition]);
			
			// The text colours set in this block are set again below through the holder, and once
			// more after the text is filled in.
			if(colorPosition==0){
				TextView txt = (TextView)vi.findViewById(R.id.event_title);
				txt.setTextColor(R.color.black);
				txt.setVisibility(View.VISIBLE);
				
				TextView subtxt = (TextView)vi.findViewById(R.id.event_date);
				subtxt.setTextColor(R.color.black);
				subtxt.setVisibility(View.VISIBLE);
				
				ImageView imgae = (ImageView)vi.findViewById(R.id.next);
				imgae.setBackgroundResource(R.drawable.arrow);
			}else{
				TextView txt = (TextView)vi.findViewById(R.id.event_title);
				txt.setTextColor(R.color.white);
				txt.setVisibility(View.VISIBLE);
				
				TextView subtxt = (TextView)vi.findViewById(R.id.event_date);
				subtxt.setTextColor(R.color.white);
				subtxt.setVisibility(View.VISIBLE);
				
				ImageView imgae = (ImageView)vi.findViewById(R.id.next);
				imgae.setBackgroundResource(R.drawable.arroww);
			}
			
			// The holder keeps the widget lookups, so a recycled row does not search its view tree
			// again; it is stored as the tag for the else branch to read back.
			holder = new ViewHolder();

			holder.event_title = (TextView) vi.findViewById(R.id.event_title);
			holder.event_date= (TextView) vi.findViewById(R.id.event_date);
			holder.event_cal_date = (Button) vi.findViewById(R.id.event_cal_date);
			vi.setTag(holder);
			
			if(colorPosition==0){
				holder.event_title.setTextColor(Color.parseColor("#000000"));
				holder.event_date.setTextColor(Color.parseColor("#000000"));
				holder.event_cal_date.setTextColor(Color.parseColor("#000000"));
			}
			else{
				holder.event_title.setTextColor(Color.parseColor("#ffffff"));
				holder.event_date.setTextColor(Color.parseColor("#ffffff"));
				holder.event_cal_date.setTextColor(Color.parseColor("#ffffff"));
			}
			}
		else {
			holder = (ViewHolder) vi.getTag();
			// A recycled row may come from the other parity, so its background and arrow are
			// picked again from the current position,
			colorPosition = position % bgColors.length;
			vi.setBackgroundResource(bgColors[colorPosition]);
			((ImageView)vi.findViewById(R.id.next)).setBackgroundResource(colorPosition==0 ? R.drawable.arrow : R.drawable.arroww);
			// and so is the text colour, black on white or white on black
			String textColor = colorPosition==0 ? "#000000" : "#ffffff";
			holder.event_title.setTextColor(Color.parseColor(textColor));
			holder.event_date.setTextColor(Color.parseColor(textColor));
			holder.event_cal_date.setTextColor(Color.parseColor(textColor));
			
			}
		
		// The keys must match the ones the caller put into each map; a key that is absent yields
		// null from the map.
		holder.event_title.setText(list.get("KEY_NAME"));
		holder.event_date.setText(list.get("KEY_DESC"));
		holder.event_cal_date.setText(list.get("KEY_DATE"));
		
		// Applied after the text for every row, fresh or recycled, so the final colours follow the
		// current position's parity.
		if(colorPosition==0){
            holder.event_title.setTextColor(Color.parseColor("#000000"));
			holder.event_date.setTextColor(Color.parseColor("#000000"));
			holder.event_cal_date.setTextColor(Color.parseColor("#000000"));
		}else{
			holder.event_title.setTextColor(Color.parseColor("#ffffff"));
			holder.event_date.setTextColor(Color.parseColor("#ffffff"));
			holder.event_cal_date.setTextColor(Color.parseColor("#ffffff"));
		}
		
		return vi;
	}
	/**
	 * Caches the three widgets of one row; one instance lives in the tag of each inflated row.
	 */
	static class ViewHolder {

		TextView event_title;
		TextView event_date;
		Button event_cal_date;
		
	}
	
}
