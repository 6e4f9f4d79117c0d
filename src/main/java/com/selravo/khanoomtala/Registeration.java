/*
 * Collects a user's profile in a screen hosted by a TabGroupActivity and posts it to a remote
 * server. onCreate fills the form from the saved profile when its preferences file exists, and
 * otherwise shows localized hints. Date fields open pickers through showDialog, onCreateDialog and
 * onPrepareDialog, whose listeners write the chosen day, month and year back into fields and text.
 * Save checks the email, builds the posted and saved lists, and calls showNotificationAlert. That
 * method starts AsyncData, which registers with GCM if needed and calls postProfileData off the UI
 * thread; onPostExecute then saves the profile, clears the form and calls showAlert, which reads
 * the shared response field.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParsePosition;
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

//This class implements User registeration
public class Registeration extends Activity
{
	EditText username,useremail,userphone,userdob,anniversary;
	Button save,skip;
	ImageView back;
	String name,email,phone,dob,anni;
	TextView label;
	String response;
	/**
	 * Supplies the localized strings in langArray; every label, hint, toast and alert text is read
	 * from it by fixed index.
	 */
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	/**
	 * Posted to the server: name, email, phone, dates reformatted to yyyy-MM-dd, and the device id
	 * at index 5.
	 */
	ArrayList<String>profileData=new ArrayList<String>();
	/**
	 * Kept in the as-typed form, dates still dd-MM-yyyy, so the saved profile shows the text the
	 * user entered.
	 */
	ArrayList<String>SavedProfileData=new ArrayList<String>();
	/**
	 * Zero-based month values as Calendar and DatePicker use them; each group starts at today and
	 * then tracks the last date picked.
	 */
	private int dobYear,dobMonth,dobDay,anniYear,anniMonth,anniDay;
	static final int Alert_DATE_DIALOG_ID = 1;
	static final int Alert_DATE_DIALOG_ANNI = 2;
	Calendar calendar = Calendar.getInstance();
	String userdobVal,useraniVal;
	CommonUtilities commUtilyObj=new CommonUtilities();
	public static String prefProfile=CommonUtilities.prefProfile;
	/**
	 * Evaluated once when the activity object is built, so it decides whether onCreate prefills
	 * the form or shows hints.
	 */
	boolean exists = (new File("/data/data/com.selravo.khanoomtala/shared_prefs/KhanoomTalaUserProfile.xml")).exists();
	ArrayList<String> prefProfileData=new ArrayList<String>();
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	String notiStatus;
	String deviceId;
	/**
	 * Set on each Save click, before AsyncData runs, so the background post reads the current GCM
	 * registration id.
	 */
	String regId;
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        try {
        	langArray=obj.returnConvertLangList();
			appInfo=cobj.appInstalltionInfo(getParent());
        	label =(TextView)findViewById(R.id.label);
			username=(EditText)findViewById(R.id.username);
			useremail=(EditText)findViewById(R.id.useremail);
			userphone=(EditText)findViewById(R.id.userphone);
			userdob=(EditText)findViewById(R.id.userdob);
			anniversary=(EditText)findViewById(R.id.anniversary);
			save=(Button)findViewById(R.id.save);
			skip=(Button)findViewById(R.id.skip);
			
			back=(ImageView)findViewById(R.id.back_btn);
			if(exists)
	    	{
				// Entries 0 to 4 are read in the same order SavedProfileData is written: name,
				// email, phone, birthday, anniversary.
				prefProfileData=commUtilyObj.profileData(this);
				name=obj.convertStringFormat(prefProfileData.get(0));
				email=obj.convertStringFormat(prefProfileData.get(1));
				phone=obj.convertStringFormat(prefProfileData.get(2));
				dob=obj.convertStringFormat(prefProfileData.get(3));
				anni=obj.convertStringFormat(prefProfileData.get(4));
				username.setText(name);
				useremail.setText(email);
				userphone.setText(phone);
				userdob.setText(dob);
				anniversary.setText(anni);
	    	}
			else
			{
				username.setHint(langArray.get(33));
				useremail.setHint(langArray.get(34));
				userphone.setHint(langArray.get(35));
				userdob.setHint(langArray.get(36));
				anniversary.setHint(langArray.get(37));
			}
			label.setText(langArray.get(30));
			save.setText(langArray.get(31));
			skip.setText(langArray.get(32));
			// Index 1 of the installation info is compared with language names to pick the
			// matching back-button image.
			if(appInfo.get(1).equalsIgnoreCase("Chinese"))
			{
				back.setBackgroundResource(R.drawable.chinese_back);	
			}
			   else if(appInfo.get(1).equalsIgnoreCase("French"))
			   {
				back.setBackgroundResource(R.drawable.french_back);
			   }	
			else
			{
				  back.setBackgroundResource(R.drawable.back);
			}
			deviceId=commUtilyObj.androidDeviceId(getParent());
			userdob.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v)
				{
					InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard, which would otherwise open because the tapped field is
					// an EditText, before the picker is shown.
					im.hideSoftInputFromWindow(userdob.getWindowToken(), 0);
					showDialog(Alert_DATE_DIALOG_ID);
				}
			});
			
			//For getting current Date		
			
			dobYear = calendar.get(Calendar.YEAR);
			dobMonth = calendar.get(Calendar.MONTH);
			dobDay = calendar.get(Calendar.DAY_OF_MONTH);
			
			anniversary.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v)
				{
					InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(anniversary.getWindowToken(), 0);
					showDialog(Alert_DATE_DIALOG_ANNI);
				}
			});
			
			anniYear = calendar.get(Calendar.YEAR);
			anniMonth = calendar.get(Calendar.MONTH);
			anniDay = calendar.get(Calendar.DAY_OF_MONTH);
			
			//Onclick  Event on Back Button For Registeration Class
			back.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0)
				{
					// The back and skip buttons both return to the previous screen of the hosting
					// tab group.
					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					parentActivity.onBackPressed();
				}
			});
			
			skip.setOnClickListener(new View.OnClickListener() 
			{	
				@Override
				public void onClick(View arg0)
				{
					TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					parentActivity.onBackPressed();
				}
			});
			
			//Onclick Event For Save Button
			save.setOnClickListener(new View.OnClickListener() 
			{	
				@Override
				public void onClick(View arg0) 
				{
					regId=GCMRegistrar.getRegistrationId(Registeration.this);
					System.out.println("Registration  GSM Registered Id--"+regId);
					if(useremail.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
					{
					
						try
						{
							SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");
							SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
							// a date left empty is posted empty
							Date dobDate = curFormater.parse(userdob.getText().toString(), new ParsePosition(0));
							// With a ParsePosition, parse returns null instead of throwing on bad
							// text and ignores the trailing space the pickers append, so "5-3-1990
							// " becomes 1990-03-05.
							Date anniDate =curFormater.parse(anniversary.getText().toString(), new ParsePosition(0));
							userdobVal = dobDate == null ? "" : postFormater.format(dobDate);
							useraniVal = anniDate == null ? "" : postFormater.format(anniDate);
						}
						catch(Exception ex)
						{
							System.out.println("Exception in Date Parsing"+ex);
						}
						// drop the entries of an earlier save whose alert was dismissed
						profileData.clear();
						SavedProfileData.clear();
						profileData.add(username.getText().toString());
						profileData.add(useremail.getText().toString());
						profileData.add(userphone.getText().toString());
						profileData.add(userdobVal);
						profileData.add(useraniVal);
						profileData.add(deviceId);
						
						//Saved Profile Data To Save it in SharedPreference that should be visible to user
						SavedProfileData.add(username.getText().toString());
						SavedProfileData.add(useremail.getText().toString());
						SavedProfileData.add(userphone.getText().toString());
						SavedProfileData.add(userdob.getText().toString());
						SavedProfileData.add(anniversary.getText().toString());
						// Both lists must be filled before this call, because AsyncData reads them
						// from its background thread.
						showNotificationAlert();
					}
					else
					{
						Toast mess = Toast.makeText(Registeration.this,langArray.get(75), Toast.LENGTH_LONG);		
						mess.show();
					}
				}
			});
		}
        catch(Exception e)
        {
	
        	System.out.println("Exception in Registeration"+e); 
        }  
    }
	
	/**
	 * Called only from AsyncData.doInBackground, so the blocking HTTP call stays off the UI
	 * thread.
	 */
	protected void postProfileData(ArrayList<String> data,String devToken)
	{
		System.out.println("Device Tocken-----"+devToken);
		// Cleared first so a failed request leaves null, and showAlert then shows the failure
		// message.
		response = null;
		try
		{
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://www.app.example/chkupdate_xml.php");
			 // The capacity of 2 is only an initial size; the list grows to hold all eight pairs.
			 List<NameValuePair> nameValuePair = new ArrayList<NameValuePair> (2);
			 nameValuePair.add(new BasicNameValuePair("action","userDetail"));
			 nameValuePair.add(new BasicNameValuePair("userName", data.get(0)));
			 nameValuePair.add(new BasicNameValuePair("userEmail",data.get(1)));
			 nameValuePair.add(new BasicNameValuePair("userPhone",data.get(2)));
			 nameValuePair.add(new BasicNameValuePair("userBirthday", data.get(3)));
			 nameValuePair.add(new BasicNameValuePair("userAnniversary",data.get(4)));
			 nameValuePair.add(new BasicNameValuePair("devToken",devToken));
			 nameValuePair.add(new BasicNameValuePair("platform", "android"));

			 System.out.println("Post Login Data--"+nameValuePair);
			 try
			 {
				 // Form-encodes the pairs as UTF-8 so names in any of the app's languages reach
				 // the server intact.
				 httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			 } 
			 catch (UnsupportedEncodingException e)
			 {
					System.out.println("Unsupporyed Exception"+e);
					e.printStackTrace();
			 }
			 
			 try 
			 {
				 ResponseHandler<String> responseHandler = new BasicResponseHandler();
				 // BasicResponseHandler returns the body as a string and throws for status codes
				 // of 300 or more, which leaves response null.
				 response = httpClient.execute(httpPost, responseHandler);
			     System.out.println("Response Body--"+response.toString());
			 }
			 catch (ClientProtocolException e)
			 {												
				System.out.println("ClientProtocolException"+e);
				e.printStackTrace();
				
			 } 
			 catch (IOException e)
			 {
				System.out.println("IOException"+e);
				e.printStackTrace();
				
			}
		}
		catch(Exception e)
		{
			System.out.println("Exzception in Posting Login data"+e);
		}
	}
	
	//Used For DOB and Anniversary Picker Dialogs
	@Override
    protected Dialog onCreateDialog(int id)
	{
		// Activity calls this only once per id and caches the dialog, so the initial date here is
		// set just the first time.
		Dialog dialog = null;
	    switch (id) 
	    {
	    case Alert_DATE_DIALOG_ID:   
	    	// Built on the hosting parent activity rather than on this one, like every dialog on
	    	// this screen.
	    	dialog= new DatePickerDialog(getParent(),
            		mDateSetListenerAlert,
            		dobYear, dobMonth, dobDay);
	        break;	        
	        
	    case Alert_DATE_DIALOG_ANNI: 	     	
	    	dialog= new DatePickerDialog(getParent(),
            		anniDateSetListenerAlert,
            		anniYear, anniMonth, anniDay);
	       break;
	    }
	    return dialog;
    }
	
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        // Runs before every showing of a cached dialog, resetting the picker to the last chosen
        // date instead of the one it was created with.
        switch (id) 
        {
        case Alert_DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(dobYear, dobMonth, dobDay);  
            break;
        case Alert_DATE_DIALOG_ANNI:
            ((DatePickerDialog) dialog).updateDate(anniYear, anniMonth, anniDay);
            break;
        }
    }

    private DatePickerDialog.OnDateSetListener mDateSetListenerAlert = new DatePickerDialog.OnDateSetListener() 
    {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) 
		{
			
			dobYear = year;
			dobMonth = monthOfYear;
			dobDay = dayOfMonth;
			updateDisplayAlert();
		}
	};
	
	  private DatePickerDialog.OnDateSetListener anniDateSetListenerAlert = new DatePickerDialog.OnDateSetListener() 
	    {
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) 
			{
				
				anniYear = year;
				anniMonth = monthOfYear;
				anniDay = dayOfMonth;
				updateAnniAlert();
			}
		};
	
	private void updateAnniAlert() 
	{
		System.out.println("Anniversary Alert----"+anniDay+"-"+anniMonth+"-"+anniYear);
		// Adds 1 because the picker's month is zero-based: choosing March gives monthOfYear 2,
		// displayed as "d-3-yyyy ".
		anniversary.setText(new StringBuilder().append(anniDay)
				 .append("-").append(anniMonth + 1).append("-").append(anniYear).append(" "));  
	}
	
	private void updateDisplayAlert()
	{	System.out.println("DOB Alert----"+dobDay+"-"+dobMonth+"-"+dobYear);
		userdob.setText(new StringBuilder().append(dobDay)
				 .append("-").append(dobMonth + 1).append("-").append(dobYear).append(" "));
	}
	
	 public void showAlert() 
	 {
		System.out.println("Show Alert Called");
		AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(getParent());
		 
				// The literal is the receiver, so a null response does not throw and falls through
				// to the failure message.
				if("1".equalsIgnoreCase(response))
				{ 
					alertDialogBuilder.setMessage(langArray.get(78));	
				} 
				else 
				{ 
					alertDialogBuilder.setMessage(langArray.get(79));
				} 
	
		alertDialogBuilder.setPositiveButton(langArray.get(16), new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				// Pressing the button empties the posted list, restores the hints on the cleared
				// fields and leaves this screen.
				profileData.clear();
				username.setHint(langArray.get(33));
				useremail.setHint(langArray.get(34));
				userphone.setHint(langArray.get(35));
				userdob.setHint(langArray.get(36));
				anniversary.setHint(langArray.get(37));
				dialog.cancel();
				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
				parentActivity.onBackPressed();
			}
		});
		
		AlertDialog alertDialog = alertDialogBuilder.create();  		 
		alertDialog.show();
	 }
	 
	 public void showNotificationAlert() 
	 {
		 // The two argument strings must match the ones doInBackground checks; the second branch
		 // also registers the id with the server before posting.
		 if (GCMRegistrar.isRegisteredOnServer(this))
		 { 
			 System.out.println("Inside If Cond AlreadyRegisteredOnGCMServer");
			 new AsyncData(this).execute("AlreadyRegisteredOnGCMServer");
			 
		 } 
		 else 
		 {  
			
			System.out.println("Inside Else Cond Registration Again");
			new AsyncData(this).execute("RegisteredOnGCMServer");
			
		}
		 // Saves the as-typed profile as soon as the task is started, before the post completes;
		 // onPostExecute saves it again afterwards.
		 commUtilyObj.saveUserProfileData(this,SavedProfileData);
	 }
	 /**
	  * Runs the registration and the post on a background thread while a spinner is shown on the
	  * parent activity.
	  */
	 class AsyncData extends AsyncTask<String, String, String>
	{
		ProgressDialog mProgressDialog;
		Activity context;
		
		public AsyncData(Activity context) 
		{
			mProgressDialog = new ProgressDialog(Registeration.this.getParent());
			this.context = context;
		}
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			System.out.println("onPreExecute");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("Wait.....");
			mProgressDialog.show();
		}
	
		@Override
		protected String doInBackground(String... params)
		{
			System.out.println("In side doBackground");
			// Stores the notification info in the outer field; nothing else in this class reads
			// it.
			notiStatus=commUtilyObj.getNotificationInfo(Registeration.this);
			System.out.println("Notification Status-"+notiStatus);
			if(params[0].equalsIgnoreCase("AlreadyRegisteredOnGCMServer"))
			{
				postProfileData(profileData,regId);
			} 
			else if(params[0].equalsIgnoreCase("RegisteredOnGCMServer")) 
			{
				ServerUtilities.register(Registeration.this,regId);
				postProfileData(profileData,regId);
			} 
			else 
			{
				System.out.println("First Time Registerartion");
			}
			return null;
		}
	
		@Override
		protected void onPostExecute(String unused)
		{
			// The save, reset and alert happen only if the spinner is still showing; if it was
			// dismissed earlier, onPostExecute does nothing.
			if(mProgressDialog.isShowing())
			{
				mProgressDialog.dismiss();
				System.out.println("OnPost Excecute");
				System.out.println("Saved Profile Data---"+SavedProfileData);
				// Fields are cleared only after the profile is saved, because SavedProfileData
				// holds its own strings and not the EditTexts.
				commUtilyObj.saveUserProfileData(Registeration.this,SavedProfileData);
				username.setText("");
				useremail.setText("");
				userphone.setText("");
				userdob.setText("");
				anniversary.setText("");
				showAlert();
			}
		}
	}
}
