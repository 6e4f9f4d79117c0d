/*
 * Builds the "more" menu: eleven rows whose titles come from the localized string list, shown
 * through MoreListAdapter in a ListView. onCreate fills menuList in a fixed order, and the click
 * listener maps each row position to a screen. It opens that screen as a child of the enclosing
 * TabGroupActivity rather than as a standalone activity. The row order in onCreate and the
 * position branches in onItemClick must stay in step: inserting or removing a row shifts every
 * later position onto the wrong screen.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.MoreListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreList extends Activity{

	/**
	 * Map keys for each row; in every row the KEY_ID value is this same key string, and KEY_LABEL
	 * is always empty.
	 */
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_LABEL = "KEY_LABEL";
	
	/**
	 * Rows in display order; the row at index i arrives in onItemClick as position i.
	 */
	ArrayList<HashMap<String, String>> menuList = new ArrayList<HashMap<String, String>>();
	private HashMap<String, String> map;
	ListView list;
	MoreListAdapter adapter;
	int listposition;
	TextView label;
	
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		
		try{
			
			// Every title below is looked up by index in this list. A list shorter than the
			// largest index used throws, and the catch at the end then leaves the screen with no
			// adapter and no click handling.
			langArray = obj.returnConvertLangList();
			label = (TextView)findViewById(R.id.label);
			label.setText(langArray.get(88));
			
			list = (ListView)findViewById(R.id.morelist);
			
			// Each row gets a new HashMap because the list keeps references; reusing one map would
			// make every row show the last title.
			map = new HashMap<String, String>();
			map.put(KEY_ID, KEY_ID);
			map.put(KEY_NAME, langArray.get(4));
			map.put(KEY_LABEL, "");
			menuList.add(map);
			
			map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(89));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(90));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);

	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(91));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(93));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(29));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(5));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(162));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(2));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(6));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put(KEY_ID, KEY_ID);
	        map.put(KEY_NAME, langArray.get(163));
	        map.put(KEY_LABEL, "");
	        menuList.add(map);
	        
	        // The adapter is built only after all eleven rows are added, so it sees the full list.
	        adapter = new MoreListAdapter(MoreList.this,menuList);
			list.setAdapter(adapter);
			
			// Runs after onCreate has returned, so exceptions thrown here are not caught by the
			// surrounding try.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					listposition = position;
					if(listposition == 0){
						// Each intent uses the parent as its context and goes through the parent's
						// startChildActivity with a string id, so this activity must be hosted in
						// a TabGroupActivity or the cast fails. Example: tapping the tenth row
						// gives position 9 and opens LanguageList under "LanguageActivity".
						Intent edit = new Intent(MoreList.this.getParent(), LocationList.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("LocationActivity", edit);
					}
					else if(listposition == 1){
						Intent edit = new Intent(MoreList.this.getParent(), NewsLetter.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("NewsLetterActivity", edit);
					}
					else if(listposition == 2){
						Intent edit = new Intent(MoreList.this.getParent(), OurTeam.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("OurTeamActivity", edit);
					}
					else if(listposition == 3){
						Intent edit = new Intent(MoreList.this.getParent(), EventCalender.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("OurTeamActivity", edit);
					}
					else if(listposition == 4){
						Intent edit = new Intent(MoreList.this.getParent(), Loyalty.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("LoyaltyActivity", edit);
					}
					else if (listposition == 5){
						Intent edit = new Intent(MoreList.this.getParent(), NotificationListing.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("NotificationActivity", edit);
					}
					else if (listposition == 6){
						Intent edit = new Intent(MoreList.this.getParent(), Testimonial.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("TestimonialActivity", edit);
					}
					else if (listposition == 7){
						Intent edit = new Intent(MoreList.this.getParent(), Appointment.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("AbtActivity", edit);
					}
					else if(listposition == 8){
						Intent edit = new Intent(MoreList.this.getParent(), Gallery.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("AbtActivity", edit);
					}
					else if(listposition == 9){
						Intent edit = new Intent(MoreList.this.getParent(), LanguageList.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("LanguageActivity", edit);
					}
					else if(listposition == 10){
						Intent edit = new Intent(MoreList.this.getParent(), DCoupon.class);
						((TabGroupActivity) MoreList.this.getParent()).startChildActivity("DCouponActivity", edit);
					}
				}	
				});
		}
		catch(Exception e){
			// Any failure during setup is only printed; the activity stays open with whatever was
			// set before the failure.
			System.out.println("Exception in MoreList--"+e);
		}
	}

}
