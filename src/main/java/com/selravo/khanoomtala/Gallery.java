/*
 * Shows the active gallery images in a grid, ordered by imageOrder, and opens child screens
 * through the hosting TabGroupActivity. onCreate reads imageId and imageName rows, keeps the names
 * in imgArray for GalleryAdapter, and starts PhotoGallery with a cell's position when that cell is
 * tapped. The fav button is relabelled and, through onClick, starts Slideshow with an empty Id and
 * the class "Gallery".
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.GalleryAdapter;

import java.util.ArrayList;

public class Gallery extends Activity implements OnClickListener{
	DBAdapter dbAdapter;
	GridView gridView;
    /**
     * Rows of imageId and imageName; imgArray holds column 1 in the same order, so a grid position
     * indexes both.
     */
    public ArrayList<ArrayList<String>> gal_data;
    String[] imgArray;
    LanguageConverter obj=new LanguageConverter();
    ArrayList<String> langArray=new ArrayList<String>();
    TextView label;
    ImageView pre;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		System.out.println("Inside gallery.class");
		try{
		langArray=obj.returnConvertLangList();	
		label=(TextView) findViewById(R.id.label);
		label.setText(langArray.get(2));	
		ImageView img=(ImageView) findViewById(R.id.back_btn);
    	// The back button is hidden here but made visible again with the default image further
    	// down, so it ends up shown.
    	img.setVisibility(View.INVISIBLE);	
		
		Button fav=(Button) findViewById(R.id.fav);
		fav.setVisibility(View.VISIBLE);
		fav.setText(langArray.get(106));
		fav.setOnClickListener(this);
		
		dbAdapter = DBAdapter.getDBAdapterInstance(this);
		dbAdapter.createDataBase();
		dbAdapter.openDataBase();
		
		
		String sel_gal= "select imageId,imageName from gallery where activeStatus=1 order by imageOrder";
		gal_data=dbAdapter.selectRecordsFromDBList(sel_gal, null);
		System.out.println("Gallery SDize-"+gal_data.size());
		
		dbAdapter.close();
		
		
		// With no active images, both the array and the grid are empty.
		imgArray=new String[gal_data.size()];
		for(int i=0;i<gal_data.size();i++)
		{
			imgArray[i]=gal_data.get(i).get(1);
	     }

		gridView = (GridView) findViewById(R.id.gridView);
	    gridView.setAdapter(new GalleryAdapter(this, imgArray));
	    
	    /**
	     * On Click event for Single Gridview Item
	     * */
	    gridView.setOnItemClickListener(new OnItemClickListener() {
	 
	        @Override
	        public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                Intent edit = new Intent(Gallery.this.getParent(), PhotoGallery.class);
                // passing array index
                edit.putExtra("position", position);
                TabGroupActivity parentActivity = (TabGroupActivity)getParent();
				parentActivity.startChildActivity("Gallery", edit);
        		
	        }
	    });
		
		pre=(ImageView) findViewById(R.id.back_btn);
	    pre.setBackgroundResource(R.drawable.back);
	    pre.setVisibility(View.VISIBLE);
		pre.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
				parentActivity.onBackPressed();	
			}
		});
		
        }
        catch(Exception e){
        	// An exception anywhere in setup is only logged, and it leaves any later views and
        	// listeners unset.
        	System.out.println("Exception in Gallery Class-"+e);
        }
	}


	@Override
	public void onClick(View v) {
		// Only the fav button is handled; onCreate registers this activity as that button's
		// listener.
		if(v.getId()==R.id.fav){
		Intent edit = new Intent(Gallery.this.getParent(), Slideshow.class);
		edit.putExtra("Id","");
		edit.putExtra("class","Gallery");
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		parentActivity.startChildActivity("SlideShow", edit);	
		}
	}
}
