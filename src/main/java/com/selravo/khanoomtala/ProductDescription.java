/*
 * Shows one product read from the local products table by the proId extra: name, formatted price,
 * HTML description in a WebView, favourite marker and image. The image is either read from the
 * KhanoomTala folder on external storage when imgStatus is "1", or downloaded there by AsyncData,
 * which then sets imgStatus to 1 in the database. Taps mark the product as a favourite, open an
 * external store page, or open ProductPopUp through the parent TabGroupActivity. A
 * PhoneCallListener registered in onCreate and removed in onDestroy relaunches the app after a
 * call ends.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductDescription extends Activity {

	TextView product_title, pro_price, tap_to_view_img;
	WebView product_desc;
	ImageView back, pro_img, cart, fav_list;
	String proId;
	ProgressBar pbar;

	String proPrice;
	RelativeLayout top_container, layoutToImg, layoutToWebView;
	ScrollView sv;
	double price;
	DecimalFormat formatter;

	/**
	 * A single row whose columns follow the select clause: 0 name, 1 price, 2 description, 3
	 * fav_status, 4 imgName, 5 imgUrl, 6 imgStatus, 7 serviceStatus.
	 */
	public ArrayList<ArrayList<String>> product_data;
	public ArrayList<ArrayList<String>> contact_data;
	public ArrayList<ArrayList<String>> template_data;
	String imgStatus;
	DBAdapter dbAdapter;
	String imgName, proDescription;
	String imgUrl;
	/**
	 * Folder that download writes into and that the display code reads image files from.
	 */
	File direct = new File(Environment.getExternalStorageDirectory()
			+ "/KhanoomTala");
	TextView label;
	TextView pro_price_label;
	String serviceStatus;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	String result = "", proDesc = "",proTrim="", val="";
	CommonUtilities commUtilyObj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	PhoneCallListener phoneListener;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_description);
		Bundle extras = getIntent().getExtras();
		proId = extras.getString("proId");
		System.out.println("Sub Cat ID-" + proId);

		try {

			layoutToImg = (RelativeLayout) findViewById(R.id.img_layout);
			layoutToWebView = (RelativeLayout) findViewById(R.id.webview_layout);
			sv = (ScrollView) findViewById(R.id.scroll_container);
			appInfo=commUtilyObj.appInstalltionInfo(getParent());
			langArray = obj.returnConvertLangList();
			label = (TextView) findViewById(R.id.label);
			top_container = (RelativeLayout) findViewById(R.id.top_container);
			product_title = (TextView) findViewById(R.id.product_title);
			pro_price = (TextView) findViewById(R.id.pro_price);
			product_desc = (WebView) findViewById(R.id.product_desc);
			pro_img = (ImageView) findViewById(R.id.pro_img);
			fav_list = (ImageView) findViewById(R.id.fav_list);
			pbar = (ProgressBar) findViewById(R.id.progressbar);
			pro_price_label = (TextView) findViewById(R.id.pro_price_label);
			tap_to_view_img = (TextView) findViewById(R.id.tap_to_view_img);
			cart = (ImageView) findViewById(R.id.nxt);
			cart.setBackgroundResource(R.drawable.cartadd);
			back = (ImageView) findViewById(R.id.back_btn);
			
			if (appInfo.get(1).equalsIgnoreCase("Chinese")){
				back.setBackgroundResource(R.drawable.chinese_back);
			}else if(appInfo.get(1).equalsIgnoreCase("French")){
				back.setBackgroundResource(R.drawable.french_back);
			}else{
				back.setBackgroundResource(R.drawable.back);
			}
			
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();
				}
			});

			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			dbAdapter.createDataBase();
			// Open database.
			dbAdapter.openDataBase();

			// The id is parsed as a long before it reaches the SQL text. Only the first row is
			// used below; if no active product has this id, get(0) throws and the catch ends
			// setup.
			String sel_pro = "select productName,productPrice,description,fav_status,imgName,imgUrl,imgStatus,serviceStatus from products  where productId="
					+ Long.parseLong(proId.trim()) + " and productStatus=1  order by productOrder";
			product_data = dbAdapter.selectRecordsFromDBList(sel_pro, null);

			System.out.println("Product Description--" + product_data);

			String sel_contact = "select phone from info_update";
			contact_data = dbAdapter.selectRecordsFromDBList(sel_contact, null);

			dbAdapter.close();

			imgStatus = product_data.get(0).get(6);
			imgUrl = product_data.get(0).get(5);
			imgName = product_data.get(0).get(4);
			serviceStatus=product_data.get(0).get(7);
			System.out.println("servicestatus===="+serviceStatus);
			// A serviceStatus of "1" hides the cart button; any other value leaves it visible.
			if(serviceStatus.equals("1")){
				System.out.println("inside if status is 1");
				cart.setVisibility(View.GONE);
			}	
			// Without an image name, the image area is hidden and the scroll view is resized to
			// fill the parent.
			if (imgName == null || imgName.length() == 0) {
				layoutToImg.setVisibility(View.GONE);
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT);
				sv.setLayoutParams(param);
				sv.setBackgroundColor(android.R.color.transparent);
			}
			System.out.println("Image Status---" + imgStatus);

			// imgStatus "0" with a non-blank name starts a download; "1" reads the stored file;
			// any other value only hides the progress bar.
			if (imgStatus.equalsIgnoreCase("0") && !imgName.trim().equalsIgnoreCase("")) {
				/*
				 * Start the preocess of images downloading & further storing
				 * into directory 'KhanoomTala'
				 */

				new AsyncData(ProductDescription.this).execute(imgUrl);
			} else if (imgStatus.equalsIgnoreCase("1")) {
				pbar.setVisibility(View.GONE);
				pro_img.setVisibility(View.VISIBLE);
				tap_to_view_img.setVisibility(View.VISIBLE);
				// Same path as the download target, since direct is the storage root plus
				// "/KhanoomTala".
				String pro_imagePath = Environment
						.getExternalStorageDirectory().toString()
						+ "/"
						+ "KhanoomTala"
						+ "/"
						+ imgName;
				pro_img.setImageDrawable(Drawable
						.createFromPath(pro_imagePath));
				tap_to_view_img.setText(langArray.get(81));
			} else {
				pbar.setVisibility(View.GONE);
			}

			// Column 3 is fav_status; only "1" shows the green marker.
			if (product_data.get(0).get(3).equalsIgnoreCase("1")) {
				fav_list.setBackgroundResource(R.drawable.green);
			} else {
				fav_list.setBackgroundResource(R.drawable.grey);
			}

			// A tap only ever sets fav_status to 1 and turns the marker green; there is no path
			// back to grey here.
			fav_list.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						fav_list.setBackgroundResource(R.drawable.green);
						dbAdapter.createDataBase();
						dbAdapter.openDataBase();
						String query = "UPDATE  products set fav_status=1 where productId="
								+ Long.parseLong(proId.trim());
						dbAdapter.selectRecordsFromDBList(query, null);
						dbAdapter.close();
					} catch (Exception e) {
						System.out.println("Exception in fav Status update" + e);
					}
				}
			});

			cart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
	// Builds the store page address from the product name and id and hands it to an external app
	// with ACTION_VIEW.
	String url2="http://www.store.example/product/"+product_data.get(0).get(0)+"/"+proId;

		Uri uri=Uri.parse(url2);
		System.out.println("value of url" +uri +"prod name"+product_data.get(0).get(0));
		Intent i=new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
				}
			});

			// findViewById returns the same back view as above, so this listener replaces the
			// earlier one with identical behaviour.
			ImageView back = (ImageView) findViewById(R.id.back_btn);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();
				}
			});

			proPrice = product_data.get(0).get(1);

			result = obj.convertStringFormat(product_data.get(0).get(0));
			label.setText(result);
			product_title.setText(result);
			pro_price_label.setText(langArray.get(52));
			
			// The listener stays registered for call state changes until onDestroy and relaunches
			// the app after a call ends.
			phoneListener = new PhoneCallListener();
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_CALL_STATE);
			
			
			// A price of "0" or blank shows a fixed text from the language list instead of an
			// amount.
			if (proPrice.equals("0") || proPrice.trim().equals("")) {
				pro_price.setText(langArray.get(53));
			} else {						
				// A plain amount, with or without "$", has "$" removed and is formatted, e.g. "12.5"
				// becomes "$ 12.50". Other text, digits or not (e.g. "From 45"), is shown as it is.
				if (proPrice.replace("$", "").trim().matches("\\d*\\.?\\d+")) {
					proPrice = proPrice.replace("$", "");
					price = Double.valueOf(proPrice);
					formatter = new DecimalFormat("$ 0.00");
					pro_price.setText(formatter.format(price));
				} else {
					pro_price.setText(proPrice);
					System.out.println("String does not contains numbers");
				}
			}

			proDesc = product_data.get(0).get(2);

			// Each pass recomputes from proDesc, so the result equals one replacement: "||"
			// becomes "<br>" and "#|" becomes "&". An empty description skips the loop and val
			// stays "".
			for (int i = 0; i < proDesc.length(); i++) {

				proTrim = proDesc.replace("||", "<br>");
				val = proTrim.replace("#|", "&");
			}
			
			proDescription = obj.convertStringFormat(val);
			System.out.println("Product Description--" + proDescription);
			// File access and JavaScript are enabled for the HTML description, which is loaded
			// with no base URL.
			product_desc.getSettings().setAllowFileAccess(true);
			product_desc.getSettings().setJavaScriptEnabled(true);
			product_desc.loadDataWithBaseURL(null, proDescription, "text/html",
					"UTF-8", null);
			// Link clicks in the description are routed to MyWebViewClient.
			product_desc.setWebViewClient(new MyWebViewClient());
			product_desc.setBackgroundColor(Color.TRANSPARENT);

			// Both branches attach the same popup listener, so the image opens ProductPopUp only
			// when it is being downloaded or is already stored.
			if (imgStatus.equalsIgnoreCase("0") && !imgName.trim().equalsIgnoreCase("")) {
				pro_img.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
							Intent edit = new Intent(getParent(), ProductPopUp.class);
							edit.putExtra("proId", proId);
							TabGroupActivity parentActivity = (TabGroupActivity) getParent();
							parentActivity.startChildActivity("PropopActivity",
									edit);
						}
				});
			}
			else if (imgStatus.equalsIgnoreCase("1")) {
				pro_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent edit = new Intent(getParent(), ProductPopUp.class);
						edit.putExtra("proId", proId);
						TabGroupActivity parentActivity = (TabGroupActivity) getParent();
						parentActivity.startChildActivity("PropopActivity",
								edit);
					}
				});
			}

		} catch (Exception e) {
			System.out.println("Exception in product Decs---" + e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the call state listener, so a closed screen no longer relaunches the app.
		if (phoneListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
					phoneListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	/*
	 * Download Method That Will Save Image In Exterior Storage Directory; returns whether it
	 * was saved
	 */

	public boolean download(String url, String imgName) {
		// Compares canonical paths so that a name resolving outside direct, e.g. "../x.jpg",
		// throws before any network access. Every exception, including this one, ends in a false
		// return.
		try {
			URL imageUrl = new URL(url);
			File target = new File(direct, imgName);
			if (!target.getCanonicalPath().startsWith(
					direct.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid image name: " + imgName);
			}
			InputStream input = imageUrl.openStream();

			OutputStream output = null;
			try {
				// The folder is not created here; if it does not exist, opening the stream throws
				// and download returns false.
				output = new FileOutputStream(target);
				byte[] buffer = new byte[1024];
				int bytesRead = 0;

				// read returns -1 at end of stream, which ends the loop; each chunk writes exactly
				// the bytes read.
				while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) {
					output.write(buffer, 0, bytesRead);

				}

			} finally {
				// Both streams are closed before true is returned; output may still be null if
				// opening the file failed.
				if (output != null) {
					output.close();
				}
				input.close();
			}
			return true;
		} catch (Exception e) {
			System.out.println("Execption in e Saving Image-" + e);
			return false;
		}
	}

	/*
	 * Asynchronous Task for downloading Product Images
	 */

	class AsyncData extends AsyncTask<String, String, String> {

		Activity context = null;

		public AsyncData(Activity cont) {
			this.context = cont;
		}

		/**
		 * Runs on the UI thread before the download, so the progress bar can be shown here.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("onPreExecute");
			// Show ProgressBar
			pbar.setVisibility(View.VISIBLE);
		}

		/**
		 * Runs off the UI thread and saves the file under the outer imgName field. Returns "1"
		 * when it was saved, null when the download failed.
		 */
		protected String doInBackground(String... params) {
			System.out.println("In side doBackground");
			if (download(params[0], imgName)) {
				return "1";
			}
			return null;

		}

		/**
		 * Runs on the UI thread after the download. It shows the stored file and, when the
		 * download succeeded, records imgStatus=1 so later visits read from disk; after a failure
		 * imgStatus stays unset, so the next visit downloads the image again.
		 */
		protected void onPostExecute(String res) {
			System.out.println("On Post Execute Called" + res);
			pbar.setVisibility(View.GONE);
			pro_img.setVisibility(View.VISIBLE);
			tap_to_view_img.setVisibility(View.VISIBLE);
			System.out.println("OnPost Excecute");

			String pro_imagePath = Environment.getExternalStorageDirectory()
					.toString()
					+ "/"
					+ "KhanoomTala"
					+ "/"
					+ imgName;
			pro_img.setImageDrawable(Drawable.createFromPath(pro_imagePath));
			tap_to_view_img.setText(langArray.get(81));
			if (res == null) {
				return;
			}

			try {

				// The database was closed at the end of onCreate, so it is reopened for this
				// update.
				dbAdapter.createDataBase();
				dbAdapter.openDataBase();

				// With imgStatus 1, the next visit takes the branch that reads the stored file.
				String qry = "update products set imgStatus=1 where productId="
						+ Long.parseLong(proId.trim());

				dbAdapter.selectRecordsFromDBList(qry, null);

				dbAdapter.close();

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Opens every link clicked in the description in the default browser
	 * instead of inside the WebView.
	 */

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

			// Returning true tells the WebView not to load the URL itself, since the intent has
			// already handed it to another app.
			return true;
		}
	}
	
	// Relaunches the app once a phone call has ended
	private class PhoneCallListener extends PhoneStateListener {
		/**
		 * Set on OFFHOOK and cleared after the relaunch, so only an IDLE that follows an active
		 * call relaunches the app.
		 */
		private boolean isPhoneCalling = false;

		String LOG_TAG = "LOGGING 123";

		public void onCallStateChanged(int state, String incomingNumber) {

			if (TelephonyManager.CALL_STATE_RINGING == state) {
				// phone ringing
				Log.i(LOG_TAG, "RINGING");
			}

			if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
				// active
				Log.i(LOG_TAG, "OFFHOOK");

				isPhoneCalling = true;
			}

			if (TelephonyManager.CALL_STATE_IDLE == state) {
				// run when class initial and phone call ended, need detect flag
				// from CALL_STATE_OFFHOOK
				Log.i(LOG_TAG, "IDLE");

				if (isPhoneCalling) {

					Log.i(LOG_TAG, "restart app");
					// Uses this package's own launch intent; FLAG_ACTIVITY_CLEAR_TOP clears
					// activities above it if it is already in the task.
					Intent restart = getBaseContext()
							.getPackageManager()
							.getLaunchIntentForPackage(
									getBaseContext().getPackageName());
					restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restart);

					isPhoneCalling = false;
				}

			}
		}
	}

}
