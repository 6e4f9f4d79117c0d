/*
 * Handles each pushed message on the GCM library's service thread and only records its "nId" extra
 * through CommonUtilities.
 */
package com.selravo.khanoomtala;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives pushed messages: the notification id a message names is saved, so AboutUs shows that
 * notification's description once.
 */
public class GCMIntentService extends GCMBaseIntentService {

	@Override
	protected void onMessage(Context context, Intent intent) {
		// A message without "nId" stores null, which removes the key, so the next read gives "0".
		new CommonUtilities().savePushNotificationId(context, intent.getStringExtra("nId"));
	}
}
