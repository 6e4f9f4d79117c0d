/*
 * Main screen of the about tab. onCreate paints the header from an image file named in info_update
 * and kept in the KhanoomTala folder of external storage. The info button pushes
 * AboutUSDescription and the settings button pushes Registeration into the parent tab group.
 * onResume may show a pending push notification, but only if the prefs file existed at creation,
 * flag is 1 and the stored push id is not "0".
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class AboutUs extends Activity {

	ImageView settings, info, bg_repeat;
	TextView label, aboutText_heading;
	String trimVal;
	RelativeLayout top_container;
	LinearLayout top;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	DBAdapter dbAdapter;
	public ArrayList<ArrayList<String>> template_data;
	public ArrayList<ArrayList<String>> noti_data;
	public static String prefNoltificationMistaan = "MistaanPushNotiInfo";
	String dntShow, pushId, nid, notificationDesc;
	String abtVal, orgVal;
	int flag = 1;
	/**
	 * Set once in onCreate; a prefs file created later is seen only by a new instance of this
	 * activity.
	 */
	boolean exists;
	TextView aboutText;
	CommonUtilities cobj = new CommonUtilities();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_info);

		try {
			// Only whether this file exists is checked here.
			File f = new File(
					"/data/data/com.selravo.khanoomtala/shared_prefs/KhanoomTalaPushNotiInfo.xml");
			exists = f.exists();
			dbAdapter = DBAdapter.getDBAdapterInstance(AboutUs.this);
			langArray = obj.returnConvertLangList();
			label = (TextView) findViewById(R.id.label);
			settings = (ImageView) findViewById(R.id.back_btn);
			info = (ImageView) findViewById(R.id.nxt);
			info.setBackgroundResource(R.drawable.info);
			top_container = (RelativeLayout) findViewById(R.id.top_container);
			top = (LinearLayout) findViewById(R.id.top);
			aboutText_heading = (TextView) findViewById(R.id.about_text_header);

			label.setText(langArray.get(0));
			settings.setBackgroundResource(R.drawable.settings);

			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			String sel_infoUpdate = "select bgImage from info_update";
			template_data = dbAdapter.selectRecordsFromDBList(sel_infoUpdate,
					null);
			dbAdapter.close();
			// E.g. a bgImage of "bg.png" gives <external storage>/KhanoomTala/bg.png;
			// createFromPath returns null when the file is missing or cannot be decoded, leaving
			// the container with no background.
			String logo_imagePath = (Environment
					.getExternalStorageDirectory().toString())
					+ "/"
					+ "KhanoomTala"
					+ "/"
					+ template_data.get(0).get(0);
			top_container.setBackgroundDrawable(Drawable
					.createFromPath(logo_imagePath));

			info.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both buttons push into the parent group under the same id, AbtActivity.
					Intent edit = new Intent(getParent(),
							AboutUSDescription.class);
					((TabGroupActivity) getParent()).startChildActivity(
							"AbtActivity", edit);
				}
			});
			settings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent edit = new Intent(getParent(), Registeration.class);
					((TabGroupActivity) getParent()).startChildActivity(
							"AbtActivity", edit);
				}
			});

		}

		catch (Exception e) {
			System.out.println("Exception in About Us-" + e);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Notification Flag---" + flag);
		// Trace of flag: after create it is 1, so the alert shows and flag becomes 2. onPause sets
		// 0, so a resume without a stop skips the alert. onRestart makes it 1, so the next resume
		// alerts again while the id is not "0".
		if (exists) {
			pushId = cobj.getPushNotificationId(getParent());
			System.out.println("Push Id inside About Class-" + pushId);
			// A stored id of "0" means nothing is pending; the dialog's OK button writes "0".
			if (flag == 1 && !pushId.equalsIgnoreCase("0")) {
				showAlert();
				flag++;
				System.out.println("Notification Flag inside if---" + flag);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		flag = 0;
		System.out.println("About OnPause Called");
	}

	@Override
	public void onBackPressed() {
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		parentActivity.onBackPressed();
		// After the parent handles back, the whole task moves to the background instead of this
		// activity finishing.
		moveTaskToBack(true);
	}

	/**
	 * Shows the description of the notification whose nId equals pushId. A query exception, or no
	 * such row yet, shows nothing, so a later resume can alert again.
	 */
	public void showAlert() {
		try {
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			String sel_notification = "select description from notification where nId=?";
			System.out.println("noti Qry" + sel_notification);
			// pushId is bound as a query parameter, not joined into the SQL text.
			noti_data = dbAdapter.selectRecordsFromDBList(sel_notification,
					new String[] { pushId });
			System.out.println("noti Data-----" + noti_data);
			dbAdapter.close();
		} catch (Exception e) {
			System.out.println("Exception in DB Query--" + e);
			return;
		}
		if (noti_data.isEmpty())
			return;
		System.out.println("Show Alert Called");
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getParent());

		// Only the first matching row's description is shown, after LanguageConverter formatting.
		alertDialogBuilder.setMessage(obj.convertStringFormat(noti_data.get(0)
				.get(0)));

		// Only OK clears the stored id; a dialog dismissed another way leaves it set, so a later
		// qualifying resume shows it again.
		alertDialogBuilder.setPositiveButton(langArray.get(16),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						cobj.savePushNotificationId(getParent(), "0");
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Raises the 0 left by onPause back to 1, which lets the next onResume alert.
		flag++;
		System.out.println("Notification Flag on Restart---" + flag);
	}

}
