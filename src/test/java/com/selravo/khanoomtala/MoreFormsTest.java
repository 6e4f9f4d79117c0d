/*
 * Covers the More tab's notifications, testimonials and appointment screens. The helpers open a
 * More row, click a view or an on-screen list row, settle the app through AppHost, and return
 * whichever activity now tops the tab's group. alertOk reads and dismisses the newest alert.
 * StubServer records each post by endpoint and can be taken down. The database and saved
 * installation info are set directly to control what a refresh asks for. Expected alert and toast
 * texts are LanguageConverter entries picked by index.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreFormsTest {

	private static String entry(int n) {
		return new LanguageConverter().returnConvertLangList().get(n);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static Activity click(HomeActivity home, View v) throws Exception {
		v.performClick();
		AppHost.settle();
		// Returns the group's top activity after settling, which may be a newly opened screen or
		// the same one.
		return AppHost.top(home.getCurrentActivity());
	}

	/** Clicks a list row as shown on screen. */
	private static Activity row(HomeActivity home, Activity a, int listId, int pos) throws Exception {
		ListView list = (ListView) a.findViewById(listId);
		// getChildAt takes an index among the visible children, so pos is converted from an
		// adapter position and must be on screen.
		list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, pos);
		AppHost.settle();
		return AppHost.top(home.getCurrentActivity());
	}

	/** Opens a More row: 5 Notifications, 6 Testimonials, 7 Appointment. */
	private static Activity more(HomeActivity home, int pos) throws Exception {
		ListView list = (ListView) AppHost.tab(home, 4).findViewById(R.id.morelist);
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		AppHost.settle();
		return AppHost.top(home.getCurrentActivity());
	}

	/**
	 * Reads the newest alert's message, presses Ok, and resets the shadow so a later call cannot
	 * see this alert again.
	 */
	private static String alertOk() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(alert).getMessage());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowAlertDialog.reset();
		return message;
	}

	@Test
	public void notificationsRefreshListNewestFirstAndTapMarksReadAndOpensDescription() throws Exception {
		HomeActivity home = AppHost.home();
		// as if the launch had stored none: the list shows what its own refresh stores
		DBAdapter db = DBAdapter.getDBAdapterInstance(home);
		db.openDataBase();
		db.selectRecordsFromDBList("delete from notification", null);
		db.close();
		// Saving "0" as the first info value makes the refresh send it as ldate, as the assertion
		// below shows.
		new CommonUtilities().saveAppInstalltionInfo(home, "0", "English");
		StubServer.clearReceived();
		Activity listing = more(home, 5);
		assertTrue(listing instanceof NotificationListing);
		assertEquals("0", StubServer.received("notification").get(0).get("ldate"));
		ListView list = (ListView) listing.findViewById(R.id.notilistview);
		// Two rows, newest first.
		assertEquals(2, list.getChildCount());
		assertEquals("Summer hours", text(list.getChildAt(0), R.id.noti_title));
		assertEquals("Welcome to Lotus", text(list.getChildAt(1), R.id.noti_title));
		// A visible noti_status marks an unread notification.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.noti_status).getVisibility());

		Activity desc = row(home, listing, R.id.notilistview, 0);
		assertTrue(desc instanceof NotificationDescription);
		assertEquals("In July and August we open at 8:00.", text(desc, R.id.noti_desc));

		click(home, desc.findViewById(R.id.back_btn));
		click(home, listing.findViewById(R.id.back_btn));
		// nothing newer on the server now; the list still fills when the loading dialog is cancelled
		new CommonUtilities().saveAppInstalltionInfo(home, "2025-06-01 10:00:00", "English");
		ListView rows = (ListView) AppHost.tab(home, 4).findViewById(R.id.morelist);
		rows.performItemClick(rows.getAdapter().getView(5, null, rows), 5, 5);
		// The loading dialog is cancelled before settling, and the list still fills from the
		// stored rows.
		ShadowDialog.getLatestDialog().cancel();
		AppHost.settle();
		list = (ListView) AppHost.top(home.getCurrentActivity()).findViewById(R.id.notilistview);
		// The row opened earlier now hides its status, while the other stays unread.
		assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.noti_status).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.noti_status).getVisibility());
	}

	private static void swipeLeft(ListView list, View row) {
		// Starts at the row's vertical centre and drags from x 300 to 90 over 40 ms, 210 pixels
		// left.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, y, 0));
	}

	@Test
	public void leftSwipeShowsDeleteWhichRemovesTheNotificationForGood() throws Exception {
		HomeActivity home = AppHost.home();
		Activity listing = more(home, 5);
		ListView list = (ListView) listing.findViewById(R.id.notilistview);
		View second = list.getChildAt(1);
		swipeLeft(list, second);
		// Swiping the first row after the second still leaves the second row's delete button
		// visible.
		swipeLeft(list, list.getChildAt(0));
		View delete = second.findViewById(R.id.delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		AppHost.settle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Summer hours", text(list.getChildAt(0), R.id.noti_title));

		click(home, listing.findViewById(R.id.back_btn));
		listing = more(home, 5);
		// The deletion persists: reopening the list still shows one row.
		assertEquals(1, ((ListView) listing.findViewById(R.id.notilistview)).getAdapter().getCount());

		// until the server sends it again
		new CommonUtilities().saveAppInstalltionInfo(home, "0", "English");
		click(home, listing.findViewById(R.id.back_btn));
		list = (ListView) more(home, 5).findViewById(R.id.notilistview);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void testimonialsListNewestFirstAndAddReviewPostsItForALaterSync() throws Exception {
		HomeActivity home = AppHost.home();
		Activity reviews = more(home, 6);
		ListView list = (ListView) reviews.findViewById(R.id.testimoniallistview);
		assertEquals("Best colour I ever had.", text(list.getChildAt(0), R.id.feedbacktext));
		// The date line is entry 56 followed by the review's date.
		assertEquals(entry(56) + " 2025-05-28", text(list.getChildAt(0), R.id.feedbackdate));

		Activity add = click(home, reviews.findViewById(R.id.nxt));
		type(add, R.id.name, "\u0420\u043e\u0437\u0430");
		// An email without '@' gets toast entry 111. "rosa@mailexample" is also refused, since
		// nothing has been posted by the check below.
		type(add, R.id.email, "rosa.mail.example");
		type(add, R.id.comment, "Lovely nails.");
		click(home, add.findViewById(R.id.submit));
		assertEquals(entry(111), ShadowToast.getTextOfLatestToast());
		type(add, R.id.email, "rosa@mailexample");
		click(home, add.findViewById(R.id.submit));
		assertEquals(0, StubServer.received("testimonial").size());

		type(add, R.id.email, "rosa@post.mail.example");
		click(home, add.findViewById(R.id.submit));
		Map<String, String> posted = StubServer.received("testimonial").get(0);
		// pdate is today's date as yyyy-MM-dd, taken at post time.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), posted.get("pdate"));
		assertEquals("\u0420\u043e\u0437\u0430|rosa@post.mail.example|Lovely nails.", posted.get("name") + "|" + posted.get("emailAddress") + "|" + posted.get("review"));
		// All three fields are empty after the post, before the alert is dismissed.
		assertEquals("", text(add, R.id.name) + text(add, R.id.email) + text(add, R.id.comment));
		assertEquals(entry(55), alertOk());
		AppHost.settle();
		// Ok on the success alert returns to the testimonials list.
		assertTrue(AppHost.top(home.getCurrentActivity()) instanceof Testimonial);

		// a later start syncs the reviews again; the list then leads with the new one
		Robolectric.buildActivity(LaunchActivity.class).setup();
		AppHost.settle();
		click(home, reviews.findViewById(R.id.back_btn));
		list = (ListView) more(home, 6).findViewById(R.id.testimoniallistview);
		assertEquals("Lovely nails.", text(list.getChildAt(0), R.id.feedbacktext));
	}

	@Test
	public void testimonialRefusedShowsTheErrorAndOkReturnsToTheList() throws Exception {
		HomeActivity home = AppHost.home();
		Activity add = click(home, more(home, 6).findViewById(R.id.nxt));
		// A name of one space passes the form's check. The server's refusal shows entry 153, and
		// the email is kept.
		type(add, R.id.name, " ");
		type(add, R.id.email, "rosa@mail.example");
		type(add, R.id.comment, "Lovely nails.");
		click(home, add.findViewById(R.id.submit));
		assertEquals(entry(153), alertOk());
		assertEquals("rosa@mail.example", text(add, R.id.email));
		AppHost.settle();
		assertTrue(AppHost.top(home.getCurrentActivity()) instanceof Testimonial);
	}

	@Test
	public void appointmentPrefillsFromProfilePostsOverHttpsAndSavesTheRequest() throws Exception {
		HomeActivity home = AppHost.home();
		new CommonUtilities().saveUserProfileData(home,
				new ArrayList<String>(Arrays.asList("Lena", "lena@mail.example", "5551234567", "1990-04-02", "")));
		Activity form = more(home, 7);
		assertTrue(form instanceof Appointment);
		// Name, phone parts and email are prefilled from the saved profile; the phone "5551234567"
		// is split 3/3/4.
		assertEquals("Lena|555|123|4567|lena@mail.example", text(form, R.id.fName) + "|" + text(form, R.id.no1) + "|"
				+ text(form, R.id.no2) + "|" + text(form, R.id.no3) + "|" + text(form, R.id.email));
		// A last name of a single space gets the first submit refused.
		type(form, R.id.lname, " ");
		// a phone has one clock; Robolectric's android clock lags the JDK's (the form's minimum date)
		SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
		click(home, form.findViewById(R.id.prefDate));
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based: (2099, 2, 5) is posted as "2099-03-05".
		date.updateDate(2099, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(home, form.findViewById(R.id.prefTime));
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		type(form, R.id.requestservice, "Haircut");
		type(form, R.id.mess, "\u0423\u0442\u0440\u043e\u043c, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430");
		click(home, form.findViewById(R.id.submit));
		// refused for the blank last name; mended, the form is sent again
		type(form, R.id.lname, "Berg");
		click(home, form.findViewById(R.id.submit));

		assertEquals(entry(104), alertOk());
		AppHost.settle();
		// Index 1 is the second record, so the refused first attempt was recorded too.
		Map<String, String> posted = StubServer.received("requestappointment").get(1);
		assertEquals(Arrays.asList("requestappointment", "Lena", "Berg", "555-123-4567", "lena@mail.example",
				"2099-03-05", "14:05", "Haircut", "\u0423\u0442\u0440\u043e\u043c, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430"), new ArrayList<String>(posted.values()));
		// A successful request saves the last name in the KhanoomTalaAppointRequest preferences.
		assertEquals("Berg", home.getSharedPreferences("KhanoomTalaAppointRequest", Context.MODE_PRIVATE)
				.getString("lastname", null));
		// After sending, the first name comes back from the profile while the date and service are
		// cleared.
		assertEquals("Lena||", text(form, R.id.fName) + "|" + text(form, R.id.prefDate) + "|" + text(form, R.id.requestservice));

		// the server down: no success, nothing saved, the form kept
		StubServer.down = true;
		type(form, R.id.lname, "Holm");
		// The date is typed straight into the field in the same text form the validation steps
		// use.
		type(form, R.id.prefDate, "5-3-2099 ");
		type(form, R.id.prefTime, "14:05");
		type(form, R.id.requestservice, "Haircut");
		click(home, form.findViewById(R.id.submit));
		// The last name saved by the earlier success is still there, because the failed attempt
		// saved nothing.
		assertEquals("Berg", home.getSharedPreferences("KhanoomTalaAppointRequest", Context.MODE_PRIVATE)
				.getString("lastname", null));
		assertEquals("Haircut", text(form, R.id.requestservice));
	}

	/** Types the (id, value) pairs, submits and checks the alert shows entry expected. */
	private static void step(HomeActivity home, Activity form, int expected, Object... idValues) throws Exception {
		// idValues alternates view id and text, so it must have an even length; each id is unboxed
		// from Integer.
		for (int i = 0; i < idValues.length; i += 2) {
			type(form, (Integer) idValues[i], (String) idValues[i + 1]);
		}
		click(home, form.findViewById(R.id.submit));
		assertEquals(entry(expected), alertOk());
		AppHost.settle();
	}

	@Test
	public void appointmentFirstEmptyOrWrongFieldPicksItsMessage() throws Exception {
		HomeActivity home = AppHost.home();
		// a saved profile with no phone
		new CommonUtilities().saveUserProfileData(home,
				new ArrayList<String>(Arrays.asList("Lena", "lena@mail.example", "", "", "")));
		Activity form = more(home, 7);
		// Each step mends one field, and the message moves on to the next check's entry.
		step(home, form, 120, R.id.fName, "", R.id.email, "");
		step(home, form, 121, R.id.fName, "Lena");
		step(home, form, 122, R.id.lname, "Berg");
		step(home, form, 123, R.id.no1, "555", R.id.no2, "123", R.id.no3, "4567");
		step(home, form, 165, R.id.email, "lena@mail.example");
		step(home, form, 124, R.id.prefDate, "");
		// Entry 123 follows both an empty email and "lena@mailexample", and 122 follows both an
		// empty phone and a three-digit last part, so each entry belongs to one field.
		step(home, form, 123, R.id.prefDate, "5-3-2099 ", R.id.requestservice, "Haircut", R.id.email, "lena@mailexample");
		// An upper-case letter in the email's domain passes the check.
		step(home, form, 122, R.id.email, "lena@Mail.example", R.id.no3, "456");
		assertEquals(0, StubServer.received("requestappointment").size());
		// sent, the form is filled again from the profile
		step(home, form, 104, R.id.no3, "4567");
		// After the send, the email is refilled from the profile.
		assertEquals("lena@mail.example", text(form, R.id.email));
	}

	@Test
	public void requestedServiceFieldOpensServicesListAndTicksFillIt() throws Exception {
		HomeActivity home = AppHost.home();
		Activity form = more(home, 7);
		Activity services = click(home, form.findViewById(R.id.requestservice));
		assertTrue(services instanceof ServicesList);
		ListView list = (ListView) services.findViewById(R.id.prolistview);
		// The services screen lists 9 rows.
		assertEquals(9, list.getAdapter().getCount());
		row(home, services, R.id.prolistview, 0);
		row(home, services, R.id.prolistview, 1);
		row(home, services, R.id.prolistview, 2);
		// Tapping row 1 a second time unticks it, leaving rows 0 and 2, which are joined with a
		// comma in row order.
		row(home, services, R.id.prolistview, 1);
		// Back returns to the very same form activity, now holding the ticked services.
		assertEquals(form, click(home, services.findViewById(R.id.back_btn)));
		assertEquals("Full colour,Ladies\u2019 cut and blow-dry", text(form, R.id.requestservice));
	}
}
