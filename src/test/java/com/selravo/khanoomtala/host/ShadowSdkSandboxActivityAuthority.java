/*
 * Shadows a hidden SDK class, not part of the public SDK, so that its sandbox check always answers
 * false and LocalActivityManager starts the app's tab activities as ordinary ones.
 */
package com.selravo.khanoomtala.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host: LocalActivityManager asks this on SDK 35; no intent of the app is a sandbox activity. */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
