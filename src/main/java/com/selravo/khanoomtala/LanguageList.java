/*
 * Lets the user pick one of three languages with check boxes, ask for confirmation, and then
 * restart the app in that language. The chosen language is held in selectedLanguage, and the text
 * shown in the confirmation is held in prefLan. Both start from the language the server returned
 * and are changed by the box handlers; showAlert reads them. On confirmation the choice is saved,
 * several cached tables are emptied, and LaunchActivity is started again with this screen
 * finished. The screen runs as a child of a TabGroupActivity, so the dialog, the saved info and
 * the back button all go through getParent().
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class LanguageList extends Activity
{
	 Button apply;
	 ImageView info;
	 TextView lan_text;
	 CheckBox chkttext1;
     CheckBox chkttext2;
     CheckBox chkttext3;
     CheckBox chkttext4;
     /**
      * Stays empty until a box is ticked; Apply checks its length before showing the dialog.
      */
     String selectedLanguage="";
     /**
      * Read when the object is built; it decides which box starts ticked.
      */
     String lang=LaunchActivity.serverReturnLanguage;
     public static String prefName=CommonUtilities.prefName;
		
	 TextView label;
	 ImageView back;
	 LanguageConverter obj =new LanguageConverter();
	 ArrayList<String> langArray=new ArrayList<String>();
	 CommonUtilities commUtilyObj=new CommonUtilities();
	 ArrayList<String> appInfo=new ArrayList<String>();
	 DBAdapter dbAdapter;
	 /**
	  * Display name of the chosen language for the confirmation message, taken from index 84, 85
	  * or 86 to match English, Chinese or French.
	  */
	 String prefLan;
					
	 @Override
      protected void onCreate(Bundle savedInstanceState) 
	 {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.language_list);
          
          try
          {
        	  langArray=obj.returnConvertLangList();
        	  // The parent group's context is used because this activity is hosted inside it.
        	  appInfo=commUtilyObj.appInstalltionInfo(getParent());
        	  label=(TextView)findViewById(R.id.label);
              info=(ImageView)findViewById(R.id.nxt);
              info.setVisibility(View.INVISIBLE);
              lan_text=(TextView)findViewById(R.id.lan_text);
              chkttext1 = (CheckBox)findViewById(R.id.chkttext1);
              chkttext2 = (CheckBox)findViewById(R.id.chkttext2);
              chkttext3 = (CheckBox)findViewById(R.id.chkttext3);
              apply=(Button)findViewById(R.id.apply);
              
              // Every visible string comes from a fixed index of the converted list, so that list
              // must keep the same order for all languages.
              label.setText(langArray.get(54));
              lan_text.setText(langArray.get(9));
              chkttext1.setText(langArray.get(10));
              chkttext2.setText(langArray.get(11));
              chkttext3.setText(langArray.get(12));
              apply.setText(langArray.get(14));
              
              // A server language other than these three ticks no box and leaves selectedLanguage
              // empty and prefLan null, so Apply does nothing until the user picks one.
              if(lang.equalsIgnoreCase("English"))
              {
            	  chkttext1.setChecked(true);
            	  selectedLanguage="English";
            	  prefLan=langArray.get(84);
              }
              else if(lang.equalsIgnoreCase("Chinese"))
              {
            	  chkttext2.setChecked(true);
            	  selectedLanguage="Chinese";
            	  prefLan=langArray.get(85);
              }
              else if(lang.equalsIgnoreCase("French"))
              {
            	  chkttext3.setChecked(true);
            	  selectedLanguage="French";
            	  prefLan=langArray.get(86);
              }
              
              // The listener is attached only after the initial setChecked call, so setting the
              // starting box does not run it.
              chkttext1.setOnCheckedChangeListener(listener);
              chkttext2.setOnCheckedChangeListener(listener);
              chkttext3.setOnCheckedChangeListener(listener);

              // A check box toggles before onClick runs, so tapping a box that is already ticked
              // clears it and this handler ticks it again; one box therefore always stays ticked.
              // This handler also sets prefLan.
              chkttext1.setOnClickListener(new Button.OnClickListener()
              {
                  public void onClick(View v) 
                  {
                      chkttext1.setChecked(true);
                      chkttext2.setChecked(false);
                      chkttext3.setChecked(false);
                      selectedLanguage="English";
                      prefLan=langArray.get(84);
                  }
              });

              chkttext2.setOnClickListener(new Button.OnClickListener()
              {
                  public void onClick(View v) 
                  {
                      chkttext2.setChecked(true);
                      chkttext1.setChecked(false);
                      chkttext3.setChecked(false);
                      selectedLanguage="Chinese";
                      prefLan=langArray.get(85);
                  }
              });

              chkttext3.setOnClickListener(new Button.OnClickListener()
              {
                  public void onClick(View v) 
                  {
                      chkttext3.setChecked(true);
                      chkttext1.setChecked(false);
                      chkttext2.setChecked(false);
                      selectedLanguage="French";
                      prefLan=langArray.get(86);
                  }
              });
             
              apply.setOnClickListener(new View.OnClickListener() {
        	   public void onClick(View view)
        	   {
        		   System.out.println("Apply Button Click");
        		   System.out.println("Selected Language-"+selectedLanguage);	
        		   // With no box ticked there is no language to apply
        		   if(selectedLanguage.length()!=0)
        			   showAlert();
        	   	}
              });
	         
			 back=(ImageView)findViewById(R.id.back_btn);
       	     // The back icon follows the stored language, not the box ticked on this screen.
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
       	     
             back.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
               // Back is passed to the hosting group, which handles leaving this child screen.
               TabGroupActivity parentActivity = (TabGroupActivity)getParent();
               parentActivity.onBackPressed();
              }
             });
          }
          catch(Exception e)
          {
           System.out.println("Exception in LanguageList Class-"+e);
          }
      }
	 
	 // Keeps the three language check boxes mutually exclusive
	 private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
    {

        // Only a box becoming ticked is handled. The setChecked(false) calls on the other boxes
        // come back here with isChecked false and fall through. Calling setChecked(true) on a box
        // already ticked fires no callback.
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked)
            {
                if (buttonView.getId() == R.id.chkttext1) {
                     chkttext1.setChecked(true);
                      chkttext2.setChecked(false);
                      chkttext3.setChecked(false); 
                      selectedLanguage="English";
                } 
                else if (buttonView.getId() == R.id.chkttext2) 
                {
                     chkttext2.setChecked(true);
                      chkttext1.setChecked(false);
                      chkttext3.setChecked(false);
                      selectedLanguage="Chinese";
                } 
                else if(buttonView.getId()==R.id.chkttext3)
                {
                     chkttext3.setChecked(true);
                      chkttext1.setChecked(false);
                      chkttext2.setChecked(false);
                      selectedLanguage="French";
                 }
             }
        }
    };
    
    /**
     * Confirmation dialog: the message is entry 15, a space, then prefLan; the buttons use entries
     * 17 (cancel) and 16 (confirm). It is built on the parent context because this screen runs
     * inside a group.
     */
    public void showAlert()
	 {
	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getParent());

		// set dialog message
		alertDialogBuilder
			.setMessage(langArray.get(15)+" "+prefLan)
			.setNegativeButton(langArray.get(17),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// if this button is clicked, just close
				// the dialog box and do nothing
				dialog.cancel();
			}
		})
				.setPositiveButton(langArray.get(16),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// if this button is clicked, close
				// the dialog box and do the action
				 dialog.cancel();
				 // The choice is saved before the tables are cleared, so a failure while clearing
				 // still keeps the new language.
				 commUtilyObj.saveAppInstalltionInfo(getParent(), "0",selectedLanguage);
			        
			        try
					 {
					   // createDataBase is called before openDataBase, the same order used by the
					   // other screens that read this database.
					   dbAdapter=DBAdapter.getDBAdapterInstance(LanguageList.this);
					   dbAdapter.createDataBase();
					   dbAdapter.openDataBase();
				     
					   // Each delete runs through the same helper used for queries; an exception
					   // stops the remaining deletes and the close, but the restart below still
					   // happens.
					   String del_cat = "delete from cart_category";
					   dbAdapter.selectRecordsFromDBList(del_cat,null);
				       
					   String del_pro = "delete from products";
					   dbAdapter.selectRecordsFromDBList(del_pro,null);
				    
					   String del_gal = "delete from gallery";
					   dbAdapter.selectRecordsFromDBList(del_gal,null);
		    
					   String del_not = "delete from notification";
					   dbAdapter.selectRecordsFromDBList(del_not,null);
					   
					   String del_readnot = "delete from  ReadNotification";
					   dbAdapter.selectRecordsFromDBList(del_readnot,null);
					   
					   String del_delnot = "delete from DeleteNotification";
					   dbAdapter.selectRecordsFromDBList(del_delnot,null);
				      					   
					   String del_map = "delete from map_Root";
					   dbAdapter.selectRecordsFromDBList(del_map,null);
					   
					   String del_test = "delete from testimonial";
					   dbAdapter.selectRecordsFromDBList(del_test,null);
				       dbAdapter.close();
					}
					catch(Exception e)
					{
						System.out.println("Exception in DB Table Deletion");
					}
				
				 // CLEAR_TOP drops the activities above an existing LaunchActivity, and NO_HISTORY
				 // keeps the new launch screen out of the back stack; finish then removes this
				 // screen.
				 Intent i=new Intent(LanguageList.this,LaunchActivity.class);
			     i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			     i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			     startActivity(i);
			     finish();
			}
		        });
		 // create alert dialog
		 AlertDialog alertDialog = alertDialogBuilder.create();
		
 		// show it
 		alertDialog.show();
				    
	 }

}
