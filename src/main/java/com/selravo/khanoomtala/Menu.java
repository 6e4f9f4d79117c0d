/*
 * Browses product categories from the local cart_category table as a drill-down list inside a tab
 * group, starting from the top level, parent 0. A tap goes to loadList, which either swaps in the
 * tapped category's subcategories or, for a category with none, opens Product for it. The levels
 * stack records each subcategory list shown, so onBackPressed and the back image can climb back
 * up. Enter in the search box opens Product with the ids of matching products, and the fav button
 * opens Favourites.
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

import com.selravo.khanoomtala.helper.MenuListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Menu extends Activity {
	DBAdapter dbAdapter;
	public ArrayList<ArrayList<String>> menu_data,pro_data;
	// Menu ArrayLists
	ArrayList<String> catId = new ArrayList<String>();
	ArrayList<String> proId = new ArrayList<String>();
	TextView label;
	EditText search;
	ListView listview;
	MenuListAdapter adapter;
	/**
	 * The itemId field only ever holds the marker array set in onCreate and is sent with every
	 * category that has no children.
	 */
	String[] itemId, itemName, itemBg;
	static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME", KEY_BG = "KEY_BG";
	public static String cat_Id;
	String searchText;
	String menuName;
	int textlength = 0;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	String result = "";
	ArrayList<HashMap<String, String>> catList = new ArrayList<HashMap<String, String>>();
	ListView list;
	private HashMap<String, String> map;
	ImageView back;
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	// the subcategory lists shown, each {id, name}; the top list is not among them
	ArrayList<String[]> levels = new ArrayList<String[]>();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			setContentView(R.layout.menu);

			langArray = obj.returnConvertLangList();
			label = (TextView) findViewById(R.id.label);
			ImageView nxt = (ImageView) findViewById(R.id.nxt);
			nxt.setVisibility(View.GONE);
			ImageView fav_list = (ImageView) findViewById(R.id.fav_list);
			fav_list.setVisibility(View.GONE);

			final Button fav = (Button) findViewById(R.id.fav);
			fav.setVisibility(View.VISIBLE);
			fav.setText(langArray.get(58));

			back = (ImageView) findViewById(R.id.back_btn);
			search = (EditText) findViewById(R.id.search);
			label.setText(langArray.get(95));
			// Hidden at the top level; loadList shows it once a subcategory list is on screen.
			back.setVisibility(View.INVISIBLE);
			appInfo = cobj.appInstalltionInfo(getParent());
			if (appInfo.get(1).equalsIgnoreCase("Chinese")) {
				back.setBackgroundResource(R.drawable.chinese_back);
			} else if (appInfo.get(1).equalsIgnoreCase("French")) {
				back.setBackgroundResource(R.drawable.french_back);
			} else {
				back.setBackgroundResource(R.drawable.back);
			}
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Goes to this class's onBackPressed, so it climbs one level instead of
					// leaving the screen.
					onBackPressed();
				}
			});
			search.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.magnifier), null, null, null);

			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			// Only active top-level categories, ordered by cat_order.
			String sel_cat = "select cat_id,cat_name,cat_image from cart_category where cat_parent_id=0 and cat_status=1 order by cat_order";
			menu_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);
			dbAdapter.close();

			ArrayList<HashMap<String, String>> catList = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < menu_data.size(); i++) {
				// Doubled single quotes in stored names are shown as a single quote.
				menuName = menu_data.get(i).get(1).replace("''", "'");
				result = obj.convertStringFormat(menuName);
				map = new HashMap<String, String>();
				map.put(KEY_ID, menu_data.get(i).get(0));
				map.put(KEY_NAME, result);
				map.put(KEY_BG, menu_data.get(i).get(2));
				catList.add(map);
				catId.add(menu_data.get(i).get(0));
			}
			list = (ListView) findViewById(R.id.catlistview);
			adapter = new MenuListAdapter(this, catList);
			list.setAdapter(adapter);
			itemId = new String[1];
			itemId[0] = "@[Sonitek]@";
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// menu_data is replaced by loadList at each level, so the tap position indexes
					// the list currently shown.
					menuName = menu_data.get(arg2).get(1).replace("''", "'");
					result = obj.convertStringFormat(menuName);
					loadList(catId.get(arg2), result);

				}
			});

			fav.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent edit = new Intent(getParent(), Favourites.class);
					((TabGroupActivity) getParent()).startChildActivity(
							"FavActivity", edit);

				}
			});

			// Search Functionality
			search.setHint(langArray.get(19));

			search.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Acts only on the key-down of Enter. Returning true consumes it, while every
					// other key falls through with false.
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.hideSoftInputFromWindow(
								getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

						search.setTextColor(getResources().getColor(R.color.black));
						searchText = search.getText().toString();
						System.out.println("Inside Serach---" + searchText);
						try {
							dbAdapter.createDataBase();
							dbAdapter.openDataBase();
							// quotes are doubled so the search text stays inside the SQL literal
							String sel_pro = "select productId from products where productName LIKE '%"
									+ searchText.replace("'", "''") + "%'";
							pro_data = dbAdapter.selectRecordsFromDBList(
									sel_pro, null);
							dbAdapter.close();
							// a local array, so the field keeps the marker that a category tap sends
							String[] itemId;
							if (pro_data.size() > 0) {
								itemId = new String[pro_data.size()];

								for (int i = 0; i < pro_data.size(); i++) {
									itemId[i] = pro_data.get(i).get(0);
								}
								System.out
										.println("Prodata Size---"
												+ pro_data.size());
							} else {
								// Even with no match, Product still opens, with the marker array
								// in place of ids.
								itemId = new String[1];
								itemId[0] = "@[Sonitek]@";
							}

							Intent edit = new Intent(getParent(),
									Product.class);
							// A subcatId of "0" with an empty menuName is what a search passes,
							// unlike a category tap.
							edit.putExtra("subcatId", "0");
							edit.putExtra("pIdArray", itemId);
							edit.putExtra("menuName", "");
							((TabGroupActivity) getParent()).startChildActivity(
									"ProActivity", edit);

						} catch (Exception e) {
							System.out.println("Exception In Serching" + e);
						}
						return true;
					}

					return false;
				}
			});

		} catch (Exception e) {
			System.out.println("Exception e" + e);
		}
	}

	/**
	 * Queries the active children of id. If there are any, they become the list and the title, and
	 * id is pushed onto levels unless it is the top level "0". A category with no children leaves
	 * the list and levels untouched and opens Product with its id, its name and the marker array.
	 */
	public void loadList(String id, String menuname) {
		try {
			System.out.println("Id in Load List---" + id);
			list.invalidate();
			adapter.notifyDataSetChanged();
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			String sel_cat = "select cat_id,cat_name,cat_image from cart_category where cat_parent_id="
					+ id + " and cat_status=1 order by cat_order";

			ArrayList<ArrayList<String>> sub_data = dbAdapter.selectRecordsFromDBList(sel_cat, null);

			System.out.println("Menu Data inside Load List---" + sub_data);

			dbAdapter.close();
			// a leaf keeps this list as it is, to come back to from Product
			if (sub_data.size() > 0) {
				if (!id.equals("0")) {
					levels.add(new String[] { id, menuname });
				}
				// The back image shows exactly when at least one subcategory level is recorded.
				back.setVisibility(levels.isEmpty() ? View.INVISIBLE : View.VISIBLE);
				label.setText(menuname);
				menu_data = sub_data;
				catId.clear();
				// This clears the field catList, which is separate from the local list onCreate
				// built for the top level.
				catList.clear();
				for (int i = 0; i < menu_data.size(); i++) {
					menuName = menu_data.get(i).get(1).replace("''", "'");
					result = obj.convertStringFormat(menuName);
					map = new HashMap<String, String>();
					map.put(KEY_ID, menu_data.get(i).get(0));
					map.put(KEY_NAME, result);
					map.put(KEY_BG, menu_data.get(i).get(2));
					catList.add(map);
					catId.add(menu_data.get(i).get(0));
				}
				// A new adapter is set rather than the old one updated, since the old adapter was
				// built on the top-level list.
				adapter = new MenuListAdapter(this, catList);
				list.setAdapter(adapter);

			} else {

				Intent edit = new Intent(getParent(), Product.class);
				edit.putExtra("subcatId", id);
				edit.putExtra("pIdArray", itemId);
				edit.putExtra("menuName", menuname);
				((TabGroupActivity) getParent()).startChildActivity(
						"SubActivity", edit);
			}

		} catch (Exception e) {
			System.out.println("Exception in cat selection--" + e);
		}
	}

	/** From a subcategory list shows the level above it again; from the top list, as before. */
	@Override
	public void onBackPressed() {
		if (levels.isEmpty()) {
			super.onBackPressed();
			return;
		}
		// Pops the shown level, then also pops its parent, because loadList pushes it again.
		// Example: with levels [A, B], back removes B, takes A and leaves the stack empty, and
		// loadList(A) pushes A back to give [A]. A second back empties levels and loads id "0"
		// with title 95, which is not pushed and hides the back image.
		levels.remove(levels.size() - 1);
		String[] parent = levels.isEmpty() ? new String[] { "0", langArray.get(95) }
				: levels.remove(levels.size() - 1);
		loadList(parent[0], parent[1]);
	}

}
