/*
 * Sends one blocking form-encoded POST per registration and records success with GCMRegistrar, so
 * register must run off the main thread.
 */
package com.selravo.khanoomtala;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

/**
 * Talks to the app server about this device's push registration.
 */
public final class ServerUtilities {

	/**
	 * Posts regId with the device id to the app server; a reply of "1" marks the device as
	 * registered there.
	 */
	public static void register(Context context, String regId) {
		// A new client for each call; nothing is reused between registrations.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost("https://www.app.example/chkupdate_xml.php");
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("action", "register"));
		nameValuePair.add(new BasicNameValuePair("regId", regId));
		// The ANDROID_ID from CommonUtilities goes beside regId, tying the push id to this device.
		nameValuePair.add(new BasicNameValuePair("deviceId", new CommonUtilities().androidDeviceId(context)));
		nameValuePair.add(new BasicNameValuePair("platform", "android"));
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			// BasicResponseHandler returns the body as a string. For a status of 300 or above it
			// throws an IOException subclass, which lands in the catch.
			String response = httpClient.execute(httpPost, new BasicResponseHandler());
			System.out.println("Register Response--" + response);
			// The body is compared whole, so " 1" or "1\n" does not count, and the flag stays
			// unset.
			if ("1".equalsIgnoreCase(response)) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			}
		} catch (IOException e) {
			// Failures are only printed, and GCMRegistrar keeps its earlier registered-on-server
			// flag.
			System.out.println("Exception in Server Registration" + e);
		}
	}
}
