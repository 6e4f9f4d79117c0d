/*
 * Stand-in for the Twitter status-update helper: no network. Each tweet is kept as
 * {text, image file path or null} in TwitterUtils.tweets and written to the log.
 */
package com.selravo.khanoomtala.helper;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TwitterUtils {

	public static final List<String[]> tweets = Collections.synchronizedList(new ArrayList<String[]>());

	public static void sendTweet(SharedPreferences prefs, String msg) throws Exception {
		keep(msg, null);
	}

	static void keep(String text, String imagePath) {
		tweets.add(new String[] {text, imagePath});
		Log.i("TwitterUtils", "Tweet: " + text + " " + imagePath);
	}
}
