/*
 * Shows the saved locations from map_Root as a list, in mapOrder order, inside a tab group. Each
 * row's name is converted with LanguageConverter, and its id is kept both in the row map and in
 * the parallel list locId. Tapping a row starts Contact in the parent group and passes that row's
 * id as "locId". The back button hands control to the parent group, and its icon depends on the
 * stored language. Any exception is printed and swallowed, leaving the screen only partly set up.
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

import com.selravo.khanoomtala.helper.LocationAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class LocationList extends Activity 
{
	public ArrayList<ArrayList<String>> loc_data;
	ListView list;
	TextView label;
	ImageView pre;
	static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_DESC = "KEY_DESC";
	private HashMap<String, String> map;
	String result;
	DBAdapter dbAdapter;
	LocationAdapter adapter;
	ArrayList<String> locId=new ArrayList<String>();
	LanguageConverter obj =new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();

	
	 @Override
      public void onCreate(Bundle savedInstanceState)
	 {
	   super.onCreate(savedInstanceState);
	   
	   try
	   {
		   setContentView(R.layout.location_list);
		   langArray=obj.returnConvertLangList();
		   appInfo=cobj.appInstalltionInfo(getParent());
		   // The database is created if needed and opened before the query; it is closed right
		   // after, because the rows are kept in loc_data.
		   dbAdapter=DBAdapter.getDBAdapterInstance(this);
		   dbAdapter.createDataBase();
		   dbAdapter.openDataBase();
		   
		   // The column order fixes the indexes used below: 0 is the name and 3 is the id; the
		   // latitude and longitude at 1 and 2 are not used here.
		   String sel_loc="select locName,locLatitude,locLongitude,locId from map_Root order by mapOrder";
		   loc_data=dbAdapter.selectRecordsFromDBList(sel_loc,null);
		   System.out.println("Map Ponits--"+loc_data);
		   dbAdapter.close();
		   
		   label=(TextView)findViewById(R.id.label);
		   // The title comes from index 4 of the converted language list.
		   label.setText(langArray.get(4));
		   
		   ArrayList<HashMap<String, String>> locList = new ArrayList<HashMap<String, String>>();
		   for (int i = 0; i < loc_data.size(); i++)
		   {
			   result=obj.convertStringFormat(loc_data.get(i).get(0)); 
			   map = new HashMap<String, String>();
	           map.put(KEY_ID, loc_data.get(i).get(3));
	           map.put(KEY_NAME,result );
	           // The description is left empty, so the adapter gets only an id and a name for each
	           // row.
	           map.put(KEY_DESC,"");
	           locList.add(map);
	           // locId follows the row order of locList, so a tapped position maps straight to its
	           // id; for example, the third row (position 2) reads locId.get(2).
	           locId.add(loc_data.get(i).get(3));
		    }
		       
		   list=(ListView)findViewById(R.id.locationlistview);
		   adapter=new LocationAdapter(this, locList);
		   list.setAdapter(adapter);
		   
		   list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	            {
	            	// Built on the parent context and started through the parent group, so Contact
	            	// opens inside this tab instead of replacing the tab host.
	            	Intent edit = new Intent(getParent(), Contact.class);
		   				edit.putExtra("locId", locId.get(position));
		   				((TabGroupActivity)getParent()).startChildActivity("ContactActivity",edit);
	            	
	            }});
		   
		   pre=(ImageView)findViewById(R.id.back_btn);
           
		   // The back icon is chosen from the second entry of the installation info; any value
		   // other than Chinese or French gets the default icon.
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
          pre.setOnClickListener(new View.OnClickListener() 
          {
           @Override
           public void onClick(View view) 
           {
                    TabGroupActivity parentActivity = (TabGroupActivity)getParent();
                    parentActivity.onBackPressed();
            }
          }); 
	   }
	   catch(Exception e)
	   {
		   System.out.println("Exception in LocationList class-"+e);
	   }
	    
 }
}
