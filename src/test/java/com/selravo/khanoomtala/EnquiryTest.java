/*
 * Drives the Enquiry tab, tab 3 of Home, through Robolectric. Each test fills the form's views and
 * clicks submit. It then lets AppHost.settle run the work posted by the click and reads the newest
 * AlertDialog. StubServer records every posted form as an ordered map under its endpoint name, and
 * it can be switched down, so the tests check both what was sent and what the form keeps
 * afterwards. Expected localized messages come from LanguageConverter's list by index, so they
 * follow whatever language is active.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

	/**
	 * Returns the n-th string of the converter's language list; the tests compare alerts against
	 * entries 160 and 161 instead of literal text.
	 */
	private static String entry(int n) {
		return new LanguageConverter().returnConvertLangList().get(n);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Overwrites every field of the form. The phone parts are always 555/123/4567, which the
	 * posted record carries joined as "555-123-4567".
	 */
	private static void fill(Activity a, String name, String email) {
		((TextView) a.findViewById(R.id.name)).setText(name);
		((TextView) a.findViewById(R.id.no1)).setText("555");
		((TextView) a.findViewById(R.id.no2)).setText("123");
		((TextView) a.findViewById(R.id.no3)).setText("4567");
		((TextView) a.findViewById(R.id.email)).setText(email);
		((TextView) a.findViewById(R.id.msg)).setText("Open on Sunday?");
	}

	/** Submits, waits for the post, returns the alert's message and presses its Ok. */
	private static String submit(Activity enquiry) throws Exception {
		enquiry.findViewById(R.id.submit).performClick();
		// The post and the alert it produces run only after the click returns, so settle must come
		// before the dialog is read.
		AppHost.settle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(alert).getMessage());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Clears the shadow's record of the latest dialog, so the next submit cannot read this
		// alert again.
		ShadowAlertDialog.reset();
		return message;
	}

	@Test
	public void enquiryPostsOverHttpsAndClearsTheForm() throws Exception {
		HomeActivity home = AppHost.home();
		Activity enquiry = AppHost.tab(home, 3);
		// The activity's toString is the failure message, so a wrong tab shows which activity it
		// held.
		assertTrue(String.valueOf(enquiry), enquiry instanceof Enquiry);
		fill(enquiry, "Lena", "lena@mail.example");
		assertEquals(entry(160), submit(enquiry));
		List<Map<String, String>> posted = StubServer.received("enquiry");
		assertEquals(1, posted.size());
		// Comparing values() in order expects the map to iterate as endpoint name, name, email,
		// joined phone, message.
		assertEquals(Arrays.asList("enquiry", "Lena", "lena@mail.example", "555-123-4567", "Open on Sunday?"),
				new ArrayList<String>(posted.get(0).values()));
		// After a successful post every field is empty, including each of the three phone parts.
		for (int id : new int[] {R.id.name, R.id.email, R.id.no1, R.id.no2, R.id.no3, R.id.msg}) {
			assertEquals("", text(enquiry, id));
		}

		// the server is down: the error shows, the form stays; its alert is closed with back
		StubServer.down = true;
		// The name is given in escaped non-Latin characters, so the second record must carry it
		// through the post unchanged.
		fill(enquiry, "\u041b\u0435\u043d\u0430", "lena@post.mail-1.example");
		enquiry.findViewById(R.id.submit).performClick();
		AppHost.settle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error in registration", String.valueOf(shadowOf(alert).getMessage()));
		// Back dismisses the alert without its Ok button. The email field still holding its value
		// shows that a failed post leaves the form filled.
		alert.onBackPressed();
		assertEquals("lena@post.mail-1.example", text(enquiry, R.id.email));
		// back up, the next submit sends what the form holds now
		StubServer.down = false;
		((TextView) enquiry.findViewById(R.id.msg)).setText("Open on Monday?");
		// Only the message changed after the failure; the other fields are what the failed attempt
		// left, and they are sent with it.
		assertEquals(entry(160), submit(enquiry));
		posted = StubServer.received("enquiry");
		// Two records, not three: the attempt made while the server was down was not recorded.
		assertEquals(2, posted.size());
		assertEquals(Arrays.asList("enquiry", "\u041b\u0435\u043d\u0430", "lena@post.mail-1.example", "555-123-4567", "Open on Monday?"),
				new ArrayList<String>(posted.get(1).values()));
	}

	@Test
	public void missingOrMalformedFieldsAlertAndARefusalShowsTheError() throws Exception {
		HomeActivity home = AppHost.home();
		// a saved profile with no phone
		new CommonUtilities().saveUserProfileData(home,
				new ArrayList<String>(Arrays.asList("Lena", "lena@mail.example", "", "", "")));
		// The profile is saved before the tab opens, so the form prefills the name from it.
		Activity enquiry = AppHost.tab(home, 3);
		assertEquals("Lena", text(enquiry, R.id.name));
		// Checks run on the form before any post: an empty name, then an empty email, each has its
		// own message. An email without '@' or without a dot after it gets entry 161.
		fill(enquiry, "", "lena@mail.example");
		assertEquals("First Name Can't be blanck", submit(enquiry));
		fill(enquiry, "Lena", "");
		assertEquals("Email Can't be blanck", submit(enquiry));
		fill(enquiry, "Lena", "lena.mail.example");
		assertEquals(entry(161), submit(enquiry));
		fill(enquiry, "Lena", "lena@mailexample");
		assertEquals(entry(161), submit(enquiry));
		// None of the four refused attempts reached the server.
		assertEquals(0, StubServer.received("enquiry").size());
		// a blank name passes the form's check; the server refuses it
		fill(enquiry, "  ", "lena@mail.example");
		assertEquals("Error in registration", submit(enquiry));
		assertEquals(1, StubServer.received("enquiry").size());
		// After the server's refusal the email field is empty. This differs from the server-down
		// case, where the form keeps its text.
		assertEquals("", text(enquiry, R.id.email));
	}

	@Test
	public void savedProfilePrefillsNameEmailAndThePhoneParts() throws Exception {
		HomeActivity home = AppHost.home();
		new CommonUtilities().saveUserProfileData(home,
				new ArrayList<String>(Arrays.asList("Lena", "lena@mail.example", "5551234567", "1990-04-02", "2015-06-20")));
		Activity enquiry = AppHost.tab(home, 3);
		assertEquals("Lena", text(enquiry, R.id.name));
		assertEquals("lena@mail.example", text(enquiry, R.id.email));
		// The ten-digit profile phone is split 3/3/4: "5551234567" gives 555, 123 and 4567.
		assertEquals("555", text(enquiry, R.id.no1));
		assertEquals("123", text(enquiry, R.id.no2));
		assertEquals("4567", text(enquiry, R.id.no3));
	}
}
