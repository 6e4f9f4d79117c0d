package com.selravo.khanoomtala.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Host: getParent() answers the real mParent, as on a phone, so a tab group's child finds its group. */
@Implements(Activity.class)
public class ShadowRealActivity extends ShadowActivity {
	@RealObject Activity real;

	@Implementation
	protected Activity getParent() {
		return ReflectionHelpers.getField(real, "mParent");
	}
}
