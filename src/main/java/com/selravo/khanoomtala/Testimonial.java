/*
 * Lists every row of the local testimonial table, ordered by tDate descending, and lets the user
 * go back or open the add-testimonial screen. onCreate reads the language list and install info,
 * loads the rows in one query and closes the database. It then turns each row into a map of name,
 * description and labelled date for TestimonialAdapter. Both buttons act through the parent
 * TabGroupActivity, so this activity has to run inside it.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.TestimonialAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Testimonial extends Activity{
	
	//Database
	DBAdapter dbAdapter;
	
	/**
	 * Query rows with columns in select order: tId 0, tName 1, tDesc 2, tstatus 3, tDate 4.
	 */
	public ArrayList<ArrayList<String>> testi_data;
	
	ListView list;
	ImageView add,back;
	TextView label;
	
	//For Language
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	
	/**
	 * Keys of each row map handed to the adapter.
	 */
	public static final String KEY_ID="KEY_ID";
	public static final String KEY_NAME="KEY_NAME";
	public static final String KEY_DATE="KEY_DATE";
	public static final String KEY_DESC="KEY_DESC";
	private HashMap<String, String> map;	
	TestimonialAdapter adapter;
	
	//CommonUtilities
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	
	String title,desc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	    
		setContentView(R.layout.testimonial);
		
		try {
			//Array of Language Converstion
		    langArray = obj.returnConvertLangList();
		    
		    //CommonUtilities Object
		    appInfo = cobj.appInstalltionInfo(getParent());
		    
			add=(ImageView)findViewById(R.id.nxt);
			list=(ListView)findViewById(R.id.testimoniallistview);
			
			back=(ImageView)findViewById(R.id.back_btn);
    		
    		label=(TextView)findViewById(R.id.label);
    		
    		
    		// The add button always gets the same image; only the back button changes with the
    		// language.
    		add.setBackgroundResource(R.drawable.add);
    		
    		
    		//DBConnection
            dbAdapter = DBAdapter.getDBAdapterInstance(this);
            dbAdapter.createDataBase();
            dbAdapter.openDataBase();
            
            // There is no filter, so every testimonial row is listed whatever its tstatus.
            String sel_testi="select tId,tName,tDesc,tstatus,tDate from testimonial order by tDate desc";
            testi_data = dbAdapter.selectRecordsFromDBList(sel_testi, null);
            dbAdapter.close();
            
            // The screen title comes from position 87 of the language list and the date label from
            // position 56.
            label.setText(langArray.get(87));
            
            ArrayList<HashMap<String,String>> testiList= new ArrayList<HashMap<String, String>>();
            for(int i=0; i<testi_data.size();i++){
         		
     			// The name and description pass through convertStringFormat before display; the
     			// date is shown as stored.
     			title=obj.convertStringFormat(testi_data.get(i).get(1));
     			desc=obj.convertStringFormat(testi_data.get(i).get(2));
     			
     			map = new HashMap<String, String>(); 
     			// Every map gets the literal "Id" under KEY_ID rather than the row's tId.
     			map.put(KEY_ID, "Id");
                map.put(KEY_NAME, title);
                map.put(KEY_DESC, desc);
                // Example: with language entry 56 equal to L and tDate equal to D, the shown date
                // is "L D".
                map.put(KEY_DATE, langArray.get(56)+" "+testi_data.get(i).get(4));
                testiList.add(map);
               
        	 }
            
            adapter = new TestimonialAdapter(this, testiList);
            list.setAdapter(adapter);
            
            // Opens AddTestimonial as a child of the parent tab group under the name
            // AddTestimonialActivity.
            add.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent edit = new Intent(getParent(), AddTestimonial.class);
					((TabGroupActivity) getParent()).startChildActivity("AddTestimonialActivity", edit);
					
				}
			});
            
            
           
            // Compared ignoring case; any language other than Chinese or French gets the default
            // back image.
            if(appInfo.get(1).equalsIgnoreCase("Chinese")){
    			back.setBackgroundResource(R.drawable.chinese_back);
    		}else if(appInfo.get(1).equalsIgnoreCase("French")){
    			back.setBackgroundResource(R.drawable.french_back);
    		}else{
    			back.setBackgroundResource(R.drawable.back);
    		}
    		
    		back.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
    	   	        parentActivity.onBackPressed();
    			}
    		});
            
            
       }catch (Exception e) {
            // Any exception is printed and the remaining setup steps are skipped.
            System.out.println("Exception in Testimonial" +e);
        }

	}

}
