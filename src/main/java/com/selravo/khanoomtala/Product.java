/*
 * Lists products from the local database, either the products of one category or a given set of
 * product ids, and lets the user search products by name and open a product's detail screen.
 * onCreate reads the intent extras and builds one of two queries. Each result row becomes a map
 * keyed by the KEY_ constants for ProductAdapter, and each id is added to proId in the same order.
 * reloadList repeats that mapping for a name search and swaps in a new adapter. Row clicks look up
 * proId by position, so proId and the adapter's rows must stay aligned. Navigation is delegated to
 * the parent TabGroupActivity.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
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

import com.selravo.khanoomtala.helper.ProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Product extends Activity {
	ProductAdapter adapter;
	DBAdapter dbAdapter;
	/**
	 * Product ids in the same order as the rows given to the adapter; the item click listener
	 * indexes it by list position.
	 */
	ArrayList<String> proId;
	private HashMap<String, String> map;

	/**
	 * Keys of each row map handed to ProductAdapter; every map built here gets all five.
	 */
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_PRICE = "KEY_PRICE";
	public static final String KEY_DESC = "KEY_DESC";
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_FAV_STATUS = "KEY_FAV_STATUS";
	/**
	 * Query result with one inner list per row, whose columns follow the select clause: 0 id, 1
	 * name, 2 price, 3 description, 4 fav_status.
	 */
	public ArrayList<ArrayList<String>> pro_data;
	String proName;
	String subcatId = "", subMenuName;
	String c_id = Menu.cat_Id;
	String[] proIdArray, itemId;
	/**
	 * Comma-separated product ids for the IN clause; it stays empty when no usable ids are passed.
	 */
	String pIdInArray = "";
	int textlength = 0;
	String searchText;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();

	ListView list;
	TextView label;
	ImageView pre;
	EditText search;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product);

		try {

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// UI strings are fetched from this list by index throughout the screen.
			langArray = obj.returnConvertLangList();
			// Entry 1 is compared with language names below to pick the back button image.
			appInfo = cobj.appInstalltionInfo(getParent());
			Bundle extras = getIntent().getExtras();
			// A subcatId of "0" means the passed product ids are listed instead of a category; a
			// null value throws in the checks below and the catch at the end stops the rest of the
			// setup.
			subcatId = extras.getString("subcatId");
			proIdArray = extras.getStringArray("pIdArray");
			subMenuName = extras.getString("menuName");

			label = (TextView) findViewById(R.id.label);
			if (subcatId.equalsIgnoreCase("0")) {
				label.setText(langArray.get(51));
			} else {
				label.setText(subMenuName);
			}
			search = (EditText) findViewById(R.id.search);
			search.setHint(langArray.get(19));
			search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.magnifier), null, null, null);
			// Only an Enter key-down starts a search and returns true to consume it; every other
			// key returns false so the EditText handles it normally.
			search.setOnKeyListener(new View.OnKeyListener() {

				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean return_w_value = false;
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (keyCode == KeyEvent.KEYCODE_ENTER)) {

						InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

						inputManager.hideSoftInputFromWindow(
								getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

						System.out
								.println("Enter Pressed Inside Product");
						searchText = search.getText().toString();
						// The search replaces the list contents, and the title switches to the
						// same text used for an id-based list.
						reloadList(searchText);
						label.setText(langArray.get(51));
						return_w_value = true;
					}
					return return_w_value;
				}
			});
			pre = (ImageView) findViewById(R.id.back_btn);

			if (appInfo.get(1).equalsIgnoreCase("Chinese")){
				pre.setBackgroundResource(R.drawable.chinese_back);
			}else if(appInfo.get(1).equalsIgnoreCase("French")){
				pre.setBackgroundResource(R.drawable.french_back);
			}else{
				pre.setBackgroundResource(R.drawable.back);
			}
			pre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {

					// Back and forward navigation go through the parent TabGroupActivity; the cast
					// throws if the parent is any other type.
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();

				}
			});

			Button fav = (Button) findViewById(R.id.fav);
			fav.setVisibility(View.VISIBLE);
			fav.setText(langArray.get(58));
			fav.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent edit = new Intent(getParent(), Favourites.class);
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.startChildActivity("FavActivity", edit);
				}
			});
			// The database is opened for the query and closed once whichever branch ran has
			// finished.
			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			dbAdapter.createDataBase();
			// Open database.
			dbAdapter.openDataBase();

			/*
			 * Join the product ids into a comma-separated list for the IN
			 * clause
			 */

			String pIdString = "";
			// An empty array, or one whose first entry is the marker string, leaves pIdInArray
			// empty.
			if (proIdArray.length == 0 || proIdArray[0].equals("@[Sonitek]@")) {

			} else {
				for (int i = 0; i < proIdArray.length; i++) {

					// Each id passes through Long.parseLong, so only numbers reach the SQL text;
					// e.g. {" 7", "12"} builds "7,12," which is trimmed to "7,12". A non-numeric
					// entry throws and ends setup.
					pIdString = pIdString + Long.parseLong(proIdArray[i].trim()) + ",";
				}
				pIdInArray = trimTrailingComma(pIdString);
				System.out.println("Product Ids In Array--" + pIdInArray);

			}

			pro_data = new ArrayList<ArrayList<String>>();

			if (subcatId.equalsIgnoreCase("0")) {

				String sel_cat = "select productId,productName,productPrice,description,fav_status from products  where productId IN"
						+ " ("
						+ pIdInArray
						+ ") and productStatus=1  order by productName";
				pro_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);

			} else {
				// The category id is parsed as a long as well, so a non-numeric subcatId throws
				// instead of reaching the query.
				String sel_cat = "select productId,productName,productPrice,description,fav_status from products  where cat_id="
						+ Long.parseLong(subcatId.trim())
						+ " and productStatus=1  order by productName";
				pro_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);
			}
			dbAdapter.close();

			ArrayList<HashMap<String, String>> proList = new ArrayList<HashMap<String, String>>();
			proId = new ArrayList<String>();
				for (int i = 0; i < pro_data.size(); i++) {
					// Names are stored with doubled single quotes; "Chef''s" becomes "Chef's"
					// before convertStringFormat.
					proName = pro_data.get(i).get(1).replace("''", "'");

					String result = obj.convertStringFormat(proName);
					map = new HashMap<String, String>();

					map.put(KEY_ID, pro_data.get(i).get(0));
					map.put(KEY_NAME, result);
					map.put(KEY_PRICE, pro_data.get(i).get(2));
					map.put(KEY_DESC, pro_data.get(i).get(3));
					map.put(KEY_FAV_STATUS, pro_data.get(i).get(4));
					proList.add(map);
					proId.add(pro_data.get(i).get(0));
				}
				list = (ListView) findViewById(R.id.prolistview);
				adapter = new ProductAdapter(Product.this, proList);
				list.setAdapter(adapter);
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						System.out
								.println("Product Id Inside Product Click--"
										+ proId.get(arg2));
						Intent edit = new Intent(getParent(),
								ProductDescription.class);
						// arg2 is the clicked position, which indexes proId in the same order as
						// the adapter rows.
						edit.putExtra("proId", proId.get(arg2));

						TabGroupActivity parentActivity = (TabGroupActivity) getParent();
						parentActivity.startChildActivity("ProDescActivity",
								edit);
					}
				});
		} catch (Exception e) {
			// Any failure above is only logged, leaving the rest of the screen without data or
			// listeners.
			System.out.println("Exception in Product Class-" + e);

		}

	}

	/**
	 * Removes at most one trailing comma: "1,2," becomes "1,2", while "" and "1,2" are returned
	 * unchanged.
	 */
	public String trimTrailingComma(String str) {
		if (str.length() > 0 && str.charAt(str.length() - 1) == ',') {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	/**
	 * Searches in two queries: first the ids of every product whose name contains the text, then
	 * the full rows for those ids. It relies on list and adapter from onCreate; if they are null,
	 * the exception is caught and only logged.
	 */
	public void reloadList(String searchVal) {
		try {
			String pIdString = "";
			dbAdapter.createDataBase();
			// Open database.
			dbAdapter.openDataBase();
			pro_data = new ArrayList<ArrayList<String>>();

			// Escape quotes so the search text stays inside the SQL literal
			String safeVal = searchVal == null ? null : searchVal.replace("'", "''");
			// The text is matched anywhere in the name, e.g. "ro" gives LIKE '%ro%'; a null
			// searchVal is concatenated as the text "null".
			String sel_pro = "select productId from products where productName LIKE '%"
					+ safeVal + "%'";
			System.out.println("Product Query--" + sel_pro);
			pro_data = dbAdapter.selectRecordsFromDBList(sel_pro, null);
			System.out.println("Product Id Array Inside Product--" + pro_data);

			itemId = new String[pro_data.size()];
			for (int i = 0; i < pro_data.size(); i++) {
				itemId[i] = pro_data.get(i).get(0);
				System.out.println("Item Id inSide Method-" + itemId[i]);
			}
			// With no match, pro_data keeps the empty id-only result and the list is cleared.
			// Otherwise it is replaced by full rows, keeping only products with productStatus 1,
			// sorted by name.
			if (itemId.length != 0) {
				for (int i = 0; i < itemId.length; i++) {

					pIdString = pIdString + itemId[i] + ",";
				}
				String pIdArray = trimTrailingComma(pIdString);
				System.out.println("Product Ids In Array Inside Product--"
						+ pIdArray);
				String sel_cat = "select productId,productName,productPrice,description,fav_status from products  where productId IN"
						+ " ("
						+ pIdArray
						+ ")and productStatus=1  order by productName";
				pro_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);
			}
			dbAdapter.close();

			ArrayList<HashMap<String, String>> proList = new ArrayList<HashMap<String, String>>();
			proId = new ArrayList<String>();
				for (int i = 0; i < pro_data.size(); i++) {

					// Same quote unescaping and conversion as in onCreate, so search results
					// display like the initial list.
					String proName = obj.convertStringFormat(pro_data.get(i).get(1).replace("''", "'"));

					map = new HashMap<String, String>();

					map.put(KEY_ID, pro_data.get(i).get(0));
					map.put(KEY_NAME, proName);
					map.put(KEY_PRICE, pro_data.get(i).get(2));
					map.put(KEY_DESC, pro_data.get(i).get(3));
					map.put(KEY_FAV_STATUS, pro_data.get(i).get(4));
					proList.add(map);
					proId.add(pro_data.get(i).get(0));
				}

				// The old adapter is detached before a new one is built from proList, so the rows
				// and proId are replaced together.
				list.setAdapter(null);
				list.invalidate();
				adapter.notifyDataSetChanged();
				adapter = new ProductAdapter(Product.this, proList);
				list.setAdapter(adapter);
		} catch (Exception e) {
			System.out.println("Exception In Serching"+e);
		}
	}
}
