/*
 * Robolectric tests for the Catalog tab. Each test starts Home through AppHost, opens tab 1, and
 * drives taps, clicks, key presses and swipes, letting queued work settle after each step. It then
 * checks what the screen on top of the tab's activity group shows. Row texts are read by building
 * each row fresh from the list's adapter, and the database is read or changed directly through
 * DBAdapter to set up cases. Expected names such as Hair, Nails and Spa are the top categories the
 * tests start from.
 */
package com.selravo.khanoomtala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selravo.khanoomtala.host.AppHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
	HomeActivity home;
	/**
	 * The activity Home shows for the Catalog tab; every helper returns AppHost.top(group), the
	 * screen on top after a step.
	 */
	Activity group;

	/** Home's Catalog tab, then a tap on each given Menu row in turn; the screen shown then. */
	Activity open(int... rows) throws Exception {
		home = AppHost.home();
		Activity menu = AppHost.tab(home, 1);
		group = home.getCurrentActivity();
		// Subcategories replace the list inside the same Menu screen, so each later row is tapped
		// on menu again. For example, open(0, 0) taps Hair, then its first subcategory, which
		// opens Product.
		for (int row : rows) {
			tap(menu, R.id.catlistview, row);
		}
		return AppHost.top(group);
	}

	Activity tap(Activity a, int listId, int row) throws Exception {
		ListView list = (ListView) a.findViewById(listId);
		// A row view is built fresh with no recycled view, and the row number doubles as its id,
		// matching the adapters' getItemId. settle then lets any started screen come up before top
		// is read.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppHost.settle();
		return AppHost.top(group);
	}

	Activity click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		AppHost.settle();
		return AppHost.top(group);
	}

	/** Types text in the search box and presses Enter (the box has the focus, as after a tap). */
	Activity enter(Activity a, String text) throws Exception {
		EditText search = (EditText) a.findViewById(R.id.search);
		search.setText(text);
		shadowOf(a).setCurrentFocus(search);
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		AppHost.settle();
		return AppHost.top(group);
	}

	/** Each row's texts, joined by spaces. */
	static List<String> rows(Activity a, int listId) {
		ListView list = (ListView) a.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		// The adapter check comes first, so a list with no adapter yet yields an empty result
		// instead of a NullPointerException.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)).trim());
		}
		return rows;
	}

	/**
	 * Walks the view tree depth first: a TextView gives its text plus a space, a ViewGroup joins
	 * its children, and any other view adds nothing. A name and price row gives "Men’s cut 25 ",
	 * which rows trims.
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Opens and closes the shared DBAdapter around each statement; updates go through the same
	 * select call, and the rows it gives back are ignored by the tests that change data.
	 */
	static List<ArrayList<String>> sql(String sql) {
		DBAdapter db = DBAdapter.getDBAdapterInstance(RuntimeEnvironment.getApplication());
		db.openDataBase();
		List<ArrayList<String>> rows = db.selectRecordsFromDBList(sql, null);
		db.close();
		return rows;
	}

	static void swipe(ListView list, int row, float dx) {
		View child = list.getChildAt(row);
		// The gesture runs along the row's vertical middle, starting at x 300.
		float x = 300, y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Four events 20 ms apart: DOWN, two MOVEs and UP, each a third of dx further along. For
		// dx -250 the x values are 300, 216.7, 133.3 and 50.
		for (int i = 0; i <= 3; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, x + dx * i / 3, y, 0));
		}
	}

	@Test
	public void menuListsTopCategoriesAndSubcategoriesInPlace() throws Exception {
		// The top list shows row 0's image, while subcategory rows hide it. Tapping a category
		// stays on the same screen and relabels it.
		Activity menu = open();
		assertEquals(Arrays.asList("Hair", "Nails", "Spa"), rows(menu, R.id.catlistview));
		ListView list = (ListView) menu.findViewById(R.id.catlistview);
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.list_bg).getVisibility());
		assertEquals(menu, tap(menu, R.id.catlistview, 0));
		assertEquals("Hair", text(menu, R.id.label));
		assertEquals(Arrays.asList("Cuts and styling", "Colour", "Hair care"), rows(menu, R.id.catlistview));
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.list_bg).getVisibility());
	}

	@Test
	public void backButtonAndBackKeyReturnFromSubcategoriesToTheTopList() throws Exception {
		// From Hair's subcategories, both the on-screen back button and a full back key press
		// (down then up) must return to the three top categories with Menu still on top.
		Activity menu = open(0);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.back_btn).getVisibility());
		click(menu, R.id.back_btn);
		assertEquals("Services", text(menu, R.id.label));
		assertEquals(Arrays.asList("Hair", "Nails", "Spa"), rows(menu, R.id.catlistview));
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.back_btn).getVisibility());
		tap(menu, R.id.catlistview, 1);
		assertEquals("Nails", text(menu, R.id.label));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("Hair", "Nails", "Spa"), rows(menu, R.id.catlistview));
		assertEquals(menu, AppHost.top(group));
	}

	@Test
	public void menuKeepsOnlyActiveTopCategoriesInCatOrder() throws Exception {
		home = AppHost.home();
		// Per the expected list, Hair (cat 1) moves to the end with order 9 and Nails (cat 2) is
		// made inactive, leaving Spa then Hair.
		sql("update cart_category set cat_order=9 where cat_id=1");
		sql("update cart_category set cat_status=0 where cat_id=2");
		assertEquals(Arrays.asList("Spa", "Hair"), rows(AppHost.tab(home, 1), R.id.catlistview));
	}

	@Test
	public void leafOpensProductWithPricesAndBackKeepsTheList() throws Exception {
		// Rows 0 then 0 reach Hair's first subcategory, a leaf, which opens Product. Back returns
		// to Hair's subcategories, and row 1 there leads to Colour's single product.
		Activity product = open(0, 0);
		assertTrue(product instanceof Product);
		assertEquals("Cuts and styling", text(product, R.id.label));
		assertEquals(Arrays.asList("Bridal styling 0", "Ladies’ cut and blow-dry 45", "Men’s cut 25"),
				rows(product, R.id.prolistview));
		Activity menu = click(product, R.id.back_btn);
		assertEquals("Hair", text(menu, R.id.label));
		assertEquals(Arrays.asList("Cuts and styling", "Colour", "Hair care"), rows(menu, R.id.catlistview));
		assertEquals(Arrays.asList("Full colour 95.50"), rows(tap(menu, R.id.catlistview, 1), R.id.prolistview));
	}

	@Test
	public void menuSearchListsMatchingProducts() throws Exception {
		// A search from the top list opens Product labelled Search Result, listing the products
		// whose names hold "cut".
		Activity result = enter(open(), "cut");
		assertTrue(result instanceof Product);
		assertEquals("Search Result", text(result, R.id.label));
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry 45", "Men’s cut 25"), rows(result, R.id.prolistview));
	}

	@Test
	public void menuSearchWithQuoteOrNoMatchShowsEmptyResultThatCanBeSearchedAgain() throws Exception {
		// The straight quote in "Men's" matches nothing, since the stored name uses a curly
		// apostrophe, yet the query must not fail. A second search from the empty result still
		// works.
		Activity result = enter(open(), "Men's");
		assertTrue(result instanceof Product);
		assertEquals(0, rows(result, R.id.prolistview).size());
		assertEquals(Arrays.asList("Spa pedicure 50"), rows(enter(result, "pedicure"), R.id.prolistview));
	}

	@Test
	public void productSearchListsMatchesAndNoMatchEmptiesTheList() throws Exception {
		// Rows 1 then 0 open Nails' first subcategory. A search replaces its list in the same
		// Product screen, and "it's", with a quote, empties it.
		Activity product = open(1, 0);
		assertEquals(Arrays.asList("Classic manicure 30", "Gel polish 40"), rows(product, R.id.prolistview));
		enter(product, "cut");
		assertEquals("Search Result", text(product, R.id.label));
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry 45", "Men’s cut 25"), rows(product, R.id.prolistview));
		enter(product, "it's");
		assertEquals(0, rows(product, R.id.prolistview).size());
	}

	@Test
	public void listsOpenedEmptyShowWhatASearchFinds() throws Exception {
		Activity menu = open(1);
		// Hiding every product of cat 8, the second Nails subcategory here, opens an empty list; a
		// search must still fill it.
		sql("update products set productStatus=0 where cat_id=8");
		Activity product = tap(menu, R.id.catlistview, 1);
		assertEquals(0, rows(product, R.id.prolistview).size());
		enter(product, "cut");
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry 45", "Men’s cut 25"), rows(product, R.id.prolistview));
		sql("update products set fav_status=1 where productId in (1,3)");
		// Only products 1 and 3 are favourites, so "manicure" finds none and "cut" finds only
		// product 1. FavouriteList rows carry no price.
		Activity found = enter(click(product, R.id.fav), "manicure");
		assertTrue(found instanceof FavouriteList);
		assertEquals(0, rows(found, R.id.prolistview).size());
		enter(found, "cut");
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry"), rows(found, R.id.prolistview));
	}

	@Test
	public void productDescriptionShowsNamePriceDescriptionAndGreyMarker() throws Exception {
		// Row 1 of Cuts and styling shows price "$ 45.00", a description with a <br> break in the
		// WebView, a grey marker for a product that is not a favourite, and no store link.
		Activity desc = tap(open(0, 0), R.id.prolistview, 1);
		assertTrue(desc instanceof ProductDescription);
		assertEquals("Ladies’ cut and blow-dry", text(desc, R.id.product_title));
		assertEquals("Ladies’ cut and blow-dry", text(desc, R.id.label));
		assertEquals("$ 45.00", text(desc, R.id.pro_price));
		assertEquals("Wash, cut and blow-dry.<br>About 60 minutes.",
				shadowOf((WebView) desc.findViewById(R.id.product_desc)).getLastLoadDataWithBaseURL().data);
		assertEquals(R.drawable.grey, shadowOf(desc.findViewById(R.id.fav_list).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, desc.findViewById(R.id.nxt).getVisibility());
	}

	@Test
	public void priceIsCallForPriceWhenZeroOrBlankAndTextStaysAsIs() throws Exception {
		Activity product = open(0, 0);
		// Rows are Bridal styling (product 3, price 0), Ladies’ cut (1) and Men’s cut (2). A price
		// of 0 and a blank price both give Call for price, while text such as "Ask us" is shown as
		// stored.
		sql("update products set productPrice='' where productId=2");
		sql("update products set productPrice='Ask us' where productId=1");
		Activity desc = tap(product, R.id.prolistview, 0);
		assertEquals("Call for price", text(desc, R.id.pro_price));
		product = click(desc, R.id.back_btn);
		desc = tap(product, R.id.prolistview, 2);
		assertEquals("Call for price", text(desc, R.id.pro_price));
		product = click(desc, R.id.back_btn);
		assertEquals("Ask us", text(tap(product, R.id.prolistview, 1), R.id.pro_price));
		sql("update products set productPrice='From 45' where productId=1");
		// The list is left and reopened so the changed price is read again.
		desc = tap(click(AppHost.top(group), R.id.back_btn), R.id.prolistview, 1);
		assertEquals("From 45", text(desc, R.id.pro_price));
		assertEquals("Wash, cut and blow-dry.<br>About 60 minutes.",
				shadowOf((WebView) desc.findViewById(R.id.product_desc)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void imageIsDownloadedOnFirstViewThenReadFromStorage() throws Exception {
		// Colour's product (id 4) uses gold.png. Deleting the file forces a download on the first
		// view, after which imgStatus is 1.
		Activity product = open(0, 1);
		File file = new File(Environment.getExternalStorageDirectory(), "KhanoomTala/gold.png");
		file.delete();
		Activity desc = tap(product, R.id.prolistview, 0);
		assertTrue(file.exists());
		assertEquals(View.VISIBLE, desc.findViewById(R.id.pro_img).getVisibility());
		assertNotNull(((ImageView) desc.findViewById(R.id.pro_img)).getDrawable());
		assertEquals("Tap image to enlarge", text(desc, R.id.tap_to_view_img));
		assertEquals("1", sql("select imgStatus from products where productId=4").get(0).get(0));
		product = click(desc, R.id.back_btn);
		ListView list = (ListView) product.findViewById(R.id.prolistview);
		// This tap is not followed by settle, so the image must already come from storage with no
		// progress bar showing.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		desc = AppHost.top(group);
		assertEquals(View.GONE, desc.findViewById(R.id.progressbar).getVisibility());
		assertNotNull(((ImageView) desc.findViewById(R.id.pro_img)).getDrawable());
	}

	@Test
	public void failedImageDownloadIsNotRecordedAsDone() throws Exception {
		Activity product = open(0, 1);
		// An image name and address that cannot be fetched must leave imgStatus at 0.
		sql("update products set imgName='missing.png', imgUrl='http://www.content-server.example/images/missing.png' where productId=4");
		tap(product, R.id.prolistview, 0);
		assertEquals("0", sql("select imgStatus from products where productId=4").get(0).get(0));
	}

	@Test
	public void closedProductDescriptionNoLongerRelaunchesTheAppAfterACall() throws Exception {
		Activity desc = tap(open(0, 0), R.id.prolistview, 1);
		TelephonyManager phone = (TelephonyManager) desc.getSystemService(Context.TELEPHONY_SERVICE);
		click(desc, R.id.back_btn);
		// A call going off hook and back to idle after the description is closed must start no
		// activity from Home.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		AppHost.settle();
		assertNull(shadowOf((Activity) home).getNextStartedActivity());
	}

	@Test
	public void storeLinkOpensBrowser() throws Exception {
		// Hair care's first product has a store link; the Intent URL carries the product name and
		// id without encoding, spaces included.
		Activity desc = tap(open(0, 2), R.id.prolistview, 0);
		assertEquals(View.VISIBLE, desc.findViewById(R.id.nxt).getVisibility());
		desc.findViewById(R.id.nxt).performClick();
		Intent intent = shadowOf((Activity) home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.store.example/product/Lotus repair shampoo 250 ml/5", intent.getDataString());
	}

	@Test
	public void imageTapOpensPopUp() throws Exception {
		Activity popup = click(tap(open(0, 0), R.id.prolistview, 1), R.id.pro_img);
		assertTrue(popup instanceof ProductPopUp);
		assertEquals("Ladies’ cut and blow-dry", text(popup, R.id.label));
		assertNotNull(((ImageView) popup.findViewById(R.id.popup_img_view)).getDrawable());
	}

	@Test
	public void markedFavouriteTurnsGreenAndIsListedInFavourites() throws Exception {
		Activity desc = tap(open(0, 0), R.id.prolistview, 1);
		// Marking turns the button from grey to green and adds the product to Favourites, reached
		// through the subcategory list's fav button.
		click(desc, R.id.fav_list);
		assertEquals(R.drawable.green, shadowOf(desc.findViewById(R.id.fav_list).getBackground()).getCreatedFromResId());
		Activity favourites = click(click(desc, R.id.back_btn), R.id.fav);
		assertTrue(favourites instanceof Favourites);
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry 45"), rows(favourites, R.id.prolistview));
	}

	@Test
	public void favouritesSearchListsMatchesInFavouriteList() throws Exception {
		Activity menu = open();
		sql("update products set fav_status=1 where productId in (1,3)");
		Activity favourites = click(menu, R.id.fav);
		// Favourites lists name and price. Its search opens FavouriteList with names only, and
		// back returns to Favourites, whose row 0 still opens Bridal styling.
		assertEquals(Arrays.asList("Bridal styling 0", "Ladies’ cut and blow-dry 45"), rows(favourites, R.id.prolistview));
		Activity found = enter(favourites, "cut");
		assertTrue(found instanceof FavouriteList);
		assertEquals(Arrays.asList("Ladies’ cut and blow-dry"), rows(found, R.id.prolistview));
		click(found, R.id.back_btn);
		assertEquals("Bridal styling", text(tap(favourites, R.id.prolistview, 0), R.id.product_title));
	}

	@Test
	public void leftSwipeShowsDeleteWhichClearsTheFavourite() throws Exception {
		Activity menu = open();
		sql("update products set fav_status=1 where productId in (1,3)");
		Activity favourites = click(menu, R.id.fav);
		ListView list = (ListView) favourites.findViewById(R.id.prolistview);
		// The delete view is taken before swiping, so the same view instance must toggle: a left
		// swipe shows it and a right swipe hides it. Deleting row 1 (product 1) clears only that
		// favourite.
		View delete = list.getChildAt(1).findViewById(R.id.delete);
		swipe(list, 1, -250);
		assertEquals(View.VISIBLE, delete.getVisibility());
		swipe(list, 1, 250);
		assertEquals(View.GONE, delete.getVisibility());
		swipe(list, 1, -250);
		assertEquals("Delete", ((TextView) delete).getText().toString());
		delete.performClick();
		assertEquals(Arrays.asList("Bridal styling 0"), rows(favourites, R.id.prolistview));
		assertEquals("0", sql("select fav_status from products where productId=1").get(0).get(0));
		assertEquals("1", sql("select fav_status from products where productId=3").get(0).get(0));
	}

	@Test
	public void leftSwipeAfterScrollingShowsDeleteOnTheSwipedRow() throws Exception {
		Activity menu = open();
		sql("update products set fav_status=1");
		Activity favourites = click(menu, R.id.fav);
		ListView list = (ListView) favourites.findViewById(R.id.prolistview);
		// After scrolling to position 3, child 1 is no longer data position 1. The test checks
		// that the row under the finger is the one removed.
		list.setSelection(3);
		AppHost.settle();
		assertTrue(list.getFirstVisiblePosition() > 0);
		List<String> before = rows(favourites, R.id.prolistview);
		String swiped = texts(list.getChildAt(1)).trim();
		swipe(list, 1, -250);
		View delete = list.getChildAt(1).findViewById(R.id.delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertTrue(before.remove(swiped));
		assertEquals(before, rows(favourites, R.id.prolistview));
	}
}
