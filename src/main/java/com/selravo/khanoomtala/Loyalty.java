/*
 * Lists the entries of couponProgramme by name inside a tab group, reusing the team-list layout.
 * The rows are read once into loyalty_data, the names are converted with LanguageConverter, and
 * the result is given to LoyaltyAdapter as id and name maps. Tapping a row starts
 * LoyaltyDescription in the parent group and passes that row's cpId as "Id". The back button hands
 * control to the parent group. Any exception is printed and swallowed, leaving the screen only
 * partly set up.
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

import com.selravo.khanoomtala.helper.LoyaltyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Loyalty extends Activity 
{
	public ArrayList<ArrayList<String>> loyalty_data;
	TextView label;
	ListView list;
	ImageView pre;
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	private HashMap<String, String> map;
	String titleTxt;
	String titleDesc;
	DBAdapter dbAdapter;
	LoyaltyAdapter adapter;
	LanguageConverter obj =new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ourteam);
        
        try
        {
         langArray=obj.returnConvertLangList();
         appInfo=cobj.appInstalltionInfo(getParent());
         
         // The database is created if needed, opened for one query, and closed once the rows are
         // held in loyalty_data.
         dbAdapter=DBAdapter.getDBAdapterInstance(this);
         dbAdapter.createDataBase();
         dbAdapter.openDataBase();
         
         // Column 0 is cpId and column 1 is the name; the loop and the click handler depend on
         // this order.
         String sel_loyalty = "select cpId,name from couponProgramme";
	     loyalty_data=dbAdapter.selectRecordsFromDBList(sel_loyalty,null);
	     System.out.println("Loyalty Data---"+loyalty_data);
	     dbAdapter.close();
         
         label=(TextView)findViewById(R.id.label);
		 // The title comes from index 93 of the converted language list.
		 label.setText(langArray.get(93));
		 
		 list=(ListView)findViewById(R.id.ourteamlist);
		 
		 ArrayList<HashMap<String, String>> loyaltyList = new ArrayList<HashMap<String, String>>();
		 for (int i = 0; i < loyalty_data.size(); i++) 
		 {
             
             // Only the name is converted; the id is passed through as read.
             titleTxt=obj.convertStringFormat(loyalty_data.get(i).get(1));
             
             map = new HashMap<String, String>();
             map.put(KEY_ID, loyalty_data.get(i).get(0));
             map.put(KEY_NAME,titleTxt);
             loyaltyList.add(map);
		 }
		  // The list rows follow the order of loyalty_data, which is what lets the click handler
		  // index it by position.
		  adapter=new LoyaltyAdapter(this, loyaltyList);
		  list.setAdapter(adapter);
		  
		  list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	            {
	            	Intent edit = new Intent(getParent(), LoyaltyDescription.class);
		   				// Reads the id from loyalty_data at the tapped position; for example,
		   				// tapping the first row sends the cpId of row 0.
		   				edit.putExtra("Id", loyalty_data.get(position).get(0));
		   				((TabGroupActivity)getParent()).startChildActivity("LoyaltyDescActivity",edit);
	            	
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
	                    // Back is handled by the hosting group instead of finishing this child
	                    // directly.
	                    TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	                    parentActivity.onBackPressed();
	            }
	       }); 
        }
        catch(Exception e)
        {
        	System.out.println("Exception in Loyalty Class--"+e);
        }
        
	  }
}
