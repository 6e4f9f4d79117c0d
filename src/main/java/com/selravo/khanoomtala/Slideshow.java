/*
 * Shows either one special deal or a timed gallery slideshow, chosen by the "class" extra. For
 * "SpecialDeals" it loads the SpecialDeal row whose sId equals the "Id" extra. It shows that row's
 * image from the KhanoomTala folder, or hides the image area when the row has no image name, and
 * renders the description as HTML in a WebView. Otherwise it reads the active gallery rows in
 * imageOrder. A Timer then posts to a main-thread Handler that shows the next image and caption
 * one second after start and every five seconds after that.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Slideshow extends Activity {

	ImageView imageView,pre;
	ScrollView sv;
	TextView title;
	Animation in,out;
	AnimationDrawable animation;
	WebView pop_up_proname;
	private ArrayList<ArrayList<String>> galData;
	DBAdapter dbAdapter;
	private	String[] caption,desc;
	LanguageConverter obj= new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	RelativeLayout topContainer;
	TextView label;
	String id,from,imagePath,descText,titleTxt;
	 /**
	  * Counts the slides shown so far. AnimateandSlideShow wraps it with a modulo, so the counter
	  * itself only grows.
	  */
	 public int currentimageindex = 0;
	 private Timer timer;
	 String[] imgName;
	 
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.product_popup);
	try {
		topContainer=(RelativeLayout)findViewById(R.id.top_container);
		sv=(ScrollView)findViewById(R.id.bottom_container);
		langArray=obj.returnConvertLangList();
		appInfo=cobj.appInstalltionInfo(getParent());
			
		Bundle extras=this.getIntent().getExtras();
		id=extras.getString("Id");
		from=extras.getString("class");
		
		imageView=(ImageView)findViewById(R.id.popup_img_view);
		title = (TextView)findViewById(R.id.title);
		pop_up_proname=(WebView)findViewById(R.id.pop_up_proname);		
		title.setVisibility(View.VISIBLE);
     	label=(TextView)findViewById(R.id.label);
	     	    
	   		
		dbAdapter= DBAdapter.getDBAdapterInstance(this);
		
		// createDataBase and then openDataBase must run before any select. The adapter is closed
		// once the queries are done, and also in the catch.
		dbAdapter.createDataBase();
		dbAdapter.openDataBase();
		
		if(from.equalsIgnoreCase("SpecialDeals"))
		{
			title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			title.setPadding(0,5,0,0);
		
			// Row columns follow the select order: 0 imageName, 1 sId, 2 name, 3 description. Only
			// row 0 is used, so an id with no matching row makes get(0) throw and ends in the
			// catch.
			String sel_deal="select imageName,sId,name,description from SpecialDeal where sId="+id;
			galData=dbAdapter.selectRecordsFromDBList(sel_deal, null);
			System.out.println("Deal data--"+galData);
			titleTxt=obj.convertStringFormat(galData.get(0).get(2));
			descText=obj.convertStringFormat(galData.get(0).get(3));
			
			// A null or empty image name hides the top image area and lets the scroll view fill
			// the screen.
			if( galData.get(0).get(0)==null||galData.get(0).get(0).length()==0)
			{
				topContainer.setVisibility(View.GONE);
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				sv.setLayoutParams(params1);
				System.out.println("Inside if block=========================");
			}
			else
			{
				imagePath ="" + Environment.getExternalStorageDirectory().toString() + "/"+"KhanoomTala"+ "/"+galData.get(0).get(0);
		  		
				imageView.setBackgroundDrawable(Drawable.createFromPath(imagePath));
				
			}	
			title.setText(Html.fromHtml(titleTxt));
			
			// Each "||" in the raw description becomes an HTML line break before conversion, so
			// "A||B" becomes "A<br>B".
			String desc=galData.get(0).get(3);
			String descTrim="";
			for (int i=0; i<desc.length();i++)
			{
				descTrim=desc.replace("||", "<br>");
			}
			descText=obj.convertStringFormat(descTrim);
			pop_up_proname.getSettings().setAllowFileAccess(true);
			pop_up_proname.getSettings().setJavaScriptEnabled(true);
			// With a null base URL, the HTML string is rendered directly as UTF-8 text/html.
			pop_up_proname.loadDataWithBaseURL(null,descText, "text/html", "UTF-8", null);
			// Links tapped in the description are handed to MyWebViewClient instead of opening
			// inside this view.
			pop_up_proname.setWebViewClient(new MyWebViewClient());
			
			label.setText(Html.fromHtml(titleTxt));
		}
		else
		{
			// Columns are 0 imageName, 1 imageCaption and 2 description. The three arrays below
			// are filled in row order, so index i of each refers to the same gallery row.
			String query1 = "select imageName,imageCaption,description " +
					" from gallery where activeStatus=1 order by imageOrder";	
			galData=dbAdapter.selectRecordsFromDBList(query1, null);
			
			System.out.println("Array List Size"+galData.size());
			
			caption=new String[galData.size()];
			desc=new String[galData.size()];
			imgName=new String[galData.size()];
	
			
			for(int i=0; i<galData.size();i++)
			{
				caption[i]=obj.convertStringFormat(galData.get(i).get(1));
				desc[i]=obj.convertStringFormat(galData.get(i).get(2));
				imgName[i]=galData.get(i).get(0);
			}
			
			// This Handler is created on the UI thread. The TimerTask runs on the timer's own
			// thread and only posts here, so the view changes in AnimateandSlideShow happen on the
			// UI thread.
			final Handler mHandler = new Handler();
						
			final Runnable mUpdateResults = new Runnable() {
				
				public void run() {

					AnimateandSlideShow();
					}

				};

			int delay = 1000; // delay in milliseconds
	        int period = 5000; // repeat in milliseconds
	        timer = new Timer();
	        // With no active image there is nothing to show, so no slide is scheduled.
	        if(imgName.length>0)
	         timer.scheduleAtFixedRate( new TimerTask() {
	        	
	        	public void run() {
	                mHandler.post(mUpdateResults);
	                }
	            }, delay, period);
		}
	    dbAdapter.close();
	    pre=(ImageView)findViewById(R.id.back_btn);
     	if(appInfo.get(1).equalsIgnoreCase("Chinese"))
     	{
        	pre.setBackgroundResource(R.drawable.chinese_back);
     	}    
     	else if(appInfo.get(1).equalsIgnoreCase("French"))
     	{
        	pre.setBackgroundResource(R.drawable.french_back);
     	}    
     	else
     	{
     		pre.setBackgroundResource(R.drawable.back);
     	}    
     	pre.setOnClickListener( new View.OnClickListener(){
			
			@Override
			public void onClick(View arg0) {
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();	    		
	    	 	parentActivity.onBackPressed();
			}
						
		} );	
		
	} catch (Exception e) {
		System.out.println("Exception in Slideshow class--"+e);
		if(dbAdapter!=null)
			dbAdapter.close();
	}
        
}

/** The slideshow's timer stops with the screen. */
@Override
protected void onDestroy() {
	if(timer!=null)
		timer.cancel();
	super.onDestroy();
}

private void AnimateandSlideShow() {
		
	// The index wraps by the array length: with 3 images, the fifth call (currentimageindex 4)
	// shows image 1. imgName and caption have the same length, so each image stays paired with its
	// caption.
	String img_name ="" + Environment.getExternalStorageDirectory().toString() + "/"+"KhanoomTala"+"/"+imgName[currentimageindex%imgName.length];
	imageView.setBackgroundDrawable(Drawable.createFromPath(img_name));
	title.setText(caption[currentimageindex % caption.length]);
	
	currentimageindex++;

    // One fade-in animation is started on the image, the title and the WebView so they fade in
    // together.
    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    
    imageView.startAnimation(fadeIn);
    title.startAnimation(fadeIn);
    pop_up_proname.startAnimation(fadeIn);
	}

/**
 * Returning true stops the WebView from loading the link itself. The URL goes to an ACTION_VIEW
 * intent, so the system chooses an app to open it.
 */
class MyWebViewClient extends WebViewClient
{
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
         Intent i = new Intent(Intent.ACTION_VIEW);
         i.setData(Uri.parse(url));
         startActivity(i);
           return true;
    }
}
      
}
