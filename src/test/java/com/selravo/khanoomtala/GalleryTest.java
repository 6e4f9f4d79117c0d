/*
 * Exercises the gallery reached from the More tab: a four-image grid, a full-screen photo that
 * swipes between images labelled "n of 4" with captions, a share sheet, posting through the Share
 * screen, and a timed slideshow. The group field holds the activity group hosting these screens.
 * gallery() sets it, and photo(), the started-activity checks and AppHost.top all read it, so
 * every test calls gallery() first. The helpers build touch events by hand and wait on real time
 * for background posts and timers. They then idle the main looper so that the posted work runs.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.helper.FacebookConnector;
import com.selravo.khanoomtala.host.AppHost;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * Set by gallery() to Home's current activity, and null until then.
	 */
	private Activity group;

	@Test
	public void galleryGridOpensTappedImageAndSwipesStepThroughWithCaptions() throws Exception {
		Activity gallery = gallery();
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		assertEquals(4, grid.getAdapter().getCount());
		// loaded() on the last cell's image view checks that a bitmap was actually decoded into
		// it.
		assertTrue(loaded(((ImageView) grid.getAdapter().getView(3, null, grid).findViewById(R.id.photo_gallery_img)).getDrawable()));

		// Grid positions are zero-based, so position 1 shows "2 of 4".
		Activity photo = photo(gallery, 1);
		assertTrue(photo instanceof PhotoGallery);
		assertShows(photo, "2 of 4", "Nail bar");
		assertTrue(loaded(((ImageView) photo.findViewById(R.id.photo)).getDrawable()));
		// A negative dx drags left and moves to the next image; a positive dx moves back.
		swipe(photo, -200);
		assertShows(photo, "3 of 4", "Spa room");
		assertEquals("Quiet rooms for massages.", text(photo, R.id.desc));
		swipe(photo, 200);
		assertShows(photo, "2 of 4", "Nail bar");
	}

	@Test
	public void swipesStopAtEitherEndAndShortDragsDoNothing() throws Exception {
		Activity photo = photo(gallery(), 3);
		// Starting at position 3, the last image, a further left swipe stays on "4 of 4".
		swipe(photo, -200);
		assertShows(photo, "4 of 4", "New colour bar");
		swipe(photo, 200);
		assertShows(photo, "3 of 4", "Spa room");
		// From "3 of 4", three right swipes give 2, then 1, and then stay at 1.
		swipe(photo, 200);
		swipe(photo, 200);
		swipe(photo, 200);
		assertShows(photo, "1 of 4", "Our salon");
		// A 60-pixel drag changes nothing, while the 200-pixel drag that follows moves on.
		swipe(photo, -60);
		assertShows(photo, "1 of 4", "Our salon");
		swipe(photo, -200);
		assertShows(photo, "2 of 4", "Nail bar");
	}

	@Test
	public void shareSheetEmailSendsTheImageTwitterAndCancelOnlyClose() throws Exception {
		Activity photo = photo(gallery(), 1);
		// Twitter and cancel both only dismiss the sheet: no activity is started and the photo
		// stays on top.
		for (int id : new int[] {R.id.sharebytw, R.id.action_cancle}) {
			Dialog sheet = sheet(photo);
			sheet.findViewById(id).performClick();
			assertFalse(sheet.isShowing());
			// getNextStartedActivity removes what it returns, so each pass checks only the intents
			// started by its own click.
			assertNull(shadowOf(group).getNextStartedActivity());
			assertSame(photo, AppHost.top(group));
		}
		Dialog sheet = sheet(photo);
		assertEquals("Share by Email", text(sheet.getWindow().getDecorView(), R.id.sharebyemail));
		sheet.findViewById(R.id.sharebyemail).performClick();
		assertFalse(sheet.isShowing());
		// The started intent carries the ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = shadowOf(group).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared image is a real file written under a KhanoomTala folder, and the test checks
		// that file exists.
		assertTrue(image.getPath().endsWith("/KhanoomTala/lilac.png"));
		assertTrue(new File(image.getPath()).isFile());
	}

	@Test
	public void shareByFacebookPostsTypedMessageWithImageUrl() throws Exception {
		// posts is static, so it is cleared first to make indexes 0 and 1 belong to this test.
		FacebookConnector.posts.clear();
		Activity photo = photo(gallery(), 2);
		sheet(photo).findViewById(R.id.sharebyfb).performClick();
		AppHost.settle();
		Activity share = AppHost.top(group);
		assertTrue(share instanceof Share);
		assertEquals("Share by Facebook", text(share, R.id.label));
		TextView mess = (TextView) share.findViewById(R.id.mess);
		mess.setText("Lovely spa");
		share.findViewById(R.id.fav).performClick();
		// The post is made off the main thread; await polls until the expected count arrives.
		await(1);
		assertEquals("Lovely spa", FacebookConnector.posts.get(0)[0]);
		// The post carries the image's server URL, not the local file used by email sharing.
		assertEquals("http://www.content-server.example/images/mint.png", FacebookConnector.posts.get(0)[1]);
		assertEquals("Post", ShadowToast.getTextOfLatestToast());
		assertEquals("", mess.getText().toString());
		// signed in now: the next post goes straight out
		mess.setText("Again");
		share.findViewById(R.id.fav).performClick();
		// The second post needs no step in between, and the count reaches 2.
		await(2);
		assertEquals("Again", FacebookConnector.posts.get(1)[0]);
	}

	@Test
	public void slideshowShowsNextImageAndCaptionEveryFiveSecondsFadingIn() throws Exception {
		Activity gallery = gallery();
		// the slideshow's timer starts between these two times: each check allows for either
		long opening = System.currentTimeMillis();
		gallery.findViewById(R.id.fav).performClick();
		AppHost.settle();
		long opened = System.currentTimeMillis();
		Activity show = AppHost.top(group);
		assertTrue(show instanceof Slideshow);
		View image = show.findViewById(R.id.popup_img_view);
		// By 1100 ms after opening, the first caption and a decoded background image are showing.
		idleAt(opened + 1100);
		assertEquals("Our salon", text(show, R.id.title));
		Drawable first = image.getBackground();
		assertTrue(loaded(first));
		Animation fade = show.findViewById(R.id.title).getAnimation();
		assertTrue(fade instanceof AlphaAnimation);
		Transformation t = new Transformation();
		// Sampling the fade at its start and end gives alpha 0 and then 1, so the title fades in.
		fade.getTransformation(fade.getStartTime(), t);
		assertEquals(0f, t.getAlpha(), 0f);
		fade.getTransformation(fade.getStartTime() + fade.getDuration(), t);
		assertEquals(1f, t.getAlpha(), 0f);
		// The two checks bracket the change. At opening+5900 the caption is still the first one,
		// and by opened+6100 it has moved on, whatever the exact start time.
		idleAt(opening + 5900);
		assertEquals("Our salon", text(show, R.id.title));
		idleAt(opened + 6100);
		assertEquals("Nail bar", text(show, R.id.title));
		assertTrue(loaded(image.getBackground()));
		// The new slide brings a new background drawable and a new title animation object.
		assertNotSame(first, image.getBackground());
		assertNotSame(fade, show.findViewById(R.id.title).getAnimation());

		// leaving stops the slides; with no active image a new slideshow shows none
		show.findViewById(R.id.back_btn).performClick();
		// Setting every gallery row inactive in the database leaves the second slideshow nothing
		// to show.
		DBAdapter db = DBAdapter.getDBAdapterInstance(show);
		db.openDataBase();
		db.selectRecordsFromDBList("update gallery set activeStatus=0", null);
		db.close();
		gallery.findViewById(R.id.fav).performClick();
		AppHost.settle();
		Activity empty = AppHost.top(group);
		assertNotSame(show, empty);
		// At opened+11100 the old slideshow would have advanced again. Its unchanged title shows
		// that back stopped its timer, and the new one's title stays empty.
		idleAt(opened + 11100);
		assertEquals("Nail bar", text(show, R.id.title));
		assertEquals("", text(empty, R.id.title));
	}

	/** Sleeps until the given time, then runs what the slideshow's timer posted. */
	private static void idleAt(long time) throws InterruptedException {
		// Real sleeping is needed because the slideshow's timer runs on wall-clock time. A target
		// already in the past clamps to zero.
		Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
		// Idling runs everything the timer posted to the main looper by now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Activity gallery() throws Exception {
		HomeActivity home = AppHost.home();
		// an installed package has its signing certificate, which Share reads
		shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).signatures =
				new Signature[] {new Signature("3082")};
		// Row 8 of the More tab's list opens the gallery. The tab's hosting group is captured
		// before the click.
		ListView more = (ListView) AppHost.tab(home, 4).findViewById(R.id.morelist);
		group = home.getCurrentActivity();
		shadowOf(more).performItemClick(8);
		AppHost.settle();
		return AppHost.top(group);
	}

	private Activity photo(Activity gallery, int pos) throws Exception {
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		// Clicks the cell view built for pos, passing id 0.
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, 0);
		AppHost.settle();
		return AppHost.top(group);
	}

	private static Dialog sheet(Activity photo) {
		// The nxt button opens the share sheet, and the assertion fails if no dialog is showing.
		photo.findViewById(R.id.nxt).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		return sheet;
	}

	/**
	 * Sends down at x 300, a move halfway after 50 ms, and up at 300+dx after 100 ms, with y
	 * fixed, so dx is the whole horizontal drag.
	 */
	private static void swipe(Activity photo, int dx) {
		View v = photo.findViewById(R.id.photo);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
	}

	private static void assertShows(Activity photo, String label, String caption) {
		assertEquals(label, text(photo, R.id.label));
		assertEquals(caption, text(photo, R.id.image_caption));
	}

	/**
	 * Polls up to 100 times, 20 ms apart (about 2 s), for the count. It then waits 50 ms and idles
	 * the looper so the toast and field clearing posted back can run. The exact count is asserted
	 * afterwards.
	 */
	private static void await(int posts) throws InterruptedException {
		for (int i = 0; i < 100 && FacebookConnector.posts.size() < posts; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(posts, FacebookConnector.posts.size());
	}

	/**
	 * True only for a BitmapDrawable whose bitmap is non-null, so placeholders and colour
	 * drawables fail.
	 */
	private static boolean loaded(Drawable d) {
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null;
	}

	/**
	 * Searches from the window's decor view, the same way the View overload serves the share
	 * dialog.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
