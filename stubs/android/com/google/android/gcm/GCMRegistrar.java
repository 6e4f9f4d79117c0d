/*
 * Stand-in for the Google Cloud Messaging client library (GCMRegistrar): no push service here.
 * The registration id and the "registered on server" flag are kept in the "com.google.android.gcm"
 * prefs. As the real service hands out an id on register, getRegistrationId makes one (a UUID) and
 * keeps it when none is kept yet.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";

	public static String getRegistrationId(Context context) {
		SharedPreferences prefs = prefs(context);
		String regId = prefs.getString("regId", "");
		// Where nothing is kept, the library's getRegistrationId returns an empty string; this
		// stub makes and keeps an id instead.
		if (regId.length() == 0) {
			regId = UUID.randomUUID().toString();
			prefs.edit().putString("regId", regId).commit();
		}
		return regId;
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
