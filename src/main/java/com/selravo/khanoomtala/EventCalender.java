/*
 * Lists every row of the Event table. onCreate loads each event's id, name, description and date
 * through DBAdapter and turns the date into a short and a long text. It builds one map per row for
 * an EventCalenderAdapter on the ourteam layout. Tapping a row opens OurTeamDescription in the
 * parent tab group with that event's id and class "Event". The back button's image follows the
 * installed language, and a click on it asks the parent to go back. Any exception is printed and
 * stops the rest of the setup.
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

import com.selravo.khanoomtala.helper.EventCalenderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EventCalender extends Activity {

	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_DESC = "KEY_DESC";
	public static final String KEY_DATE = "KEY_DATE";
	DBAdapter dbAdapter;
	TextView label;
	ListView list;
	ImageView pre;
	/**
	 * Each row follows the select order: eventId, eventName, description, eventDate.
	 */
	public ArrayList<ArrayList<String>> event_data;
	EventCalenderAdapter adapter;
	private HashMap<String, String> map;
	String titleTxt, titleDesc,startDate;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	Calendar calendar = Calendar.getInstance();

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen uses the ourteam layout, so label, ourteamlist and back_btn all come from
		// it.
		setContentView(R.layout.ourteam);

		try {
			langArray=obj.returnConvertLangList();

			appInfo = cobj.appInstalltionInfo(getParent());
			
			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();

			// The description column is loaded, but KEY_DESC is filled with the long date text
			// instead.
			String sel_event = "select eventId,eventName,description,eventDate from Event";
			event_data = dbAdapter.selectRecordsFromDBList(sel_event, null);
			System.out.println("Event Data----" + event_data);
			dbAdapter.close();

			label = (TextView) findViewById(R.id.label);

			label.setText(langArray.get(91));
			
				list = (ListView) findViewById(R.id.ourteamlist);
			
				
				// Every eventDate must parse as yyyy-MM-dd HH:mm:ss. If one row does not, the
				// ParseException jumps to the catch, and the adapter, click handler and back
				// button are never set.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				
				ArrayList<HashMap<String,String>> eventList=new ArrayList<HashMap<String,String>>();
				for(int i=0;i<event_data.size();i++)
				{
				Date dateObj = df.parse(event_data.get(i).get(3));
				// Names the month in full, in the default locale. The day of the 7th at 14:05:09
				// gives "March   07" with three spaces, and the long form gives "07 March", then
				// the full year, then "02:05:09 PM".
				SimpleDateFormat postFormater = new SimpleDateFormat("MMMM   dd");
				String calDate = postFormater.format(dateObj);
				
				SimpleDateFormat postFormater1 = new SimpleDateFormat("dd MMMM yyy hh:mm:ss a");
				String calDateDesc = postFormater1.format(dateObj);
				titleTxt = obj.convertStringFormat(event_data.get(i).get(1));

				map = new HashMap<String, String>();			
				map.put(KEY_ID, event_data.get(i).get(0));
				map.put(KEY_NAME, titleTxt);
				map.put(KEY_DESC, calDateDesc);
				map.put(KEY_DATE,calDate);
				eventList.add(map);
				}
				adapter=new EventCalenderAdapter(this, eventList);
				list.setAdapter(adapter);

				
			
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// arg2 indexes event_data directly. This is valid because eventList holds
					// exactly one map per row, in the same order.
					Intent edit = new Intent(getParent(), OurTeamDescription.class);

					// Passes only the event id and the class "Event". The new screen is pushed
					// under the tag "EventActivity".
					edit.putExtra("Id", event_data.get(arg2).get(0));
					edit.putExtra("class", "Event");
					((TabGroupActivity) EventCalender.this.getParent()).startChildActivity(
							"EventActivity", edit);

				}

			});

			pre = (ImageView) findViewById(R.id.back_btn);
			// Chinese and French, in any letter case, get their own back images; every other
			// language uses the default one.
			if(appInfo.get(1).equalsIgnoreCase("Chinese"))
					pre.setBackgroundResource(R.drawable.chinese_back);
			else if(appInfo.get(1).equalsIgnoreCase("French"))
				pre.setBackgroundResource(R.drawable.french_back);
			else
				pre.setBackgroundResource(R.drawable.back);
			
			pre.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The cast requires this screen to be hosted by a TabGroupActivity, which
					// handles the back step.
					TabGroupActivity parentActivity = (TabGroupActivity) EventCalender.this
							.getParent();
					parentActivity.onBackPressed();
				}
			});

		} catch (Exception e) {
			System.out.println("Exception in Event Calender Class-" + e);
		}
	}

}
