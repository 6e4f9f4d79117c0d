/*
 * Shows a grid of images stored as files on external storage, one cell per file name in the array.
 * Each cell's path is the external storage directory, then KhanoomTala, then the name, and the
 * image is decoded from that file on every getView call. Recycled cells reuse the ImageView cached
 * in their tag.
 */
package com.selravo.khanoomtala.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selravo.khanoomtala.R;

public class GalleryAdapter extends BaseAdapter {
	private final String[] gridImg;
	private Context context;

	public GalleryAdapter(Context context, String[] imgArray) {
		this.context = context;
		gridImg = imgArray;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photogallery_row, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.photo_gallery_img);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
			}

		// For the name "a.jpg" this gives the external storage directory followed by
		// "/KhanoomTala/a.jpg".
		String img_name = Environment.getExternalStorageDirectory().toString()
				+ "/" + "KhanoomTala" + "/" + gridImg[position];

		System.out.println("Grid Image path-" + img_name);

		holder.img.setImageDrawable(Drawable.createFromPath(img_name));
		
		return convertView;
	}

	@Override
	public int getCount() {
		return gridImg.length;
	}

	/**
	 * Returns no item and id 0 for every position, so only the position identifies a cell.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	static class ViewHolder {

		ImageView img;
	}
}
