package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selravo.khanoomtala.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	@Test
	public void firstLaunchOpensHomeOnAbout() throws Exception {
		HomeActivity home = AppHost.home();
		Activity about = AppHost.top(home.getCurrentActivity());
		assertTrue(about instanceof AboutUs);
		Activity more = AppHost.tab(home, 4);
		assertTrue(String.valueOf(more), more instanceof MoreList);
		assertEquals(5, home.getTabWidget().getTabCount());
	}
}
