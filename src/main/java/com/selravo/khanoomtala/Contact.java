/*
 * Reads one map_Root row through DBAdapter, trims and filters each column, and fills the contact
 * layout, hiding any field that comes out empty. LanguageConverter supplies the label prefixes, by
 * fixed list index, and converts each shown string. CommonUtilities supplies the language that
 * picks the back image. All the work runs in onCreate inside one catch. A missing extra, an
 * unknown locId or a short list therefore stops filling the screen, and the failure is only
 * printed.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the map_Root row of the location named by the "locId" extra: its name as the heading, the
 * address lines, phone, fax, email, website and business hours. Runs as a child of a
 * TabGroupActivity, which the back button goes through.
 */
public class Contact extends Activity {

	TextView label, address, phone, fax, email, website, hoursLabel, hours;
	ImageView back;
	String locId;
	public ArrayList<ArrayList<String>> loc_data;
	DBAdapter dbAdapter;
	LanguageConverter obj = new LanguageConverter();
	ArrayList<String> langArray = new ArrayList<String>();
	CommonUtilities cobj = new CommonUtilities();
	ArrayList<String> appInfo = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		try {
			langArray = obj.returnConvertLangList();
			// Reads through the parent TabGroupActivity; without a parent this call fails and the
			// catch ends setup.
			appInfo = cobj.appInstalltionInfo(getParent());
			// A missing extras bundle throws here, leaving every view unfilled.
			locId = getIntent().getExtras().getString("locId");

			label = (TextView) findViewById(R.id.label);
			address = (TextView) findViewById(R.id.address);
			phone = (TextView) findViewById(R.id.phoneText);
			fax = (TextView) findViewById(R.id.faxText);
			email = (TextView) findViewById(R.id.emailText);
			website = (TextView) findViewById(R.id.websiteText);
			hoursLabel = (TextView) findViewById(R.id.hoursLabel);
			hours = (TextView) findViewById(R.id.hoursText);

			back = (ImageView) findViewById(R.id.back_btn);
			// Index 1 is the language. Anything other than Chinese or French, including the
			// "ENGLISH" default, gets the plain back image.
			if (appInfo.get(1).equalsIgnoreCase("Chinese")) {
				back.setBackgroundResource(R.drawable.chinese_back);
			} else if (appInfo.get(1).equalsIgnoreCase("French")) {
				back.setBackgroundResource(R.drawable.french_back);
			} else {
				back.setBackgroundResource(R.drawable.back);
			}
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Back goes through the group, which pops this child and shows the one beneath
					// it.
					TabGroupActivity parentActivity = (TabGroupActivity) getParent();
					parentActivity.onBackPressed();
				}
			});

			dbAdapter = DBAdapter.getDBAdapterInstance(this);
			// createDataBase builds the tables on a first run, so the select below never meets a
			// missing table.
			dbAdapter.createDataBase();
			dbAdapter.openDataBase();
			// Column positions: 0 name, 1-5 address lines, 6 phone, 7 fax, 8 email, 9 website,
			// 10-16 working hours.
			String sel_loc = "select locName,address1,address2,address3,address4,address5,"
					+ "phone,fax,email,website,workingHour1,workingHour2,workingHour3,"
					+ "workingHour4,workingHour5,workingHour6,workingHour7 from map_Root where locId=?";
			// locId is bound as an argument rather than joined into the SQL text.
			loc_data = dbAdapter.selectRecordsFromDBList(sel_loc, new String[] { locId });
			// The rows are already copied into lists, so the database is closed before any view is
			// filled.
			dbAdapter.close();

			// An unknown locId gives no rows; get(0) then throws, and the catch leaves the screen
			// unfilled.
			ArrayList<String> row = loc_data.get(0);
			label.setText(obj.convertStringFormat(row.get(0)));

			// The address has no prefix; with all five lines empty the view is hidden.
			showValue(address, "", lines(row, 1, 5));
			// Entries 40-43 are the "T: ", "F: ", "Email: " and "Website: " prefixes.
			showValue(phone, langArray.get(40), value(row.get(6)));
			showValue(fax, langArray.get(41), value(row.get(7)));
			showValue(email, langArray.get(42), value(row.get(8)));
			showValue(website, langArray.get(43), value(row.get(9)));

			// Entry 38 is "Business Hours", shown above the hour lines.
			String hourText = lines(row, 10, 16);
			hoursLabel.setText(langArray.get(38));
			// The heading hides along with the hour lines. For example, seven "null" hours give an
			// empty hourText, and both views go.
			hoursLabel.setVisibility(hourText.length() == 0 ? View.GONE : View.VISIBLE);
			showValue(hours, "", hourText);

		} catch (Exception e) {
			System.out.println("Exception in Contact class-" + e);
		}
	}

	/**
	 * Shows prefix + text, or hides the view when text is empty.
	 */
	private void showValue(TextView view, String prefix, String text) {
		// Empty is judged after value() has trimmed the text. A blank prefix with a non-empty text
		// still shows.
		if (text.length() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(prefix + text);
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Joins the non-empty columns from..to (inclusive) of row, one per line.
	 */
	private String lines(ArrayList<String> row, int from, int to) {
		String text = "";
		// For columns holding "A", "null", "", "B" and null, the result is "A\nB": skipped entries
		// add no blank lines. Each kept line passes through convertStringFormat.
		for (int i = from; i <= to; i++) {
			String line = value(row.get(i));
			if (line.length() > 0) {
				// The separator goes only between kept lines, so the text has no leading or
				// trailing newline.
				if (text.length() > 0) {
					text = text + "\n";
				}
				text = text + obj.convertStringFormat(line);
			}
		}
		return text;
	}

	/**
	 * The map insert writes a missing field as the text "null"; that and NULL count as empty.
	 */
	private String value(String s) {
		// The check runs on the trimmed text, so " NULL " counts as empty too; other values come
		// back trimmed.
		if (s == null || s.trim().equalsIgnoreCase("null")) {
			return "";
		}
		return s.trim();
	}
}
