/*
 * Stand-in for the Twitter sign-in and photo-tweet helper: no network. authorize() signs in at once
 * and tells the listener; uploadPic needs the image file to be there and keeps the tweet in TwitterUtils.tweets.
 */
package com.selravo.khanoomtala.helper;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

public class TwitterApp {

	private String accessToken;
	private TwDialogListener listener;

	public TwitterApp(Context context, String consumerKey, String consumerSecret) {
	}

	public void setListener(TwDialogListener listener) {
		this.listener = listener;
	}

	public boolean hasAccessToken() {
		return accessToken != null;
	}

	public void resetAccessToken() {
		accessToken = null;
	}

	public void authorize() {
		accessToken = UUID.randomUUID().toString();
		listener.onComplete(accessToken);
	}

	public void uploadPic(File file, String message) throws Exception {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		TwitterUtils.keep(message, file.getPath());
	}

	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}
}
