/*
 * Keeps one SQLiteOpenHelper per application context and one writable connection, which the
 * screens use in order. They call getDBAdapterInstance, then createDataBase and openDataBase, then
 * query through selectRecordsFromDBList, then close. On the first open, onCreate builds the whole
 * schema in one pass from CREATE_TABLES. Every value read comes back as a string, whatever the
 * column's declared type.
 */
package com.selravo.khanoomtala;

import java.util.ArrayList;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. Every statement the screens pass (select, insert, update, delete)
 * goes through selectRecordsFromDBList, which returns the rows as lists of column strings.
 * OurTeam's column order is read by position (select *): description, teamId, imageUrl, name,
 * imageName.
 */
public class DBAdapter extends SQLiteOpenHelper {

	private static final String DB_NAME = "KhanoomTala.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file to choose
	 * between onCreate and onUpgrade.
	 */
	private static final int DB_VERSION = 1;

	/**
	 * Run in this order by onCreate. The column order here is what select * returns, so screens
	 * that read rows by position depend on it.
	 */
	private static final String[] CREATE_TABLES = {
		"CREATE TABLE info_update (updateId INTEGER, aboutTitle TEXT, aboutDetails TEXT, contactDetails TEXT, "
				+ "businessDetails TEXT, facebookLink TEXT, twitterLink TEXT, youtubeLink TEXT, bgImage TEXT, "
				+ "updateStatus TEXT, updateModifiedDate TEXT, address1 TEXT, address2 TEXT, address3 TEXT, "
				+ "address4 TEXT, address5 TEXT, phone TEXT, fax TEXT, email TEXT, website TEXT, latitude TEXT, "
				+ "longitude TEXT, workingHour1 TEXT, workingHour2 TEXT, workingHour3 TEXT, workingHour4 TEXT, "
				+ "workingHour5 TEXT, workingHour6 TEXT, workingHour7 TEXT)",
		"CREATE TABLE cart_category (cat_id INTEGER, cat_order INTEGER, cat_name TEXT, cat_desc TEXT, "
				+ "cat_image TEXT, cat_parent_id INTEGER, rows TEXT, cols TEXT, leaf_status TEXT, "
				+ "cat_status INTEGER, modified_date TEXT, display_status TEXT)",
		"CREATE TABLE products (productDeleteStatus TEXT, productId INTEGER, productName TEXT, "
				+ "productPrice TEXT, cat_id INTEGER, description TEXT, productStatus INTEGER, "
				+ "productCreatedDate TEXT, productOrder INTEGER, fav_status INTEGER, imgName TEXT, "
				+ "imgUrl TEXT, imgStatus INTEGER, serviceStatus INTEGER)",
		"CREATE TABLE gallery (imageCaption TEXT, imageDeleteStatus TEXT, imageId INTEGER, banner TEXT, "
				+ "imageName TEXT, description TEXT, imageOrder INTEGER, activeStatus INTEGER, "
				+ "galleryModifiedDate TEXT)",
		"CREATE TABLE map_Root (locName TEXT, locLatitude TEXT, locLongitude TEXT, locId INTEGER, "
				+ "contactDetails TEXT, businessDetails TEXT, facebookLink TEXT, twitterLink TEXT, "
				+ "youtubeLink TEXT, address1 TEXT, address2 TEXT, address3 TEXT, address4 TEXT, "
				+ "address5 TEXT, phone TEXT, fax TEXT, email TEXT, website TEXT, workingHour1 TEXT, "
				+ "workingHour2 TEXT, workingHour3 TEXT, workingHour4 TEXT, workingHour5 TEXT, "
				+ "workingHour6 TEXT, workingHour7 TEXT, mapOrder INTEGER)",
		"CREATE TABLE testimonial (tId INTEGER, tName TEXT, tDesc TEXT, tstatus TEXT, tDate TEXT)",
		"CREATE TABLE notification (status TEXT, nId INTEGER, outId TEXT, notificationName TEXT, "
				+ "shortDescription TEXT, description TEXT, startDate TEXT, endDate TEXT)",
		"CREATE TABLE ReadNotification (p_id INTEGER, nId INTEGER)",
		"CREATE TABLE DeleteNotification (del_id INTEGER, nId INTEGER)",
		"CREATE TABLE SpecialDeal (imageUrl TEXT, imageName TEXT, sId INTEGER, name TEXT, "
				+ "shortDescription TEXT, description TEXT, startDate TEXT, endDate TEXT)",
		"CREATE TABLE couponProgramme (cpId INTEGER, name TEXT, description TEXT, validno TEXT, "
				+ "activeNew TEXT)",
		"CREATE TABLE reedemCoupon (cpId INTEGER, rDate TEXT, useStatus INTEGER)",
		"CREATE TABLE OurTeam (description TEXT, teamId INTEGER, imageUrl TEXT, name TEXT, "
				+ "imageName TEXT, displayStatus INTEGER)",
		"CREATE TABLE Event (eventImage TEXT, eventId INTEGER, eventName TEXT, description TEXT, "
				+ "imageOrder INTEGER, eventDate TEXT)",
		"CREATE TABLE dcoupon (coupon_id INTEGER, image_url TEXT, image_name TEXT, coupon_name TEXT, "
				+ "description TEXT, short_description TEXT, start_date TEXT, end_date TEXT)"
	};

	/**
	 * Shared by all callers; replaced when a call arrives with a different application context.
	 */
	private static DBAdapter mDBConnection;
	private Context appContext;
	/**
	 * Set by openDataBase and used by selectRecordsFromDBList, so openDataBase must run first.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Private, so instances come only from getDBAdapterInstance.
	 */
	private DBAdapter(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * One adapter per application context.
	 */
	public static synchronized DBAdapter getDBAdapterInstance(Context context) {
		// The application context keeps the helper from holding an activity, such as the one
		// Contact passes as this.
		Context app = context.getApplicationContext();
		// appContext is set right after construction, so this check compares against the context
		// of the last adapter built. synchronized stops two threads from each building one.
		if (mDBConnection == null || mDBConnection.appContext != app) {
			mDBConnection = new DBAdapter(app);
			mDBConnection.appContext = app;
		}
		return mDBConnection;
	}

	/**
	 * Creates the database with its tables the first time; later calls find it there.
	 */
	public void createDataBase() {
		// Opening runs onCreate on a first run. The returned handle is dropped here; the helper
		// caches it, so openDataBase gets the same connection.
		getWritableDatabase();
	}

	public void openDataBase() {
		myDataBase = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper wraps onCreate in a transaction, so if one statement fails, no table
		// remains and the next open tries again.
		for (String sql : CREATE_TABLES) {
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Runs sql with args bound to its ? placeholders. Moving the cursor runs the statement, so
	 * insert, update and delete work here too and give no rows.
	 */
	public ArrayList<ArrayList<String>> selectRecordsFromDBList(String sql, String[] args) {
		ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
		// args may be null when sql has no ? placeholders.
		Cursor cursor = myDataBase.rawQuery(sql, args);
		// No rows gives an empty list, never null.
		if (cursor.moveToFirst()) {
			do {
				ArrayList<String> row = new ArrayList<String>();
				// Each column is read with getString, so INTEGER values come back as their text
				// and SQL NULL as null.
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.add(cursor.getString(i));
				}
				rows.add(row);
			} while (cursor.moveToNext());
		}
		// Closed after copying, so the returned lists stay valid once the cursor is gone.
		cursor.close();
		return rows;
	}
}
