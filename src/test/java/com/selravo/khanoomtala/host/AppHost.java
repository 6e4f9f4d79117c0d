/*
 * Drives the app through Robolectric. prepare readies the data folder and StubServer, a
 * LaunchActivity is built, settle lets its background tasks and their main-thread callbacks
 * finish, and next starts the activity it asked for. home chains these steps for a first online
 * launch, while tab and top reach the screen shown inside one of Home's tab groups.
 */
package com.selravo.khanoomtala.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.selravo.khanoomtala.HomeActivity;
import com.selravo.khanoomtala.LaunchActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Host: joins the app to the stand-in phone and servers as shared/HOST.md describes. */
public final class AppHost {
	private AppHost() {
	}

	/** Makes the app's data folder answer at /data/data/<package>, starts the stand-in server. */
	public static Context prepare() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Links /data/data/<package> to Robolectric's data folder, so a path built that way
		// reaches the same files as the Context.
		Path link = Paths.get("/data/data/" + context.getPackageName());
		Files.createDirectories(link.getParent());
		// Each test gets a new data folder, so a link left by an earlier test is removed first;
		// createSymbolicLink fails when the path exists.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, Paths.get(context.getApplicationInfo().dataDir));
		new File(context.getApplicationInfo().dataDir, "shared_prefs").mkdirs();
		// start runs once per JVM; clearReceived then forgets earlier forms and resets down and
		// downFor for this test.
		StubServer.start();
		StubServer.clearReceived();
		return context;
	}

	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Waits for the queued AsyncTasks, then runs what they posted to the main looper. */
	public static void settle() throws InterruptedException {
		// Each round queues a marker behind the serial AsyncTask executor, which runs tasks one at
		// a time, so the marker runs only after every task queued before it. Idling the main
		// looper then runs the results those tasks posted, which may queue further tasks, so the
		// round repeats up to four levels deep. A wait past 120 seconds simply ends the round.
		for (int i = 0; i < 4; i++) {
			CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			done.await(120, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Starts, as the system would, the next activity that from asked for. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A null intent means nothing was started. getNextStartedActivity consumes the intent it
		// returns, so a later call sees the next one.
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** A phone's first start, online: the launcher syncs the content and opens Home. */
	public static HomeActivity home() throws Exception {
		prepare();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		settle();
		HomeActivity home = next(launch, HomeActivity.class);
		settle();
		return home;
	}

	/** Selects a Home tab; returns the screen its group shows. */
	public static Activity tab(HomeActivity home, int index) throws Exception {
		home.getTabHost().setCurrentTab(index);
		settle();
		return top(home.getCurrentActivity());
	}

	/** The screen a tab group shows now. */
	public static Activity top(Activity group) {
		return ((ActivityGroup) group).getLocalActivityManager().getCurrentActivity();
	}
}
