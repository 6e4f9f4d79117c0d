package com.selravo.khanoomtala.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host: the real TabHost instead of Robolectric's fake. */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
