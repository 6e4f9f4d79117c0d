/*
 * Runs the app in Robolectric with native graphics, so the drawn PNG has real pixels. Each step
 * needs the one before it: AppHost is prepared before the launcher is built, and settle runs after
 * each step. This way the activity the launcher starts exists before next looks it up, and Home's
 * own queued work has finished before it is drawn. The absolute path is printed so the image can
 * be found after a quiet Maven run.
 */
package com.selravo.khanoomtala;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selravo.khanoomtala.host.AppHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher as a phone's first start does, against the stand-in server, until
 * it settles on Home, and saves a PNG of that screen.
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		AppHost.prepare();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		AppHost.settle();
		HomeActivity home = AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
		File png = new File("target/start.png").getAbsoluteFile();
		save(home, png);
		System.out.println("Screen saved: " + png);
	}

	/**
	 * Measures and lays out the decor view by hand with exact 480 by 800 specs, so the tree has
	 * that size before it is drawn. It then draws into an ARGB bitmap of the same size and writes
	 * it as PNG. The parent folder is created first so the stream can open on a clean build.
	 */
	static void save(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
