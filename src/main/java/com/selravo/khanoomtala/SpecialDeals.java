/*
 * Lists every special deal from the SpecialDeal table inside a tab group. onCreate reads the image
 * name, sId, name and short description of each row, then closes the database. It turns each row
 * into a map keyed by KEY_ID, KEY_NAME, KEY_DESC and KEY_IMG for OurTeamAdapter. Tapping a row
 * starts Slideshow in its deal mode with that row's sId, as a child of the parent
 * TabGroupActivity. Any exception during setup is only printed.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.OurTeamAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SpecialDeals extends Activity {
	TextView label;
	ListView list;
	OurTeamAdapter adapter;
	ImageView pre;
	LanguageConverter obj= new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	/**
	 * Kept as a field because the item-click listener reads sId from it by position after onCreate
	 * has returned.
	 */
	public ArrayList<ArrayList<String>> deal_data;
	DBAdapter dbAdapter;
	private HashMap<String, String> map;
	/**
	 * These are the keys of each row map handed to OurTeamAdapter.
	 */
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_DESC = "KEY_DESC";
	public static final String KEY_IMG = "KEY_IMG";
	String titleTxt,titleDesc;
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ourteam);
	    try{ 
		langArray=obj.returnConvertLangList();
		appInfo=cobj.appInstalltionInfo(getParent());
		dbAdapter= DBAdapter.getDBAdapterInstance(this);
		
		dbAdapter.createDataBase();
		dbAdapter.openDataBase();
		
		// This column order (0 imageName, 1 sId, 2 name, 3 shortDescription) is the index order
		// used in the loop and in the click listener.
		String sel_deal="select imageName,sId,name,shortDescription from SpecialDeal";
		deal_data=dbAdapter.selectRecordsFromDBList(sel_deal, null);
		dbAdapter.close();
		label=(TextView)findViewById(R.id.label);
		label.setText(langArray.get(107));
		
				
		list=(ListView)findViewById(R.id.ourteamlist);
		ArrayList<HashMap<String, String>> dealList=new ArrayList<HashMap<String,String>>();
		
		for(int i=0;i<deal_data.size();i++)
		{
			titleTxt=obj.convertStringFormat(deal_data.get(i).get(2));
			titleDesc=obj.convertStringFormat(deal_data.get(i).get(3));
			
	    	// A new map is needed for each row: the list keeps references, so reusing one map
	    	// would leave every row showing the last deal.
	    	map = new HashMap<String, String>();
	    		    	
	    	map.put(KEY_ID,deal_data.get(i).get(1));
	    	map.put(KEY_NAME, titleTxt);
	    	map.put(KEY_DESC, titleDesc);
	    	map.put(KEY_IMG, deal_data.get(i).get(0));
	    	
	    	dealList.add(map);
	      }
		
		adapter = new OurTeamAdapter(SpecialDeals.this, dealList);
       	        
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {			
										
				// arg2 is the list position. It maps straight to deal_data because dealList is
				// built in the same order. The "class" extra selects Slideshow's deal mode.
				Intent edit= new Intent(getParent(), Slideshow.class);
				edit.putExtra("Id", deal_data.get(arg2).get(1));
				edit.putExtra("class", "SpecialDeals");
				((TabGroupActivity)getParent()).startChildActivity("TeamActivity", edit);
			
				}
			}); 
        
        pre=(ImageView)findViewById(R.id.back_btn);
        // The button is hidden, but the language-based artwork and the back listener below are
        // still set on it.
        pre.setVisibility(View.GONE);
    	if(appInfo.get(1).equalsIgnoreCase("Chinese"))
    	{
       		pre.setBackgroundResource(R.drawable.chinese_back);
    	}    
    	else if(appInfo.get(1).equalsIgnoreCase("French"))
    	{
        	pre.setBackgroundResource(R.drawable.french_back);
    	}    
    	else
    	{
    		pre.setBackgroundResource(R.drawable.back);
    	}    
    	pre.setOnClickListener( new View.OnClickListener(){
			
			@Override
			public void onClick(View arg0) {
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();	    		
	    	 	parentActivity.onBackPressed();
			}
						
		} );	
      
	    }
	    catch(Exception e)
	    {
	    	System.out.println("Exception in Our Deal Class--"+e);
	    }
	 }
	
	
}
