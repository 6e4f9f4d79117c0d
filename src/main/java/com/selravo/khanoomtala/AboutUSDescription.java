/*
 * Shows the about text kept in the local database. The first row of info_update gives a title,
 * shown as plain text after HTML parsing, and a body, shown as HTML after stored markers are
 * expanded. Both pass through LanguageConverter first. Any exception, such as an empty table, is
 * only printed, and the views stay as far as they were filled.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AboutUSDescription extends Activity {
	
	ImageView back,bg_repeat;
	TextView label,aboutText_heading,aboutText;
	String result,resVal,trimVal,abtVal,orgVal,newResVal;
	RelativeLayout top_container;
	LinearLayout top;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	DBAdapter dbAdapter;
	public ArrayList<ArrayList<String>> template_data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		try
		{
			langArray = obj.returnConvertLangList();
			appInfo = cobj.appInstalltionInfo(getParent());
			label=(TextView)findViewById(R.id.label);
			back=(ImageView)findViewById(R.id.back_btn);
			// appInfo index 1 holds the installed language; only Chinese and French get their own
			// back image, and any other value gets the default.
			if(appInfo.get(1).equalsIgnoreCase("Chinese"))
			{
				back.setBackgroundResource(R.drawable.chinese_back);
			}
			else if(appInfo.get(1).equalsIgnoreCase("French"))
			{
				back.setBackgroundResource(R.drawable.french_back);
			}
			else
			{
				back.setBackgroundResource(R.drawable.back);
			}
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The cast assumes this screen runs inside a TabGroupActivity; back is handed
					// to that parent rather than finishing this activity.
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
	                parentActivity.onBackPressed();
				}
			});
			 
			aboutText_heading=(TextView)findViewById(R.id.about_text_header);
			aboutText=(TextView)findViewById(R.id.about_text);
			
			label.setText(langArray.get(8));
			
			dbAdapter =DBAdapter.getDBAdapterInstance(AboutUSDescription.this);
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			String sel_infoUpdate = "select aboutTitle,aboutDetails from info_update";
			template_data = dbAdapter.selectRecordsFromDBList(sel_infoUpdate,null);
			dbAdapter.close();
			// Only row 0 is read; with no rows get(0) throws, and the catch below skips the rest
			// of the screen.
			result=obj.convertStringFormat(template_data.get(0).get(0));
			 result=Html.fromHtml(result).toString();
			int i;
			// Each pass replaces in the unchanged result, so resVal ends as result with doubled
			// single quotes made single, e.g. it''s becomes it's.
			for (i = 0; i < result.length(); i++) {
		        resVal = result.replace("\'\'", "\'");
		        
		        
			}
			
			aboutText_heading.setText(resVal);
			orgVal=obj.convertStringFormat(template_data.get(0).get(1));
			// Expands stored markers before HTML parsing: "a||b" becomes "a<br>b", shown on two
			// lines, and "x #| y" becomes "x & y".
			for (i = 0; i < orgVal.length(); i++) {
		        
				orgVal = orgVal.replace("||", "<br>");
				orgVal = orgVal.replace("#|", "&");
		        
			}
		        
		        if(appInfo.get(1).equalsIgnoreCase("Chinese"))
		        {
		        	aboutText.setText(Html.fromHtml(orgVal));
		        }
		        else
		        {
		        	 aboutText.setText(Html.fromHtml(orgVal));
		        }
			
		}
		catch(Exception e)
		{
			System.out.println("Exception in About Us-"+e);
		}
		
		
	}
	
}
