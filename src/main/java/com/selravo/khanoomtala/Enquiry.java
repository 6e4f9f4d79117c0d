/*
 * Runs an enquiry form inside a tab group. onCreate wires the fields and, when the saved profile
 * file exists, fills name, email and phone from it. On submit, onClick checks the name and email,
 * stores the fields in registerData in a fixed order and starts AsyncData. AsyncData posts those
 * fields as a form through postRegisterData in the background, then picks a message from the
 * shared responseBody. showAlert shows messages on the parent activity and empties registerData
 * when OK is tapped. getRequestedServiceList and showListDialog build a multi-choice list of team
 * names and gather the checked ones into serviceList.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

public class Enquiry extends Activity implements View.OnClickListener {
	private Button clear;
	ImageView pre;
	ArrayList<String> appInfo = new ArrayList<String>();
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	DBAdapter dbAdapter;
	TextView label;
	EditText fName, email, no1, no2, no3,mess;
	/**
	 * serviceArray and serviceArrayboolean are parallel, one slot per team name.
	 * getRequestedServiceList rebuilds both, with every flag false.
	 */
	CharSequence[] serviceArray;
	boolean[] serviceArrayboolean;
	Button submit;
	/**
	 * postRegisterData writes this on the background thread and onPostExecute reads it afterwards.
	 * It is reset to null before each post.
	 */
	String responseBody;
	String preDateVal;
	String alertMess;
	String response;
	/**
	 * Holds name, email, hyphen-joined phone and comment, in that order; postRegisterData reads
	 * them by those indexes.
	 */
	ArrayList<String> registerData =  new ArrayList<String>();
	ArrayList<String> getProfileData =  new ArrayList<String>();
	int flag=1;
	/**
	 * Checked once, when the activity instance is created. The form is prefilled from the profile
	 * only when this is true.
	 */
	boolean exists = (new File("/data/data/com.selravo.khanoomtala/shared_prefs/KhanoomTalaUserProfile.xml")).exists();
	public ArrayList<ArrayList<String>> service_data;
	String reqServiceList;
	/**
	 * Comma-joined names of the checked services, rebuilt each time the service dialog's OK is
	 * pressed.
	 */
	StringBuilder serviceList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		setContentView(R.layout.reservation);
		
		label = (TextView) findViewById(R.id.label);
		label.setText("Enquiry Form");
		
		clear = (Button) findViewById(R.id.fav);

		clear.setBackgroundResource(R.drawable.reset);
		clear.setVisibility(View.VISIBLE);
		// The fields are looked up later in onCreate. This listener only reads them when it is
		// clicked, so it sees the assigned views.
		clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fName.setText("");
				email.setText("");
				mess.setText("");
				no1.setText("");
				no2.setText("");
				no3.setText("");
			}
		});
		
		try {
			System.out.println("Appointment OnCreate Called");
			langArray = obj.returnConvertLangList();
			
			appInfo = cobj.appInstalltionInfo(getParent());
			
			System.out.println("before fname ..................");
			fName = (EditText) findViewById(R.id.name);
			no1 = (EditText) findViewById(R.id.no1);
			no2 = (EditText) findViewById(R.id.no2);
			no3 = (EditText) findViewById(R.id.no3);			
			email = (EditText) findViewById(R.id.email);
			mess = (EditText) findViewById(R.id.msg);
			submit = (Button) findViewById(R.id.submit);
			
			System.out.println("before if..................");
			
			if(exists){
			System.out.println("Inside if..................");
			getProfileData = cobj.profileData(this);
			System.out.println("Profile Data--"+getProfileData);
			// getProfileData is read by index: 0 name, 1 email, 2 the phone, split into the three
			// phone parts. A phone shorter than 9 characters can't be split so; the parts stay empty.
			String pno=getProfileData.get(2);
			fName.setText(getProfileData.get(0));
			
			email.setText(getProfileData.get(1));
			if(pno.length()>=9){
			// Example: pno "123456789012" splits into "123", "456", "789", "012". no3 then gets
			// "789" plus substring(9), which is "012", giving "789012". A 9-character phone leaves
			// nothing after index 9.
			String separatedPNo[]=splitStringEvery(pno,3);
			no1.setText(separatedPNo[0]);

            no2.setText(separatedPNo[1]);

            no3.setText(separatedPNo[2]+pno.substring(9));
			}

			mess.setText("");
			}
			System.out.println("after if..................");
			
			submit.setText(langArray.get(47));
			// Submit is routed to this activity's onClick, which checks the view id.
			submit.setOnClickListener(this);
			
		} catch (Exception e) {
			System.out.println("Exception in Appointment Class-" + e);
		}
	}


/**
 * Reads registerData by index (0 name, 1 email, 2 phone, 3 comment), matching the order onClick
 * adds them. Failures are only logged, and responseBody, emptied first, is returned: null when
 * the request failed.
 */
public String postRegisterData(ArrayList<String> dataArray) {
	
	System.out.println("Post Data----"+dataArray);
	responseBody = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			
			// Sends action=enquiry together with the four registerData values as a UTF-8
			// URL-encoded form.
			HttpPost httpPost = new HttpPost("https://www.shop.example/chkupdate_xml.php");

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

			nameValuePair.add(new BasicNameValuePair("action", "enquiry"));
			nameValuePair.add(new BasicNameValuePair("name", registerData.get(0)));
			nameValuePair.add(new BasicNameValuePair("email", registerData.get(1)));
			nameValuePair.add(new BasicNameValuePair("phone", registerData.get(2)));
		
			nameValuePair.add(new BasicNameValuePair("comment", registerData.get(3)));

			System.out.println("Post Appointment Data----"+nameValuePair);
			
			try {
				// If the encoding is rejected, the exception is printed and the request is still
				// executed without this form body.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			try {
				// Execute HTTP Post Request
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// BasicResponseHandler returns the body as a string for a success status. For any
				// status of 300 or above it throws, so responseBody stays null.
				responseBody = httpClient.execute(httpPost, responseHandler);
		        
				System.out.println("Registration Response--"+responseBody);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
		}
		return responseBody;

	}


@Override
public void onClick(View v) {
	if (v.getId() == R.id.submit) {
		System.out.println("Inside send onclick");
		// The name is checked first, so when both fields are blank only the name message appears.
		if (fName.getText().toString().length()==0|| email.getText().toString().length()==0) {
			if(fName.getText().toString().length()==0){				
				alertMess ="First Name Can't be blanck";
			}
			else if(email.getText().toString().length()==0){
				alertMess ="Email Can't be blanck";					
			}
			System.out.println("Dialog Mess---"+alertMess);
			showAlert(alertMess);
		}
			else {
				if(!email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
					System.out.println("value is:--"+email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"));
					alertMess = langArray.get(161);
					showAlert(alertMess);		
		}
			else{
				// registerData is filled afresh for each submit.
				registerData.clear();
				registerData.add(fName.getText().toString());
				registerData.add(email.getText().toString());
				// The three phone parts are always joined with hyphens, so empty parts give "--".
				registerData.add(no1.getText().toString()+"-"+no2.getText().toString()+"-"+no3.getText().toString());
				registerData.add(mess.getText().toString());
				System.out.println("All field are filled");
			try {
				// AsyncData runs postRegisterData off the UI thread. Its progress dialog and
				// alerts use the parent activity.
				new AsyncData(getParent()).execute("");
			}
			catch (Exception e) {
				System.out.println(e);
			}

			}
		
	}
			
	}
}


/**
 * Builds the dialog on the parent activity, since this screen is embedded in a tab group. Pressing
 * OK closes the dialog and also clears registerData.
 */
public void showAlert(String al) {
	System.out.println("Show Alert Called");
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
			getParent());
	// set dialog message
	alertDialogBuilder.setMessage(al);
	alertDialogBuilder.setPositiveButton("Ok",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					registerData.clear();

				}

			});

	// create alert dialog
	AlertDialog alertDialog = alertDialogBuilder.create();

	// show it
	alertDialog.show();

	
}

/**
 * Runs in this order: onPreExecute shows a spinner, doInBackground posts registerData and returns
 * null, and onPostExecute decides the outcome from the shared responseBody rather than from its
 * argument.
 */
class AsyncData extends AsyncTask<String, String, String> {

	private Activity context;
	/**
	 * The spinner is created on the parent activity when the task object is constructed.
	 */
	ProgressDialog mProgressDialog = new ProgressDialog(getParent());
	public AsyncData(Activity context) {
		System.out.println("inside async");
		this.context = context;

	}

	protected void onPreExecute() {
		super.onPreExecute();
		System.out.println("preexec");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Processing.... ");
		mProgressDialog.show();
		System.out.println("rsxerr");
	}

	@Override
	protected String doInBackground(String... params) {
		System.out.println("in backgrnd");
		// The reply goes into response here; postRegisterData also sets responseBody, which
		// onPostExecute checks.
		response = postRegisterData(registerData);
		return null;
	}

	@Override
	protected void onPostExecute(String unused) {
		// Results are handled only while the spinner is still showing. Only "1" (success) and "0"
		// (error) clear the fields. Any other reply, including null after a failed request, shows
		// the error and leaves the form untouched.
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			System.out.println("before if..........");
			if ("1".equalsIgnoreCase(responseBody)) {
				System.out.println("inside if......");				
				fName.setText("");				
				email.setText("");
				no1.setText("");
				no2.setText("");
				no3.setText("");
				mess.setText("");
				alertMess = langArray.get(160);
				showAlert(alertMess);				
			}
			
			else if ("0".equalsIgnoreCase(responseBody)) {
				System.out.println("inside else...");
				fName.setText("");				
				email.setText("");
				no1.setText("");
				no2.setText("");
				no3.setText("");
				mess.setText("");
				alertMess = "Error in registration";
				showAlert(alertMess);
			}
			else {
				alertMess = "Error in registration";
				showAlert(alertMess);
			}
			System.out.println("After else............");
		}
	}

}

private void updateDisplay() {
}

protected void onPrepareDialog(int id, Dialog dialog) {
}

/**
 * Only values below 10 get a leading zero: 7 gives "07" and 12 gives "12".
 */
private static String pad(int c) {
	if (c >= 10)
		return String.valueOf(c);
	else
		return "0" + String.valueOf(c);
}

/* Multi-choice dialog for selecting service providers */
public void showListDialog() {

     // getRequestedServiceList reloads the names from the database each time the dialog is built,
     // so earlier checks are reset to false.
     AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
     alt_bld.setTitle("Service Provider");
          
     // Arguments are evaluated left to right, so getRequestedServiceList runs first and replaces
     // serviceArrayboolean. The freshly built flags are the ones passed as the checked states.
     alt_bld.setMultiChoiceItems(getRequestedServiceList(),serviceArrayboolean, new DialogInterface.OnMultiChoiceClickListener() {
     public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
          }
     });

     alt_bld.setPositiveButton("OK",new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
               // Reads each row's checked state from the dialog's own list view. A comma goes only
               // between names, so checking the first and third rows gives "first,third".
               ListView list = ((AlertDialog) dialog).getListView();
               
               serviceList = new StringBuilder();
               for (int i = 0; i < list.getCount(); i++) {
                    boolean checked = list.isItemChecked(i);
                    if (checked)
                    {
                    	if(serviceList.length()>0)
                    		serviceList.append(",");
                    	serviceList.append(list.getItemAtPosition(i));
                    }
                	   
               }
               
          }
     });

     // The negative button takes its label from langArray index 17 and only closes the dialog.
     alt_bld.setNegativeButton(langArray.get(17), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog,int which) {

          }
     });
     AlertDialog alert = alt_bld.create();
     alert.show();
}

/**
 * Loads team names whose displayStatus is above 1, sorted by name. On an exception it only prints
 * the error and returns serviceArray as it stands, which is null if it was never set.
 */
public CharSequence[] getRequestedServiceList() {
    try {
    	dbAdapter = DBAdapter.getDBAdapterInstance(this);
        dbAdapter.createDataBase();
        dbAdapter.openDataBase();
       String qry = "select name from OurTeam where displayStatus>1 ORDER BY name";
        service_data = dbAdapter.selectRecordsFromDBList(qry, null);
        dbAdapter.close();
        serviceArray = new CharSequence[service_data.size()];
        serviceArrayboolean = new boolean[service_data.size()];
        
        for(int i=0;i<service_data.size();i++)
        	{
	        	serviceArray[i] = service_data.get(i).get(0);
	        	
	        	serviceArrayboolean[i]=false;
        	}
    } catch (Exception e) {
        System.out.println("Exception in Service List Selection--" + e);
    }
   return serviceArray;
}    

public String[] splitStringEvery(String s, int interval) {
    // The array length is ceil(length / interval). For "12345678901" with interval 3 that is
    // ceil(11/3) = 4 pieces: "123", "456", "789", "01".
    int arrayLength = (int) Math.ceil(((s.length() / (double)interval)));
    String[] result = new String[arrayLength];

    int j = 0;
    int lastIndex = result.length - 1;
    // Every piece except the last is exactly interval characters. The last one takes whatever
    // remains, so s must be non-empty; onCreate only passes 9 or more characters.
    for (int i = 0; i < lastIndex; i++) {
        result[i] = s.substring(j, j + interval);
        j += interval;
    } //Add the last bit
    result[lastIndex] = s.substring(j);
    System.out.println("Phone no--"+result[lastIndex]);
    return result;
}

}
