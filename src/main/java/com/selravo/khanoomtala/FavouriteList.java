/*
 * Shows the favourite products whose ids arrive in the "favPIdArray" intent extra, limited to
 * categories listed in cart_category and sorted by name, and lets the user narrow them with a name
 * search. onCreate joins the ids into a comma list, queries the products table, and turns each row
 * into an id/name map for ProductAdapter. It keeps pID in the same order, so a row tap can open
 * ProductDescription with the right id. Pressing Enter in the search box calls reloadList, which
 * queries again and swaps in a new adapter. The activity must run inside a TabGroupActivity, which
 * it uses for back navigation and for starting child screens.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.ProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouriteList extends Activity {
    DBAdapter dbAdapter;
    ListView list;
    TextView label;
    /**
     * Rows of the last product query, with index 0 productId, 1 productName, 2 productPrice and 3
     * description, in select order.
     */
    public ArrayList<ArrayList<String>> pro_data;
    /**
     * Product ids in the same order as the list rows, so a row's position indexes its id.
     */
    ArrayList<String> pID;
    String proName;
    EditText search;
    /**
     * Comma-separated ids from the intent; stays empty when the array is empty or holds only the
     * marker, which leaves the query's IN list empty.
     */
    String pIdInArray="";
    ProductAdapter adapter;
    int textlength=0;
    LanguageConverter obj=new LanguageConverter();
    ArrayList<String> langArray=new ArrayList<String>();
    ImageView pre;
    public ArrayList<ArrayList<String>> fav_pro_data;
    String searchText;
    static final String KEY_ID = "KEY_ID";
    static final String KEY_NAME = "KEY_NAME";
    private HashMap<String, String> map;
    String[] proIdArray;
	String[] itemId;
	CommonUtilities commUtilyObj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires the starter to supply the "favPIdArray" extra; the search in Favourites always
		// sends at least one element.
		proIdArray = getIntent().getExtras().getStringArray("favPIdArray");
		setContentView(R.layout.product);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		langArray=obj.returnConvertLangList();
		appInfo=commUtilyObj.appInstalltionInfo(this.getParent());
		dbAdapter = DBAdapter.getDBAdapterInstance(this);

		ImageView fav=(ImageView) findViewById(R.id.fav_list);
		fav.setVisibility(View.INVISIBLE);
		label=(TextView) findViewById(R.id.label);
		label.setText(langArray.get(58));

		pre=(ImageView) findViewById(R.id.back_btn);
		// Index 1 of appInfo picks the back image by language name, compared without case; any
		// value other than Chinese or French gets the default image.
		if(appInfo.get(1).equalsIgnoreCase("Chinese"))
			pre.setBackgroundResource(R.drawable.chinese_back);
		else if(appInfo.get(1).equalsIgnoreCase("French"))
			pre.setBackgroundResource(R.drawable.french_back);
		else
			pre.setBackgroundResource(R.drawable.back);
		pre.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Back is delegated to the hosting TabGroupActivity; the cast fails if this
				// activity is not hosted in one.
				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
				parentActivity.onBackPressed();
			}
		});

		search=(EditText)findViewById(R.id.search);
		search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.magnifier), null, null,null);
		search.setHint(langArray.get(57));

		search.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View arg0, int arg1, KeyEvent event) {
				// Only the Enter key-down runs the search, and returning true consumes it; other
				// keys return false so the EditText still receives them.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (arg1 == KeyEvent.KEYCODE_ENTER)) {

					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(FavouriteList.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					System.out.println("Enter Pressed Inside Product");
					searchText=search.getText().toString();
					reloadList(searchText);
					label.setText("");
					return true;
				}
				return false;
			}
		});

		try {

			String pIdString="";
			// The marker stands for an empty search result
			if(proIdArray.length!=0 && !"@[Example]@".equals(proIdArray[0])){
				for(int i=0;i<proIdArray.length;i++)
					pIdString=pIdString+proIdArray[i]+",";
				// For {"3","7"}, pIdString becomes "3,7," and trimTrailingComma trims it to "3,7".
				pIdInArray=trimTrailingComma(pIdString);
			}

			// Each query is bracketed by createDataBase, openDataBase and close on the normal
			// path; an exception skips close and is only logged.
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();

			pro_data=new ArrayList<ArrayList<String>>();

			String sel_cat= "select productId,productName,productPrice,description from products " +
					" where fav_status=1 and productId IN ("+pIdInArray+") and cat_id IN " +
					"(select cat_id from cart_category) order by productName";
			pro_data=dbAdapter.selectRecordsFromDBList(sel_cat, null);


			dbAdapter.close();

				ArrayList<HashMap<String, String>> proList= new ArrayList<HashMap<String, String>>() ;
				pID=new ArrayList<String>();

				// Builds one map per row with KEY_ID and KEY_NAME for ProductAdapter, plus the
				// matching entry in pID.
				for(int i=0;i<pro_data.size();i++){

					// Doubled quotes in a name are shown single, so "Tom''s" is shown as "Tom's".
					proName=obj.convertStringFormat((pro_data.get(i).get(1)).replace("''", "'"));


					map=new HashMap<String, String>();
					map.put(KEY_ID, pro_data.get(i).get(0));
					map.put(KEY_NAME, proName);
					proList.add(map);
					pID.add(pro_data.get(i).get(0));
				}

				list = (ListView)findViewById(R.id.prolistview);
				adapter=new ProductAdapter(this, proList);
				list.setAdapter(adapter);

				// A row tap resolves its product through pID by position and opens the description
				// screen as a child of the tab group.
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
						Intent edit = new Intent(FavouriteList.this.getParent(), ProductDescription.class);
						edit.putExtra("proId",pID.get(position));
						TabGroupActivity parentActivity = (TabGroupActivity)getParent();
						parentActivity.startChildActivity("ProDescActivity", edit);

					}
				});

		}catch (Exception e) {
			System.out.println("Exception in Fav List Class-"+e);
		}

	}



	/**
	 * Removes at most one trailing comma: "3,," gives "3,", and an empty string or one without a
	 * trailing comma is returned unchanged.
	 */
	public String trimTrailingComma(String ids) {
		int length = ids.length();
		if( length > 0 && ids.charAt(length -1)==',')
		{
			ids = ids.substring(0, length-1);
		}
		return ids;
	}


	/**
	 * Searches all favourites by name with a bound LIKE pattern, so "tea" becomes "%tea%" and
	 * matches any name containing it, whatever ids this screen was opened with. The matching ids
	 * then go through the same category-filtered query as onCreate. When nothing matches, the
	 * list, pID and pro_data keep their previous contents.
	 */
	public void reloadList(String searchVal){
		try{
			String pIdString="";
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();

			String sel_pro= "select productId from products where productName LIKE ? and fav_status=1";
			fav_pro_data=dbAdapter.selectRecordsFromDBList(sel_pro, new String[]{"%"+searchVal+"%"});
			if(fav_pro_data.size()>0){

				itemId=new String[fav_pro_data.size()];
				for(int i=0;i<fav_pro_data.size();i++)
					itemId[i]=fav_pro_data.get(i).get(0);

				if(itemId.length!=0){
					for(int i=0;i<itemId.length;i++)
						pIdString=pIdString+itemId[i]+",";
					pIdString=trimTrailingComma(pIdString);
					pro_data=new ArrayList<ArrayList<String>>();

					String sel_cat= "select productId,productName,productPrice,description from products " +
							" where fav_status=1 and productId IN ("+pIdString+") and cat_id IN " +
							"(select cat_id from cart_category) order by productName";
					pro_data=dbAdapter.selectRecordsFromDBList(sel_cat, null);
				}


				ArrayList<HashMap<String, String>> proList= new ArrayList<HashMap<String, String>>() ;
				// pID is rebuilt alongside the new rows so row taps keep resolving to the right
				// product.
				pID=new ArrayList<String>();
				for(int i=0;i<pro_data.size();i++){

					String proName=obj.convertStringFormat((pro_data.get(i).get(1)).replace("''", "'"));

					map=new HashMap<String, String>();
					map.put(KEY_ID, pro_data.get(i).get(0));
					map.put(KEY_NAME, proName);
					proList.add(map);
					pID.add(pro_data.get(i).get(0));
				}
				// The old adapter is detached and a new ProductAdapter over the fresh maps is
				// attached; the click listener set in onCreate stays on the ListView and reads the
				// rebuilt pID.
				list.setAdapter(null);
				list.invalidate();
				adapter.notifyDataSetChanged();
				adapter=new ProductAdapter(this, proList);
				list.setAdapter(adapter);
			}
			dbAdapter.close();

		}
		catch(Exception e){
			System.out.println("Exception In Serching"+e);
		}
	}
}
