/*
 * Shows one product's detail screen inside a tab group. It takes a product id from the launching
 * intent, reads that product's name and image file name from the local database, and loads the
 * image from external storage. The converted name is shown in a TextView and in a WebView as HTML.
 * Any exception during setup is only printed, so the screen can be left partly filled.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ProductPopUp extends Activity {
	
	ImageView popup_img_view, back;
	TextView label;
	WebView pop_up_proname;

	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	String proId, result = "";
	public ArrayList<ArrayList<String>> product_data;
	DBAdapter dbAdapter;
	RelativeLayout top_container;
	boolean isTab;

	public MyApplication getApp() {
		return (MyApplication)this.getApplication();
	}
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.product_popup);
		try{
			langArray = obj.returnConvertLangList();
			// If the intent has no extras or no "proId", the failure lands in the catch below and
			// the remaining setup is skipped.
			proId = getIntent().getExtras().getString("proId");
			System.out.println("Product Id--"+proId);

			popup_img_view = (ImageView) findViewById(R.id.popup_img_view);
			label = (TextView) findViewById(R.id.label);
			back = (ImageView) findViewById(R.id.back_btn);
			back.setBackgroundResource(R.drawable.back);

			pop_up_proname = (WebView) findViewById(R.id.pop_up_proname);
			top_container = (RelativeLayout)findViewById(R.id.top_container);

			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This cast only succeeds while the activity is hosted by a TabGroupActivity.
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();


				}
			});
			
			/******* Device Adaptivity ******/
			isTab = getApp().isTablet(ProductPopUp.this);
			System.out.println("Devive Info ---"+isTab);
			if(isTab){
				// The LinearLayout params assume the container's parent is a LinearLayout.
				LinearLayout.LayoutParams adaptLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, 550);
				adaptLayout.setMargins(20, 10, 20, 0);
				top_container.setLayoutParams(adaptLayout);
			}

			dbAdapter = DBAdapter.getDBAdapterInstance(ProductPopUp.this);
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			String sel_infoUpdate = "select bgImage from info_update";
			product_data = dbAdapter.selectRecordsFromDBList(sel_infoUpdate, null);	

			String sel_pro = "select productName,imgName,imgUrl from products "
					+" where productId=?"
					+" and productStatus=1";
			// Columns come back in select order, so index 0 is productName and index 1 is imgName.
			// Only rows with productStatus=1 match; with no match, get(0) throws and the view
			// stays empty.
			product_data = dbAdapter.selectRecordsFromDBList(sel_pro, new String[] { proId });
			dbAdapter.close();

			// For example, imgName "ring.png" resolves to the KhanoomTala folder under external
			// storage, as KhanoomTala/ring.png.
			String pro_imagePath= Environment.getExternalStorageDirectory()
					.toString()+"/"+"KhanoomTala"+"/"+product_data.get(0).get(1);
			Drawable d = Drawable.createFromPath(pro_imagePath);
			popup_img_view.setImageDrawable(d);

			result = obj.convertStringFormat(product_data.get(0).get(0));
			label.setText(result);
			// The same converted string is rendered as HTML here, while the label shows it as
			// plain text.
			pop_up_proname.loadDataWithBaseURL(null,
					result, "text/html", "UTF-8", null);
		}catch(Exception e){
			System.out.println("Exception in ProductPopUp-"+e);
		}

	}
}
