/*
 * Collects a testimonial and posts it to a remote server. Submit checks the email against a
 * pattern, copies name, email and comment into testimonialData and starts AsyncData. That task
 * shows a spinner and runs postFeedback on a background thread. Back on the UI thread, it reads
 * the response field that postFeedback filled. A non-null reply other than "0" counts as success
 * and clears the form; otherwise a failure message is shown, and OK on either alert hands back to
 * the parent tab group.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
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

public class AddTestimonial extends Activity {

	ImageView back;
	TextView label;
	EditText name, email, comment;
	/**
	 * date is fixed once in onCreate; response is written by postFeedback and read in
	 * onPostExecute.
	 */
	String date,response;
	Button submit;
	/**
	 * Order matters: postFeedback reads name, email and comment at indexes 0, 1 and 2.
	 */
	ArrayList<String> testimonialData = new ArrayList<String>();
	String url="http://www.app-vendor.example/chkupdate_xml.php";
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities commUtilyObj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	Context mContext =this;
	/**
	 * Captured when the activity is constructed, so a form left open past midnight still sends the
	 * earlier day.
	 */
	Calendar c = Calendar.getInstance();
	AlertDialogManager alert = new AlertDialogManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtestimonial);
		try {
			langArray = obj.returnConvertLangList();
			appInfo = commUtilyObj.appInstalltionInfo(getParent());
			// Four-digit year, two-digit month and day, separated by dashes; sent as pdate.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			date = df.format(c.getTime());
			System.out.println("Date---"+date);
			name = (EditText) findViewById(R.id.name);
			email = (EditText) findViewById(R.id.email);
			comment = (EditText) findViewById(R.id.comment);
			submit = (Button) findViewById(R.id.submit);

			name.setHint(langArray.get(33));
			email.setHint(langArray.get(34));
			comment.setHint(langArray.get(46));
			label = (TextView) findViewById(R.id.label);
			back = (ImageView) findViewById(R.id.back_btn);
			// Only Chinese and French get their own back image; any other language at appInfo
			// index 1 gets the default.
			if (appInfo.get(1).equalsIgnoreCase("Chinese")) {
				back.setBackgroundResource(R.drawable.chinese_back);
			} else if (appInfo.get(1).equalsIgnoreCase("French")) {
				back.setBackgroundResource(R.drawable.french_back);
			} else {
				back.setBackgroundResource(R.drawable.back);
			}
			label.setText(langArray.get(48));
			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();
				}
			});
			submit.setText(langArray.get(47));
			submit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The whole string must match, else the toast is shown.
					if (email.getText().toString()
							.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
						// drop data left over from an earlier failed submit
						testimonialData.clear();
						testimonialData.add(name.getText().toString());
						testimonialData.add(email.getText().toString());
						testimonialData.add(comment.getText().toString());
						// A new task is made per click because an AsyncTask instance can run only
						// once.
						new AsyncData(AddTestimonial.this).execute(url);
					} else {
						Toast mess = Toast.makeText(AddTestimonial.this,
								langArray.get(111), Toast.LENGTH_LONG);
						mess.show();
					}
				}
			});

		} catch (Exception e) {
			System.out.println("Exception in Add Testtimonila Class-" + e);
		}
	}
	
	/**
	 * Runs on the AsyncTask's background thread and reports only through the response field,
	 * emptied first, so it is null after any failure. data must hold name, email and comment at
	 * indexes 0 to 2.
	 */
	protected void postFeedback(ArrayList<String> data)
	{
		response = null;
		try
		{
		 HttpClient httpClient = new DefaultHttpClient();
	        
	        HttpPost httpPost = new HttpPost(url); 
	        
	        //Data sent to the server
	         List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
	        
	        // The server receives five form fields: action set to testimonial, pdate, name,
	        // emailAddress and review.
	        nameValuePair.add(new BasicNameValuePair("action", "testimonial"));
	        nameValuePair.add(new BasicNameValuePair("pdate", date));
	        nameValuePair.add(new BasicNameValuePair("name", data.get(0)));
	        nameValuePair.add(new BasicNameValuePair("emailAddress", data.get(1)));
	        nameValuePair.add(new BasicNameValuePair("review", data.get(2)));
	       
	        System.out.println("Post Login Data--"+nameValuePair);
	        try {
	            // UTF-8 keeps non-ASCII names and comments intact in the form encoding; if this
	            // throws, the post is still sent, with no body.
	            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
	            
	        } catch (UnsupportedEncodingException e) {
	        	System.out.println("Unsupporyed Exception"+e);
	            e.printStackTrace();
	        }
	         
	        try {
	            ResponseHandler<String> responseHandler=new BasicResponseHandler();
	            // BasicResponseHandler throws for a status of 300 or above. That lands in the
	            // ClientProtocolException handler, so response stays null.
	            response = httpClient.execute(httpPost, responseHandler);
	            
	            System.out.println("Response Body--"+response.toString());
	            
	            
	        }
	        catch (ClientProtocolException e) {
	        	System.out.println("ClientProtocolException"+e);
	            e.printStackTrace();
	        } catch (IOException e) {
	        	System.out.println("IOException"+e);
	            e.printStackTrace();
	        }
	        // Reached after success or a caught network error, releasing the client's connections;
	        // an unexpected exception above skips it.
	        httpClient.getConnectionManager().shutdown();
		
		}catch(Exception e)
		{
			System.out.println("Exzception in Posting Login data"+e);
		}
	}


	/**
	 * The dialog is built on the parent activity; its OK button also leaves this screen through
	 * the parent's back handling, after success and failure alike.
	 */
	public void showAlert(String mess) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getParent());

		alertDialogBuilder.setMessage(mess);

		alertDialogBuilder.setPositiveButton(langArray.get(16),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						TabGroupActivity parentActivity = (TabGroupActivity) getParent();
						parentActivity.onBackPressed();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	class AsyncData extends AsyncTask<String, String, String> {
		Activity context;
		/**
		 * Created with the parent as context when AsyncData is constructed on the UI thread in the
		 * click handler.
		 */
		ProgressDialog mProgressDialog = new ProgressDialog(getParent());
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
			postFeedback(testimonialData);
			// The result travels through the response field, not through this return value.
			return null;
		}

		@Override
		protected void onPostExecute(String params) {
			System.out.println("On Post Execute Called Response---"+response);
			// If the spinner was dismissed before the post finished, for example by the back key,
			// no alert appears and the form keeps its text.
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
				// A null response means a network failure or a status of 300 or above; a "0" reply
				// is also treated as failure, and anything else as success.
				if(response != null && !response.equalsIgnoreCase("0"))
				{
					showAlert(langArray.get(55));
					// Clearing the list and fields readies the form for a new entry; the hints are
					// set again after the text is cleared.
					testimonialData.clear();
					name.setText("");
					email.setText("");
					comment.setText("");
					name.setHint(langArray.get(33));
					email.setHint(langArray.get(34));
					comment.setHint(langArray.get(46));
				}
				else
				{
					showAlert(langArray.get(153));
				}
				
			}
		}

	}

}
