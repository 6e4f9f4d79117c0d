/*
 * Drives the More tab of the home screen under Robolectric and checks each screen it opens, with
 * StubServer recording the requests those screens send. more() opens tab 4 and stores the home
 * screen's current activity in group. tap(), and so every test, reads the screen on top of that
 * group, so more() must run first in each test. Rows are built fresh from each list's adapter and
 * clicked with their position as both position and id. AppHost.settle() then lets queued work
 * finish before anything is read. Dialogs are driven through Robolectric's latest-dialog shadows,
 * and posted forms are read back by endpoint name.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Set by more(). tap() reads the top screen of this activity, so it stays null until more()
	 * has run.
	 */
	private Activity group;

	/**
	 * Opens tab 4 of the home screen, returns the screen that tab shows, and keeps the home
	 * screen's current activity for later navigation.
	 */
	private Activity more() throws Exception {
		HomeActivity home = AppHost.home();
		Activity list = AppHost.tab(home, 4);
		group = home.getCurrentActivity();
		return list;
	}

	/** Taps row pos of the screen's list; returns the screen the group shows then. */
	private Activity tap(Activity screen, int listId, int pos) throws Exception {
		((ListView) screen.findViewById(listId)).performItemClick(row(screen, listId, pos), pos, pos);
		// Lets the click's queued work finish so the new screen is on top before it is read.
		AppHost.settle();
		return AppHost.top(group);
	}

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Passing null as the convert view makes the adapter build a new row for pos rather than reuse
	 * a laid-out child, so any row can be checked.
	 */
	private View row(Activity screen, int listId, int pos) {
		ListView list = (ListView) screen.findViewById(listId);
		return list.getAdapter().getView(pos, null, list);
	}

	private String rowText(Activity screen, int listId, int pos, int id) {
		return ((TextView) row(screen, listId, pos).findViewById(id)).getText().toString();
	}

	/** The file the row's image was read from. */
	private String image(View row) {
		// The bitmap's shadow reports the file it was decoded from. The cast fails if the row
		// shows a drawable that is not a BitmapDrawable.
		ImageView img = (ImageView) row.findViewById(R.id.img);
		return shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromPath();
	}

	/**
	 * String.valueOf turns a dialog with no message into "null" instead of throwing, so the
	 * assertion reports the mismatch.
	 */
	private String alert() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void moreListOpensEveryScreenInTheGroup() throws Exception {
		Activity more = more();
		ListView list = (ListView) more.findViewById(R.id.morelist);
		// Eleven rows, one per entry of the screens array below. Row 10 is the coupon entry with
		// the discount icon.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("Change Language", rowText(more, R.id.morelist, 9, R.id.more_title));
		assertEquals("Coupon", rowText(more, R.id.morelist, 10, R.id.more_title));
		ImageView icon = (ImageView) row(more, R.id.morelist, 10).findViewById(R.id.more_icon);
		assertEquals(R.drawable.discount, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Listed in row order: screens[i] is the class the group must show after row i is tapped.
		Class<?>[] screens = { LocationList.class, NewsLetter.class, OurTeam.class, EventCalender.class, Loyalty.class,
				NotificationListing.class, Testimonial.class, Appointment.class, Gallery.class, LanguageList.class, DCoupon.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], tap(more, R.id.morelist, i).getClass());
			// Pressing back on the group, not the child, returns to the More list so the next row
			// is tapped from the same screen.
			group.onBackPressed();
			assertTrue(AppHost.top(group) instanceof MoreList);
		}
	}

	@Test
	public void locationOpensItsContactAndBackReturns() throws Exception {
		Activity locations = tap(more(), R.id.morelist, 0);
		assertEquals("Lotus Garden Street", rowText(locations, R.id.locationlistview, 0, R.id.location_name));
		// Row 1 opens the second location's contact screen, whose label and phone belong to that
		// row, not to row 0.
		Activity contact = tap(locations, R.id.locationlistview, 1);
		assertEquals("Lotus Midtown", text(contact, R.id.label));
		assertEquals("T: +1 555 0200", text(contact, R.id.phoneText));
		contact.findViewById(R.id.back_btn).performClick();
		assertTrue(AppHost.top(group) instanceof LocationList);
	}

	/**
	 * The last name and phone parts are the same on every call, so only name and email vary. The
	 * phone parts 555, 0100 and 12 are posted joined as 555-0100-12.
	 */
	private void fill(Activity form, String name, String email) {
		int[] ids = { R.id.name, R.id.lname, R.id.no1, R.id.no2, R.id.no3, R.id.email };
		String[] values = { name, "Doe", "555", "0100", "12", email };
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		}
	}

	/**
	 * DatePicker months count from zero, so updateDate(1990, 4, 12) picks 12 May 1990, which is
	 * posted as "12-5-1990 " with a trailing space. Settling lets the positive button's handler
	 * fill the field.
	 */
	private void pickDate(Activity form, int id) throws Exception {
		form.findViewById(id).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1990, 4, 12);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
	}

	@Test
	public void newsletterPostsAFullFormOverHttpsAndClearsIt() throws Exception {
		Activity form = tap(more(), R.id.morelist, 1);
		// The escaped name must reach the server unchanged, and the mixed-case email with a
		// hyphenated domain must pass the form's email check.
		fill(form, "\u0416\u0430\u043d\u043d\u0430", "jane@Mail.salon-2.example");
		pickDate(form, R.id.dob);
		pickDate(form, R.id.env);
		form.findViewById(R.id.join).performClick();
		AppHost.settle();
		assertEquals("You have been added to our mailing lists", alert());
		// A successful post empties the form, as the name field shows.
		assertEquals("", text(form, R.id.name));
		assertEquals(1, StubServer.received("newsletter").size());
		Map<String, String> sent = StubServer.received("newsletter").get(0);
		assertTrue(StubServer.overHttps(sent));
		assertEquals("\u0416\u0430\u043d\u043d\u0430|jane@Mail.salon-2.example", sent.get("firstname") + "|" + sent.get("email"));
		assertEquals("555-0100-12", sent.get("phone"));
		assertEquals("12-5-1990 ", sent.get("dob"));
		// a later sign-up that the server fails shows the error and keeps the form
		fill(form, "Jane", "jane@mail.example");
		pickDate(form, R.id.dob);
		pickDate(form, R.id.env);
		// While down is set, every stub request fails. The finally resets it even if the click
		// throws, so later steps and tests see a working server.
		StubServer.down = true;
		try {
			form.findViewById(R.id.join).performClick();
			AppHost.settle();
		} finally {
			StubServer.down = false;
		}
		assertEquals("Error", alert());
		// After the failure, the fields keep what was typed.
		assertEquals("Jane", text(form, R.id.name));
	}

	@Test
	public void newsletterRefusesBadForms() throws Exception {
		Activity form = tap(more(), R.id.morelist, 1);
		fill(form, "Jane", "jane@mail.example");
		// No dates are picked yet, so the required-field check fires before any email check.
		form.findViewById(R.id.join).performClick();
		assertEquals("Please complete required field", alert());
		pickDate(form, R.id.dob);
		pickDate(form, R.id.env);
		// A domain without a dot is refused, and so is the dotless one below. Neither reaches the
		// server, as the zero count shows.
		fill(form, "Jane", "jane@Mail");
		form.findViewById(R.id.join).performClick();
		assertEquals("Not an valid email", alert());
		fill(form, "Jane", "jane@mailexample");
		form.findViewById(R.id.join).performClick();
		assertEquals("Not an valid email", alert());
		assertEquals(0, StubServer.received("newsletter").size());
		// A name of only spaces gets past the required-field check and ends in the Error alert,
		// with the other fields left as filled.
		fill(form, "  ", "jane@mail.example");
		form.findViewById(R.id.join).performClick();
		AppHost.settle();
		assertEquals("Error", alert());
		assertEquals("Doe", text(form, R.id.lname));
	}

	@Test
	public void ourTeamOpensTheMember() throws Exception {
		Activity team = tap(more(), R.id.morelist, 2);
		ListView list = (ListView) team.findViewById(R.id.ourteamlist);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Nail artist.", rowText(team, R.id.ourteamlist, 1, R.id.short_desc));
		// The row image is read from the KhanoomTala folder. endsWith keeps the check independent
		// of the storage root.
		assertTrue(image(row(team, R.id.ourteamlist, 1)).endsWith("/KhanoomTala/lilac.png"));
		Activity member = tap(team, R.id.ourteamlist, 1);
		assertEquals("Nina Park", text(member, R.id.label));
		// The member page is loaded into the WebView as HTML data, so its text and font path are
		// read from the last loadDataWithBaseURL call.
		String page = shadowOf((WebView) member.findViewById(R.id.desc)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("Nail artist."));
		assertTrue(page.contains("file:///android_asset/fonts/SirinStencil-Regular.ttf"));
		// Opening the font throws if the asset the page refers to is not packaged. Closing it
		// releases the stream.
		member.getAssets().open("fonts/SirinStencil-Regular.ttf").close();
	}

	@Test
	public void eachEventOpensItsOwnPageAndIsAddedAtItsOwnTime() throws Exception {
		Activity events = tap(more(), R.id.morelist, 3);
		assertEquals("Autumn hair show", rowText(events, R.id.ourteamlist, 1, R.id.event_title));
		// The calendar date column pads between month and day. The third row shows the full date
		// with a 12-hour time.
		assertEquals("September   20", rowText(events, R.id.ourteamlist, 1, R.id.event_cal_date));
		assertEquals("14 February 2027 12:30:00 PM", rowText(events, R.id.ourteamlist, 2, R.id.event_date));
		String[] titles = { "Women’s Day open house", "Autumn hair show", "Valentine’s spa lunch" };
		// Expected starts in the default time zone, formatted the same way as the DTSTART millis
		// below.
		String[] starts = { "2025-03-08 10:00", "2025-09-20 18:00", "2027-02-14 12:30" };
		for (int i = 0; i < 3; i++) {
			Activity event = tap(events, R.id.ourteamlist, i);
			assertEquals(titles[i], text(event, R.id.label));
			// Each add inserts the event and then a reminder. The event's values are second to
			// last and the Reminders insert is last.
			event.findViewById(R.id.nxt).performClick();
			List<ShadowContentResolver.InsertStatement> inserts = shadowOf(event.getContentResolver()).getInsertStatements();
			ContentValues added = inserts.get(inserts.size() - 2).getContentValues();
			assertEquals(titles[i], added.getAsString(CalendarContract.Events.TITLE));
			// the calendar picks the new event's id, so adding it twice does not collide
			assertFalse(added.containsKey(CalendarContract.Events._ID));
			assertEquals(starts[i], new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(added.getAsLong(CalendarContract.Events.DTSTART))));
			assertEquals(CalendarContract.Reminders.CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
			assertEquals("This event is added to your calender", alert());
			// The back button returns to the event list. The list is read again from the group
			// because tap() needs the screen now on top.
			event.findViewById(R.id.back_btn).performClick();
			events = AppHost.top(group);
		}
	}

	/**
	 * Clicks the stamp button, types the password into the dialog's EditText view and confirms.
	 * Settling lets the check finish before the card is read.
	 */
	private void stamp(Activity card, String password) throws Exception {
		card.findViewById(R.id.stamp_card).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
	}

	/**
	 * Counts grid cells whose image background was created from R.drawable.selected. For example,
	 * after one accepted stamp on the eight-cell card this returns 1.
	 */
	private int stamps(Activity card) {
		GridView grid = (GridView) card.findViewById(R.id.gridView);
		int selected = 0;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.loyalty_gallery_img);
			selected += shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.selected ? 1 : 0;
		}
		return selected;
	}

	@Test
	public void loyaltyStampsOverHttpsWithTheStaffPassword() throws Exception {
		Activity programmes = tap(more(), R.id.morelist, 4);
		assertEquals("Loyalty card", rowText(programmes, R.id.ourteamlist, 0, R.id.location_name));
		Activity card = tap(programmes, R.id.ourteamlist, 0);
		assertEquals("Loyalty card", text(card, R.id.l_title));
		assertEquals(8, ((GridView) card.findViewById(R.id.gridView)).getAdapter().getCount());
		// System.out is swapped for a buffer during the stamp, so the test can check the password
		// is never printed. The finally restores it even if stamping throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			stamp(card, "lotus2025");
		} finally {
			System.setOut(out);
		}
		assertFalse(log.toString().contains("lotus2025"));
		assertEquals(1, stamps(card));
		// The first validate request recorded by the stub must have gone over HTTPS.
		assertTrue(StubServer.overHttps(StubServer.received("validate").get(0)));
		// a stamp the server fails to check is refused, not taken from the earlier reply
		StubServer.down = true;
		try {
			stamp(card, "lotus2025");
		} finally {
			StubServer.down = false;
		}
		assertEquals("Incorrect password", alert());
		assertEquals(1, stamps(card));
	}

	@Test
	public void loyaltyRefusesWrongPasswordsAndRedeemsAFullCard() throws Exception {
		Activity card = tap(tap(more(), R.id.morelist, 4), R.id.ourteamlist, 0);
		// An empty password is refused with its own message, and a wrong one gets Incorrect
		// password. Neither adds a stamp.
		stamp(card, "");
		assertEquals("Please enter password", alert());
		stamp(card, "guess");
		assertEquals("Incorrect password", alert());
		assertEquals(0, stamps(card));
		// Eight accepted stamps fill all eight cells, and that shows the redeem view.
		for (int i = 0; i < 8; i++) {
			stamp(card, "lotus2025");
		}
		assertEquals(8, stamps(card));
		View redeem = card.findViewById(R.id.fav);
		assertEquals(View.VISIBLE, redeem.getVisibility());
		// Redeeming clears every stamp, hides the redeem view and leaves the stamp button visible
		// for a new card.
		redeem.performClick();
		assertEquals(0, stamps(card));
		assertEquals(View.INVISIBLE, redeem.getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.stamp_card).getVisibility());
	}

	@Test
	public void couponsListsCurrentCouponsByStartDate() throws Exception {
		Activity more = more();
		// beside the synced coupons (one current, one expired): one ending today, one yesterday
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		DBAdapter db = DBAdapter.getDBAdapterInstance(more);
		db.openDataBase();
		db.selectRecordsFromDBList("insert into dcoupon(image_name,start_date,end_date) values (?,?,?),(?,?,?)", new String[] {
				"lilac.png", "2024-06-01", day.format(new Date()), "mint.png", "2020-01-01", day.format(new Date(System.currentTimeMillis() - 86400000L)) });
		db.close();
		Activity coupons = tap(more, R.id.morelist, 10);
		assertEquals("Coupon", text(coupons, R.id.label));
		// Of the four coupons, the expired synced one and the one ending yesterday are left out,
		// so a coupon ending today still counts. lilac.png, starting 2024-06-01, is expected
		// before gold.png.
		assertEquals(2, ((ListView) coupons.findViewById(R.id.dcouponlist)).getAdapter().getCount());
		assertTrue(image(row(coupons, R.id.dcouponlist, 0)).endsWith("/KhanoomTala/lilac.png"));
		assertTrue(image(row(coupons, R.id.dcouponlist, 1)).endsWith("/KhanoomTala/gold.png"));
	}
}
