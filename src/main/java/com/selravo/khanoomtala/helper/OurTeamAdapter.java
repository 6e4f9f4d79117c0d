/*
 * Binds team or deal maps to rows with an image, an HTML name and an HTML short description.
 * getView reuses rows through the ViewHolder kept in the tag. On every binding it converts both
 * texts with Html.fromHtml and loads the image file from external storage, so a reused row is
 * fully rewritten.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Html;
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
 * Team and special deal list adapter; each row shows the image file named by "KEY_IMG" from the
 * KhanoomTala folder on external storage, "KEY_NAME" and "KEY_DESC". Names and descriptions are
 * HTML, as the description screens show them.
 */
public class OurTeamAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public OurTeamAdapter(Activity a, ArrayList<HashMap<String, String>> d) {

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
			vi = inflater.inflate(R.layout.ourteam_row, null);

			holder = new ViewHolder();
			holder.img = (ImageView) vi.findViewById(R.id.img);
			holder.name = (TextView) vi.findViewById(R.id.name);
			holder.desc = (TextView) vi.findViewById(R.id.short_desc);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		String name = map.get("KEY_NAME");
		String desc = map.get("KEY_DESC");
		// A missing name or description becomes an empty string, so fromHtml only ever receives
		// text. For example, "Stylist||Ten years" becomes "Stylist<br>Ten years" and shows on two
		// lines.
		holder.name.setText(name == null ? "" : Html.fromHtml(name));
		// "||" is the stored line-break marker, as in OurTeamDescription.
		holder.desc.setText(desc == null ? "" : Html.fromHtml(desc.replace("||", "<br>")));

		// The file name is appended as is; a missing KEY_IMG turns into the text "null" by string
		// concatenation and is then looked up like any other name.
		File imgFile = new File(Environment.getExternalStorageDirectory()
				+ "/KhanoomTala/" + map.get("KEY_IMG"));
		// When the file is absent the bitmap is cleared, so a reused row drops the last picture;
		// unlike the category list, this image view keeps its visibility.
		if (imgFile.exists()) {
			holder.img.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
		} else {
			holder.img.setImageBitmap(null);
		}

		return vi;
	}

	static class ViewHolder {
		ImageView img;
		TextView name;
		TextView desc;
	}

}
