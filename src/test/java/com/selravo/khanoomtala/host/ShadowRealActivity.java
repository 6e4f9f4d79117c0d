/*
 * A Robolectric shadow for every Activity that reads the real mParent field and sends a child's
 * finish to its parent's finishFromChild, so screens hosted in an ActivityGroup go back through
 * their group.
 */
package com.selravo.khanoomtala.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host: getParent() answers the real mParent, as on a phone, so a tab group's child finds its
 * group; and, as on a phone, a child that finishes (the back key does so) asks its group to.
 */
@Implements(Activity.class)
public class ShadowRealActivity extends ShadowActivity {
	@RealObject Activity real;

	@Implementation
	protected Activity getParent() {
		return ReflectionHelpers.getField(real, "mParent");
	}

	@Implementation
	protected void finish() {
		Activity parent = getParent();
		if (parent != null) {
			parent.finishFromChild(real);
		} else {
			// Top-level activities have no parent and finish as Robolectric's own shadow does.
			super.finish();
		}
	}
}
