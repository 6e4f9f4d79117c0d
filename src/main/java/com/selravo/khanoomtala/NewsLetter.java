/*
 * Newsletter signup form with first and last name, a phone number split into three parts, an email
 * and two date fields, all labelled from the localized string list. The join button validates the
 * inputs, copies them into registerData and starts AsyncData, whose background step posts them as
 * a UTF-8 form through HttpClient. The server's reply lands in the shared responseBody field, and
 * onPostExecute treats exactly "1" as success. Both date fields open the same DatePickerDialog,
 * and flag records which field asked so the chosen date goes back to it.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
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

public class NewsLetter extends Activity implements OnClickListener{
	
	EditText name,lname,area,phone,ext,email,dob,env;
	ImageView pre;
	Button join;
	TextView label,title;
	
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	
	CommonUtilities commUtilyObj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	AlertDialogManager alert = new AlertDialogManager();
	String nameVal,emailVal;
	ArrayList<String> registerData = new ArrayList<String>();
	
	String response,responseBody;
	
	/**
	 * Picker state shared by both date fields: it starts at today's date and afterwards holds the
	 * last picked date, so the second field opens on whatever was chosen for the first.
	 */
	Calendar calendar = Calendar.getInstance();
	private int year = calendar.get(Calendar.YEAR);
	private int month = calendar.get(Calendar.MONTH);
	private int day = calendar.get(Calendar.DAY_OF_MONTH);
	static final int  Alert_DATE_DIALOG_ID = 1;
	/**
	 * 1 means dob opened the picker, 2 means env, 0 means neither; updateDisplayAlert consumes the
	 * value and resets it.
	 */
	int flag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsletter);
		
		try{
			
			langArray = obj.returnConvertLangList();
			appInfo = commUtilyObj.appInstalltionInfo(getParent());
			
			label = (TextView)findViewById(R.id.label);
			title = (TextView)findViewById(R.id.title);
			
			name = (EditText)findViewById(R.id.name);
			lname = (EditText)findViewById(R.id.lname);
			area = (EditText)findViewById(R.id.no1);
			phone = (EditText)findViewById(R.id.no2);
			ext = (EditText)findViewById(R.id.no3);
			email = (EditText)findViewById(R.id.email);
			dob = (EditText)findViewById(R.id.dob);
			env = (EditText)findViewById(R.id.env);
			join = (Button)findViewById(R.id.join);
			
			label.setText(langArray.get(110));
			title.setText(langArray.get(108));
			name.setHint(langArray.get(166));
			lname.setHint(langArray.get(167));
			area.setHint(langArray.get(168));
			phone.setHint(langArray.get(169));
			ext.setHint(langArray.get(170));
			email.setHint(langArray.get(34));
			dob.setHint(langArray.get(171));
			env.setHint(langArray.get(37));
			join.setText(langArray.get(109));
			join.setOnClickListener(this);
			
			pre = (ImageView)findViewById(R.id.back_btn);
			// Index 1 of appInfo chooses the back image, case-insensitively; any value other than
			// the two names gets the default image.
			if(appInfo.get(1).equalsIgnoreCase("Chinese")){
				pre.setBackgroundResource(R.drawable.chinese_back);
			}
			else if(appInfo.get(1).equalsIgnoreCase("French")){
				pre.setBackgroundResource(R.drawable.french_back);
			}
			else{
				pre.setBackgroundResource(R.drawable.back);
			}
			pre.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Back goes through the tab group's onBackPressed, so the previous child
					// screen in the group is shown.
					TabGroupActivity parentActivity = (TabGroupActivity)NewsLetter.this.getParent();
					parentActivity.onBackPressed();
					
				}
			});
			
			dob.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					flag = 1;
					// Hides the soft keyboard before the picker opens, because this field is
					// filled only from the picked date.
					InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(dob.getWindowToken(), 0);
					// showDialog builds the dialog once through onCreateDialog, then reuses it and
					// calls onPrepareDialog before each showing.
					showDialog(Alert_DATE_DIALOG_ID);
				}
			});
			
			env.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					flag =2;
					InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(env.getWindowToken(), 0);
					showDialog(Alert_DATE_DIALOG_ID);
				}
			});
		}
		catch(Exception e){
			System.out.println("Exception in News Letter Class-"+e);
		}
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.join){
			
			if(!(email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) 
					|| name.getText().toString().length()==0 || lname.getText().toString().length()==0 || area.getText().toString().length()==0
					|| phone.getText().toString().length()==0 || ext.getText().toString().length()==0 || dob.getText().toString().length()==0
					|| env.getText().toString().length()==0){
				
				// An invalid email takes precedence over empty fields, so each attempt shows only
				// one message.
				if((!email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))){
					alert.showAlertDialog(NewsLetter.this.getParent(), "", langArray.get(111), false);
				}
				else{
					alert.showAlertDialog(NewsLetter.this.getParent(), "", langArray.get(75), false);
				}
				
			}
			else{
				
				// drop values left over from an earlier, failed submission
				registerData.clear();
				registerData.add(name.getText().toString());
				registerData.add(lname.getText().toString());
				// The phone parts are joined with hyphens; for example "12", "345" and "6" become
				// "12-345-6".
				registerData.add(area.getText().toString()+"-"+phone.getText().toString()+"-"+ext.getText().toString());
				registerData.add(email.getText().toString());
				registerData.add(dob.getText().toString());
				// Order matters: postRegisterData reads indices 0 to 5 as first name, last name,
				// phone, email, dob and env.
				registerData.add(env.getText().toString());
				
				System.out.println("All field are filled");
				
				// The parent activity is passed because this tab-hosted screen shows its dialogs
				// on the parent's window.
				new AsyncData(getParent()).execute("");
			}
		}
	}
	
	class AsyncData extends AsyncTask<String, String, String>{
		
		Activity context;
		ProgressDialog mProgressDialog = new ProgressDialog(NewsLetter.this.getParent()); 
		
		public AsyncData(Activity context){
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
			
			// Runs off the main thread; the result that onPostExecute checks is left in
			// responseBody, not returned.
			response = postRegisterData(registerData);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String unused) {
			// If the spinner is no longer showing, the result is ignored and no message appears.
			if(mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
                
                // The constant comes first, so a null responseBody from a failed request counts as
                // failure instead of throwing.
                if("1".equalsIgnoreCase(responseBody)){
                	
                	alert.showAlertDialog(NewsLetter.this.getParent(), "", langArray.get(112), false);
                	
                	// On success all inputs are cleared, so the empty-field check rejects a
                	// repeated tap until the form is filled again.
                	registerData.clear();
                	
            		name.setText("");
            		lname.setText("");
            		area.setText("");
            		phone.setText("");
            		ext.setText("");
            		email.setText("");
            		dob.setText("");
            		env.setText("");
                }
                else{
                	alert.showAlertDialog(NewsLetter.this.getParent(), "", langArray.get(113), false);
                }
                	
            }
		}
	}
	
	/**
	 * Reads the six values from registerData, not from dataArray, so callers must fill
	 * registerData first.
	 */
	public String postRegisterData(ArrayList<String> dataArray) {
		
		System.out.println("Post Data----"+dataArray);
		// Reset first so that any failure below leaves null instead of an earlier response.
		responseBody = null;
		try{
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://www.salon-app.example/chkupdate_xml.php");
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			
			nameValuePair.add(new BasicNameValuePair("action", "newsletter"));
			nameValuePair.add(new BasicNameValuePair("firstname", registerData.get(0)));
			nameValuePair.add(new BasicNameValuePair("lastname",registerData.get(1)));
			nameValuePair.add(new BasicNameValuePair("phone",registerData.get(2)));
			nameValuePair.add(new BasicNameValuePair("email",registerData.get(3)));
			nameValuePair.add(new BasicNameValuePair("dob",registerData.get(4)));
			nameValuePair.add(new BasicNameValuePair("env",registerData.get(5)));
			
			System.out.println("Post Appointment Data----"+nameValuePair);
			
			try{
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			try {
				  // BasicResponseHandler returns the body as a string for status codes below 300
				  // and otherwise throws HttpResponseException, a ClientProtocolException, which
				  // leaves responseBody null.
				  ResponseHandler<String> responseHandler = new BasicResponseHandler();
				  responseBody = httpClient.execute(httpPost,responseHandler);
				  System.out.println("Registration Response--"+responseBody);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}catch(Exception e){
				Log.e("log_tag", "Error in http connection "+e.toString());
			}
		
		
		return responseBody;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialogAlert = null;

        if (id==Alert_DATE_DIALOG_ID){
        	// The picker is built on the parent's window and starts from the current year, month
        	// and day fields.
        	dialogAlert = new DatePickerDialog(getParent(), mDateSetListenerAlert, year, month, day);
        }
      
        return dialogAlert;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		 ((DatePickerDialog)dialog).updateDate(year, month, day);
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListenerAlert = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int Alert_year, int Alert_monthOfYear,int Alert_dayOfMonth) {
			year = Alert_year;
			month = Alert_monthOfYear;
			day = Alert_dayOfMonth;
			
			updateDisplayAlert();
        }
    };
    
    private void updateDisplayAlert() {
    	System.out.println("Alert----"+day+"-"+month+"-"+year);
    	
    	// Example: day 7, month index 0 and year y with flag 1 write "7-1-y " into dob, because
    	// the zero-based month is shifted by one. The trailing space stays in the text that is
    	// later posted.
    	if(flag == 1){
    		dob.setText(
            new StringBuilder()
                    .append(day).append("-").append(month+1)
                    .append("-").append(year).append(" "));
    		
    		// The reset means a later picker callback that no field tap started writes into
    		// neither field.
    		flag=0;
    	}
        else if(flag == 2){
        	env.setText(
        	new StringBuilder()
                    .append(day).append("-").append(month+1)
                    .append("-").append(year).append(" "));
    		
        	flag=0;
        }
    }
}
