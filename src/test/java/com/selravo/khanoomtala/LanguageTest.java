/*
 * Switches the app language through the More tab's Change Language screen and checks the restart
 * that follows. apply ticks a language box, presses APPLY and returns the confirmation alert.
 * restart confirms, checks that the map locations table was emptied and that Home started the
 * launcher with clear-top and no-history flags, then steps from LaunchActivity to a new
 * HomeActivity. The static LaunchActivity.serverReturnLanguage is reset after every test because
 * it outlives the test's activities.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	@After
	public void english() {
		LaunchActivity.serverReturnLanguage = "";
	}

	/** Opens Change Language from the More list, ticks the box, APPLY; returns the confirmation. */
	private AlertDialog apply(HomeActivity home, int box) throws Exception {
		Activity more = AppHost.tab(home, 4);
		ListView list = (ListView) more.findViewById(R.id.morelist);
		// Row 9 of the More list opens the language screen, which becomes the top of the tab's
		// group.
		list.performItemClick(list.getAdapter().getView(9, null, list), 9, 9);
		AppHost.settle();
		Activity languages = AppHost.top(home.getCurrentActivity());
		languages.findViewById(box).performClick();
		languages.findViewById(R.id.apply).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private ArrayList<ArrayList<String>> locations(Activity context) {
		DBAdapter db = DBAdapter.getDBAdapterInstance(context);
		db.openDataBase();
		// Location names in map order. Right after a confirm the table is empty, and after the
		// relaunch it is refetched.
		ArrayList<ArrayList<String>> rows = db.selectRecordsFromDBList("select locName from map_Root order by mapOrder", null);
		db.close();
		return rows;
	}

	/** Confirms the change; the launcher restarts, refetches and opens Home again. */
	private HomeActivity restart(HomeActivity home, AlertDialog confirm) throws Exception {
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		// Confirming empties the table before the launcher runs again.
		assertEquals(0, locations(home).size());
		int flags = shadowOf((Activity) home).peekNextStartedActivity().getFlags();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY, flags);
		LaunchActivity launch = AppHost.next(home, LaunchActivity.class);
		AppHost.settle();
		HomeActivity next = AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
		return next;
	}

	private static String tabs(HomeActivity home) {
		String labels = "";
		for (int i = 0; i < home.getTabWidget().getTabCount(); i++) {
			// Each tab's label is the second child of its tab view. The labels are joined with a
			// trailing "|", as in "Home|Catalog|…|More|".
			labels += ((TextView) ((ViewGroup) home.getTabWidget().getChildTabViewAt(i)).getChildAt(1)).getText() + "|";
		}
		return labels;
	}

	@Test
	public void chineseRestartsAndRefetchesInChinese() throws Exception {
		HomeActivity home = AppHost.home();
		AlertDialog confirm = apply(home, R.id.chkttext2);
		assertEquals("Do you want to change the language into Chinese", shadowOf(confirm).getMessage());
		HomeActivity chinese = restart(home, confirm);
		// Index 1 of the saved installation info holds the language name.
		assertEquals("Chinese", new CommonUtilities().appInstalltionInfo(chinese).get(1));
		LanguageConverter converter = new LanguageConverter();
		// The first stored location, passed through the converter, matches the expected Chinese
		// name.
		assertEquals("莲花花园街店", converter.convertStringFormat(locations(chinese).get(0).get(0)));
		// text already in Chinese stays as it is
		assertEquals("家", converter.convertStringFormat("家"));
		assertEquals("家|目录|特价|咨询|更多|", tabs(chinese));
	}

	@Test
	public void frenchHasEveryTabAndMoreRowThenSwitchesBackToEnglish() throws Exception {
		HomeActivity home = AppHost.home();
		HomeActivity french = restart(home, apply(home, R.id.chkttext3));
		assertEquals("Maison|Catalogue|Spécial|Demande|plus|", tabs(french));
		// The French More list still has all 11 rows.
		assertEquals(11, ((ListView) AppHost.tab(french, 4).findViewById(R.id.morelist)).getCount());
		Activity menu = AppHost.tab(french, 1);
		ListView cats = (ListView) menu.findViewById(R.id.catlistview);
		cats.performItemClick(cats.getAdapter().getView(1, null, cats), 1, 1);
		cats.performItemClick(cats.getAdapter().getView(1, null, cats), 1, 1);
		AppHost.settle();
		assertEquals("Pédicure", CatalogTest.text(AppHost.top(french.getCurrentActivity()), R.id.label));
		// Switching back uses the same apply and restart path, starting from the French Home.
		HomeActivity english = restart(french, apply(french, R.id.chkttext1));
		assertEquals("Home|Catalog|Special|Enquiry|More|", tabs(english));
	}

	@Test
	public void cancelChangesNothing() throws Exception {
		HomeActivity home = AppHost.home();
		AlertDialog confirm = apply(home, R.id.chkttext3);
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.settle();
		// Cancelling starts no activity, keeps English saved, and leaves both location rows in
		// place.
		assertNull(shadowOf((Activity) home).getNextStartedActivity());
		assertEquals("English", new CommonUtilities().appInstalltionInfo(home).get(1));
		assertEquals(2, locations(home).size());
	}
}
