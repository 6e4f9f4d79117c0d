/*
 * Feeds a grid of images in which each position shows the selected or unselected drawable
 * according to its entry in gridImg, with the count equal to the array length.
 */
package com.selravo.khanoomtala.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selravo.khanoomtala.R;

public class LoyaltyGridAdapter extends BaseAdapter {
	private Context context;
	private final String[] gridImg;
	

	public LoyaltyGridAdapter(Context context, String[] gridImg) {

		this.context = context;
		this.gridImg = gridImg;
		
	}
	
	static class ViewHolder {
		ImageView img;
		
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Reuses a recycled cell and its holder, inflating only when none is passed.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.loyality_grid_row, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.loyalty_gallery_img);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
			// Only the word "selected", in any letter case, picks the selected drawable; any other
			// value picks unselected, and a null entry throws NullPointerException.
			if(gridImg[position].equalsIgnoreCase("selected"))
			holder.img.setBackgroundResource(R.drawable.selected);
		    else
		    holder.img.setBackgroundResource(R.drawable.unselected);



		return convertView;

	}

	@Override
	public int getCount() {

		return gridImg.length;

	}

	@Override
	public Object getItem(int position) {

		// getItem returns null and getItemId returns 0 for every position.
		return null;

	}

	@Override
	public long getItemId(int position) {

		return 0;

	}

}
