/*
 * Shows one image at a time from the active rows of the gallery table, in imageOrder order,
 * starting at the "position" intent extra. onCreate loads all rows once into gal_img and shows the
 * current one. Horizontal flings on the photo move position back or forward and refresh the image,
 * caption, description, "n of total" label and the share fields. The share button opens a bottom
 * action sheet that reads shareimgName and shareImgUrl, so those must be kept in step with
 * position. Back and the Facebook share both go through the parent TabGroupActivity.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotoGallery extends Activity implements View.OnClickListener {
	ImageView back,nxt;
	ImageView pre;
	RelativeLayout imgContainer;
	TouchListener onTouchListener;
	String description;
	/**
	 * Each row holds, by index, 0 imageId, 1 imageName, 2 imageCaption, 3 description, 4 banner,
	 * matching the select list in onCreate.
	 */
	public ArrayList<ArrayList<String>> gal_img;
	GestureDetector gestureDetector;
	ImageView photo;
	TextView desc,image_caption;
	TextView label;
	DBAdapter dbAdapter;
	int i=0;
	String result;
	/**
	 * One-based number shown in the label, always position + 1.
	 */
	int pindex=0;
	Context mContext;
	 private WindowManager.LayoutParams params = null;
	String appImgFolder="KhanoomTala";
	/**
	 * Zero-based index into gal_img of the image on screen; only onCreate and onFling change it.
	 */
	int position;
	private int width;
	RelativeLayout right_h_view;
	public MyApplication getApp() {
		return ((MyApplication) this.getApplication());
	}
	/*** Used to Check Application is running on Tablet or Mobile ***/
	boolean isTab;
	
	//For language Conversion
	LanguageConverter obj=new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	CommonUtilities commUtilyObj=new CommonUtilities();
	ArrayList<String> appInfo=new ArrayList<String>();
	/**
	 * The share fields come from the banner column and the image file name of the current row.
	 */
	String shareImgUrl;
	String shareimgName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photogallery);
		try{
			mContext=this;
			// A missing extras bundle throws here, the catch prints it, and the screen stays
			// empty.
			position=this.getIntent().getExtras().getInt("position");
			//For language conversion
			langArray=obj.returnConvertLangList();
			appInfo=commUtilyObj.appInstalltionInfo(this.getParent());
			 /*For Displaying image full window width*/
	        DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	         // The screen width is kept so the action sheet can later be sized to the full width.
	         width = metrics.widthPixels;	        
	        params = this.getWindow().getAttributes();
	        params.width = width ; // Full width of Screen
	    	dbAdapter=DBAdapter.getDBAdapterInstance(PhotoGallery.this);
	    	dbAdapter.createDataBase();
	    	dbAdapter.openDataBase();
	    	String sel_gal="select imageId,imageName,imageCaption,description,banner   from gallery where activeStatus=1 order by imageOrder";
	    	// A null argument array is passed because the query has no placeholders.
	    	gal_img=dbAdapter.selectRecordsFromDBList(sel_gal, null);
	    	dbAdapter.close();
	    	label=(TextView)findViewById(R.id.label);
			imgContainer=(RelativeLayout)findViewById(R.id.containerphoto);
			image_caption=(TextView)findViewById(R.id.image_caption);
			 
			 nxt=(ImageView)findViewById(R.id.nxt);
			 nxt.setBackgroundResource(R.drawable.share);
			 nxt.setOnClickListener(this);
			 photo=(ImageView) findViewById(R.id.photo);
			desc=(TextView)findViewById(R.id.desc);
			 back=(ImageView)findViewById(R.id.back_btn);
			 if(appInfo.get(1).equalsIgnoreCase("Chinese")){
					back.setBackgroundResource(R.drawable.chinese_back);
					
				}
				else if(appInfo.get(1).equalsIgnoreCase("French")){
					back.setBackgroundResource(R.drawable.french_back);
					
				}else{
					back.setBackgroundResource(R.drawable.back);
				}
			
			 back.setOnClickListener(this);

				// On tablets the image container gets a fixed 550-pixel height with margins and
				// the caption text size is raised to 20.
				isTab = getApp().isTablet(mContext);
				System.out.println("Devive Info ---"+isTab);
				
				
					pindex=position+1;
					// With position 2 and 5 rows the label reads "3", entry 45 of the language
					// list, then "5".
					label.setText(pindex+" "+langArray.get(45)+" " +gal_img.size());
					if(isTab){
						LinearLayout.LayoutParams adaptLayout= new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,550);
						adaptLayout.setMargins(20, 10, 20, 0);
						imgContainer.setLayoutParams(adaptLayout);
						image_caption.setTextSize(20);
					}
			 
				String imagePath=Environment.getExternalStorageDirectory().toString()+"/"+appImgFolder+"/"+gal_img.get(position).get(1);
				photo.setImageDrawable(Drawable.createFromPath(imagePath));
				
				shareimgName=gal_img.get(position).get(1);
				shareImgUrl=gal_img.get(position).get(4);
	    		result=obj.convertStringFormat(gal_img.get(position).get(2));
	    		image_caption.setText(Html.fromHtml(result));
	    		description=obj.convertStringFormat(gal_img.get(position).get(3));
				desc.setText(Html.fromHtml(description));	
				// Touches on the photo go through TouchListener into this detector, which calls
				// GestureListener.
				gestureDetector = new GestureDetector(this, new GestureListener());
			    onTouchListener = new TouchListener();
			    photo.setOnTouchListener(onTouchListener);
			
		}catch(Exception e){System.out.println("Exception in PhotoGallery Class-"+e);}
	}
	public void onClick(View v) {
		if(v.getId()==R.id.nxt){
			System.out.println("----Share On Click----");
			this.showActionSheet();
		}else if(v.getId()==R.id.back_btn){
			TabGroupActivity parentActivity = (TabGroupActivity)this.getParent();
		 	parentActivity.onBackPressed();
		}
	}

	/**
	 * Builds a dialog with the custom theme on the parent activity; its four entries take their
	 * texts from entries 130, 131, 132 and 17 of the language list.
	 */
	public void showActionSheet() {  
		final Dialog myDialog = new Dialog(this.getParent(),R.style.CustomTheme);
		myDialog.setContentView(R.layout.actionsheet);
		
		TextView sharebyemail = (TextView) myDialog
				.findViewById(R.id.sharebyemail);
		sharebyemail.setText(langArray.get(130));
		sharebyemail.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				myDialog.dismiss();
				// Email sharing sends the image file from external storage as a file URI stream
				// through the system chooser.
				String imagePath=Environment.getExternalStorageDirectory().toString()+"/"+appImgFolder+"/"+shareimgName;
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
	            emailIntent.setType("application/image");
	            emailIntent.putExtra(Intent.EXTRA_TEXT, "From Khanoom Tala");
	            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file:///"+imagePath));
	            
	            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}

		});

		TextView sharebyfb = (TextView) myDialog.findViewById(R.id.sharebyfb);
		sharebyfb.setText(langArray.get(131));
		sharebyfb.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
					myDialog.dismiss();
					System.out.println("Share Image Name On Post---"+shareimgName);
					// Facebook sharing starts Share as a child of the tab group, passing the
					// target, the image name and the banner URL.
					Intent edit = new Intent(PhotoGallery.this.getParent(),Share.class);
					edit.putExtra("to", "facebook");
					edit.putExtra("imageName", shareimgName);
					edit.putExtra("imgURL", shareImgUrl);
					 ((TabGroupActivity)PhotoGallery.this.getParent()).startChildActivity("ShareActivity",edit);
				}

			
		});

		TextView sharebytw = (TextView) myDialog.findViewById(R.id.sharebytw);
		sharebytw.setText(langArray.get(132));
		sharebytw.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				myDialog.dismiss();
			}

		});

		TextView action_cancle = (TextView) myDialog
				.findViewById(R.id.action_cancle);
		action_cancle.setText(langArray.get(17));
		action_cancle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				myDialog.dismiss();
			}

		});

						// now that the dialog is set up, it's time to show it
						myDialog.getWindow().getAttributes().width = width;
						// The width is set on the window attributes before show, and the gravity
						// is set after show to pin the sheet to the bottom.
						myDialog.show();
						myDialog.getWindow().setGravity(Gravity.BOTTOM);
					}
	/**
	 * Returns true for every event so the photo keeps receiving the whole gesture; each event is
	 * fed to gestureDetector whatever it returns.
	 */
	protected class TouchListener implements View.OnTouchListener {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            if (gestureDetector.onTouchEvent(event)) {
		                
		            }
		            return true;
		        }
	}
	/**
	 * Thresholds are in pixels and pixels per second: a horizontal fling needs at least 80 px of
	 * travel, 100 px/s of speed and less than 100 px of vertical drift.
	 */
	public class GestureListener extends GestureDetector.SimpleOnGestureListener {
	    private static final int SWIPE_MIN_DISTANCE = 80;
	    private static final int SWIPE_THRESHOLD_VELOCITY = 100;
	   private static final int SWIPE_MAX_OFF_PATH = 100;
	   private MotionEvent mLastOnDownEvent = null;
	     @Override
	        public boolean onDown(MotionEvent   e) {
	          // The down event is kept because onFling can receive a null first event, and it then
	          // falls back to this one.
	          mLastOnDownEvent = e;
	          return super.onDown(e);
	        }
	     
	    /**
	     * For example a fling with xdistance +120, ydistance 30 and velocityX 400 counts as a
	     * right swipe and shows the previous image.
	     */
	    public boolean onFling(MotionEvent   e1, MotionEvent   e2, float velocityX, float velocityY) {
	     
	      boolean handled = false;
	      if (e1 == null)
	            e1 = mLastOnDownEvent;
	      if (e1 != null && e2 != null) {
	      final float xdistance = e2.getX() - e1.getX();
          // The vertical distance is measured from e2 to e1, but only its absolute value is
          // compared.
          final float ydistance = e1.getY() - e2.getY();
          if (Math.abs(ydistance) < SWIPE_MAX_OFF_PATH &&
              Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY &&
              Math.abs(xdistance) >= SWIPE_MIN_DISTANCE) {
             // A right swipe steps back; at position 0 nothing changes.
             if (xdistance > 0) {
		         if(position ==0){
		        	 System.out.println("Do Nothing on Right Swipe");
		         }else if(position>=1){
		        	 position--;
		        	 
		        	 if(position<gal_img.size()){
		        		String img_name;
		        		img_name=gal_img.get(position).get(1).toString();
		        		 String imagePath=Environment.getExternalStorageDirectory().toString()+"/"+appImgFolder+"/"+img_name;
		        	 photo.setImageDrawable(Drawable.createFromPath(imagePath));
		        		 description=obj.convertStringFormat(gal_img.get(position).get(3));
		             desc.setText(Html.fromHtml(description));	
		             pindex=position+1;
		             result=obj.convertStringFormat(gal_img.get(position).get(2));
		             image_caption.setText(Html.fromHtml(result));
		             label.setText(pindex+" "+langArray.get(45)+" " +gal_img.size());
		             shareimgName=img_name;
		             shareImgUrl=gal_img.get(position).get(4);
		             System.out.println("Share Image Name On Pre---"+shareimgName);
		        }}else
		        	 position=gal_img.size();
             } else {
        	  // A left swipe steps forward; past the last row position is clamped back, so with 5
        	  // rows position 4 becomes 5 and is reset to 4, leaving the view unchanged.
        	  position++;             	         
        	   if(position<gal_img.size()){
        		   String img_name;
		        		img_name=gal_img.get(position).get(1).toString();
		        		 String imagePath=Environment.getExternalStorageDirectory().toString()+"/"+appImgFolder+"/"+img_name;
		        	 photo.setImageDrawable(Drawable.createFromPath(imagePath));
		        	 description=obj.convertStringFormat(gal_img.get(position).get(3));
		            desc.setText(Html.fromHtml(description));	
		             pindex=position+1;
		             result=obj.convertStringFormat(gal_img.get(position).get(2));
		             image_caption.setText(Html.fromHtml(result));
		             label.setText(pindex+" "+langArray.get(45)+" " +gal_img.size());
		             shareimgName=img_name;
		             shareImgUrl=gal_img.get(position).get(4);
		             System.out.println("Share Image Name On Next---"+shareimgName);
        	   }else
        		   position= gal_img.size()-1;
             }
             
             // Any fling that meets the horizontal thresholds is reported as handled, even when
             // the position did not move.
             handled = true;
          }
          else if (Math.abs(xdistance) < SWIPE_MAX_OFF_PATH &&
              Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY &&
              Math.abs(ydistance) >= SWIPE_MIN_DISTANCE) {
              // Vertical flings meeting the mirrored thresholds are reported as handled but change
              // nothing on screen.
              handled = true;
          }
	      }
	         
	         return handled;
	    }
	}

}
