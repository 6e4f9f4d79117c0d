package com.selravo.khanoomtala.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Host: the real ActivityGroup instead of Robolectric's fake. */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowRealActivity {
}
