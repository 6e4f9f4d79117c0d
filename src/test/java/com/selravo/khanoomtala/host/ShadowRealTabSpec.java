package com.selravo.khanoomtala.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host: the real TabHost.TabSpec instead of Robolectric's fake. */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
