/*
 * Shows a multiple-choice list of active product names read from the local database and ordered by
 * category name, then product name. Row taps keep str in step with the checked rows, and the back
 * button joins str into the static selectedServices before returning to the previous tab-group
 * screen. Row positions index both serviceArray and the list, which is why a position can be used
 * directly.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ServicesList extends Activity 
{
	ArrayList<String> appInfo=new ArrayList<String>();
	TextView label;
	ImageView back;
    ListView list;
	EditText search;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray=new ArrayList<String>();
	CommonUtilities cobj=new CommonUtilities();
	/**
	 * Names of the currently checked rows, in the order they were checked.
	 */
	ArrayList<String> str=new ArrayList<String>();
	String[] serviceArray;
	public ArrayList<ArrayList<String>> service_data;
	DBAdapter dbAdapter;
	String joinedServices = "";
	/**
	 * Static, so the comma-joined choice stays readable from other classes after this screen
	 * closes.
	 */
	public static String selectedServices;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.product);
		try
		{
			langArray=obj.returnConvertLangList();
			appInfo=cobj.appInstalltionInfo(getParent());
			label =(TextView)findViewById(R.id.label);
			label.setText(langArray.get(105));
			 back=(ImageView)findViewById(R.id.back_btn);
			if(appInfo.get(1).equalsIgnoreCase("Chinese")){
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
				public void onClick(View arg0)
				{
					System.out.println("On Back Pressed Service List -----"+str);
					 for(int i=0;i<str.size();i++)
					 {
						 // For ["A","B"] the joined text becomes "A,B," and the substring drops
						 // the last comma, giving "A,B"; an empty str leaves selectedServices
						 // unchanged.
						 joinedServices=joinedServices+str.get(i)+",";
						 selectedServices=joinedServices.substring(0, joinedServices.length()-1);
				     }
					 System.out.println("Service List on Back Pressed---"+selectedServices);
					 TabGroupActivity parentActivity = (TabGroupActivity)getParent();
					 parentActivity.onBackPressed();
				}
			});
			search=(EditText)findViewById(R.id.search);
			search.setVisibility(View.GONE);
			dbAdapter =DBAdapter.getDBAdapterInstance(this);
			// The database is created and opened before the query and closed right after, once the
			// rows have been copied out.
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			// Only active products whose category exists are listed; column 0 holds the product
			// name used for the rows.
			String qry="select products.productName,cart_category.cat_name from products join cart_category on products.cat_id=cart_category.cat_id  WHERE products.serviceStatus=1 and products.cat_id in (select cat_id from cart_category)  order by cart_category.cat_name,products.productName";
			System.out.println("Service Query---"+qry);
			service_data = dbAdapter.selectRecordsFromDBList(qry,null);
			dbAdapter.close();	
			serviceArray = new String[service_data.size()];
			 for(int i=0;i<service_data.size();i++)
			 {
				 serviceArray[i]=obj.convertStringFormat(service_data.get(i).get(0));
			 }
			  list=(ListView)findViewById(R.id.prolistview);
			 ArrayAdapter<String> ad = new ArrayAdapter<String>(this,R.layout.single_selected_list,serviceArray);
			 list.setAdapter(ad);
			 // Multiple-choice mode makes the ListView track checked state itself, so
			 // isItemChecked reports the state after the tap.
			 list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			 
			 list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			 {
				@Override
				public void onItemClick(AdapterView arg0, View arg1, int position,long id) 
				{
					CheckedTextView checkList=(CheckedTextView)arg1.findViewById(R.id.checkList);
					System.out.println("List checked Valuee-----"+checkList.isChecked());
					// A newly checked row is appended to str; an unchecked row removes the entries
					// that match its name, ignoring case.
					if(list.isItemChecked(position))
					{
						 str.add(serviceArray[position]);
						 System.out.println("List Array Inside If---"+str);
					}
					else if(str.size()>0)
					{
						for(int i=0;i<str.size();i++)
						{
							if(str.get(i).equalsIgnoreCase(serviceArray[position]))
							{
								str.remove(i);
							}
						}
						 System.out.println("List Array Inside Else---"+str);
					}
				}
			 });
		}
		catch(Exception e)
		{
			System.out.println("Exception in Service List Class-"+e);
		}   	
	}
}
