/*
 * Stand-in for the Facebook SDK's session events: the listeners waiting for a sign-in. Each one is
 * told once, when FacebookConnector.login() signs in.
 */
package com.selravo.khanoomtala.helper;

import java.util.ArrayList;
import java.util.List;

public class SessionEvents {

	private static final List<AuthListener> authListeners = new ArrayList<AuthListener>();

	public static synchronized void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	static void onLoginSuccess() {
		List<AuthListener> waiting;
		synchronized (SessionEvents.class) {
			waiting = new ArrayList<AuthListener>(authListeners);
			authListeners.clear();
		}
		for (AuthListener listener : waiting) {
			listener.onAuthSucceed();
		}
	}

	public interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}
}
