/*
 * Runs the launcher and Home under Robolectric against StubServer and judges the sync by its
 * effects: the forms the server received and their ldate, the rows left in the local database, and
 * the install date and language that CommonUtilities saved. Every test starts from
 * AppHost.prepare, builds LaunchActivity, lets its background work finish with settle, and then
 * starts Home from the intent the launcher left. A later launch is made by saving install info
 * before the launcher starts.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	/**
	 * NEW is the date a completed sync is expected to save, the newest change the server reports.
	 * OLD is earlier, so a launch that saved OLD gets only the items changed after it.
	 */
	static final String OLD = "2025-01-10 09:00:00", NEW = "2025-06-01 10:00:00";

	@Before
	public void freshProcess() {
		// These fields are static, so language values left by an earlier test in the same JVM
		// would otherwise carry into this one.
		LaunchActivity.selectedLanguage = "";
		LaunchActivity.serverReturnLanguage = "";
	}

	@Test
	public void firstLaunchSyncsImagesAndInstallInfoAndOpensHome() throws Exception {
		HomeActivity home = AppHost.home();
		assertTrue(AppHost.top(home.getCurrentActivity()) instanceof AboutUs);
		// A first launch has no saved date, so the product request sends ldate "0", which asks for
		// every item.
		assertEquals("0", StubServer.received("product").get(0).get("ldate"));
		assertEquals(10, rows("select productId from products").size());
		// The images named in the content must be downloaded into the KhanoomTala folder on
		// external storage.
		File folder = new File(Environment.getExternalStorageDirectory(), "KhanoomTala");
		for (String image : new String[] {"background.png", "rose.png", "gold.png"}) {
			assertTrue(image, new File(folder, image).isFile());
		}
		assertEquals(Arrays.asList(NEW, "English"), new CommonUtilities().appInstalltionInfo(home));
		// The contact row saved from the information item must be exactly one row holding these
		// four columns in this order.
		assertEquals("[[+1 555 0100, +1 555 0101, hello@lotus-salon.example, http://www.lotus-salon.example]]",
				rows("select phone,fax,email,website from info_update").toString());
		// texts are stored whole, apostrophes and ampersands (split by the parser) included
		String[][] stored = {
				{"select cat_name from cart_category where cat_id=9", "Massage & facial"},
				{"select description from products where productId=5", "Gentle shampoo for dry & coloured hair."},
				{"select description from gallery where imageId=1", "The front room & reception on Garden Street."},
				{"select businessDetails from map_Root where locId=1", "Hair, nails & spa."},
				{"select contactDetails from map_Root where locId=2", "Walk-ins welcome: it's first come, first served."},
				{"select tDesc from testimonial where tId=2", "The spa pedicure & massage were so relaxing."},
				{"select description from notification where nId=1", "Thank you for installing our app. News & offers come here."},
				{"select shortDescription from SpecialDeal where sId=1", "20 percent off manicures & nail art"},
				{"select description from couponProgramme where cpId=1", "Get a stamp for every cut, colour & spa visit.||The eighth visit is free."},
				{"select description from OurTeam where teamId=3", "Massage & reflexology therapist, he's here Tue - Sat."},
				{"select description from Event where eventId=1", "Free mini treatments & drinks all day."},
				{"select description from dcoupon where coupon_id=2", "Free fringe trim with any cut & blow-dry."}};
		for (String[] row : stored) {
			// Each query must give one row with one column equal to the text, so the list prints
			// as [[text]].
			assertEquals(row[0], "[[" + row[1] + "]]", rows(row[0]).toString());
		}
	}

	@Test
	public void firstLaunchStillSavesAndOpensHomeWhenTheLoadingDialogIsCancelled() throws Exception {
		AppHost.prepare();
		// Nothing is saved and the network is on, so this is a first launch, syncing behind its
		// loading dialog.
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// Back on the latest dialog cancels it before the sync is done; settle then lets the
		// background tasks and their main-thread steps run to the end.
		ShadowDialog.getLatestDialog().onBackPressed();
		AppHost.settle();
		AppHost.next(launch, HomeActivity.class);
		assertEquals(NEW, new CommonUtilities().appInstalltionInfo(launch).get(0));
	}

	@Test
	public void laterLaunchFetchesOnlyWhatChangedSinceSavedDate() throws Exception {
		HomeActivity home = laterLaunch(OLD);
		// Both the updates check and each content request send the saved date as ldate.
		assertEquals(OLD, StubServer.received("updates").get(0).get("ldate"));
		assertEquals(OLD, StubServer.received("gallery").get(0).get("ldate"));
		// Only product 4 and gallery image 4 changed after OLD, so they alone are fetched, and the
		// saved date then moves to NEW.
		assertEquals("[[4]]", rows("select productId from products").toString());
		assertEquals("[[4]]", rows("select imageId from gallery").toString());
		assertEquals(NEW, new CommonUtilities().appInstalltionInfo(home).get(0));
	}

	@Test
	public void laterLaunchWithAFailedSectionKeepsTheSavedDateSoItFetchesAgain() throws Exception {
		new CommonUtilities().saveAppInstalltionInfo(AppHost.prepare(), OLD, "English");
		// This must come after prepare, because prepare's clearReceived resets downFor; from here
		// on, every gallery post gets a 503 while the other actions still answer.
		StubServer.downFor = "gallery";
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		AppHost.settle();
		AppHost.next(launch, HomeActivity.class);
		assertEquals("[[4]]", rows("select productId from products").toString());
		// Because one section failed, the saved date stays OLD, so the next launch asks again from
		// that date.
		assertEquals(OLD, new CommonUtilities().appInstalltionInfo(launch).get(0));
	}

	@Test
	public void laterLaunchWithNothingNewFetchesNothing() throws Exception {
		laterLaunch(NEW);
		// With NEW already saved, the server reports nothing changed, so only the single updates
		// check is posted and no section is requested.
		assertEquals(1, StubServer.received("updates").size());
		assertTrue(StubServer.received("information").isEmpty());
		assertTrue(StubServer.received("product").isEmpty());
	}

	@Test
	public void laterLaunchOfflineAlertsAndOpensHomeFromStoredContent() throws Exception {
		AppHost.home();
		// Clears the static language that the first launch left set, as a restarted process would
		// have it.
		LaunchActivity.serverReturnLanguage = "";
		AppHost.offline();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Even offline, a later launch goes on to Home, unlike the first launch in StartTest.
		HomeActivity home = AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
		assertEquals(5, home.getTabWidget().getTabCount());
		AboutUs about = (AboutUs) AppHost.top(home.getCurrentActivity());
		assertNotNull(about.top_container.getBackground());
	}

	@Test
	public void homeHasFiveLabelledTabsEachShowingItsFirstScreen() throws Exception {
		HomeActivity home = AppHost.home();
		String[] labels = {"Home", "Catalog", "Special", "Enquiry", "More"};
		Class<?>[] first = {AboutUs.class, Menu.class, SpecialDeals.class, Enquiry.class, MoreList.class};
		assertEquals(5, home.getTabWidget().getTabCount());
		for (int i = 0; i < 5; i++) {
			ViewGroup tab = (ViewGroup) home.getTabWidget().getChildTabViewAt(i);
			assertEquals(labels[i], ((TextView) tab.getChildAt(tab.getChildCount() - 1)).getText());
			assertEquals(first[i], AppHost.tab(home, i).getClass());
		}
		// Back on Home moves the whole task to the background rather than finishing it.
		home.onBackPressed();
		assertTrue(shadowOf((Activity) home).isTaskMovedToBack());
	}

	@Test
	public void aboutShowsBackgroundInfoAndSettings() throws Exception {
		HomeActivity home = AppHost.home();
		Activity group = home.getCurrentActivity();
		AboutUs about = (AboutUs) AppHost.top(group);
		assertEquals(64, ((BitmapDrawable) about.top_container.getBackground()).getBitmap().getWidth());
		about.info.performClick();
		AboutUSDescription description = (AboutUSDescription) AppHost.top(group);
		assertEquals("Lotus Beauty Salon", description.aboutText_heading.getText().toString());
		assertEquals("A calm place for hair, nails and spa care since 2005.\nBook online or just walk in.",
				description.aboutText.getText().toString());
		description.back.performClick();
		assertTrue(AppHost.top(group) instanceof AboutUs);
		about.settings.performClick();
		assertTrue(AppHost.top(group) instanceof Registeration);
		// the back key on a focused screen finishes it: its group goes back one screen
		AppHost.top(group).onBackPressed();
		assertTrue(AppHost.top(group) instanceof AboutUs);
		// The group itself stays open, because the child's finish reaches it only as
		// finishFromChild, routed there by ShadowRealActivity.
		assertFalse(group.isFinishing());
	}

	/**
	 * Saving install info with savedDate before the launcher starts makes it take the later-launch
	 * path and post that date as ldate. The first settle finishes the sync; the second lets Home
	 * start its tabs.
	 */
	private HomeActivity laterLaunch(String savedDate) throws Exception {
		new CommonUtilities().saveAppInstalltionInfo(AppHost.prepare(), savedDate, "English");
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		AppHost.settle();
		HomeActivity home = AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
		return home;
	}

	/**
	 * Opens the shared DBAdapter on every call and returns all rows of the query, with no
	 * arguments bound.
	 */
	private ArrayList<ArrayList<String>> rows(String sql) {
		DBAdapter db = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication());
		db.openDataBase();
		return db.selectRecordsFromDBList(sql, null);
	}
}
