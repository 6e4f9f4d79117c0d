/*
 * Checks that a first launch under Robolectric, with no active network, shows the connection-error
 * alert and then stays on the launcher instead of finishing or moving on.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.selravo.khanoomtala.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchOfflineShowsConnectionErrorAndStays() throws Exception {
		AppHost.prepare();
		// The active network info is cleared only after prepare has readied the data folder and
		// StubServer.
		AppHost.offline();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// A null next intent means the launcher asked for no other screen.
		assertNull(shadowOf(launch).getNextStartedActivity());
		assertFalse(launch.isFinishing());
	}
}
