/*
 * Runs an appointment request form shown as a child screen of a TabGroupActivity, so dialogs and
 * navigation use getParent(). onCreate labels the form from langArray by fixed index, fills name,
 * phone and email from a saved profile when its file exists, and shows the current date and time.
 * Taps on the date and time fields open pickers that write back through updateDisplayAlert and
 * updateDisplay, and the service field opens ServicesList, whose choice onResume copies in. Submit
 * validates the fields, fills registerData in a fixed order, and AsyncData posts it with
 * postRegisterData off the UI thread; a reply of "1" saves the request and resets the form.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as its own click listener: onClick routes taps on the date, time, service and submit views
 * by view id.
 */
public class Appointment extends Activity implements View.OnClickListener{

	
	EditText fName,lname,no1,no2,no3,email,prefDate,prefTime,requestservice,mess;
	TextView heading_text,nameTxt,lastnameTxt,phoneText,emailText,preferredText,requestserviceText,messText,preferredTimeText,label;
	Button clear,submit;
	ImageView pre;
	String response;
    /**
     * Ids passed to showDialog; onCreateDialog and onPrepareDialog switch on them to build and
     * refresh the date and time pickers.
     */
    static final int Alert_DATE_DIALOG_ID = 1;
    /**
     * The date shown in prefDate and offered by the date picker; mMonth is 0-based, as Calendar
     * and the picker give it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    static final int TIME_DIALOG_ID = 2;
    /**
     * The time shown in prefTime, in 24-hour form, as the time picker reports it.
     */
    private int pHour;
    private int pMinute;
	
	String responseBody;
	ArrayList<String> appInfo= new ArrayList<String>();
	LanguageConverter obj=new LanguageConverter();
	/**
	 * Localised texts, read by fixed index throughout this class (for example 96 for the heading);
	 * filled in onCreate.
	 */
	ArrayList<String> langArray= new ArrayList<String>();
	CommonUtilities cobj= new CommonUtilities();
	/**
	 * Form values for one submit, in the order postRegisterData reads them: first name, last name,
	 * phone, email, date, time, services, message.
	 */
	ArrayList<String> registerData= new ArrayList<String>();
	ArrayList<String> getProfileData= new ArrayList<String>();
	/**
	 * Captured when the activity object is built; it supplies the starting date and time and the
	 * date picker's minimum.
	 */
	final Calendar c = Calendar.getInstance();
	/**
	 * alertMess holds the last validation text, and preDateVal holds the chosen date reformatted
	 * for posting.
	 */
	String alertMess,preDateVal,reqServiceList;
	DBAdapter dbAdapter;
	/**
	 * Rows from the OurTeam query; column 0 of each row becomes a service label.
	 */
	public ArrayList <ArrayList<String>> service_data;
	CharSequence[] serviceArray;
	boolean[] serviceArrayboolean;
	StringBuilder serviceList;
	
	int flag =1;
	/**
	 * Checked once, when the object is built. If the profile preferences file is present, onCreate
	 * and a successful submit refill name, phone and email from it.
	 */
	boolean exists = (new File("/data/data/com.selravo.khanoomtala/shared_prefs/KhanoomTalaUserProfile.xml")).exists();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment);
		
		// The header button with id fav is reused here as a reset button that empties every form
		// field.
		clear = (Button) findViewById(R.id.fav);
		clear.setBackgroundResource(R.drawable.reset);
		clear.setVisibility(View.VISIBLE);
		clear.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				
				fName.setText("");
				lname.setText("");
				no1.setText("");
				no2.setText("");
				no3.setText("");
				email.setText("");
				prefDate.setText("");
				prefTime.setText("");
				requestservice.setText("");
				mess.setText("");
				
			}
		});
		pre = (ImageView) findViewById(R.id.back_btn);
		pre.setBackgroundResource(R.drawable.back);

		pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back goes through the hosting TabGroupActivity so that it can pop this child
				// screen.
				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
                parentActivity.onBackPressed();
			}
	
			});	
    // Any exception here, such as a missing langArray entry, is only logged. Listeners and
    // defaults after the failing line are then never set.
    try{
        System.out.println("Appointment OnCreate Called");
        // Both lists must be ready before the label lookups below, which index langArray directly.
        langArray=obj.returnConvertLangList();
		appInfo=cobj.appInstalltionInfo(getParent());
		
		fName = (EditText) findViewById(R.id.fName);
		lname = (EditText) findViewById(R.id.lname);
		no1= (EditText) findViewById(R.id.no1);
		no2= (EditText) findViewById(R.id.no2);
		no3= (EditText) findViewById(R.id.no3);
		email= (EditText) findViewById(R.id.email);
		prefDate= (EditText) findViewById(R.id.prefDate);
		requestservice= (EditText) findViewById(R.id.requestservice);
		mess= (EditText) findViewById(R.id.mess);
		prefTime= (EditText) findViewById(R.id.prefTime);
		
		heading_text=(TextView) findViewById(R.id.heading_text);
		nameTxt=(TextView) findViewById(R.id.nameTxt);
		lastnameTxt=(TextView) findViewById(R.id.lastnameTxt);
		phoneText=(TextView) findViewById(R.id.phoneText);
		emailText=(TextView) findViewById(R.id.emailText);
		preferredText=(TextView) findViewById(R.id.preferredText);
		requestserviceText=(TextView) findViewById(R.id.requestserviceText);
		messText=(TextView) findViewById(R.id.messText);
		preferredTimeText=(TextView) findViewById(R.id.preferredTimeText);
		label=(TextView) findViewById(R.id.label);
		submit=(Button)findViewById(R.id.submit);
		
		heading_text.setText(langArray.get(96));
		nameTxt.setText(langArray.get(97));
		lastnameTxt.setText(langArray.get(98));
		phoneText.setText(langArray.get(35));
		emailText.setText(langArray.get(34));
		preferredText.setText(langArray.get(99));
		requestserviceText.setText(langArray.get(100));  
		messText.setText(langArray.get(101));
		preferredTimeText.setText(langArray.get(103));
		label.setText(langArray.get(102));	
		
		if (exists) {
			getProfileData= cobj.profileData(Appointment.this);
	        System.out.println("Profile Data--"+getProfileData);
	        // The profile phone is split into 3-character chunks. For "5551234567" that gives
	        // ["555","123","456","7"], and no3 becomes "456"+"7". A phone shorter than 9
	        // characters can't be split so; the phone parts stay empty.
	        String pno= getProfileData.get(2);
	        
			fName.setText(getProfileData.get(0));
			if (pno.length() >= 9) {
				String separatedPNo[]=splitStringEvery(pno,3);
				no1.setText(separatedPNo[0]);
				no2.setText(separatedPNo[1]);
				no3.setText(separatedPNo[2]+pno.substring(9));
			}
			email.setText(getProfileData.get(1));
			// Only the contact fields come from the profile; the appointment details start empty.
			prefDate.setText("");
			prefTime.setText("");
			requestservice.setText("");
			mess.setText("");
			
		} 
		
		    // Taps on submit, date and services all land in onClick below.
		    submit.setText(langArray.get(47));
		    submit.setOnClickListener(this);
		    prefDate.setOnClickListener(this);
		    requestservice.setOnClickListener(this);
		// Assign current Date and Time Values to Variables
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
			
			// Display Current Date in TextField
			updateDisplayAlert();

			prefTime.setOnClickListener(this);
			
			// Assign current Time Values to Variables
			pHour = c.get(Calendar.HOUR_OF_DAY);
			pMinute = c.get(Calendar.MINUTE);

			// Display Current Time in TextField
			updateDisplay();
	         }catch(Exception e){
	        	 System.out.println("Exception in Appointment Class-"+e);
	         }
      
	}
	
	/**
	 * Sends one appointment request as a UTF-8 form POST and returns the reply body. The values
	 * are read from the registerData field by index 0 to 7; dataArray is only logged.
	 * BasicResponseHandler throws for a status of 300 or above, so such replies, like network
	 * errors, are only printed and leave responseBody null. It runs on the AsyncData background
	 * thread.
	 */
	public String postRegisterData(ArrayList<String> dataArray) {
		System.out.println("Post Data----"+dataArray);
		responseBody = null;
       
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpClient = new DefaultHttpClient ();
            HttpPost httpPost = new HttpPost("https://www.salon-booking.example/chkupdate_xml.php");

            // Add your data
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // A fixed action value sent ahead of the eight form fields.
            nameValuePair.add(new BasicNameValuePair("action", "requestappointment"));
            nameValuePair.add(new BasicNameValuePair("firstname", registerData.get(0)));
            nameValuePair.add(new BasicNameValuePair("lastname", registerData.get(1)));
            nameValuePair.add(new BasicNameValuePair("phone", registerData.get(2)));
            nameValuePair.add(new BasicNameValuePair("email", registerData.get(3)));
            nameValuePair.add(new BasicNameValuePair("preferreddate", registerData.get(4)));
            nameValuePair.add(new BasicNameValuePair("preferredtime", registerData.get(5)));
            nameValuePair.add(new BasicNameValuePair("requestservice", registerData.get(6)));
            nameValuePair.add(new BasicNameValuePair("message", registerData.get(7)));
            System.out.println("Post Appointment Data----"+nameValuePair);


            try {
                    httpPost.setEntity(new UrlEncodedFormEntity( nameValuePair, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
            }

            try {
                    // Execute HTTP Post Request
                	ResponseHandler<String> responseHandler = new BasicResponseHandler();
                	responseBody = httpClient.execute(httpPost, responseHandler);
                    System.out.println("Registration Response--"+responseBody);
            } catch (ClientProtocolException e) {
                    e.printStackTrace();
            } catch (IOException e) {
                    e.printStackTrace();
            }

    }catch(Exception e)
    {
            Log.e("log_tag", "Error in http connection "+e.toString());
    }
		// responseBody is emptied before each request, so after a failed request it is null.
		return responseBody;
	}
	
	/**
	 * Posts registerData in the background while a spinner covers the screen. onPostExecute reads
	 * the responseBody field, which postRegisterData sets before returning; the task's own result
	 * is always null.
	 */
	class AsyncData extends AsyncTask<String, String, String> {

		/**
		 * Built on the UI thread when onClick creates the task, with the hosting parent as its
		 * window context.
		 */
		ProgressDialog mProgressDialog = new ProgressDialog(getParent());
		private Activity context;

		public AsyncData(Activity context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("Processing.... ");
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			// Runs off the UI thread; nothing here touches views.
			response = postRegisterData(registerData);
			return null;

		}

		@Override
		protected void onPostExecute(String unused) {

			// The reply is handled only while the spinner is still showing.
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
				
				// Only a reply of "1" (case ignored) counts as success. Any other reply, null
				// included, leaves the form filled and shows no message.
				if("1".equalsIgnoreCase(responseBody)){
					showAlert(langArray.get(104));
					// saveAppointRequest gets registerData before the next line clears it.
					cobj.saveAppointRequest(Appointment.this,registerData);
					registerData.clear();
				
				// After success the contact fields go back to the profile values, or to empty
				// without a profile, and the appointment fields below are emptied.
				if (exists) {
					getProfileData= cobj.profileData(Appointment.this);
			        System.out.println("Profile Data--"+getProfileData);
			        String pno= getProfileData.get(2);
			        
					fName.setText(getProfileData.get(0));
					if (pno.length() >= 9) {
						String separatedPNo[]=splitStringEvery(pno,3);
						no1.setText(separatedPNo[0]);
						no2.setText(separatedPNo[1]);
						no3.setText(separatedPNo[2]+pno.substring(9));
					}
					email.setText(getProfileData.get(1));
					
				} else{
					fName.setText("");
					lname.setText("");
					no1.setText("");
					no2.setText("");
					no3.setText("");
					email.setText("");
				}
				
				prefDate.setText("");
				prefTime.setText("");
				requestservice.setText("");
				mess.setText("");
				
				}

			}

		}

	}

	/**
	 * Routes taps by view id. For submit it first checks for empty fields and shows one message
	 * for the first problem. Otherwise it converts the date, checks the email and phone, then
	 * fills registerData and starts AsyncData.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.prefDate){
			showDialog(Alert_DATE_DIALOG_ID);
	    } else if(v.getId()==R.id.prefTime){
	    	showDialog(TIME_DIALOG_ID);
	    	}  else if(v.getId()==R.id.requestservice){
	    		((TabGroupActivity) getParent()).startChildActivity("ServicesListActivity", new Intent(getParent(), ServicesList.class));
	    	}  else if(v.getId()==R.id.submit){
			// Message choice when a field is empty: first name (120), then last name (121), then a
			// joined phone that isn't 10 characters (122); with a 10-character phone, email (123),
			// date (124) or services (165). The message field is not required.
			if((fName.getText().toString().length()==0)||(lname.getText().toString().length()==0)||(no1.getText().toString().length()==0)||(no2.getText().toString().length()==0)||(no3.getText().toString().length()==0)||(email.getText().toString().length()==0)||(prefDate.getText().toString().length()==0)||(prefTime.getText().toString().length()==0)||(requestservice.getText().toString().length()==0)){
				String phoneNo= no1.getText().toString()+no2.getText().toString()+no3.getText().toString();
				if(fName.getText().toString().length()==0){
					alertMess=langArray.get(120);
				} else if(lname.getText().toString().length()==0){
					System.out.println("Lname======"+lname.getText());
					alertMess=langArray.get(121);
				}else if((phoneNo.length()!=0)&&(phoneNo.length()==10)){
						 if(email.getText().toString().length()==0){
							alertMess=langArray.get(123);
						} else if(prefDate.getText().toString().length()==0){
							alertMess=langArray.get(124);
						}else if(requestservice.getText().toString().length()==0){
							alertMess=langArray.get(165);
						}
					}else {
						alertMess=langArray.get(122);
					}
				System.out.println("Dialog Mess---"+alertMess);
					showAlert(alertMess);
				
			} else{
				String phoneNo= no1.getText().toString()+no2.getText().toString()+no3.getText().toString();
				try{
					// Turns the picker's day-month-year text into year-month-day. For mDay 5 and
					// mMonth 2 the field holds "5-3-", then the year and a space. parse accepts
					// the unpadded numbers and ignores the trailing space, and format writes the
					// year followed by "-03-05". If parsing fails, preDateVal keeps its earlier
					// value.
					SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy"); 
					Date dateObj = curFormater.parse(prefDate.getText().toString()); 
					
					SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
					preDateVal = postFormater.format(dateObj);
				}catch(Exception e){
					System.out.println("Exp In date Conversion--"+e);
				}
				// The whole address must match the pattern.
				if(!email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
					System.out.println("value is:--"+email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"));
					alertMess=langArray.get(123);
					showAlert(alertMess);	
				}  else if (phoneNo.length()!=10) {	
					System.out.println("Phone No Not Valid Text---"+langArray.get(122));
					alertMess=langArray.get(122);	
					showAlert(alertMess);	
				} else{						
					// The order of these eight adds must match the indices used in
					// postRegisterData. The phone is stored with dashes, for example
					// "555-123-4567". registerData is filled afresh for each submit.
					registerData.clear();
					registerData.add(fName.getText().toString());
					registerData.add(lname.getText().toString());
					registerData.add(no1.getText().toString()+"-"+no2.getText().toString()+"-"+no3.getText().toString());
					registerData.add(email.getText().toString());
					registerData.add(preDateVal);
					registerData.add(prefTime.getText().toString());
					registerData.add(requestservice.getText().toString());
					registerData.add(mess.getText().toString());
					System.out.println("All field are filled");
					// The task's spinner and the alerts it shows use the parent as their context.
					new AsyncData(getParent()).execute("");
				}
				
			}
			}
	}
	
	/**
	 * Back from ServicesList: the services ticked there (ServicesList.selectedServices) fill the field once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (ServicesList.selectedServices != null) {
			requestservice.setText(ServicesList.selectedServices);
			ServicesList.selectedServices = null;
		}
	}

	// Shows a message dialog; dismissing it clears the pending request data
	public void showAlert(String mess) {
			System.out.println("Show Alert Called");
			// Built on the parent because this screen is hosted inside a TabGroupActivity.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getParent());
	 		// set dialog message
	 		alertDialogBuilder.setMessage(mess);
	 		
			alertDialogBuilder.setPositiveButton("Ok",
			  new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	dialog.cancel();
			    	// This also drops values left from a failed check; after a successful submit
			    	// the list has already been cleared.
			    	registerData.clear();
			    }
			  });
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
			
		}

 // TIME DIALOG LISTENER
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            // Stores the picked time and redraws prefTime; onPrepareDialog starts the next showing
            // of the picker from this time.
            public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
            	pHour = hourOfDay;
            	pMinute = minute;
            	updateDisplay();
            }
    };
	/**
	 * showDialog calls this only the first time each id is shown and then reuses the dialog, so
	 * settings needed on every showing go in onPrepareDialog. An unknown id gives null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch(id) {
		case Alert_DATE_DIALOG_ID:
			dialog = new DatePickerDialog(getParent(),mDateSetListenerAlert,mYear,mMonth,mDay);
			break;
		case TIME_DIALOG_ID:
	        dialog = new TimePickerDialog(getParent(), mTimeSetListener, pHour, pMinute, false);
	        break;
		default:
			dialog = null;
			break;
		}
		return dialog;

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing. The date picker's minimum is the moment c was captured, so
		// earlier days can't be picked; the time picker is reset to the last chosen time.
		switch(id) {
		case Alert_DATE_DIALOG_ID:
			((DatePickerDialog) dialog).getDatePicker().setMinDate(c.getTimeInMillis());
			break;
		case TIME_DIALOG_ID:
			((TimePickerDialog) dialog).updateTime(pHour, pMinute);
			
			break;
		default:
			break;
		}
	}

	// DATE DIALOG LISTENER
	private DatePickerDialog.OnDateSetListener mDateSetListenerAlert = new DatePickerDialog.OnDateSetListener() {

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
    	// Keeps the chosen date in the fields and redraws prefDate from them.
    	mYear = year;
		mMonth = monthOfYear;
		mDay = dayOfMonth;
        updateDisplayAlert();	            
    }
};

/**
 * Writes day-month-year without zero padding and with a trailing space, for example "5-3-" then
 * the year. The date parse in onClick depends on this order.
 */
private void updateDisplayAlert() {
    prefDate.setText(	            
            new StringBuilder()
                    // Month is 0 based so add 1
                    .append(mDay).append("-")
                    .append(mMonth + 1).append("-")
                    .append(mYear).append(" "));
	
}
/**
 * Pads to two digits: 7 gives "07" and 12 gives "12".
 */
private static String pad(int c) {
    if (c >= 10)
        return String.valueOf(c);
    else
        return "0" + String.valueOf(c);
}
// UPDATE DISPLAY METHOD FOR TIME PICKER DIALOG
private void updateDisplay() {
// Writes the time as 24-hour "HH:mm"; for example hour 9 and minute 5 give "09:05", which is
// posted unchanged.
prefTime.setText(new StringBuilder().append(pad(pHour)).append(":")
        .append(pad(pMinute)));

}

/**
 * Shows the OurTeam names as a multi-choice list. On the positive button, the ticked labels are
 * joined with commas, in list order, into serviceList.
 */
public void showListDialog()
{
	AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
	alt_bld.setTitle(langArray.get(164));
	// getRequestedServiceList runs before serviceArrayboolean is read as the next argument, so the
	// freshly built all-false array is passed.
	alt_bld.setMultiChoiceItems(getRequestedServiceList(), serviceArrayboolean,new DialogInterface.OnMultiChoiceClickListener() {
		public void onClick(DialogInterface dialog, int whichButton, boolean isChecked){
			
		}
		});
	
	alt_bld.setPositiveButton(langArray.get(16),new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		AlertDialog alert = (AlertDialog) dialog;
		ListView list = alert.getListView();
		
		// Rebuilt from scratch on each confirm, so earlier choices don't carry over.
		serviceList= new StringBuilder();
			for (int i = 0; i < list.getCount(); i++) {
	                boolean checked = list.isItemChecked(i);
	                if (checked) {
	                	if (serviceList.length() > 0) serviceList.append(",");
	                	serviceList.append(list.getItemAtPosition(i));
	                }
            }
}
});
	
	alt_bld.setNegativeButton(langArray.get(17), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
	});
	AlertDialog alert = alt_bld.create();
	alert.show();
}

/**
 * Loads names from OurTeam where displayStatus is above 1, sorted by name, into serviceArray and
 * an all-false serviceArrayboolean of the same length. On any failure the exception is printed and
 * the earlier serviceArray is returned, which is null before the first success.
 */
public CharSequence[] getRequestedServiceList(){
	try{
		dbAdapter = DBAdapter.getDBAdapterInstance(Appointment.this);
		// The database is created if needed and opened before the query, then closed once the rows
		// are read.
		dbAdapter.createDataBase(); 
		dbAdapter.openDataBase();
		String qry="select name from OurTeam where displayStatus>1 ORDER BY name";
			
		service_data=dbAdapter.selectRecordsFromDBList(qry, null);
		dbAdapter.close();
		
		serviceArray= new CharSequence[service_data.size()];
		serviceArrayboolean= new boolean[service_data.size()];
		
		for(int i=0;i<service_data.size();i++){
			serviceArray[i]=service_data.get(i).get(0);
			serviceArrayboolean[i]=false;
		}
	} catch (Exception e) {
		 System.out.println("Exception in Service List Selection--"+e);
	}
	return serviceArray;
}
	
/**
 * Cuts s into pieces of interval characters, and the last piece takes the rest. For a 10-character
 * s and interval 3, arrayLength is ceil(3.33) = 4; the loop fills pieces 0 to 2, and piece 3 is
 * the last character. s must not be empty: for an empty s the array has length 0, and the write at
 * lastIndex -1 throws.
 */
public String[] splitStringEvery(String s,int interval){
    int arrayLength = (int) Math.ceil(((s.length() / (double)interval)));
    String[] result = new String[arrayLength];
    int j = 0;
    int lastIndex = result.length - 1;
    for (int i = 0; i < lastIndex; i++) {
        result[i] = s.substring(j, j + interval);
        j += interval;
    } 
    result[lastIndex] = s.substring(j);
    System.out.println("Phone no--"+result[lastIndex]);
		return result;
	} 

}
