/*
 * Binds product maps to rows of a name and a price. getView inflates a row only when none is
 * recycled and keeps the two TextViews in a ViewHolder stored as the tag. It sets both texts on
 * every binding, so a reused row always shows the current map.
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
 * Product list adapter; each row shows "KEY_NAME" and the "KEY_PRICE" value as stored. Rows
 * without a price (FavouriteList puts none) show an empty price.
 */
public class ProductAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Fetched once in the constructor; getView inflates every new row through it.
	 */
	private LayoutInflater inflater = null;

	public ProductAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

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
			vi = inflater.inflate(R.layout.prolist_row, null);

			holder = new ViewHolder();
			holder.proName = (TextView) vi.findViewById(R.id.pro_name);
			holder.proPrice = (TextView) vi.findViewById(R.id.pro_price);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.proName.setText(map.get("KEY_NAME"));
		// The price gets no formatting or currency sign here: "95.50" stays "95.50" and "0" shows
		// as "0". A missing key gives null, which TextView shows as empty text.
		holder.proPrice.setText(map.get("KEY_PRICE"));

		return vi;
	}

	static class ViewHolder {
		TextView proName;
		TextView proPrice;
	}

}
