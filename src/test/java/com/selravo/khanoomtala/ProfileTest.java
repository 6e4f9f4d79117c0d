/*
 * Exercises the profile screen reached from the About screen's settings view, and the alert a
 * pushed notification raises at launch. openProfile() opens the home screen and loads the language
 * list that supplies the expected hints and messages. It keeps the home screen's current activity
 * as group, so later screens are read from its top. Saves go through StubServer: its down flag
 * makes requests fail, and its received lists show what each endpoint got. Notifications are
 * delivered by running GCMIntentService on its own looper, then checked after a fresh
 * LaunchActivity.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gcm.GCMRegistrar;
import com.selravo.khanoomtala.host.AppHost;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * Message of the notification stored under id 2, which the launch is expected to show.
	 */
	static final String SUMMER = "In July and August we open at 8:00.";
	/**
	 * Filled by openProfile(). Tests index into it for the expected texts.
	 */
	ArrayList<String> lang;
	Activity group;

	/**
	 * Runs before each test, so screens and the language list start from an empty language
	 * selection.
	 */
	@Before
	public void english() {
		LaunchActivity.selectedLanguage = "";
	}

	@Test
	public void saveRegistersPostsProfileOverHttpsAndReturnsToAbout() throws Exception {
		Registeration profile = openProfile();
		assertEquals(lang.get(33), profile.username.getHint());
		assertEquals(lang.get(37), profile.anniversary.getHint());
		profile.username.setText("\u0410\u043d\u043d\u0430");
		profile.useremail.setText("anna@mail.example");
		profile.userphone.setText("5550100123");
		// DatePicker months count from zero: (1990, 4, 17) shows as "17-5-1990 " and is posted as
		// 1990-05-17, and (2015, 8, 5) is posted as 2015-09-05.
		pickDate(profile.userdob, 1990, 4, 17);
		pickDate(profile.anniversary, 2015, 8, 5);
		assertEquals("17-5-1990 ", profile.userdob.getText().toString());
		profile.save.performClick();
		AppHost.settle();
		Map<String, String> register = StubServer.received("register").get(0);
		// The first save registers the device. The same registration id is then posted as the
		// profile's devToken.
		assertEquals(GCMRegistrar.getRegistrationId(profile), register.get("regId"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(profile));
		Map<String, String> posted = StubServer.received("userDetail").get(0);
		assertTrue(StubServer.overHttps(register) && StubServer.overHttps(posted));
		assertEquals("\u0410\u043d\u043d\u0430|anna@mail.example", posted.get("userName") + "|" + posted.get("userEmail"));
		assertEquals("1990-05-17", posted.get("userBirthday"));
		assertEquals("2015-09-05", posted.get("userAnniversary"));
		assertEquals(register.get("regId"), posted.get("devToken"));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(lang.get(78), shadowOf(done).getMessage().toString());
		// Confirming the success alert returns the group to About, and the saved name is the first
		// entry profileData reads back.
		ok(done);
		assertTrue(AppHost.top(group) instanceof AboutUs);
		assertEquals("\u0410\u043d\u043d\u0430", new CommonUtilities().profileData(profile).get(0));
	}

	@Test
	public void malformedEmailShowsToastAndPostsNothing() throws Exception {
		Registeration profile = openProfile();
		profile.useremail.setText("anna.mail.example");
		profile.save.performClick();
		AppHost.settle();
		assertEquals(lang.get(75), ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.received("userDetail").isEmpty());
	}

	@Test
	public void laterSaveSkipsRegistrationAndReopenShowsSavedProfile() throws Exception {
		Registeration profile = openProfile();
		// Marks the device as already registered, so the save posts only the profile and no
		// register request.
		GCMRegistrar.setRegisteredOnServer(profile, true);
		profile.username.setText("Mei");
		profile.useremail.setText("mei@Mail.salon-2.example");
		profile.save.performClick();
		AppHost.settle();
		assertTrue(StubServer.received("register").isEmpty());
		assertEquals("mei@Mail.salon-2.example", StubServer.received("userDetail").get(0).get("userEmail"));
		ok(ShadowAlertDialog.getLatestAlertDialog());
		((AboutUs) AppHost.top(group)).settings.performClick();
		Registeration again = (Registeration) AppHost.top(group);
		// Reopening builds a new screen instance, so its fields are filled from the saved profile
		// and not kept from the old view.
		assertNotSame(profile, again);
		assertEquals("Mei", again.username.getText().toString());
		assertEquals("mei@Mail.salon-2.example", again.useremail.getText().toString());
	}

	@Test
	public void aFailedSaveShowsTheErrorAndEachSavePostsItsOwnEntries() throws Exception {
		Registeration profile = openProfile();
		// Anna posts, then Mei fails while the server is down and is not recorded. Lena is
		// therefore the second userDetail entry, and the stored profile is Lena's.
		assertEquals(lang.get(78), save(profile, "Anna", false));
		assertEquals(lang.get(79), save(profile, "Mei", true));
		assertEquals(lang.get(78), save(profile, "Lena", false));
		assertEquals("Lena", StubServer.received("userDetail").get(1).get("userName"));
		assertEquals("Lena", new CommonUtilities().profileData(profile).get(0));
	}

	/** Saves name with the server up or down, dismisses the alert (the screen stays), returns its message. */
	private String save(Registeration profile, String name, boolean down) throws Exception {
		profile.username.setText(name);
		profile.useremail.setText(name + "@mail.example");
		// The finally resets down even if the click throws, so a failing save cannot leave the
		// server failing for the next one.
		StubServer.down = down;
		try {
			profile.save.performClick();
			AppHost.settle();
		} finally {
			StubServer.down = false;
		}
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling instead of confirming keeps the profile screen on top for the next save.
		alert.cancel();
		return shadowOf(alert).getMessage().toString();
	}

	@Test
	public void pushedNotificationAlertsOnAboutOnce() throws Exception {
		AppHost.home();
		// a notification not stored here: no alert, only the launch's loading dialog
		push("7");
		relaunch();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		push("2");
		relaunch();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(SUMMER, shadowOf(alert).getMessage().toString());
		ok(alert);
		// After the alert is confirmed, a third launch must not raise it again, so exactly one
		// shown dialog carries the message.
		relaunch();
		int shown = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			shown += dialog instanceof AlertDialog && SUMMER.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())) ? 1 : 0;
		}
		assertEquals(1, shown);
	}

	private void push(String nId) {
		// Delivers a receive intent carrying nId, then idles the IntentService's worker looper,
		// read by reflection, so the intent is handled before the next launch.
		GCMIntentService push = Robolectric.buildService(GCMIntentService.class,
				new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("nId", nId)).create().startCommand(0, 1).get();
		shadowOf((Looper) ReflectionHelpers.getField(push, "mServiceLooper")).idle();
	}

	private void relaunch() throws Exception {
		// Setup runs the full launch lifecycle. The settles before and after moving to
		// HomeActivity let any launch-time alert be shown before the test looks.
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		AppHost.settle();
		AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
	}

	private Registeration openProfile() throws Exception {
		HomeActivity home = AppHost.home();
		lang = new LanguageConverter().returnConvertLangList();
		group = home.getCurrentActivity();
		((AboutUs) AppHost.top(group)).settings.performClick();
		return (Registeration) AppHost.top(group);
	}

	private void pickDate(EditText field, int year, int month, int day) {
		field.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		ok(picker);
	}

	private void ok(AlertDialog dialog) {
		// Idling the main looper runs what the click posted, such as returning to another screen
		// or filling a date field.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
