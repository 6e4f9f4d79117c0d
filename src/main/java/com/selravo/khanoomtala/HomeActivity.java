/*
 * Builds the main screen as a host of five tabs. Each tab pairs an indicator view (an icon above a
 * text label taken from the converted language list) with an Intent that loads a group activity as
 * the tab's content. Tabs are added in a fixed order, so their positions 0 to 4 follow the order
 * of the addTab calls. Any exception during setup is printed and swallowed, leaving only the tabs
 * added before it. A back press sends the whole task to the background instead of closing the
 * tabs.
 */
package com.selravo.khanoomtala;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

public class HomeActivity extends TabActivity 
{
	String pushNId;
	String gCM;
	String language;
	/**
	 * Read once from LaunchActivity when this object is built; getLang later replaces it with the
	 * stored language.
	 */
	String lang=LaunchActivity.selectedLanguage;
	LanguageConverter obj =new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	CommonUtilities commUtilyObj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        try
        {
        	System.out.println("Inside Home Activity");
        	// Indexes 0, 157, 158, 159 and 88 label the five tabs; the list of each language holds
        	// all of them.
        	langArray=obj.returnConvertLangList();
        	 	
            TabHost tabs = getTabHost();
            
            // The third argument is the key MyView uses to pick the icon; the second is the label
            // text.
            MyView mview=new MyView(HomeActivity.this,langArray.get(0),"home");
			mview.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
			Intent intent = new Intent(HomeActivity.this, AboutGroupActivity.class);
			tabs.addTab(tabs.newTabSpec("About Us").setIndicator(mview).setContent(intent));
			// Makes the first tab the one shown; the later addTab calls leave this selection
			// unchanged.
			tabs.setCurrentTab(0);
			
			
			mview=new MyView(HomeActivity.this,langArray.get(157),"catlog");
			mview.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
			Intent menuIntent = new Intent(HomeActivity.this,MenuGroupActivity.class);
			// Tabs are reached by position, so inserting a tab here shifts the index of every tab
			// after it.
			tabs.addTab(tabs.newTabSpec("Route").setIndicator(mview).setContent(menuIntent));
			
			
			mview=new MyView(HomeActivity.this,langArray.get(158),"special");
			mview.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
			Intent specialDealsIntent = new Intent(HomeActivity.this,SpecialDealsGroupActivity.class);
			tabs.addTab(tabs.newTabSpec("Route").setIndicator(mview).setContent(specialDealsIntent));
			
			mview=new MyView(HomeActivity.this,langArray.get(159),"enquiry");
			mview.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
			Intent enquiryIntent = new Intent(HomeActivity.this,EnquiryGroupActivity.class);
			tabs.addTab(tabs.newTabSpec("Route").setIndicator(mview).setContent(enquiryIntent));
			
			
			mview=new MyView(HomeActivity.this,langArray.get(88),"more");
			mview.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
			Intent moreIntent = new Intent(HomeActivity.this, MoreGroupActivity.class);
			tabs.addTab(tabs.newTabSpec("More").setIndicator(mview).setContent(moreIntent));
        }
        catch(Exception e)
        {
        	System.out.println("Exception in Homeactivity class-"+e);
        }
    }
    
    @Override
    public void onBackPressed() 
	 {    	
	     // Moving the task back keeps this activity and its tab contents alive, so returning to
	     // the app shows the same tab instead of a rebuilt screen.
	     moveTaskToBack(true);
	 }
    
    /**
     * Tab indicator laid out vertically; the icon is added before the label, so it sits above it.
     */
    private class MyView extends LinearLayout
	{
	        TextView tv;
	        ImageView iv;
	        
	        MyView(Context c,String text,String imgname) 
	        {
	            super(c);
	            setGravity(Gravity.CENTER);
	            System.out.println("Image Name--"+imgname);
	            iv=new ImageView(c);
	            
	            // Matching ignores case. A key that matches none of the five adds no ImageView,
	            // which gives a text-only indicator.
	            if(imgname.equalsIgnoreCase("home"))
	            {
	            	iv.setBackgroundResource(R.drawable.home);
	            	addView(iv);
	            }
	            else if(imgname.equalsIgnoreCase("catlog"))
	            {
	            	iv.setBackgroundResource(R.drawable.services);
	            	addView(iv);
	            }
	            else if(imgname.equalsIgnoreCase("special"))
	            {
	            	iv.setBackgroundResource(R.drawable.specailoffer);
	            	addView(iv);
	            }else if(imgname.equalsIgnoreCase("enquiry"))
	            {
	            	iv.setBackgroundResource(R.drawable.enquiry);
	            	addView(iv);
	            }
	            else if(imgname.equalsIgnoreCase("more"))
	            {
	            	iv.setBackgroundResource(R.drawable.more);
	            	addView(iv);
	            }
	            tv = new TextView(c);
	            tv.setText(text);
	            tv.setGravity(Gravity.CENTER);
	            tv.setBackgroundColor(Color.TRANSPARENT);
	            // White label text with no background of its own, so the indicator's tab
	            // background shows through.
	            tv.setTextColor(Color.parseColor("#FFFFFF"));
	            tv.setTextSize(10);
	           
	            // Setting the orientation after the icon is added still takes effect, because
	            // layout happens later.
	            setOrientation(LinearLayout.VERTICAL);
	            addView(tv);
	        }
	 
	    }
    
    /**
     * Takes the second entry of the installation info as the language and overwrites lang with it;
     * fewer than two entries makes get(1) throw an index exception.
     */
    public String getLang()
    {
    	appInfo=commUtilyObj.appInstalltionInfo(HomeActivity.this);
    	lang=appInfo.get(1);
    	return lang;
    }
    
}
