/*
 * Lists every favourite product (fav_status=1) whose category appears in cart_category, sorted by
 * name, and lets the user search, open or un-favourite them. onCreate reads the rows into
 * pro_data, turns them into maps for FavouritesAdapter through loadList, and wires a
 * GestureDetector to the ListView through TouchListener. A horizontal fling reaches
 * GestureListener.onFling, which calls showDeleteButton to reveal or hide that row's Delete
 * button. Pressing Delete clears the flag and reloads pro_data and proList. Pressing Enter in the
 * search box opens FavouriteList with the matching ids, and a row tap opens ProductDescription;
 * both go through the hosting TabGroupActivity.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.FavouritesAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Favourites extends Activity {
    FavouritesAdapter adapter;
    ListView list;
    TextView label;
    String result;
    /**
     * Current favourite rows (productId, productName, productPrice, description); their order
     * matches the list rows, so a row position indexes this list directly.
     */
    public ArrayList<ArrayList<String>> pro_data;
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_PRICE = "KEY_PRICE";
    public static final String KEY_DESC = "KEY_DESC";
    DBAdapter dbAdapter;
    String proName;
    EditText search;
    String subcatId="";
    String c_id=Menu.cat_Id;
    int textlength=0;
    LanguageConverter obj=new LanguageConverter();
    ArrayList<String> langArray=new ArrayList<String>();
    ImageView pre;
    String[] itemId;
    String searchText;
    GestureDetector gestureDetector;
	TouchListener onTouchListener;
	CommonUtilities commUtilyObj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	/**
	 * Shared with loadList, which appends to it; it must be cleared before a reload or rows would
	 * appear twice.
	 */
	ArrayList<HashMap<String, String>> proList=new ArrayList<HashMap<String, String>>() ;
	private HashMap<String, String> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product);
		try {

			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			langArray=obj.returnConvertLangList();
			appInfo=commUtilyObj.appInstalltionInfo(this.getParent());

			ImageView fav=(ImageView) findViewById(R.id.fav_list);
			fav.setVisibility(View.INVISIBLE);
			label=(TextView) findViewById(R.id.label);
			label.setText(langArray.get(58));

			pre=(ImageView) findViewById(R.id.back_btn);
			// Index 1 of appInfo picks the back image by language name, with the default image for
			// anything other than Chinese or French.
			if(appInfo.get(1).equalsIgnoreCase("Chinese"))
				pre.setBackgroundResource(R.drawable.chinese_back);
			else if(appInfo.get(1).equalsIgnoreCase("French"))
				pre.setBackgroundResource(R.drawable.french_back);
			else
				pre.setBackgroundResource(R.drawable.back);
			pre.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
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
					// Only the Enter key-down is handled and consumed; other keys return false and
					// reach the EditText.
					boolean returStatus=false;
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (arg1 == KeyEvent.KEYCODE_ENTER)) {

						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.hideSoftInputFromWindow(Favourites.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

						searchText=search.getText().toString();
						label.setText("");
						try{
							dbAdapter.createDataBase();
							dbAdapter.openDataBase();

							// Unlike FavouriteList.reloadList, this search applies the
							// cart_category filter itself; the text is wrapped in % so "tea"
							// matches any name containing it.
							String sel_pro= "select productId from products where productName LIKE ? and fav_status=1 and cat_id IN (select cat_id from cart_category)";
							// This local pro_data shadows the field, so the rows shown here and
							// read by row taps stay untouched.
							ArrayList<ArrayList<String>> pro_data=dbAdapter.selectRecordsFromDBList(sel_pro, new String[]{"%"+searchText+"%"});
							dbAdapter.close();
							if(pro_data.size()>0){

								itemId=new String[pro_data.size()];
								for(int i=0;i<pro_data.size();i++)
									itemId[i]=pro_data.get(i).get(0);
							} else{
								// Marker for an empty search result
								itemId=new String[1];
								itemId[0]="@[Example]@";
							}
							// FavouriteList receives the matching ids in query order, or the
							// one-element marker array, as the "favPIdArray" extra.
							Intent edit = new Intent(Favourites.this.getParent(), FavouriteList.class);
							edit.putExtra("favPIdArray", itemId);
							TabGroupActivity parentActivity = (TabGroupActivity)getParent();
							parentActivity.startChildActivity("FavProActivity", edit);
						} catch(Exception e){
							System.out.println("Exception In Serching"+e);
						}
						// The key is reported as handled even when the query throws.
						returStatus= true;
					}
					return returStatus;
				}
			});


			// The initial load runs after the listeners are set; an exception anywhere in this try
			// skips the remaining setup and is only logged.
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();

			String sel_cat= "select productId,productName,productPrice,description from products" +
					" where fav_status=1 and cat_id IN (select cat_id from cart_category) order by productName";
			pro_data=dbAdapter.selectRecordsFromDBList(sel_cat, null);
			dbAdapter.close();

			list = (ListView)findViewById(R.id.prolistview);
			// proList is still empty at this point, so loadList fills it exactly once.
			proList=loadList(pro_data);

			adapter=new FavouritesAdapter(this, proList);
			list.setAdapter(adapter);

			// Touches on the ListView pass through TouchListener into this detector, which reports
			// flings to GestureListener.
			gestureDetector = new GestureDetector(this, new GestureListener());
            onTouchListener = new TouchListener();
            list.setOnTouchListener(onTouchListener);

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
					Intent edit = new Intent(Favourites.this.getParent(), ProductDescription.class);
					// Reads the id from pro_data by position, relying on loadList keeping the row
					// order.
					edit.putExtra("proId",pro_data.get(position).get(0));
					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					parentActivity.startChildActivity("ProDescActivity", edit);
				}
			});

		}catch (Exception e) {
			System.out.println("Exception in Product Class-"+e);
		}

	}

	//Toggle the delete button of the row at the touch point
    private boolean showDeleteButton(MotionEvent e1, String swipeVal) {
        // The row is located by the fling's starting point, not its end point.
        int pos = list.pointToPosition((int) e1.getX(), (int) e1.getY());
        return showDeleteButton(pos, swipeVal);
    }

    //Show the delete button on left swipe, hide it otherwise
    private boolean showDeleteButton(final int pos, String swipeVal) {
        System.out.println("Position-----"+pos);
        // pos is the adapter position; the list's children start at its first visible row. If no
        // child is found for pos, including -1, nothing changes and the method returns false.
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        if (child != null) {
        	final Button delete = (Button) child.findViewById(R.id.delete);
        	ImageView next = (ImageView) child.findViewById(R.id.next);
            // Any swipeVal other than "Left Swipe", compared without case, hides the button.
            if (swipeVal.equalsIgnoreCase("Left Swipe")) {
                // The button is shown only from GONE, so a second left swipe on the same row adds
                // no further listener; the next arrow is hidden while Delete shows.
                if (delete != null && delete.getVisibility() == View.GONE) {
                	delete.setVisibility(View.VISIBLE);
                    delete.setText("Delete");
                    next.setVisibility(View.GONE);
                    // The listener captures pos from this swipe and reads pro_data at that index
                    // when Delete is pressed.
                    delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                        	try{
                        		System.out.println("Inside List Delete Method--");
                        		dbAdapter.createDataBase();
                            	dbAdapter.openDataBase();

                            	// Clears the favourite flag for the row's product first, then runs
                            	// the onCreate query again so that product drops out of pro_data.
                            	String query="UPDATE  products set fav_status=0" +
                            			" where productId="+pro_data.get(pos).get(0);
                            	pro_data=dbAdapter.selectRecordsFromDBList(query, null);

                            	String sel_cat= "select productId,productName,productPrice,description from products" +
                            			" where fav_status=1 and cat_id IN (select cat_id from cart_category) order by productName";
                            	pro_data=dbAdapter.selectRecordsFromDBList(sel_cat, null);

                                dbAdapter.close();

                                // proList is cleared before loadList because loadList appends to
                                // it; the old adapter is detached and a new one is built over the
                                // reloaded maps.
                                proList.clear();
                                list.setAdapter(null);
                                adapter.notifyDataSetChanged();
                                proList=loadList(pro_data);
                            	adapter=new FavouritesAdapter(Favourites.this, proList);
                                list.setAdapter(adapter);

                        	} catch(Exception e){
                        		System.out.println("Exception in List Deletion--"+e);
                        	}
                        }
                    });
                }
            } else {
                if (delete != null && delete.getVisibility() == View.VISIBLE) {
                    delete.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                }
            }
            // Returns true whenever a row view was found, even if the button was already in the
            // requested state.
            return true;
        }
        return false;
    }

    //Gesture detection
    public class GestureListener extends SimpleOnGestureListener {
        /**
         * Distances are in pixels from MotionEvent coordinates, and the velocity threshold is in
         * pixels per second, as onFling reports it.
         */
        private static final int SWIPE_MIN_DISTANCE = 150;
        private static final int SWIPE_MAX_OFF_PATH = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;
        /**
         * Last down event, used in place of a null start event in onFling.
         */
        private MotionEvent mLastOnDownEvent = null;

        @Override
        public boolean onDown(MotionEvent e) {
            mLastOnDownEvent = e;
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {

        	if (e1 == null){
                e1 = mLastOnDownEvent;
            }

    	    if (e1 != null && e2 != null) {
    	        float dX = e2.getX() - e1.getX();
    	        float dY = e1.getY() - e2.getY();

    	        // A horizontal swipe needs under 100 px of vertical drift, at least 150 px of
    	        // horizontal travel and at least 100 px/s of horizontal speed; a fling from x=300
    	        // to x=100 with 20 px drift gives dX=-200, a left swipe that shows Delete.
    	        if (Math.abs(dY) < SWIPE_MAX_OFF_PATH && Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY && Math.abs(dX) >= SWIPE_MIN_DISTANCE ) {
    	            if (dX > 0) {
    	            	showDeleteButton(e1,"Right Swipe");
    	            }
    	            else {
    	            	showDeleteButton(e1,"Left Swipe");
    	            }
    	            return true;
    	        }
    	        else if (Math.abs(dX) < SWIPE_MAX_OFF_PATH && Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY && Math.abs(dY) >= SWIPE_MIN_DISTANCE ) {
    	            return true;
    	        }
    	    }
            return false;
        }
    }

    //Touch listener for gestures
    protected class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning the detector's result lets the ListView handle whatever the detector
            // leaves unhandled, such as the down event, since onDown returns the base class's
            // false, so scrolling and row taps keep working; a recognised fling returns true.
            return gestureDetector.onTouchEvent(event);
        }
    }

	/**
	 * Appends one map per row to the shared proList and returns that same list, with doubled
	 * quotes shown single and the name passed through convertStringFormat; KEY_PRICE and KEY_DESC
	 * come from columns 2 and 3, so every row needs all four columns.
	 */
	public ArrayList<HashMap<String, String>> loadList(ArrayList<ArrayList<String>> pro_data){
		for(int i=0;i<pro_data.size();i++){
			proName=(pro_data.get(i).get(1)).replace("''", "'");

			result=obj.convertStringFormat(proName);

			map=new HashMap<String, String>();
			map.put(KEY_ID, pro_data.get(i).get(0));
			map.put(KEY_NAME, result);
			map.put(KEY_PRICE, pro_data.get(i).get(2));
			map.put(KEY_DESC, pro_data.get(i).get(3));
			proList.add(map);
		}
		return proList;
	}
}
