package com.selravo.khanoomtala.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host: the real TabActivity, which starts each tab's Intent. */
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowRealActivityGroup {
}
