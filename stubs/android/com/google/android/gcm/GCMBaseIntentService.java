/*
 * Stand-in for the Google Cloud Messaging client library's GCMBaseIntentService: the base of the
 * app's push receiver service. A pushed message (action com.google.android.c2dm.intent.RECEIVE)
 * is handed to onMessage.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Handles only RECEIVE, unlike the library, which also dispatches REGISTRATION intents.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			onMessage(this, intent);
		}
	}

	protected abstract void onMessage(Context context, Intent intent);
}
