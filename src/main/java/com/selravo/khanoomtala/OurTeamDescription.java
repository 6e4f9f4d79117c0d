/*
 * Shows the details of one row from the local database, either a team member or an event, picked
 * by the "Id" and "class" intent extras. onCreate reads that row into data, titleText and
 * descText, fills the title, the label, an image from external storage and an HTML description in
 * a WebView. For events it also wires the add button, whose onClick reads the same data row to
 * insert a calendar event with a reminder and then confirms through showAlert. The back button and
 * the alert both go through getParent(), so the activity must run as a child of a
 * TabGroupActivity.
 */
package com.selravo.khanoomtala;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class OurTeamDescription extends Activity implements View.OnClickListener  {
	
	WebView desc;
	TextView title;
	ImageView img;
	Uri uri_events;
	ImageView pre;
	ImageView add;
	LanguageConverter obj=new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	DBAdapter dbAdapter;
	String id;
	String titleText;
	String descText;
	String img_name;
	String from;
	/**
	 * Query result rows; row 0 is the only one read, here and later in onClick, which takes index
	 * 2 as the event date.
	 */
	public ArrayList<ArrayList<String>> data;
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	/**
	 * Start and end of the calendar entry; onClick sets both from the parsed event date each time.
	 */
	Calendar calendar = Calendar.getInstance();
	Calendar calendar1 = Calendar.getInstance();
	ScrollView sv;
	TextView label;

	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ourteamdesc);
	try{
		sv=(ScrollView)this.findViewById(R.id.scroll);
		langArray=obj.returnConvertLangList();
		appInfo=cobj.appInstalltionInfo(this.getParent());
		// A missing "class" extra makes the equalsIgnoreCase check below throw, so the rest of the
		// screen stays unfilled and only the catch message is printed.
		Bundle extras = getIntent().getExtras(); 	
		id= extras.getString("Id");
		from= extras.getString("class");
		 img=(ImageView) findViewById(R.id.img);
		 pre=(ImageView)findViewById(R.id.back_btn);
		 add=(ImageView)findViewById(R.id.nxt);
		 label=(TextView)findViewById(R.id.label);
		 
		 // Index 1 of the installation info is compared to language names to pick a localized back
		 // image, falling back to the default one.
		 if(appInfo.get(1).equalsIgnoreCase("Chinese")){
				pre.setBackgroundResource(R.drawable.chinese_back);
				
			}
			else if(appInfo.get(1).equalsIgnoreCase("French")){
				pre.setBackgroundResource(R.drawable.french_back);
				
			}else{
				pre.setBackgroundResource(R.drawable.back);
			}
		 // Back is handed to the hosting tab group so it can pop this child activity.
		 pre.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					parentActivity.onBackPressed();
				}
			});
		 
		 // The database is created if needed before being opened; it is closed again once the row
		 // is read.
		 dbAdapter=DBAdapter.getDBAdapterInstance(OurTeamDescription.this);
	    	dbAdapter.createDataBase();
	    	dbAdapter.openDataBase();
	    	// Any "class" value other than "Event", ignoring case, reads the OurTeam table.
	    	if(!(from.equalsIgnoreCase("Event")))
	    	{
	    		String sel_team="select * from OurTeam where teamId = ?";
				System.out.println("Our Team Query----"+sel_team);
				data=dbAdapter.selectRecordsFromDBList(sel_team, new String[]{id});
				// The query selects every column, so fields are read by position: 0 the
				// description, 3 the title, 4 the image file name; "||" markers in the description
				// become <br> line breaks.
				String desc=data.get(0).get(0);
				String descTrim="";
			
				for(int i=0;i<desc.length();i++){
					descTrim=desc.replace("||", "<br>");
			
				}
				System.out.println("Our Team Desc Trim----"+descTrim);
				
				titleText=obj.convertStringFormat(data.get(0).get(3));
				descText=obj.convertStringFormat(descTrim);	
			
				System.out.println("Desc----"+data.get(0).get(0));
			
				// Images are files in the KhanoomTala folder at the root of external storage.
				img_name=Environment.getExternalStorageDirectory().toString()+"/"+"KhanoomTala"+"/"+data.get(0).get(4);
	    		img.setBackgroundDrawable(Drawable.createFromPath(img_name));
				
				label.setText(Html.fromHtml(titleText));					
	    	}
	    	else{
	    		// The event whose eventId is the Id extra. onClick reads index 2 as the date, so the
	    		// select list order must stay as is.
	    		String sel_event="select eventName,description,eventDate,eventImage,eventId  from Event where eventId = ?";
		    	System.out.println("Event Query----"+sel_event);
		    	// The id is bound as a query parameter rather than joined into the SQL text.
		    	data=dbAdapter.selectRecordsFromDBList(sel_event, new String[]{id});
		    	
		    	titleText=obj.convertStringFormat(data.get(0).get(0));
				descText=obj.convertStringFormat(data.get(0).get(1));	
			
				System.out.println("Desc----"+data.get(0).get(1));
			
				img_name=Environment.getExternalStorageDirectory().toString()+"/"+"KhanoomTala"+"/"+data.get(0).get(3);
				// With a null or empty image name the image view is hidden and the scroll view is
				// resized to fill its parent, so the description takes the freed space.
				if((data.get(0).get(3)!=null)&&((data.get(0).get(3).length()!=0))){
					img.setBackgroundDrawable(Drawable.createFromPath(img_name));
				}
				else
				{				
					img.setVisibility(View.GONE);
					System.out.println("iinside if block------------value of img______________"+img);
					System.out.println("value of sv"+sv);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					sv.setLayoutParams(params);
					System.out.println("iinside if block------------value of img"+img_name);
				}
				// Only the event branch shows and wires the add button, so onClick's calendar
				// insert can only run once an event row is loaded.
				add.setBackgroundResource(R.drawable.add);
				add.setOnClickListener(this);
				label.setText(Html.fromHtml(titleText));
	    	}
	    	
	    	  dbAdapter.close();
			  title=(TextView)findViewById(R.id.title);
			   desc=(WebView)findViewById(R.id.desc);
			   title.setText(Html.fromHtml(titleText));
			   
			   // The event description has not had its "||" markers replaced yet; for team rows
			   // this second replace finds none left.
			   descText= descText.replace("||", "<br>");
			   // The description is wrapped in a page that loads a font from the app assets so the
			   // WebView renders it in that face.
			   String text="<html><head>"
					   + "<style type=\"text/css\">@font-face {font-family: 'myface1';src: url('file:///android_asset/fonts/SirinStencil-Regular.ttf'); } body {font-family: 'myface1'; font size 22px; color: #000000;}</style></head>"
					   + "<body>"
					   +descText
					   +"</body></html>";
			
	      	   desc.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
		    desc.setBackgroundColor(Color.TRANSPARENT);
			
	}catch(Exception e) {
		System.out.println("Exception in OurTeamDescription Class--"+e);
	}
}

/**
 * Parses the event date as "yyyy-MM-dd HH:mm:ss" in the default time zone; the end is the start
 * plus one day, so a start at 18:00 gives an end at 18:00 the next day.
 */
@SuppressLint("NewApi")
public void onClick(View v) {
	
	if(v.getId()==R.id.nxt){
		 try {
			 System.out.println("Inside Event Add");
			 //Collecting date from Date object	   
			 
			 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			 Date date = df.parse(data.get(0).get(2));
			 
			 calendar.setTime(date);
			 String dtStart = df.format(calendar.getTime());
			
			 calendar1.setTime(date);
			 calendar1.add(Calendar.DATE,1);
			 String dtEnd = df.format(calendar1.getTime());
			 
			 System.out.println("Start Date----"+dtStart);
			 System.out.println("End Date----"+"5");
			
			 ContentResolver cr = getContentResolver();
			 ContentValues values = new ContentValues();
			 values.put(CalendarContract.Events.DTSTART, calendar.getTimeInMillis());
			 values.put(CalendarContract.Events.DTEND, calendar1.getTimeInMillis());			 
			 values.put(CalendarContract.Events.TITLE, titleText);

			 // The event goes into the calendar whose id is "1".
			 values.put(CalendarContract.Events.CALENDAR_ID, "1");
			 values.put(CalendarContract.Events.HAS_ALARM, 1);		
			 System.out.println("Calander Values--------"+values);
			 
			 // A time zone id has to be put in the values before the event is inserted.
			 values.put(CalendarContract.Events.EVENT_TIMEZONE,  TimeZone.getDefault().getID());
			 Log.i("Time Zone---","Timezone retrieved=>"+TimeZone.getDefault().getID());
			 // The returned Uri ends with the new event's id. If the insert returns null,
			 // uri.toString() throws, the catch prints it and no alert is shown.
			 Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
			 Log.i("Time Zone--", "Uri returned=>" + uri.toString());
			 
			 long eventID = Long.parseLong(uri.getLastPathSegment());
			 System.out.println("Event Id------"+eventID);
			 
			 ContentValues reminders = new ContentValues();
			 // Attaches an alert reminder 10 minutes before the new event starts.
			 reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			 reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			 reminders.put(CalendarContract.Reminders.MINUTES, 10);
			 cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
			 
			 showAlert();
			 
		 } catch (Exception e) {
			 System.out.println("Exception in Adding event in Calander--"+e);
		 }
	}
	}
 /**
  * Builds a one-button confirmation on the parent activity, taking entry 152 of the language list
  * as the message and entry 16 as the button label.
  */
 public void showAlert(){
		
			// The dialog is built on the parent activity, the same host that handles back.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.getParent());
	 
			alertDialogBuilder.setMessage(langArray.get(152));

		// set positive button
		alertDialogBuilder.setPositiveButton(langArray.get(16),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
			// if this button is clicked, close the dialog
				dialog.cancel();
				
			}
		  });
		alertDialogBuilder.show();
			
}
}
