/*
 * Reads every row of the OurTeam table on the UI thread when the screen is created. Two text
 * columns are converted through LanguageConverter, and the rows are shown in a list through
 * OurTeamAdapter. Tapping a row opens OurTeamDescription in the parent tab group with that row's
 * id, so this activity must be hosted by a TabGroupActivity.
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

public class OurTeam extends Activity {
	DBAdapter dbAdapter;
	
	public ArrayList<ArrayList<String>> team_data;
	OurTeamAdapter adapter;
	TextView label; 
	ImageView pre;
	LanguageConverter obj=new LanguageConverter();
	ArrayList<String> langArray= new ArrayList<String>();
	
	// Getting ListView
    ListView list;
    /**
     * Keys of each row map handed to OurTeamAdapter.
     */
    static final String KEY_ID = "KEY_ID";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_DESC = "KEY_DESC";
    public static final String KEY_IMG="KEY_IMG";
    private HashMap<String, String> map;
    String titleTxt,titleDesc;
    CommonUtilities cobj= new CommonUtilities();
    ArrayList<String> appInfo= new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.ourteam);
		try{			
				langArray= obj.returnConvertLangList();
				appInfo=cobj.appInstalltionInfo(getParent());
				dbAdapter=DBAdapter.getDBAdapterInstance(OurTeam.this);
				dbAdapter.createDataBase();								
				dbAdapter.openDataBase();
				
				// Select All Query
				String sel_team="select * from OurTeam";
				// "select *" makes the indexes below depend on the table's column order: 0 is the
				// description text, 1 the id, 3 the title and 4 the image value.
				team_data=dbAdapter.selectRecordsFromDBList(sel_team, null);
				
				// closing connection
				dbAdapter.close();
									
				label=(TextView)findViewById(R.id.label);
				// The title comes from entry 90 of the converted language list.
				label.setText(langArray.get(90));
				
				list=(ListView)findViewById(R.id.ourteamlist);

				ArrayList<HashMap<String, String>> teamList = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < team_data.size(); i++) {

					titleTxt=obj.convertStringFormat(team_data.get(i).get(3));
					titleDesc=obj.convertStringFormat(team_data.get(i).get(0));

					// creating new HashMap
					map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(KEY_ID, team_data.get(i).get(1));
					map.put(KEY_NAME, titleTxt);
					map.put(KEY_DESC,titleDesc);
					map.put(KEY_IMG, team_data.get(i).get(4));

					// adding HashList to ArrayList
					teamList.add(map);
				}

				adapter = new OurTeamAdapter(this, teamList);
				list.setAdapter(adapter);
				
				
				// Click event for single list row
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,	int arg2, long arg3) {							
						Intent edit = new Intent(OurTeam.this.getParent(),OurTeamDescription.class);
						// arg2 indexes team_data directly, because teamList was built from it in
						// the same order.
						edit.putExtra("Id", team_data.get(arg2).get(1));
						edit.putExtra("class", "Team");
						((TabGroupActivity)OurTeam.this.getParent()).startChildActivity("TeamActivity", edit);
					}
				}); 
				
				pre = (ImageView)findViewById(R.id.back_btn);
				// The back image is chosen by the language name in appInfo index 1, and every
				// other language gets the default drawable.
				if(appInfo.get(1).equalsIgnoreCase("Chinese")){
					pre.setBackgroundResource(R.drawable.chinese_back);
				}else if(appInfo.get(1).equalsIgnoreCase("French")){
					pre.setBackgroundResource(R.drawable.french_back);
				}else{
					pre.setBackgroundResource(R.drawable.back);
				}
				pre.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						TabGroupActivity parentActivity = (TabGroupActivity)getParent();
						parentActivity.onBackPressed();							
					}
				});
				
			}catch(Exception e){
				// Any failure is only printed, which leaves the screen as far as setup had got.
				System.out.println("Exception in Our Team Class--"+e);
			}
			
}
}
