/*
 * Lets the user post a shared image with a typed message to Facebook or Twitter, with the target
 * chosen by the "to" extra. onCreate loads the image from the KhanoomTala folder on external
 * storage and sets labels from langArray. For Twitter it also adds a 140-character countdown.
 * Tapping the share button does one of two things. It posts to Facebook on a worker thread,
 * logging in first if the session is not valid. Or it uploads the image file to Twitter, either at
 * once or from the login dialog's onComplete callback. Results are reported through toasts.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selravo.khanoomtala.helper.FacebookConnector;
import com.selravo.khanoomtala.helper.SessionEvents;
import com.selravo.khanoomtala.helper.TwitterApp;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

public class Share extends Activity implements View.OnClickListener{

	/**
	 * Both values are passed to the TwitterApp constructor in onCreate.
	 */
	private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	ImageView shareImg,back;
	private FacebookConnector facebookConnector;
	/**
	 * This is created with the activity on the main thread, so runnables posted to it from the
	 * Facebook worker thread run on the UI thread, where the toast is shown.
	 */
	private final Handler mFacebookHandler = new Handler();
	static final String TAG = "Khanoom Tala Facebook";
	TextView label,tweet_limit;
	EditText mess;
	Button share;
	LanguageConverter obj= new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	ArrayList<String> appInfo=new ArrayList<String>();
	CommonUtilities commUtilyObj=new CommonUtilities();
	String imagePath;
	String to,shareImageName,shareImageUrl,postmess;
	final Runnable mUpdateFacebookNotification = new Runnable() {
	    public void run() {
	       	// The toast uses getParent() as its context because this activity runs inside a
	       	// TabGroupActivity host.
	       	Toast toast = Toast.makeText(getParent(), "Post", Toast.LENGTH_LONG);
			toast.show();
	    }
	};
	 
	
	@Override
     public void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.share_layout);
            try
            {
           
            // getExtras() returns null when the intent carries no extras. The resulting exception,
            // like any other failure below, lands in the catch at the end and skips the rest of
            // the setup.
            Bundle extras=this.getIntent().getExtras();
			to=extras.getString("to");
			langArray=obj.returnConvertLangList();
        	// Entry 1 of appInfo is compared below against "Chinese" and "French" to pick the
        	// back-button artwork.
        	appInfo=commUtilyObj.appInstalltionInfo(getParent());
   
        	label=(TextView)findViewById(R.id.label);	
        	shareImageName=extras.getString("imageName");
        	shareImageUrl=extras.getString("imgURL");
        System.out.println("Share To val--"+to);
        
            facebookConnector = new FacebookConnector("YOUR_FACEBOOK_APP_ID", getParent(), getApplicationContext(), 
            	 	new String[] {"publish_stream"});
          
            mTwitter = new TwitterApp(getParent(), CONSUMER_KEY,
    				CONSUMER_SECRET);
            // Computes a SHA digest of each certificate the package is signed with and prints it
            // Base64-encoded to standard output. Nothing else in this class reads the result.
            PackageInfo info = getPackageManager().getPackageInfo("com.selravo.khanoomtala", 
            		PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                System.out.println("FB Key Hash Of Khanoom Tala:----"+Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
                	
            	mess=(EditText)findViewById(R.id.mess);
            	share=(Button)findViewById(R.id.fav);
            	shareImg=(ImageView)findViewById(R.id.shareimg);
            	   	            	
            	share.setVisibility(View.VISIBLE);
            
            	
            	// Button and label texts come from langArray by fixed index. The Twitter branch
            	// below overrides this button text.
            	share.setText(langArray.get(149));		
            	
            	// The image is expected at external storage/KhanoomTala/imageName. The same path
            	// is uploaded to Twitter on tap, while Facebook receives the imgURL extra instead.
            	imagePath ="" + Environment.getExternalStorageDirectory().toString() + "/"+"KhanoomTala"+ "/"+shareImageName;
            	
            	shareImg.setImageDrawable(Drawable.createFromPath(imagePath));

            	share.setOnClickListener(this);
            
            back=(ImageView)findViewById(R.id.back_btn);
           	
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
        	
        	back.setOnClickListener(this); 	
        	
        	
        	// Any value of "to" other than "facebook", compared case-insensitively, is handled as
        	// Twitter.
        	if(to.equalsIgnoreCase("facebook"))
        	{
            	label.setText(langArray.get(131));
            	
        	}
        	else
        	{
        		System.out.println("Label Text---"+langArray.get(132));
            	
        		share.setText(langArray.get(151));
        	 	label.setText(langArray.get(132));
            	
        		tweet_limit=(TextView)findViewById(R.id.tweet_limit);
        		tweet_limit.setVisibility(View.VISIBLE);
        		 
        		 mess.addTextChangedListener(new TextWatcher(){
        			    public void afterTextChanged(Editable s) {
        				
        			    }
        			    public void beforeTextChanged(CharSequence s, int start,int count, int after){
        					
        			    }
        			    public void onTextChanged(CharSequence s, int start,int before, int count){
        			         // Shows how many of 140 characters remain: 25 typed characters gives
        			         // 115. Above 140 the label is not updated and keeps its previous
        			         // value.
        			         int inputTextCount = s.length();
        			              if(inputTextCount<=140)
        			        	   tweet_limit.setText(String.valueOf(140-inputTextCount));
        			         
        			    }
        			});
        	}

            } 

            catch(Exception e)
            {
            	// Errors are only printed, and the screen keeps whatever was set up before the
            	// failure.
            	System.out.println("Exception in Share Class--"+e);
            }
           
         }
	
	
	
/**
 * Posts straight away when the Facebook session is valid. Otherwise it adds an AuthListener to
 * SessionEvents and starts login, and the post then happens in onAuthSucceed. An auth failure is
 * only printed.
 */
public void postMessage(final String mess,final String imgURL) {
		
		if (facebookConnector.getFacebook().isSessionValid()) {
			postMessageInThread(mess,imgURL);
		} 
		else {
			SessionEvents.AuthListener listener = new SessionEvents.AuthListener() {
				public void onAuthSucceed() {
					
					postMessageInThread(mess,imgURL);
				}

				public void onAuthFail(String error) {
					
					System.out.println(" error listener" + error);
				}
			};
		
			SessionEvents.addAuthListener(listener);			
			facebookConnector.login();
		}
	}
		
	/**
	 * Runs the wall post on a new thread so the network call stays off the UI thread. On success
	 * the toast runnable is posted back through mFacebookHandler. A failure is only logged under
	 * TAG, with no toast.
	 */
	private void postMessageInThread(final String message,final String imgURL) {
		Thread t = new Thread() {
			public void run() {
				try {
					
					facebookConnector.postMessageOnWall(message,imgURL);
					mFacebookHandler.post(mUpdateFacebookNotification);
				} catch (Exception ex) {
					Log.e(TAG, "Error sending msg", ex);
				}
			}
		};
		t.start();
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.fav)
		{
		
			
			
			// Stored in a field rather than a local because mTwLoginDialogListener.onComplete
			// reads it later, after the box has been cleared at the end of this method.
			postmess=mess.getText().toString();
			
        	if(to.equalsIgnoreCase("facebook"))
        	{
            	postMessage(postmess, shareImageUrl);
        	}
        	else
        	{
        		
        		// Set listener for Twitter
    			mTwitter.setListener(mTwLoginDialogListener);

    			// Clear credentials 
    			mTwitter.resetAccessToken();

    			if (mTwitter.hasAccessToken()) {
    				 try {
     					
     					File f = new File(imagePath);
     					
     					// uploadPic runs here on the UI thread. A failure whose message contains
     					// "duplicate" shows the duplicate toast. Any other failure shows no toast,
     					// including one with a null message, which String.valueOf turns into
     					// "null".
     					mTwitter.uploadPic(f, postmess);
     					postAsToast(FROM.TWITTER_POST, MESSAGE.SUCCESS);
     					}
     					catch (Exception e) {
     						
     						if(String.valueOf(e.getMessage()).contains("duplicate")){
     							postAsToast(FROM.TWITTER_POST, MESSAGE.DUPLICATE);
     						}
     						e.printStackTrace();
     					}
    				mTwitter.resetAccessToken();
    				
    			} else {
    				// Without a token, authorization starts and the upload continues in
    				// mTwLoginDialogListener.onComplete, using the postmess and imagePath already
    				// saved.
    				mTwitter.authorize();
    			}
    			
        	}
        	
        	// Cleared whichever branch ran, and before any asynchronous post completes. A pending
        	// post uses the text saved in postmess.
        	mess.setText("");
		}
	
		else if(v.getId()==R.id.back_btn)
		{
			// The tab host keeps its own stack of child activities, so back is routed to it.
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();	    		
       	 	parentActivity.onBackPressed();
		}
	}
	
	private enum MESSAGE {
		SUCCESS, DUPLICATE, FAILED, CANCELLED
	}

	private enum FROM {
		TWITTER_POST, TWITTER_LOGIN
	}
	
	/**
	 * Only the pairs handled here produce a toast. CANCELLED, and DUPLICATE for a login, fall
	 * through to default and show nothing.
	 */
	private void postAsToast(FROM from, MESSAGE message) {

		switch (from) {
		case TWITTER_POST:
			switch (message) {
			case SUCCESS:
				Toast.makeText(this, "Posted Successfully", Toast.LENGTH_LONG).show();
				break;
			case DUPLICATE:
				Toast.makeText(this, "Posting Failed because of duplicate message...", Toast.LENGTH_LONG).show();
				break;
			case FAILED:
				Toast.makeText(this, "Posting Failed", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

			break;

		case TWITTER_LOGIN:
			switch (message) {
			case SUCCESS:
				Toast.makeText(this, "Login Successful", Toast.LENGTH_LONG).show();
				break;
			case FAILED:
				Toast.makeText(this, "Login Failed", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

			break;
		}
	}
	
	
	private TwitterApp mTwitter;

    /**
     * Receives the result of mTwitter.authorize(). An error shows a login-failure toast and clears
     * the token. Completion repeats the upload and duplicate handling of the direct branch in
     * onClick, then clears the token.
     */
    private TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {

		@Override
		public void onError(String value) {
			
			postAsToast(FROM.TWITTER_LOGIN, MESSAGE.FAILED);
			Log.e("TWITTER", value);
			mTwitter.resetAccessToken();
		}

		@Override
		public void onComplete(String value) {

			try {
				
				File f = new File(imagePath);
				mTwitter.uploadPic(f, postmess);
				postAsToast(FROM.TWITTER_POST, MESSAGE.SUCCESS);
				}
				catch (Exception e) {
					
					if(String.valueOf(e.getMessage()).contains("duplicate")){
						postAsToast(FROM.TWITTER_POST, MESSAGE.DUPLICATE);
					}
					e.printStackTrace();
				}
			mTwitter.resetAccessToken();
		}
	};
	

}
