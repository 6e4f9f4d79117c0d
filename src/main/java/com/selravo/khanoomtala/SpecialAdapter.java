/*
 * Binds each map in data to a recycled spl_row view holding a single image, decoding that image's
 * file from external storage on every bind. A ViewHolder kept on the row's tag limits the
 * ImageView lookup to once per inflated row. Row count follows data.size(), so the list must not
 * change without the adapter being told.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Coupon image list adapter; each row shows the image file named by "KEY_IMG" from the KhanoomTala
 * folder on external storage. It sits in the app package, not helper, because DCoupon uses it
 * without an import.
 */
public class SpecialAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * The calling screen's name, e.g. "DCoupon".
	 */
	private String from;
	private LayoutInflater inflater = null;

	public SpecialAdapter(Activity a, ArrayList<HashMap<String, String>> d, String from) {

		this.activity = a;
		this.data = d;
		this.from = from;

		// The inflater is fetched once and reused for every new row.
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
			// Inflated with no parent, so the list supplies the layout params when it adds the
			// row.
			vi = inflater.inflate(R.layout.spl_row, null);

			holder = new ViewHolder();
			holder.img = (ImageView) vi.findViewById(R.id.img);

			// The holder rides on the view's tag, so a recycled row skips findViewById.
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// KEY_IMG is a bare file name. A missing key makes the path end in "null", which fails
		// exists().
		File imgFile = new File(Environment.getExternalStorageDirectory()
				+ "/KhanoomTala/" + map.get("KEY_IMG"));
		if (imgFile.exists()) {
			// The bitmap is decoded at full size on the UI thread each time the row binds; no
			// cache is kept.
			holder.img.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
		} else {
			// Clearing the image stops a recycled row from showing the previous coupon's picture.
			holder.img.setImageBitmap(null);
		}

		return vi;
	}

	/**
	 * Static, so it holds no reference to the adapter.
	 */
	static class ViewHolder {
		ImageView img;
	}

}
