/*
 * Checks the specials tab of the home screen: its list rows, and the Slideshow a row opens, with
 * and without an image. open() clicks a freshly built row, settles, and reads the top of the home
 * screen's current activity. A deal's body is read from the HTML last loaded into its WebView,
 * where line breaks appear as literal br tags.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

	@Test
	public void specialTabListsDealsAndOpensOneWithImageTitleAndLineBrokenText() throws Exception {
		HomeActivity home = AppHost.home();
		Activity deals = AppHost.tab(home, 2);
		ListView list = (ListView) deals.findViewById(R.id.ourteamlist);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Summer glow", text(row, R.id.name));
		assertEquals("Facial and massage for 130", text(row, R.id.short_desc));
		// shows() is false for a missing drawable, so this fails when no image is set as well as
		// when the wrong file is.
		assertTrue(shows(((ImageView) row.findViewById(R.id.img)).getDrawable(), "gold.png"));

		Activity deal = open(home, list, 1);
		assertTrue(deal instanceof Slideshow);
		// The title view is looked up from the window's decor view, not from the activity's
		// content.
		assertEquals("Summer glow", text(deal.getWindow().getDecorView(), R.id.title));
		assertEquals(View.VISIBLE, deal.findViewById(R.id.top_container).getVisibility());
		assertNotNull(((BitmapDrawable) deal.findViewById(R.id.popup_img_view).getBackground()).getBitmap());
		assertTrue(((Slideshow) deal).imagePath.endsWith("/KhanoomTala/gold.png"));
		assertEquals("Book a facial and a massage together.<br>Pay 130 instead of 150.", web(deal));
	}

	@Test
	public void dealWithoutImageLetsTheTextFillTheScreen() throws Exception {
		HomeActivity home = AppHost.home();
		DBAdapter db = DBAdapter.getDBAdapterInstance(home);
		db.openDataBase();
		// The image name is cleared after home is built but before the tab opens, so the list
		// reads the changed row. sId 1 is the deal shown in row 0.
		db.selectRecordsFromDBList("update SpecialDeal set imageName='' where sId=?", new String[] {"1"});
		db.close();
		Activity deals = AppHost.tab(home, 2);

		Activity deal = open(home, (ListView) deals.findViewById(R.id.ourteamlist), 0);
		// With no image, the top container is gone and the bottom one is stretched to full height.
		assertEquals(View.GONE, deal.findViewById(R.id.top_container).getVisibility());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, deal.findViewById(R.id.bottom_container).getLayoutParams().height);
		assertNull(deal.findViewById(R.id.popup_img_view).getBackground());
		assertEquals("Manicure Monday", text(deal.getWindow().getDecorView(), R.id.title));
		assertEquals("Every Monday.<br>20 percent off all manicures.", web(deal));
	}

	private static Activity open(HomeActivity home, ListView list, int pos) throws Exception {
		// The position doubles as the row id passed to the list's click handler.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		AppHost.settle();
		return AppHost.top(home.getCurrentActivity());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String web(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.pop_up_proname)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Returns false for no drawable. Otherwise it matches only a bitmap decoded from the named
	 * file in the KhanoomTala folder, and the cast fails for other drawable types.
	 */
	private static boolean shows(Drawable d, String image) {
		return d != null && shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromPath().endsWith("/KhanoomTala/" + image);
	}
}
