/*
 * Stand-in for the Facebook SDK sign-in and wall-post helper: no network. login() signs in at once
 * and tells the SessionEvents listeners; postMessageOnWall keeps each post as
 * {message, image URL} in FacebookConnector.posts and writes a line to the log.
 */
package com.selravo.khanoomtala.helper;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacebookConnector {

	public static final List<String[]> posts = Collections.synchronizedList(new ArrayList<String[]>());

	private final Session session = new Session();

	public FacebookConnector(String appId, Context activity, Context context, String[] permissions) {
	}

	public Session getFacebook() {
		return session;
	}

	public void login() {
		session.valid = true;
		SessionEvents.onLoginSuccess();
	}

	public void postMessageOnWall(String message, String imgURL) {
		posts.add(new String[] {message, imgURL});
		Log.i("FacebookConnector", "Wall post: " + message + " " + imgURL);
	}

	public static class Session {
		private boolean valid;

		public boolean isSessionValid() {
			return valid;
		}
	}
}
