/*
 * Shows one loyalty stamp card. The programme's name, description and card size come from the
 * local couponProgramme table, and the filled stamps are the unused reedemCoupon rows for the same
 * cpId. Tapping the stamp button or any grid cell asks for a password. AsyncStampData then sends
 * it through postStamp on a worker thread, and a reply of 1 adds a reedemCoupon row that loadGrid
 * redraws. When the card is full, the redeem button marks every row used, which empties the card
 * again. The id, password and response fields carry state between these steps.
 */
package com.selravo.khanoomtala;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.LoyaltyGridAdapter;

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

public class LoyaltyDescription extends Activity implements View.OnClickListener{
	TextView label;
	RelativeLayout top_layout,bottom_layout,muti_image_container_top;
	TextView l_title,l_desc,l_mess;
	ScrollView scroll_container;
	/**
	 * id is the cpId from the intent and keys every query. password is written by the dialog
	 * before the task starts and is read by doInBackground. response is set by postStamp and read
	 * by onPostExecute.
	 */
	String id,password,response;
	public ArrayList<ArrayList<String>> loyalty_data,redeemCount,gal_data;
	Button stamp_card,redeem;
	ImageView pre;
	/**
	 * rCount is the number of unused stamps and validNo is the number of cells on the card, taken
	 * from the validno column.
	 */
	int rCount,validNo;
	DBAdapter dbAdapter;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	LinearLayout muti_image_container;
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	GridView  gridView;
	String[]  imgArray;
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Created together with the activity, so every stamp saved from this screen carries the date
	 * of that moment rather than the date the server replied.
	 */
	Calendar cal = Calendar.getInstance();
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loyalty);
		try{
			Bundle extras = getIntent().getExtras();
			id = extras.getString("Id");
			langArray = obj.returnConvertLangList();
			// Index 1 of appInfo holds the language name that picks the back image below.
			appInfo=cobj.appInstalltionInfo(getParent());
			dbAdapter=DBAdapter.getDBAdapterInstance(this);
			top_layout = (RelativeLayout)findViewById(R.id.top_layout);
			bottom_layout = (RelativeLayout)findViewById(R.id.bottom_layout);
			muti_image_container_top = (RelativeLayout)findViewById(R.id.muti_image_container_top);
			label = (TextView)findViewById(R.id.label);
			stamp_card = (Button)findViewById(R.id.stamp_card);
			l_desc = (TextView)findViewById(R.id.l_desc);
			l_mess =(TextView)findViewById(R.id.l_mess);
			scroll_container = (ScrollView)findViewById(R.id.scroll_container);
			l_title = (TextView)findViewById(R.id.l_title);
			gridView = (GridView) findViewById(R.id.gridView);
			redeem = (Button)findViewById(R.id.fav);
			// Made visible here, but loadGrid hides it again unless the card is already full.
			redeem.setVisibility(View.VISIBLE);
			redeem.setText(langArray.get(116));
			redeem.setOnClickListener(this);
			Display display = getWindowManager().getDefaultDisplay();
			int stageWidth = display.getWidth();
			int stageHeight = display.getHeight();
						
			// Example on a 480x800 display: total 750, top 325, bottom 480 - 325 = 155, scroll
			// 162, so the image container gets 142 and the scroll view 147.
			int totalHeight=stageHeight-50;
			int topCheight = (totalHeight/2)-50;
			int bottonCheight = (stageWidth)- topCheight;
			int scrollViewHeight = topCheight/2;
			
			System.out.println("Total Height-----"+totalHeight);
			System.out.println("Top Height-----"+topCheight);
			System.out.println("Bottom Height-----"+bottonCheight);
			System.out.println("Scroll Height-----"+scrollViewHeight);
			
			// setting top layout Height and width
			LinearLayout.LayoutParams topLParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,topCheight);
			topLParam.setMargins(15, 15, 15, 15);
			top_layout.setLayoutParams(topLParam);
			RelativeLayout.LayoutParams multiImgParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,scrollViewHeight-20);
			muti_image_container_top.setPadding(5, 5, 5, 5);
			muti_image_container_top.setLayoutParams(multiImgParam);
			// Giving the container id 1 lets the scroll view's RelativeLayout.BELOW rule place it
			// underneath.
			muti_image_container_top.setId(1);
			// setting scroll view height and width
			RelativeLayout.LayoutParams scrollParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,scrollViewHeight-15);
			scrollParam.addRule(RelativeLayout.BELOW,1);
			scroll_container.setPadding(5, 5, 5, 5);
			scroll_container.setLayoutParams(scrollParam);
			// setting bottom layout Height and width
			LinearLayout.LayoutParams bottomLParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,bottonCheight);
			bottomLParam.setMargins(15, 15, 15, 15);
			bottom_layout.setLayoutParams(bottomLParam);
			bottom_layout.setPadding(5, 5, 5, 5);
			
			
			// Every use of dbAdapter in this class creates and opens the database before querying.
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			// Only the first row is used, read by column index: 0 name, 1 description, 2 validno.
			String sel_loyalty = "select name,description,validno,activeNew from couponProgramme where cpId="+id;
			loyalty_data = dbAdapter.selectRecordsFromDBList(sel_loyalty, null);
			
			System.out.println("Loyalty Data---"+loyalty_data);
			// validNo fixes the grid size, so a non-numeric value throws and the catch at the end
			// skips the rest of setup.
			validNo=Integer.parseInt(loyalty_data.get(0).get(2));
			System.out.println("Active New----"+validNo);
			stamp_card.setText(langArray.get(114));
			
			stamp_card.setOnClickListener(this);
			label.setText(langArray.get(93));
			l_desc.setText(Html.fromHtml(obj.convertStringFormat(loyalty_data.get(0).get(1))));
			
			l_mess.setText(langArray.get(115));
			l_title.setText(Html.fromHtml(obj.convertStringFormat(loyalty_data.get(0).get(0))));
			// Must come after validNo is set, because loadGrid sizes the stamp array from it.
			loadGrid();
			pre = (ImageView)findViewById(R.id.back_btn);
			if(appInfo.get(1).equalsIgnoreCase("Chinese")){
				pre.setBackgroundResource(R.drawable.chinese_back);
			}else if(appInfo.get(1).equalsIgnoreCase("French")){
				pre.setBackgroundResource(R.drawable.french_back);
			}else {
				pre.setBackgroundResource(R.drawable.back);
			}
			pre.setOnClickListener(this);
			
		}catch(Exception e){
			// Any failure during setup is only printed, and the views after the failing step stay
			// unset.
			System.out.println("Excepton in LDesc Class---"+e);
		}
	}
	@Override
	public void onClick(View v) {
		// Setting useStatus to 1 on every row for this cpId drops the unused count to zero. The
		// reloaded grid then shows an empty card with the stamp button back.
		if(v.getId()==R.id.fav){
			try{
				dbAdapter.createDataBase();
				dbAdapter.openDataBase();
				String update_redeem = "update reedemCoupon set useStatus=1 where cpId="+id;
				dbAdapter.selectRecordsFromDBList(update_redeem, null);
				System.out.println("Upadate Into reedemCoupon---"+update_redeem);
				dbAdapter.close();
				loadGrid();
			}catch(Exception e){System.out.println("Exception e"+e);}
			
		}
		if(v.getId()==R.id.stamp_card){
			showStampDialog();
		}
		if(v.getId()==R.id.back_btn){
			// This activity runs as a child of a TabGroupActivity, so going back goes through that
			// parent.
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.onBackPressed();
			
		}
	}
	/**
	 * Runs on the AsyncStampData worker thread. It posts action=validate, cpId and password as
	 * form fields and keeps the reply body only in the response field, since nothing is returned.
	 */
	protected void postStamp(String cpId,String password){
		   // Cleared first, so a failed request leaves null, which onPostExecute treats like a
		   // refused password.
		   response = null;
		   try{
			  
			   HttpClient httpClient = new DefaultHttpClient();
			   HttpPost httpPost = new HttpPost("https://www.loyalty-service.example/chkupdate_xml.php");
			   // Add the post data
			   List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			   nameValuePair.add(new BasicNameValuePair("action","validate"));
			   nameValuePair.add(new BasicNameValuePair("cpId",cpId));
			   nameValuePair.add(new BasicNameValuePair("password",password));
			   
			   // subList(0, 2) prints only the action and cpId pairs.
			   System.out.println("Post Stamp Data--"+nameValuePair.subList(0, 2));

				// Encoding POST data
				try {
				   httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
				// log exception
					System.out.println("Unsupporyed Exception"+e);
					e.printStackTrace();
				}

				// making POST request.
			    try {
				    // Create a new ResponseHandler to receive and handle the response
				    ResponseHandler<String> response_handler = new BasicResponseHandler();
				    // BasicResponseHandler returns the body as a string. For a status of 300 or
				    // above it throws an HttpResponseException, which the ClientProtocolException
				    // branch catches, leaving response null.
				    response = httpClient.execute(httpPost, response_handler);
				    System.out.println("Response Body--"+response.toString());
				
	            } catch (ClientProtocolException e) {
	        	 	// writing exception to log
	        	 	System.out.println("ClientProtocolException"+e);
	        	 	e.printStackTrace();
				} catch (IOException e) {
			     // writing exception to log
					System.out.println("IOException"+e);
					e.printStackTrace();
			    }  
		   }catch(Exception e){
			   System.out.println("Exzception in Posting Login data"+e);
		   }
	}
      void showStampDialog(){
    	  // The dialog is built on the parent tab-group activity rather than on this child
    	  // activity.
    	  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getParent());
    	  final EditText input = new EditText(this);
    	  input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    	  input.setTransformationMethod((PasswordTransformationMethod.getInstance()));
    	  alertDialogBuilder.setTitle(langArray.get(119));
				// set dialog buttons
				alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// read the entered password
					dialog.cancel();
					// The dialog is cancelled before reading, but the EditText still holds the
					// typed text.
					password = input.getText().toString();
					// An empty entry only shows message 117 and sends nothing.
					if(password.length()!=0){
						// The "Stamp" argument is not read by doInBackground, which takes id and
						// password from the fields.
						new AsyncStampData(getParent()).execute(
								new String[] {"Stamp"});
					}else{
						alert.showAlertDialog(LoyaltyDescription.this.getParent(), "",langArray.get(117), false);
					}
				 }
				});
				alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
				}
				});
				alertDialogBuilder.setView(input);
				
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

      }
        /**
         * Counts unused reedemCoupon rows for this cpId and fills one cell per validNo, marking
         * the first rCount as selected. For example, validNo 5 and rCount 2 give selected,
         * selected, unselected, unselected, unselected. It is called from onCreate, after a redeem
         * and after a stamp is saved.
         */
        public void loadGrid(){
		try{
		 System.out.println("Load Grid Called");	
		 dbAdapter.createDataBase();
		 dbAdapter.openDataBase();
		 	rCount=0;
		 	String sel_qry = "SELECT count(*) FROM reedemCoupon  WHERE cpId="+id+" and useStatus=0";
		 	System.out.println("Redeem Coupon Count----"+sel_qry);
		 	redeemCount = dbAdapter.selectRecordsFromDBList(sel_qry, null);
		 	rCount=Integer.parseInt(redeemCount.get(0).get(0));
		 	System.out.println("Redeem Count Size----"+redeemCount.size());
		 	System.out.println("Redeem Count ----"+redeemCount);
		 	dbAdapter.close();
		imgArray = new String[validNo];	 
		for(int i = 0;i<validNo;i++){
					// If rCount exceeds validNo, every cell is selected. Because the counts then
					// differ, the stamp button stays visible.
					if(i<rCount){
			         imgArray[i] = "selected";
					}else{
			         imgArray[i] = "unselected";
					}
				System.out.println("Image Array---"+imgArray[i]);
			}
		 gridView.setAdapter(new LoyaltyGridAdapter(getParent(), imgArray));
		 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Every cell, filled or not, opens the same password dialog as the stamp
					// button.
					showStampDialog();
				}
			});
		 // Only an exactly full card swaps the stamp button for the redeem button.
		 if(rCount==validNo){
             stamp_card.setVisibility(View.INVISIBLE);
			 redeem.setVisibility(View.VISIBLE);
			 redeem.setOnClickListener(this);
		 }else{
			redeem.setVisibility(View.INVISIBLE); 
			stamp_card.setVisibility(View.VISIBLE);
		 }
		 
		}catch(Exception e){
			System.out.println("Load Grid Exception---"+e);	
		}
	}
        /**
         * Shows a spinner, calls postStamp on a worker thread, then on the main thread either
         * saves a stamp or shows a refusal message, depending on the response field.
         */
        class AsyncStampData extends AsyncTask<String, String, String> {
        	/**
        	 * Built on the parent activity when the task object is created, then shown by
        	 * onPreExecute.
        	 */
        	ProgressDialog mProgressDialog = new ProgressDialog(LoyaltyDescription.this.getParent());
    		Activity context;

    		public AsyncStampData(Activity context) {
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
    			// The outcome travels back through the response field, so the return value stays
    			// null.
    			postStamp(id,password);
    			return null;
    		}

    		@Override
    		protected void onPostExecute(String unused) {
    			System.out.println("On Post Execute Called"+unused);
    			// All follow-up work sits inside this check, so if the spinner is no longer
    			// showing, nothing is saved and no message appears.
    			if (mProgressDialog.isShowing()) {
    				mProgressDialog.dismiss();
    				// Only a reply of exactly 1 is accepted; anything else, including null after a
    				// failure, shows message 118.
    				if("1".equalsIgnoreCase(response)){

    					// insert a redeem coupon row
    					try{
    						SimpleDateFormat df = new SimpleDateFormat(
    								"yyyy-MM-dd");
    						String currentDate = df.format(cal.getTime());
    						dbAdapter.createDataBase();
    						dbAdapter.openDataBase();
    						String redeem_insert = "INSERT INTO reedemCoupon(cpId,rDate,useStatus) values " +
    								"('"+id+"','"+currentDate+"','0')";
    						dbAdapter.selectRecordsFromDBList(redeem_insert, null);
    						System.out.println("Insert Into reedemCoupon---"+redeem_insert);
    						dbAdapter.close();
    						loadGrid();
    					
    					}catch(Exception e){
    						System.out.println("Exception in Redeem Insertion-"+e);
    					}
				}else{
					alert.showAlertDialog(LoyaltyDescription.this.getParent(), "",langArray.get(118), false);
				}
    		}
   }
        
	}
	
}
