package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
		ArrayList<ArrayList<String>> rows = db.selectRecordsFromDBList("select locName from map_Root order by mapOrder", null);
		db.close();
		return rows;
	}

	@Test
	public void chineseRestartsAndRefetchesInChinese() throws Exception {
		HomeActivity home = AppHost.home();
		AlertDialog confirm = apply(home, R.id.chkttext2);
		assertEquals("Do you want to change the language into Chinese", shadowOf(confirm).getMessage());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		assertEquals(0, locations(home).size());
		LaunchActivity launch = AppHost.next(home, LaunchActivity.class);
		AppHost.settle();
		HomeActivity chinese = AppHost.next(launch, HomeActivity.class);
		AppHost.settle();
		assertEquals("Chinese", new CommonUtilities().appInstalltionInfo(chinese).get(1));
		assertEquals("莲花花园街店", new LanguageConverter().convertStringFormat(locations(chinese).get(0).get(0)));
		// the Chinese list lacks the other tabs' labels, so Home stops after the first tab
		assertEquals(1, chinese.getTabWidget().getTabCount());
		TextView label = (TextView) ((ViewGroup) chinese.getTabWidget().getChildTabViewAt(0)).getChildAt(1);
		assertEquals("家", label.getText().toString());
	}

	@Test
	public void cancelChangesNothing() throws Exception {
		HomeActivity home = AppHost.home();
		AlertDialog confirm = apply(home, R.id.chkttext3);
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.settle();
		assertNull(shadowOf((Activity) home).getNextStartedActivity());
		assertEquals("English", new CommonUtilities().appInstalltionInfo(home).get(1));
		assertEquals(2, locations(home).size());
	}
}
