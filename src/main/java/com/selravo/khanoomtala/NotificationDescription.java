/*
 * Shows the full text of one stored notification. It takes the id from the intent extra "nId" and
 * reads that row's description from the local notification table through DBAdapter. The text is
 * passed through LanguageConverter.convertStringFormat and rendered as HTML with tappable links.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NotificationDescription extends Activity{
	
	TextView label,textview;
	ImageView back;
	String nId;
	
	public ArrayList<ArrayList<String>> noti_data;
	DBAdapter dbAdapter;
	String lang = LaunchActivity.selectedLanguage;
	
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	
	String result = "";
	
	CommonUtilities commUtilyObj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_description);
		
		try{
			
			langArray = obj.returnConvertLangList();
			appInfo = commUtilyObj.appInstalltionInfo(getParent());
			
			// getExtras() is null when the screen starts without extras; the resulting exception
			// is caught below and nothing on screen is filled in.
			nId = getIntent().getExtras().getString("nId");
			
			System.out.println("Inside Notification Desc Noti Id-"+nId);
			
			label = (TextView)findViewById(R.id.label);
			textview = (TextView)findViewById(R.id.noti_desc);
			
			label.setText(langArray.get(29));
			
			back = (ImageView)findViewById(R.id.back_btn);
			if(appInfo.get(1).equalsIgnoreCase("Chinese")){
				back.setBackgroundResource(R.drawable.chinese_back);
			}
			else if(appInfo.get(1).equalsIgnoreCase("French")){
				back.setBackgroundResource(R.drawable.french_back);
			}
			else{
				back.setBackgroundResource(R.drawable.back);
			}
			
			back.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					TabGroupActivity parentActivity = (TabGroupActivity)NotificationDescription.this.getParent();
					parentActivity.onBackPressed();
				}
			});
			
			try{
				
				dbAdapter = DBAdapter.getDBAdapterInstance(this);
				// createDataBase runs before openDataBase, and the adapter is closed as soon as
				// the rows are read.
				dbAdapter.createDataBase();
				dbAdapter.openDataBase();
	
				String sel_qry = "select description from notification where nId=?";
				// The id is passed as a bind argument, not pasted into the SQL text.
				noti_data = dbAdapter.selectRecordsFromDBList(sel_qry, new String[]{nId});
				
				dbAdapter.close();
				
			} catch(Exception e){
				System.out.println("Exception in Query--"+e);
			}
			
			// Takes the first column of the first row. When no row matches, or noti_data is still
			// null after a failed query, this throws and the outer catch leaves the description
			// blank.
			result = obj.convertStringFormat(noti_data.get(0).get(0));
			
			System.out.println("Notification Desc-"+result);
			
			textview.setText(Html.fromHtml(result));
			// Without LinkMovementMethod, the links produced by Html.fromHtml would be shown but
			// would not respond to taps.
			textview.setMovementMethod(LinkMovementMethod.getInstance());
			
		}
		catch(Exception e){
			System.out.println("Exception in NotificationDescription"+e);
		}
	}
}
