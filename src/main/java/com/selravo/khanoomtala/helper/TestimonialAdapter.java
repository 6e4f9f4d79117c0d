/*
 * Shows one testimonial per list row from a list of string maps, writing each map's KEY_DESC,
 * KEY_NAME and KEY_DATE values into three text views of the testimonial_row layout. Rows are
 * inflated only when no recycled view is passed in, and a ViewHolder stored as the view's tag
 * keeps the text view lookups.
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

public class TestimonialAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;

	/**
	 * Each adapter inflates with its own activity's inflater.
	 */
	private LayoutInflater inflater = null;
	
	public TestimonialAdapter (Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// The empty map is replaced at once by the entry for this position, which has to be below
		// getCount.
		HashMap<String, String> posMap = new HashMap<String, String>();
		
		posMap = data.get(position);
		
		ViewHolder holder;
		// A recycled view already carries its ViewHolder as its tag, so the findViewById lookups
		// run only when a row is first inflated.
		if(convertView == null)
		{
			vi = inflater.inflate(R.layout.testimonial_row, null);
			
			holder = new ViewHolder();
			holder.feedbacktext = (TextView)vi.findViewById(R.id.feedbacktext);
	       
	        holder.feedbackname=(TextView)vi.findViewById(R.id.feedbackname); 
	        holder.feedbackdate=(TextView)vi.findViewById(R.id.feedbackdate);

	        vi.setTag(holder);
	        
		}
		else
			holder = (ViewHolder)vi.getTag();
		
		holder.feedbacktext.setText(posMap.get("KEY_DESC"));
        holder.feedbackname.setText(posMap.get("KEY_NAME"));
        holder.feedbackdate.setText(posMap.get("KEY_DATE"));
        
		return vi;
	}

	static class ViewHolder {
		TextView feedbacktext;
		TextView feedbackname;
		TextView feedbackdate;
	}
}
