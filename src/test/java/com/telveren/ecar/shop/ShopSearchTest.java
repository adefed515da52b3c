/*
 * Drives the shop search from a fresh install through the Shops helpers. Shops.search installs the
 * app with AppHost.install(true), walks from the launcher to the search screen and picks a shop
 * type. Shops.results then runs a query and returns the list on the result screen. The tests cover
 * paging through keyword results, narrowing by city and type, an empty result, nearby search by
 * radius, and nearby search while the location status is still pending.
 */
package com.telveren.ecar.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.http.bean.LocationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

	@Test
	public void keywordSearchListsTheCitysShopsTenAPageAndLoadsTheRestOnScroll() throws Exception {
		// Type position 0 is Parking. The next two checks show that the default city is Fuzhou in
		// Fujian.
		SearchActivity search = Shops.search(0);
		assertEquals("福建省  福州市", Shops.text(search, R.id.tv_select_city));
		assertEquals("Parking", Shops.text(search, R.id.tv_shoptype));
		// An empty keyword still searches. The first page holds ten shops, and the footer counts
		// only the rows that are loaded.
		ListView list = Shops.results(search, "");
		assertEquals(10, list.getCount());
		assertEquals("Found 10 results", Shops.text(AppHost.top(), R.id.tv_footview_count));
		// The footer shows just that; the other two views stay empty.
		assertEquals("Found 10 results   ", Shops.shown(AppHost.top().findViewById(R.id.footview)));
		// scrollToEnd selects the last row and sends the idle scroll state, which makes the list
		// ask for the next page. That page adds two shops, so the count is polled until it reaches
		// 12.
		Shops.scrollToEnd(list);
		AppHost.runUntil(() -> list.getCount() == 12, 10000);
		assertEquals("Found 12 results", Shops.text(AppHost.top(), R.id.tv_footview_count));
		// The short page was the last one: scrolling to the end again asks for nothing.
		Object spinner = ShadowDialog.getLatestDialog();
		Shops.scrollToEnd(list);
		// run(300) gives the looper time to show a dialog if a request had started.
		AppHost.run(300);
		assertSame(spinner, ShadowDialog.getLatestDialog());
		assertEquals(12, list.getCount());
	}

	@Test
	public void theCityAndTypePickersNarrowTheSearchAndNoMatchSaysSo() throws Exception {
		// Type position 2 picks Repair.
		SearchActivity search = Shops.search(2);
		assertEquals("Repair", Shops.text(search, R.id.tv_shoptype));
		search.findViewById(R.id.tv_select_city).performClick();
		// Row 1 of the city wheel is Xiamen. pick taps that row and then confirms the dialog.
		Shops.pick(R.id.city_list, 1);
		assertEquals("福建省  厦门市", Shops.text(search, R.id.tv_select_city));
		assertEquals("Siming Auto Repair", Shops.titles(Shops.results(search, "")));
		// Finishing the result screen returns to the search form, so the next call to results
		// waits for a new result screen.
		AppHost.top().finish();
		// The body shop is in Fuzhou, not in Xiamen.
		ListView none = Shops.results(search, "body");
		assertEquals(0, none.getCount());
		// A search with no matches both shows the no-data layout and raises the no_result toast.
		assertEquals(View.VISIBLE, AppHost.top().findViewById(R.id.no_data_layout).getVisibility());
		assertEquals(search.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nearbySearchKeepsTheShopsWithinTheRadiusNearestFirst() throws Exception {
		SearchActivity search = Shops.search(0);
		// Nearby mode writes the "my location" text into the search field in place of a keyword.
		search.findViewById(R.id.btn_select_nearby).performClick();
		assertEquals(search.getString(R.string.my_location), Shops.text(search, R.id.et_search));
		search.findViewById(R.id.tv_range).performClick();
		// Range row 1 sets 1000m. The titles are compared in order, so the nearest shop must come
		// first.
		Shops.pick(R.id.list_view, 1);
		assertEquals("1000m", Shops.text(search, R.id.tv_range));
		assertEquals("Dongjiekou Parking; Wusi Road Parking; Hualin Road Parking; Guping Road Parking; Pingshan Parking",
				Shops.titles(Shops.results(search, search.getString(R.string.my_location))));
		AppHost.top().finish();
		search.findViewById(R.id.tv_range).performClick();
		// Range row 0 leaves four shops. results also clears the search field before pressing
		// Search.
		Shops.pick(R.id.list_view, 0);
		assertEquals(4, Shops.results(search, "").getCount());
	}

	@Test
	public void nearbySearchWaitsForTheLocation() throws Exception {
		SearchActivity search = Shops.search(0);
		// The device has no fix yet.
		LocationBean.setOri_status(LocationBean.ORI_ING);
		try {
			search.findViewById(R.id.btn_select_nearby).performClick();
			assertEquals(search.getString(R.string.no_ori), Shops.text(search, R.id.et_search));
			// Pressing Search without a fix only shows the still_ori toast, and the search screen
			// stays on top.
			search.findViewById(R.id.btn_inquiry_shop).performClick();
			AppHost.run(300);
			assertEquals(search.getString(R.string.still_ori), ShadowToast.getTextOfLatestToast());
			assertSame(search, AppHost.top());
		} finally {
			LocationBean.setOri_status(LocationBean.ORI_SUC);
		}
	}
}
