/*
 * Shows a list of notifications and keeps the local notification table in step with a server.
 * onCreate starts AsyncData, which posts the install date and language to the server. It parses
 * the XML reply with NotificationHandler, applies the inserts and deletes to the database, then
 * reads the table joined with the read and delete markers. loadList turns those rows into adapter
 * maps and fills nId and nDesc in the same order, so list positions index all three. Horizontal
 * flings show or hide a row's delete button, and a tap marks the row read and opens its
 * description. getParent() is cast to TabGroupActivity, so this screen must run inside one.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.NotificationAdapter;
import com.selravo.khanoomtala.helper.NotificationGetterSetter;
import com.selravo.khanoomtala.helper.NotificationHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class NotificationListing extends Activity {

	/**
	 * Each noti_data row holds the select's columns in order: 0 shortDescription, 1 startDate, 2
	 * readStatus, 3 nId, 4 description, 5 endDate, 6 notificationName, 7 del_id. count_noti and
	 * del_noti_count each hold a single count(*) result.
	 */
	public ArrayList<ArrayList<String>> noti_data,noti_id,count_noti,del_noti_count;
	NotificationAdapter adapter;
	DBAdapter dbAdapter;
	TextView label;
	ImageView pre;
	String catId="";
	LanguageConverter obj=new LanguageConverter();
	ArrayList<String> langArray= new ArrayList<String>();
	
	// Getting ListView
    ListView list;
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_READ_STATUS = "KEY_READ_STATUS";
    private HashMap<String, String> map;
    String result;
    /**
     * nId and nDesc run parallel to notiListArray: index i holds the id and description of list
     * row i, so a ListView position can index them directly.
     */
    ArrayList<String> nId=new ArrayList<String>();
	ArrayList<String> nDesc=new ArrayList<String>();
	NotificationHandler notiXMLHandler;
	ArrayList<NotificationGetterSetter> notiList=null;
	String url="http://www.notify-server.example/chkupdate_xml.php";
	CommonUtilities commUtilyObj = new CommonUtilities();
	/**
	 * Index 0 is sent to the server as ldate, and index 1 is the language name that is compared
	 * with "Chinese" and "French".
	 */
	ArrayList<String> appInfo= new ArrayList<String>();
	ArrayList<HashMap<String, String>> notiListArray = new ArrayList<HashMap<String,String>>();
	GestureDetector gestureDetector;
	/**
	 * Adapter position of the row whose delete button was last shown or tapped.
	 */
	int delId;
	TouchListener  onTouchListener;

	/**
	 * Only logged in onPostExecute and reset to an empty string in onPause.
	 */
	String pushNId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   setContentView(R.layout.notification);
	   
	   // Any failure during setup is caught and printed, which leaves the screen with whatever had
	   // already been set.
	   try{
		   	langArray= obj.returnConvertLangList();
			appInfo=commUtilyObj.appInstalltionInfo(getParent());
				label=(TextView)findViewById(R.id.label);
				label.setText(langArray.get(29));
				
				pre = (ImageView)findViewById(R.id.back_btn);
				// The back image is chosen by language name, and every other language gets the
				// default drawable.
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
						// Back navigation is delegated to the hosting TabGroupActivity.
						TabGroupActivity parentActivity = (TabGroupActivity)getParent();
						parentActivity.onBackPressed();						
					}
				});
				
				System.out.println("Notification OnCreate Called");
				list=(ListView)findViewById(R.id.notilistview);
				dbAdapter=DBAdapter.getDBAdapterInstance(NotificationListing.this);
				// doInBackground ignores this argument, because parseNotificationData reads the
				// url field itself.
				new AsyncData(NotificationListing.this).execute(url);
	   	}catch(Exception e){
	   		System.out.println("Exception in NotificationListing class---"+e);
	   	}
	}
	
	/**
	 * onPreExecute shows the spinner on the UI thread, and doInBackground syncs and queries off
	 * it. onPostExecute then binds the adapter and listeners, so the click and swipe handlers are
	 * installed only after nId has been filled.
	 */
	class  AsyncData extends AsyncTask<String, String, String>{

		/**
		 * The dialog is built on the parent activity rather than on this embedded one.
		 */
		ProgressDialog mProgressDialog = new ProgressDialog(getParent());
		
		Activity context;
		
		public AsyncData(Activity context) {
			this.context = context;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("onPreExecute");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("Wait.....");
			mProgressDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			System.out.println("In side doBackground");
			// The sync runs before the query, so the query sees its inserts and deletes. The sync
			// catches its own failures, so the local list still loads when the network is down.
			parseNotificationData(appInfo.get(0),appInfo.get(1));	
			try{
				dbAdapter=DBAdapter.getDBAdapterInstance(NotificationListing.this);
				dbAdapter.createDataBase();
				dbAdapter.openDataBase();
						
				// readStatus is 1 when a ReadNotification row has the id and 0 otherwise, and rows
				// with a DeleteNotification marker are dropped. For example, id 5 with a read row
				// and no marker is listed with readStatus 1. Rows are ordered by newest startDate.
				String sel_notification="select notification.shortDescription,notification.startDate,case when ReadNotification.p_id is null" +
							" then  0 else  1 end as readStatus,notification.nId,notification.description,notification.endDate,notification.notificationName," +
							"DeleteNotification.del_id" +
							" from notification  left join ReadNotification on notification.nId=ReadNotification.p_id left join " +
							"DeleteNotification on " +
							"notification.nId=DeleteNotification.del_id where DeleteNotification.del_id is null " +
							"order by notification.startDate desc";
				noti_data=dbAdapter.selectRecordsFromDBList(sel_notification, null);		
				dbAdapter.close();
				System.out.println("Notification Data--"+noti_data);
				// loadList appends to notiListArray, nId and nDesc and returns that same
				// notiListArray.
				notiListArray=loadList(noti_data);
			}
			catch(Exception e){
				System.out.println("Exception in Select Notification Query--"+e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String unused) {
			if(mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}
			
			System.out.println("OnPost Excecute Notification Id---"+pushNId);
						
			adapter = new NotificationAdapter(NotificationListing.this, notiListArray);
			list.setAdapter(adapter);
			
			// TouchListener forwards every touch to this detector. When the detector reports an
			// event as handled, the list's own touch handling does not receive it.
			gestureDetector= new GestureDetector(NotificationListing.this,new GestureListener());			
			onTouchListener =new TouchListener(); 
			list.setOnTouchListener(onTouchListener);			
			
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,	int arg2, long arg3) {	
					// arg2 is the adapter position and indexes nId because loadList built both
					// lists in the same order. The row is recorded in ReadNotification before the
					// description screen starts.
					readNotification(nId.get(arg2));
					Intent edit = new Intent(NotificationListing.this.getParent(),NotificationDescription.class);
					edit.putExtra("nId", nId.get(arg2));
					((TabGroupActivity)NotificationListing.this.getParent()).startChildActivity("NotificationDescActivity", edit);
				}
			});
		}
	}
	
	private boolean showDeleteButton(MotionEvent e1,String swipeVal){
		// Maps the fling's down point to an adapter position, giving INVALID_POSITION when the
		// point is not over a row.
		int   pos = list.pointToPosition((int) e1.getX(), (int) e1.getY());
		return showDeleteButton(pos,swipeVal);
	}
	
	/**
	 * Returns true only when pos is valid and that row's view is on screen. "Left Swipe" reveals a
	 * hidden delete button and hides the next arrow, and any other value does the reverse when the
	 * button is visible. onFling ignores the return value.
	 */
	private boolean showDeleteButton(int pos,String swipeVal){
		boolean b = false;
		// A swipe outside any row has no item to act on
		if (pos == ListView.INVALID_POSITION)
			return b;
		// The delete listener sets delId again, from the row holding the tapped button.
		delId=pos;
		System.out.println("Notification List Position---"+nId.get(pos));
		final View child;
		// Child views are indexed from the first visible row, not the adapter start
		child = list.getChildAt(pos - list.getFirstVisiblePosition());
		if (child != null)
		{
		    final Button delete = (Button) child.findViewById(R.id.delete);
		    final ImageView next = (ImageView) child.findViewById(R.id.next);
		    if(swipeVal.equalsIgnoreCase("Left Swipe")){
		    	if ( delete != null )
		    	{
		    		if ( delete.getVisibility() == View.GONE )
				    {
				    	delete.setVisibility(View.VISIBLE);
				    	delete.setText("Delete");
				    	next.setVisibility(View.GONE);
				    	// A new listener is attached each time the button is revealed and replaces
				    	// the previous one.
				    	delete.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try{
									System.out.println("Inside List Delete Method--");
									// The position is taken from the tapped button, so it is right
									// even if the list scrolled after the swipe.
									delId=list.getPositionForView(v);
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
								
									// Removes the stored row, then records a delete marker so a
									// later server sync is still filtered out of the list (a sync
									// that sends id 1 or 2 again clears its marker).
									String  nDel="delete from  notification where nId=?";
									System.out.println("Delete  from Notification Table-"+nDel);
									// selectRecordsFromDBList also runs the write statements, with
									// the id bound to the placeholder.
									dbAdapter.selectRecordsFromDBList(nDel, new String[]{nId.get(delId)});								
									
									String	sel_del_noti="SELECT count(*) FROM DeleteNotification where del_id=?";
									
									System.out.println("Select  from DeleteNotification Table-"+sel_del_noti);
									
									del_noti_count=dbAdapter.selectRecordsFromDBList(sel_del_noti, new String[]{nId.get(delId)});
									System.out.println("Count from DeleteNotification table---"+del_noti_count.get(0).get(0));
									
									// The count is checked first, so only one marker is stored per
									// id. Results come back as strings, so the count is compared
									// with "0".
									if(del_noti_count.get(0).get(0).equalsIgnoreCase("0") ){
										String  delqry ="insert into DeleteNotification (del_id) values (?)";
										System.out.println("Insert  into  DeleteNotification Table-"+delqry);
										dbAdapter.selectRecordsFromDBList(delqry, new String[]{nId.get(delId)});
									}
									noti_data.clear();
									
									String sel_notification="select notification.shortDescription,notification.startDate,case when ReadNotification.p_id is null" +
									" then  0 else  1 end as readStatus,notification.nId,notification.description,notification.endDate,notification.notificationName," +
									"DeleteNotification.del_id" +
									" from notification  left join ReadNotification on notification.nId=ReadNotification.p_id left join " +
									"DeleteNotification on " +
									"notification.nId=DeleteNotification.del_id where DeleteNotification.del_id is null " +
									"order by notification.startDate desc";
									noti_data=dbAdapter.selectRecordsFromDBList(sel_notification, null);		
									dbAdapter.close();
									// loadList appends rather than replaces, so these three lists
									// are cleared first. Otherwise the old rows would stay at the
									// front and positions would point at the wrong ids.
									notiListArray.clear();
									nId.clear();
									nDesc.clear();
									System.out.println("N Data On Del=="+noti_data);
									notiListArray=loadList(noti_data);
									// The adapter is detached, and then a new one is bound over
									// the rebuilt list.
									list.setAdapter(null);
									adapter.notifyDataSetChanged();
									adapter = new NotificationAdapter(NotificationListing.this, notiListArray);
									list.setAdapter(adapter);
								}catch(Exception e){
									System.out.println("Exception in List Deletion--"+e);
								}
							}
						});
				    }
		    	}
		    }else{
		    	if ( delete != null )
			    {
			    	if ( delete.getVisibility() == View.VISIBLE )
				    {
				    	delete.setVisibility(View.GONE);
				    	next.setVisibility(View.VISIBLE);
				    }
			    }
		    }
		    b = true;
		}
		return b;
	}
	
	/**
	 * Posts the form fields action, ldate, platform and Language, then parses the reply. Changes
	 * are applied only when the parsed list is non-empty and the update status is "1". For each
	 * item, ids "1" and "2" first lose their delete and read markers. delStatus "1" or status "0"
	 * removes the row, and delStatus "0" with status "1" replaces it. For example, id 7 with
	 * delStatus 0 and status 1 is deleted and then inserted, while id 7 with delStatus 1 is only
	 * deleted.
	 */
	protected void parseNotificationData(String date,String  language) {
		System.out.println("Inside Notification Parsing Block");
		try {		 
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			 
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			nameValuePair.add(new BasicNameValuePair("action",
					"notification"));
			 
			nameValuePair.add(new BasicNameValuePair("ldate", date));
			nameValuePair.add(new BasicNameValuePair("platform","android" ));
			nameValuePair.add(new BasicNameValuePair("Language", language));
			
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// BasicResponseHandler returns the body as a string and throws
				// HttpResponseException, an IOException, for status codes of 300 and above. That
				// exception is caught below.
				final String response =  httpClient.execute(httpPost, responseHandler);
		Log.d("Http Response:", response.toString());
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		// Keep external entities from being resolved while parsing the response
		try {
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		notiXMLHandler  = new NotificationHandler();
		xr.setContentHandler(notiXMLHandler);
		
		xr.parse(new InputSource(new StringReader(response)));
	 
		notiList = notiXMLHandler.getItemsList();
		// The status is read from a static field of NotificationHandler that is filled while
		// parsing.
		String notiUpdateStatus=NotificationHandler.notiUpdateStatus;
		System.out.println("Notification Update Status-"+notiUpdateStatus);
	 
		// A null or empty item list skips all database work.
		if(notiList != null && notiList.size() !=0){
			if(notiUpdateStatus.equalsIgnoreCase("1")){
				try{
					System.out.println("Inside Notification Insert Block");
					dbAdapter.createDataBase();
					dbAdapter.openDataBase();
								
					for(NotificationGetterSetter obj : notiList){
						System.out.println("Notification Id Inside Insert--"+obj.getNotId());
						
						if(obj.getNotId().equalsIgnoreCase("1") || obj.getNotId().equalsIgnoreCase("2")){
							String noti_del_delTab="delete from  DeleteNotification where del_id=?";
							dbAdapter.selectRecordsFromDBList(noti_del_delTab, new String[]{obj.getNotId()});
							
							String noti_del_redTab="delete from  ReadNotification where p_id=?";
							dbAdapter.selectRecordsFromDBList(noti_del_redTab, new String[]{obj.getNotId()});
						}
					
						// Deletion covers the case where either flag withdraws the item, so
						// delStatus 0 with status 0 is also removed.
						if(obj.getDelStatus().equalsIgnoreCase("1") || obj.getStatus().equalsIgnoreCase("0")){
							String  noti_del="delete from  notification where nId=?";
							dbAdapter.selectRecordsFromDBList(noti_del, new String[]{obj.getNotId()});
							System.out.println("Inside Notification Delete"+noti_del);
						}
						
						// Deleting before inserting leaves at most one row per nId.
						if(obj.getDelStatus().equalsIgnoreCase("0") && obj.getStatus().equalsIgnoreCase("1")){
							String noti_del="delete from  notification where nId=?";
							dbAdapter.selectRecordsFromDBList(noti_del, new String[]{obj.getNotId()});
							
							String noti_insert="insert into notification(status,nId,outId,notificationName,shortDescription,description,startDate,endDate)" +
									" values(?,?,'outId',?,'short_desc',?,?,'edate')";
							System.out.println("Inside Notification Insert------"+noti_insert);
							dbAdapter.selectRecordsFromDBList(noti_insert, new String[]{obj.getStatus(),obj.getNotId(),obj.getNotName(),obj.getDesc(),obj.getStartDate()});
						}
					}
					dbAdapter.close();
				 }catch(Exception e){
					System.out.println("Exception In Testimonial Insertion-"+e);
				}
			}else{
				System.out.println("Notification has no updates");
			}		 
		}
		} catch (ClientProtocolException e) {
		e.printStackTrace();
		} catch (IOException e) {
		e.printStackTrace();
		}
		} catch(Exception e){
			Log.e("log_tag", "Error in http connection " + e.toString());
		}
		}
	
	/**
	 * Distances are in pixels and velocities in pixels per second. A horizontal fling needs |dY| <
	 * 100, |velocityX| >= 100 and |dX| >= 150. For example, moving from x=300 to x=100 gives
	 * dX=-200, which counts as a left swipe when the vertical drift is under 100.
	 */
	public class GestureListener extends GestureDetector.SimpleOnGestureListener
	{
		private static final int SWIPE_MIN_DISTANCE = 150;
		private static final int SWIPE_MAX_OFF_PATH = 100;
		private static final int SWIPE_THRESHOLD_VELOCITY = 100;
		
		private MotionEvent mLastOnDownEvent = null;
		
		@Override
		public boolean onDown(MotionEvent e)
		{
			// The down event is kept so onFling still has a start point when it gets a null e1.
			mLastOnDownEvent = e;
			return super.onDown(e);
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			boolean result = false;
			
			if (e1 == null)
				e1 = mLastOnDownEvent;
			if (e1 == null || e2 == null)
				return false;
			
			float dX = e2.getX() - e1.getX();
			// dY has the opposite sign to dX, but only its magnitude is used.
			float dY = e1.getY() - e2.getY();
			
			if (Math.abs(dY) < SWIPE_MAX_OFF_PATH &&
				Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY &&
				Math.abs(dX) >= SWIPE_MIN_DISTANCE )
			{
				if (dX > 0)
				{
					showDeleteButton(e1,"Right Swipe");
				}
				else
				{
					showDeleteButton(e1,"Left Swipe");
				}
				result = true;
			}
			else if (Math.abs(dX) < SWIPE_MAX_OFF_PATH &&
					Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY &&
					Math.abs(dY) >= SWIPE_MIN_DISTANCE)
			{
				
				// A vertical fling is reported as handled but triggers no action.
				result = true;
			}
			
			return result;
		}
	}
	
	protected class TouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent e)
		{
			return gestureDetector.onTouchEvent(e);
		}
	}
	

/**
 * Key layout: KEY_ID takes column 1 (startDate), KEY_NAME takes the converted column 6
 * (notificationName), and KEY_READ_STATUS takes column 2 ("0" or "1"). Rows are appended to the
 * field notiListArray, and that same object is returned.
 */
public ArrayList<HashMap<String, String>> loadList(ArrayList<ArrayList<String>> noti_data){
	for (int i = 0; i < noti_data.size(); i++) {

		result=obj.convertStringFormat(noti_data.get(i).get(6));
		
		// Html.fromHtml is used only for this log line, and the map stores the converted string
		// without it.
		System.out.println("Notification Result--"+Html.fromHtml(result));

		// creating new HashMap
		map = new HashMap<String, String>();

		// adding each child node to HashMap key => value
		map.put(KEY_ID, noti_data.get(i).get(1));
		map.put(KEY_NAME,result);
		map.put(KEY_READ_STATUS,noti_data.get(i).get(2));
		
		// adding HashList to ArrayList
		notiListArray.add(map);
		
		System.out.println("Notification Id-"+noti_data.get(i).get(3));
		System.out.println("Notification Read Status--"+noti_data.get(i).get(2));
		
		nId.add(noti_data.get(i).get(3));
		nDesc.add(noti_data.get(i).get(4));
	}			
	return notiListArray;
}

/**
 * The parameter shadows the nId field. A ReadNotification row is inserted only when the count for
 * this id is "0", so repeated taps store one row.
 */
public void readNotification(String nId){
	try {
		System.out.println("Inside Read Notification Status---"+nId);
		dbAdapter=DBAdapter.getDBAdapterInstance(NotificationListing.this);
		
		dbAdapter.createDataBase();
		dbAdapter.openDataBase();
		
		String	sel_read_noti="SELECT count(*) FROM ReadNotification where p_id=?";
		count_noti=dbAdapter.selectRecordsFromDBList(sel_read_noti, new String[]{nId});
		
		System.out.println("Read Notification Count Val -----"+count_noti.get(0).get(0));
		
		if(count_noti.get(0).get(0).equalsIgnoreCase("0") ){
			String update_noti="insert into ReadNotification (p_id) values (?)";
			dbAdapter.selectRecordsFromDBList(update_noti, new String[]{nId});
		}
		dbAdapter.close();
	}
	catch(Exception e){
		System.out.println("Exception in Select Notification Query--"+e);
	}
}

@Override
public void onPause() {
	super.onPause();
	// Clears pushNId whenever the screen leaves the foreground.
	pushNId="";
};
}
