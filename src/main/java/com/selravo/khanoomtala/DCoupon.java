/*
 * Lists the coupons whose end date is today or later. onCreate builds today's date as zero-padded
 * text and queries the dcoupon table through DBAdapter, calling create, open, select and close in
 * that order. It puts each row's image name into its own map under KEY_IMG, and a SpecialAdapter
 * binds those maps to the list. The back button's image follows the language at appInfo index 1,
 * and a click on it asks the parent TabGroupActivity to go back. Any exception during setup is
 * printed and stops the rest of the setup, so later views may stay unset.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DCoupon extends Activity {

	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";
	public static final String KEY_DESC = "KEY_DESC";
	public static final String KEY_IMG = "KEY_IMG";
	public static final String KEY_SDATE="KEY_SDATE";
	public static final String KEY_EDATE="KEY_EDATE";
	DBAdapter dbAdapter;
	TextView label;
	ListView list;
	ImageView pre;
	/**
	 * Each row follows the select order: column 0 is image_name, 1 is start_date and 2 is
	 * end_date.
	 */
	public ArrayList<ArrayList<String>> dcoupon_data;
	SpecialAdapter adapter;
	private HashMap<String, String> map;
	String titleTxt, titleDesc;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();
	ArrayList<Date> startdateList=new ArrayList<Date>();
	ArrayList<Date> enddateList=new ArrayList<Date>();
	SimpleDateFormat formatter;
	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dcoupon);
		try {
// langArray is read by fixed positions, so the label needs at least 164 entries or the catch below
// ends setup.
langArray=obj.returnConvertLangList();

		// getParent is used because this screen runs inside a tab group. Index 1 of appInfo is
		// compared against language names further down.
		appInfo = cobj.appInstalltionInfo(getParent());
		label=(TextView)findViewById(R.id.label);
		label.setText(langArray.get(163));
		formatter=new SimpleDateFormat("yyyy-MM-dd");
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		System.out.println("Current Date :------------------- " + dateFormat.format(date));
		
		Calendar cal=Calendar.getInstance();
   
		int d1=cal.get(Calendar.DATE);
		// Calendar.MONTH is zero-based, hence the +1.
		int year=cal.get(Calendar.YEAR);
		int month=cal.get(Calendar.MONTH)+1;
		// today's date as yyyy-MM-dd, compared against end_date in the query
		String day = d1 < 10 ? "0" + d1 : String.valueOf(d1);
		String value1,value2;
		String value;
		// Only months below 10 get a leading zero, so month 3 becomes "03" and month 11 stays
		// "11". This keeps the text in the same fixed-width yyyy-MM-dd form used for day.
		if(month<10)
		{
		    value1=String.valueOf(month);
		    value2="0"+value1;
		    value=year+"-"+value2+"-"+day;
		}
		else
		{
		value=year+"-"+month+"-"+day;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = sdf.format(cal.getTime());
		
		// The database is created if needed and opened before the select, then closed once the
		// rows are in dcoupon_data.
		dbAdapter = DBAdapter.getDBAdapterInstance(this);
		dbAdapter.createDataBase();
		dbAdapter.openDataBase();
		
		System.out.println("value of a-------------------"+value);
		// Keeps rows whose end_date text compares at or after today's value, ordered by
		// start_date.
		String sel_dcoupon = "select image_name,start_date,end_date from dcoupon where end_date>='"+value+"'"+"order by start_date";
		dcoupon_data = dbAdapter.selectRecordsFromDBList(sel_dcoupon, null);
		System.out.println("query"+sel_dcoupon);
		System.out.println("couponal Data---" + dcoupon_data.size());
		dbAdapter.close();
		
		System.out.println("Current DATE : "+date);
		
			list = (ListView) findViewById(R.id.dcouponlist);
		
			ArrayList<HashMap<String,String>> couponList=new ArrayList<HashMap<String,String>>();
					// One map per row, in query order. Only the image name reaches the adapter;
					// the start and end dates are printed and not shown.
					for (int i = 0; i < dcoupon_data.size(); i++) {

						map=new HashMap<String,String>();				
						 map.put(KEY_IMG, dcoupon_data.get(i).get(0));
						System.out.println("Value of imgName is"+dcoupon_data.get(i).get(0));
						System.out.println("startDATE_____________________"+dcoupon_data.get(i).get(1));
						System.out.println("endDATE_____________________"+dcoupon_data.get(i).get(2));
							couponList.add(map);
						
					}

					
					adapter=new SpecialAdapter(this, couponList,"DCoupon");
					list.setAdapter(adapter);
			
			pre = (ImageView) findViewById(R.id.back_btn);
			// Chinese and French, in any letter case, get their own back images; every other
			// language uses the default one.
			if(appInfo.get(1).equalsIgnoreCase("Chinese"))
					pre.setBackgroundResource(R.drawable.chinese_back);
			else if(appInfo.get(1).equalsIgnoreCase("French"))
				pre.setBackgroundResource(R.drawable.french_back);
			else
				pre.setBackgroundResource(R.drawable.back);
			
			pre.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The cast requires the hosting parent to be a TabGroupActivity; its
					// onBackPressed decides which screen comes back.
					TabGroupActivity parentActivity = (TabGroupActivity) DCoupon.this
							.getParent();
					parentActivity.onBackPressed();
				}
			});

		} catch (Exception e) {
			System.out.println("Exception in Our Deal Class--" + e);
		}
	}

}
