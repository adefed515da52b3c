/*
 * Exercises a car shop's detail screen and the data behind it. The tests cover the fields and
 * attribute list shown for a shop, saving and unsaving it with the star, and the correction
 * dialog. They also cover the map with the shop's marker and route, and storage through
 * CarShopDao. Shops.detail opens the detail of a shop found by a search term. The star helper
 * checks the icon and toast of each save state, and attr builds one-info attribute data for the
 * storage test. Backend records are checked as JSON fragments the test server received.
 */
package com.telveren.ecar.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ECarMapActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.SearchInfoActivity;
import com.telveren.ecar.dao.CarShopDao;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.CarShopAttr;
import com.telveren.ecar.http.bean.CarShopAttrInfo;
import com.telveren.ecar.sql.object.CarShopRecord;
import com.telveren.ecar.sql.object.TableCarShopColumn;
import com.telveren.ecar.standin.BackendServer;
import com.telveren.ecar.ui.MapPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
	/**
	 * Name of the shop that the search term wusi leads to; several tests compare against it.
	 */
	private static final String WUSI = "Wusi Road Parking";

	@Test
	public void aShopsDetailShowsItsAddressPhoneAndAttributes() throws Exception {
		SearchInfoActivity info = Shops.detail("wusi");
		assertEquals(WUSI, Shops.text(info, R.id.tv_search_info_shop_name));
		assertEquals("88 Wusi Road, Gulou District", Shops.text(info, R.id.tv_search_info_shop_address));
		assertEquals("0591-87000002", Shops.text(info, R.id.tv_search_info_shop_phone));
		assertEquals("Wusi Plaza", Shops.text(info, R.id.tv_search_info_around_building));
		// Attributes show as label=value pairs built from the shop's own attribute list.
		assertEquals("Service type=Parking; Spaces=80; Price=4 yuan per hour",
				Shops.pairs((ListView) info.findViewById(R.id.lv_shop_private_info)));
	}

	@Test
	public void theStarSavesTheShopForTheSavedListAndRemovesItAgain() throws Exception {
		SearchInfoActivity info = Shops.detail("wusi");
		// Saving turns the star to the saved icon at once and shows the saved toast when the
		// request completes.
		star(info, "saved", R.drawable.star_save);
		// Finishing the detail and the screen under it leaves the search screen on top, which the
		// cast relies on.
		info.finish();
		AppHost.top().finish();
		SearchActivity search = (SearchActivity) AppHost.top();
		search.findViewById(R.id.btn_search_select_save).performClick();
		assertEquals("Saved shops: 1", Shops.text(search, R.id.tv_search_savashop_count));
		ListView saved = (ListView) search.findViewById(R.id.lv_search_savashop);
		assertEquals(WUSI, Shops.titles(saved));
		// A saved shop opens from the phone's database, without the server.
		BackendServer.stop();
		Shops.row(saved, 0).findViewById(R.id.layout_list_item_title).performClick();
		SearchInfoActivity again = AppHost.await(SearchInfoActivity.class, 5000);
		assertEquals(WUSI, Shops.text(again, R.id.tv_search_info_shop_name));
		assertEquals("Service type=Parking; Spaces=80; Price=4 yuan per hour",
				Shops.pairs((ListView) again.findViewById(R.id.lv_shop_private_info)));
		// Unsaving from the reopened copy removes the shop from the phone's database, so the saved
		// list and its count drop to zero.
		star(again, "del_save", R.drawable.star_unsave);
		again.finish();
		search.findViewById(R.id.btn_search_select_save).performClick();
		assertEquals("Saved shops: 0", Shops.text(search, R.id.tv_search_savashop_count));
		assertEquals(0, saved.getCount());
	}

	/**
	 * Clicks the star and checks the new icon at once, then waits for the button to be re-enabled
	 * after the request before checking the toast. toast names a string resource, looked up by
	 * name because each state uses a different string.
	 */
	private static void star(SearchInfoActivity info, String toast, int icon) {
		View star = info.findViewById(R.id.btn_search_info_shop_save);
		star.performClick();
		assertEquals(icon, shadowOf(star.getBackground()).getCreatedFromResId());
		AppHost.runUntil(star::isEnabled, 5000);
		assertEquals(info.getString(info.getResources().getIdentifier(toast, "string", info.getPackageName())),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStoredShopKeepsItsCityAndEachAttributeOnlyItsOwnInfo() throws Exception {
		// A shop with two attributes, each holding one info entry, tests that stored info stays
		// with its own attribute.
		CarShop shop = new CarShop();
		shop.setCar_shop_id(9001);
		shop.setLatitude(26074500);
		shop.setLongitude(119299000);
		shop.setCar_shop_attr(new CarShopAttr[] { attr("Parking", "Spaces"), attr("Wash", "Bays") });
		CarShopDao dao = new CarShopDao(AppHost.install(false));
		dao.save(shop);
		// Both ways of reading back, by id and as the full list, must keep each attribute's info
		// separate: the first attribute still has one entry, and the second's is Bays, not Spaces.
		for (CarShop read : new CarShop[] { dao.findById(9001), dao.getAll().get(0) }) {
			assertEquals(1, read.getCar_shop_attr()[0].getCar_shop_attr_info().length);
			assertEquals("Bays", read.getCar_shop_attr()[1].getCar_shop_attr_info()[0].getCar_shop_typeattr_name());
		}
		// getValues builds the database row from any CarShopRecord; this one supplies only
		// province and city, and the row must keep the home city in its column.
		ContentValues row = TableCarShopColumn.getValues(new CarShopRecord() {
			@Override public String getHomeProvince() { return "福建省"; }
			@Override public String getHomeCity() { return "福州市"; }
		});
		assertEquals("福州市", row.getAsString(TableCarShopColumn.HOME_CITY));
	}

	private static CarShopAttr attr(String type, String name) {
		CarShopAttrInfo info = new CarShopAttrInfo();
		info.setCar_shop_typeattr_name(name);
		CarShopAttr attr = new CarShopAttr();
		attr.setCar_shop_type(type);
		attr.setCar_shop_attr_info(new CarShopAttrInfo[] { info });
		return attr;
	}

	@Test
	public void aCorrectionIsSentAndAnEmptyOneKeepsTheDialogOpen() throws Exception {
		SearchInfoActivity info = Shops.detail("wusi");
		info.findViewById(R.id.btn_correction).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText text = (EditText) dialog.findViewById(R.id.feedback_content);
		// The dialog opens with text that names the shop.
		assertTrue(text.getText().toString().contains(WUSI));
		// Spaces alone count as empty: the positive button then shows the empty-content toast and
		// leaves the dialog open.
		text.setText("  ");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.run(0);
		assertEquals(info.getString(R.string.feedback_content_null), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		text.setText("The phone is 0591-87000099");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.run(0);
		assertEquals(info.getString(R.string.feedback_suc), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// The advice record carries a title made from the content's start followed by " ...", the
		// full content, question type 21 and a fixed contact value.
		assertTrue(Shops.records("advice").contains("\"question_title\":\"The phone ...\",\"question_content\":"
				+ "\"The phone is 0591-87000099\",\"question_type\":\"21\",\"contact\":\"暂无\""));
	}

	@Test
	public void theMapShowsTheShopsMarkerAndTheRouteFromTheUser() throws Exception {
		Shops.detail("wusi").findViewById(R.id.btn_search_info_shop_address).performClick();
		MapView map = (MapView) AppHost.await(ECarMapActivity.class, 5000).findViewById(R.id.bmapView);
		// Three overlays mean location, marker and route are all in: the user's location first,
		// the shop's marker second, the route third.
		AppHost.runUntil(() -> map.getOverlays().size() == 3, 5000);
		assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);
		assertTrue(map.getOverlays().get(2) instanceof RouteOverlay);
		// The popup is the map's first child view and stays hidden until the marker is tapped.
		View pop = map.getChildAt(0);
		assertEquals(View.GONE, pop.getVisibility());
		// The map hands a tap on the marker to its overlay.
		((MapPopView) map.getOverlays().get(1)).onTap(0);
		assertEquals(View.VISIBLE, pop.getVisibility());
		assertEquals(WUSI, Shops.text(pop, R.id.pop_name));
		assertEquals("88 Wusi Road, Gulou District", Shops.text(pop, R.id.pop_address));
	}

	@Test
	public void myLocationOpensTheMapAtTheUser() throws Exception {
		SearchActivity search = Shops.search(0);
		search.findViewById(R.id.btn_select_nearby).performClick();
		search.findViewById(R.id.btn_mylocal).performClick();
		MapView map = (MapView) AppHost.await(ECarMapActivity.class, 5000).findViewById(R.id.bmapView);
		// After 300 ms only the user's location overlay is present, since no shop gives a marker
		// or route.
		AppHost.run(300);
		assertEquals(1, map.getOverlays().size());
		assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);
	}
}
