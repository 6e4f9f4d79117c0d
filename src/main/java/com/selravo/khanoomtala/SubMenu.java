/*
 * Shows the active child categories of the category id passed in the launching intent, read from
 * the local database in cat_order order, and opens a product screen for a tapped row or for a
 * product-name search. onCreate does all setup in one pass: it reads the extras, queries
 * cart_category, closes the database, then wires the back, favourites, list and search views.
 * Every new screen is started through the parent TabGroupActivity as a child activity, so this
 * activity has to run inside that tab group. A row click passes the chosen category id, while a
 * search passes the matching product ids with category id "0".
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.SubMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SubMenu extends Activity{
	
	//Database
	DBAdapter dbAdapter;
	
	/**
	 * Parent category id from the extras; the query lists the rows of cart_category whose
	 * cat_parent_id equals it.
	 */
	String catId="";
	
	/**
	 * Rows of the category query, each holding cat_id at index 0 and cat_name at index 1; list
	 * positions index straight into it.
	 */
	public ArrayList<ArrayList<String>> submenu_data;

	/**
	 * Rows of the latest product search, with productId at index 0; replaced on every Enter press.
	 */
	public ArrayList<ArrayList<String>> pro_data;
	TextView label;
	String result,searchText;
	ImageView back;
	EditText search;
	
	ListView list;
	
	//For Language
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	
	public static final String KEY_ID="KEY_ID";
	public static final String KEY_NAME="KEY_NAME";
	private HashMap<String, String> map;	
	SubMenuAdapter adapter;
	ArrayList<String> subcatId = new ArrayList<String>();
	String menuName;
	
	//CommonUtilities
	CommonUtilities cobj = new CommonUtilities(); 
	ArrayList<String> appInfo = new ArrayList<String>();
	/**
	 * One-entry marker array that row clicks send as pIdArray.
	 */
	String[] itemId; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	    
		setContentView(R.layout.submenu);
		
		try {
			// Keeps the keyboard hidden when the screen opens, even though a search box is shown.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Bundle extras = getIntent().getExtras();
			
			//Array of Language Converstion
		    langArray = obj.returnConvertLangList();
		    // appInfo comes from the parent activity; its entry at index 1 is compared with
		    // language names to pick the back-button image.
		    appInfo = cobj.appInstalltionInfo(getParent());
		    
		    // If the launching intent has no extras, extras is null, the call throws, and the
		    // catch at the end skips all remaining setup.
		    catId = extras.getString("catId");
		    menuName=extras.getString("menuName");
		    
		    System.out.println("Cat Id--" +catId);
		    System.out.println("Menu Name----" +menuName);
		    
		    //DBConnection
		    dbAdapter = DBAdapter.getDBAdapterInstance(this);
	        // createDataBase and openDataBase run before each query here and in the search, and
	        // close follows each query, so no connection stays open between them.
	        dbAdapter.createDataBase();
	        dbAdapter.openDataBase();
	        
	        // Quotes in catId are doubled so the id stays inside the SQL literal, and only rows
	        // with cat_status 1 are kept. Example: catId 5 gives cat_parent_id='5'.
	        String sel_cat="select cat_id,cat_name from cart_category where cat_parent_id='" +catId.replace("'", "''")+ "' and cat_status=1  order by cat_order";
	        System.out.println("Select Category-----" +sel_cat);
	        submenu_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);
	        System.out.println("Sub Menu Data----" +submenu_data);
	        dbAdapter.close();
			
	        label=(TextView)findViewById(R.id.label);
    		// With no active subcategories there is no first row, and the rest of the screen is
    		// still set up.
    		if(submenu_data.size()>0){
    			result = obj.convertStringFormat(submenu_data.get(0).get(1));
    		}
    		label.setText(menuName);
    		
    		back=(ImageView)findViewById(R.id.back_btn);
    		// Compared ignoring case, so "chinese" or "FRENCH" also pick their own back images;
    		// any other value gets the default image.
    		if(appInfo.get(1).equalsIgnoreCase("Chinese")){
    			back.setBackgroundResource(R.drawable.chinese_back);
    		}else if(appInfo.get(1).equalsIgnoreCase("French")){
    			back.setBackgroundResource(R.drawable.french_back);
    		}else{
    			back.setBackgroundResource(R.drawable.back);
    		}
    		// Back is forwarded to the parent TabGroupActivity's onBackPressed rather than
    		// finishing this activity itself.
    		back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((TabGroupActivity) getParent()).onBackPressed();
				}
			});
    		
    		search=(EditText)findViewById(R.id.search);
    		// The hint and the favourites label come from positions 19 and 58 of the language
    		// list, so that list needs at least 59 entries.
    		search.setHint(langArray.get(19));
    		search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.magnifier), null, null, null);
    		
    		Button fav=(Button)findViewById(R.id.fav);
    		fav.setVisibility(View.VISIBLE);
    		fav.setText(langArray.get(58));
    		fav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 Intent edit = new Intent(getParent(), Favourites.class);
					 ((TabGroupActivity) getParent()).startChildActivity("FavActivity", edit);
				}
			});
    		
    		// Doubled quotes in names are turned back into single quotes before display.
    		// subcatId is filled in the same order as subcatList, so a list position maps
    		// to its category id.
    		ArrayList<HashMap<String,String>> subcatList= new ArrayList<HashMap<String, String>>();
    		for(int i=0; i<submenu_data.size();i++){
        		
    			String submenuName=submenu_data.get(i).get(1);
    			submenuName=submenuName.replace("''", "'");
    			result = obj.convertStringFormat(submenuName);
    			
    			 map = new HashMap<String, String>();
                 map.put(KEY_ID, submenu_data.get(i).get(0));
                 map.put(KEY_NAME, result);
                 subcatList.add(map);
        		
        		subcatId.add(submenu_data.get(i).get(0));
       		 }
    		
    		list=(ListView)findViewById(R.id.sublistview);
    		
    		// The adapter only gets the display maps; the id list stays here for click lookups.
    		adapter = new SubMenuAdapter(this, subcatList);
            list.setAdapter(adapter);
            
            itemId=new String[1];
    		itemId[0]="@[Sonitek]@";
            
            // arg2 is the tapped row's position and indexes both submenu_data and subcatId, which
            // share one order.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					String submenuName=submenu_data.get(arg2).get(1);
	    			submenuName=submenuName.replace("''", "'");
	    			// The name is rebuilt the same way as in the list loop and sent as menuName,
	    			// so the product screen receives the converted name.
	    			result = obj.convertStringFormat(submenuName);
					
					Intent edit = new Intent(getParent(), Product.class);
					edit.putExtra("subcatId", subcatId.get(arg2));
					// itemId is the field, which a search leaves as the marker.
					edit.putExtra("pIdArray", itemId);
					edit.putExtra("menuName", result);
					((TabGroupActivity) getParent()).startChildActivity("ProActivity", edit);
				}
			});
            
            // The search runs only on an Enter key-down. The listener then returns true to consume
            // the key, and it returns false for every other key event so typing still reaches the
            // box.
            search.setOnKeyListener(new View.OnKeyListener() {
    			@Override
    			public boolean onKey(View v, int keyCode, KeyEvent event) {
    				 if ((event.getAction() ==  KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
    					// The keyboard is hidden before the query, so it is gone when the product
    					// screen opens.
    					InputMethodManager inputManager = (InputMethodManager)
    				      getSystemService(Context.INPUT_METHOD_SERVICE); 
    				    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
    				    InputMethodManager.HIDE_NOT_ALWAYS);
    				    System.out.println("Enter Pressed");
    				    
    				     // The text is read when Enter is pressed; an empty box gives LIKE '%%',
    				     // which matches every product with a non-null name.
    				     searchText=search.getText().toString();
    				    
    				   try{
    					dbAdapter.createDataBase();
    		            dbAdapter.openDataBase();
    		            
    		            // Escape quotes so the search text stays inside the SQL string literal
    		            String sel_pro="select productId from products where productName LIKE '%" +searchText.replace("'", "''")+ "%'";
    			        // Example: searching ab'c sends productName LIKE '%ab''c%', which matches
    			        // names containing ab'c anywhere.
    			        pro_data = dbAdapter.selectRecordsFromDBList(sel_pro, null);
    			        dbAdapter.close();
    			        
    			        // Matching product ids are copied in query order. With no match, the same
    			        // one-entry marker array is sent. The array is local, so the field keeps the
    			        // marker for row clicks.
    			        String[] itemId;
    			        // Example: rows with productId 12, 40 and 7 give the array
    			        // {"12","40","7"}.
    			        if(pro_data.size()>0){
    			        		itemId=new String[pro_data.size()];
    			        		 
    			        		for(int i=0;i<pro_data.size();i++){ itemId[i]=pro_data.get(i).get(0);}
    			        }else{
    			        		itemId=new String[1];
    			        		itemId[0]="@[Sonitek]@";
    			        }
    			        
    			        Intent edit = new Intent(getParent(), Product.class);
    			        edit.putExtra("pIdArray", itemId);
    			        // A search sends the fixed category id "0" in place of a row's id, and it
    			        // sends no menuName extra.
    			        edit.putExtra("subcatId", "0");
    			        ((TabGroupActivity) getParent()).startChildActivity("ProActivity", edit);
    					
    		        } catch (Exception e) {
    		        	// A failing query or launch is only printed, and the listener still
    		        	// returns true.
    		        	System.out.println("Exception In Serching" +e);
    		        }
    				    
    	    			return true;
    	    	    }
    				
    				return false;
    			}
    		});
            
       }catch (Exception e) {
            // Any exception during setup is printed and the remaining steps are skipped, so views
            // after the failing step get no text or listeners.
            System.out.println("Exception in SubMneu" +e);
        }

	}

}
