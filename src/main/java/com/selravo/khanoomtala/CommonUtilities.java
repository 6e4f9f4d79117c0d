/*
 * Wraps four private SharedPreferences files behind typed read and save calls, so screens share
 * state without knowing the key names. Readers return positional lists with fixed defaults, and
 * savers take lists in the same order. Savers commit synchronously, so a value saved is readable
 * by the very next call. Saving the installation info also creates a marker file beside the
 * preference files. The push id that GCMIntentService writes is read back through
 * getPushNotificationId.
 */
package com.selravo.khanoomtala;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Shared preference files the screens read and write: the installation info (last update date and
 * language), the user profile, the pending push notification id and the last appointment request.
 */
public class CommonUtilities {

	/**
	 * Public, unlike the two below, so other classes can name this file directly.
	 */
	public static String prefName = "KhanoomTalaInfo";
	public static String prefProfile = "KhanoomTalaUserProfile";
	private static final String prefPushNotification = "KhanoomTalaPushNotiInfo";
	private static final String prefAppointment = "KhanoomTalaAppointRequest";

	/**
	 * [0] the date of the last content update, [1] the language.
	 */
	public ArrayList<String> appInstalltionInfo(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		ArrayList<String> info = new ArrayList<String>();
		// Defaults to "0" when no date has been saved. The language defaults to "ENGLISH", which
		// Contact treats like any language other than Chinese or French.
		info.add(prefs.getString("date", "0"));
		info.add(prefs.getString("language", "ENGLISH"));
		return info;
	}

	/**
	 * Saves the date and language, and writes the shared_prefs/version.txt marker LaunchActivity
	 * looks for.
	 */
	public void saveAppInstalltionInfo(Context context, String date, String language) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		editor.putString("date", date);
		editor.putString("language", language);
		// commit writes before returning, so the marker file below is created only after the
		// values are stored.
		editor.commit();
		try {
			// createNewFile leaves an existing file alone and returns false, so repeated saves
			// neither fail nor rewrite it. The folder is the app's own shared_prefs directory
			// under dataDir.
			new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), "version.txt").createNewFile();
		} catch (IOException e) {
			// A failed file creation is only printed; the preferences above stay saved.
			System.out.println("Exception in creating version file-" + e);
		}
	}

	/**
	 * [0] name, [1] email, [2] phone, [3] birthday, [4] anniversary.
	 */
	public ArrayList<String> profileData(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefProfile, Context.MODE_PRIVATE);
		ArrayList<String> data = new ArrayList<String>();
		// Every field defaults to an empty string, so a profile that was never saved gives five
		// empty entries, never null.
		data.add(prefs.getString("name", ""));
		data.add(prefs.getString("email", ""));
		data.add(prefs.getString("phone", ""));
		data.add(prefs.getString("birthday", ""));
		data.add(prefs.getString("anniversary", ""));
		return data;
	}

	/**
	 * data holds name, email, phone, birthday and anniversary, in that order.
	 */
	public void saveUserProfileData(Context context, ArrayList<String> data) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefProfile, Context.MODE_PRIVATE).edit();
		// data must hold at least five entries, or get throws IndexOutOfBoundsException before
		// anything is committed.
		editor.putString("name", data.get(0));
		editor.putString("email", data.get(1));
		editor.putString("phone", data.get(2));
		editor.putString("birthday", data.get(3));
		editor.putString("anniversary", data.get(4));
		editor.commit();
	}

	/**
	 * The id of the notification still to be shown, or "0" when there is none.
	 */
	public String getPushNotificationId(Context context) {
		return context.getSharedPreferences(prefPushNotification, Context.MODE_PRIVATE).getString("pushId", "0");
	}

	/**
	 * Overwrites any earlier id, so only the latest pushed id is kept.
	 */
	public void savePushNotificationId(Context context, String pushId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefPushNotification, Context.MODE_PRIVATE).edit();
		editor.putString("pushId", pushId);
		editor.commit();
	}

	/**
	 * The stored notification status, "0" when none has been stored.
	 */
	public String getNotificationInfo(Context context) {
		return context.getSharedPreferences(prefPushNotification, Context.MODE_PRIVATE).getString("notificationStatus", "0");
	}

	/**
	 * data holds first name, last name, phone, email, preferred date, preferred time, requested
	 * service and message, in that order.
	 */
	public void saveAppointRequest(Context context, ArrayList<String> data) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefAppointment, Context.MODE_PRIVATE).edit();
		// Needs at least eight entries; extra ones are ignored, and each save replaces the
		// previous request.
		editor.putString("firstname", data.get(0));
		editor.putString("lastname", data.get(1));
		editor.putString("phone", data.get(2));
		editor.putString("email", data.get(3));
		editor.putString("preferreddate", data.get(4));
		editor.putString("preferredtime", data.get(5));
		editor.putString("requestservice", data.get(6));
		editor.putString("message", data.get(7));
		editor.commit();
	}

	public String androidDeviceId(Context context) {
		// The ANDROID_ID secure setting; ServerUtilities sends it beside the push registration id.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
