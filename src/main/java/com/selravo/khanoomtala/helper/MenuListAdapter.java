/*
 * Binds category maps to rows of a text label and an optional background image. getView reuses a
 * recycled row through the ViewHolder in its tag and sets the name. It then looks for the image
 * file under the KhanoomTala folder on external storage and shows it only if the file exists.
 * Otherwise it clears and hides the image, so a reused row never shows another category's picture.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.khanoomtala.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Category list adapter; each row shows "KEY_NAME" and, when the file named by "KEY_BG" is in the
 * KhanoomTala folder on external storage, that image.
 */
public class MenuListAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Fetched once in the constructor from the activity; every getView call inflates through it.
	 */
	private LayoutInflater inflater = null;

	public MenuListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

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
			vi = inflater.inflate(R.layout.catlist_row, null);

			holder = new ViewHolder();
			holder.catText = (TextView) vi.findViewById(R.id.catlisttext);
			holder.catImage = (ImageView) vi.findViewById(R.id.list_bg);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.catText.setText(map.get("KEY_NAME"));

		// cat_image holds a file name; the image is shown only when that file was downloaded.
		String imgName = map.get("KEY_BG");
		File imgFile = new File(Environment.getExternalStorageDirectory()
				+ "/KhanoomTala/" + imgName);
		// The name checks run first, so exists() is reached only for a real file name; an empty
		// KEY_BG would otherwise point at the folder itself, which exists. Example: "hair.png"
		// present in the folder is decoded and shown, while "" or a name not yet downloaded hides
		// the view.
		if (imgName != null && imgName.length() > 0 && imgFile.exists()) {
			holder.catImage.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
			holder.catImage.setVisibility(View.VISIBLE);
		} else {
			holder.catImage.setImageBitmap(null);
			holder.catImage.setVisibility(View.GONE);
		}

		return vi;
	}

	static class ViewHolder {
		TextView catText;
		ImageView catImage;
	}

}
