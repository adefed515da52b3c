/*
 * Opens the violation list for a Fuzhou plate through the Vio helpers. It follows the first
 * violation into its detail screen, then to the map screen and to the agent list. Along the way it
 * checks the texts each screen shows and the extras each screen is started with. A second test
 * shows that a place the map cannot find ends in the addr_not_found toast.
 */
package com.telveren.ecar.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ECarMapActivity;
import com.telveren.ecar.activity.IllegalAgentActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationInfoActivity;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.intent.bean.CityParkingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationDetailTest {

	/**
	 * True when the map view holds exactly one overlay and that overlay is a PoiOverlay. The test
	 * takes this as the place having been put on the map.
	 */
	private static boolean placed(ECarMapActivity map) {
		MapView view = map.findViewById(R.id.bmapView);
		return view.getOverlays().size() == 1 && view.getOverlays().get(0) instanceof PoiOverlay;
	}

	@Test
	public void aViolationShowsItsDetailsItsPlaceAndTheAgentsOfItsCity() throws Exception {
		// Plate 12345 with engine 123456 has three violations. Row 0 is the one the detail checks
		// below expect.
		ViolationListActivity l = Vio.list(Vio.open(), "12345", "123456", 3);
		// Vio.row builds the row fresh from the adapter's getView, so the click goes to the
		// listener that getView attached to that view.
		Vio.row((ListView) l.findViewById(R.id.lv_violation), 0).findViewById(R.id.layout_list_item_title).performClick();
		ViolationInfoActivity info = AppHost.await(ViolationInfoActivity.class, 5000);
		assertEquals("闽A12345", Vio.text(info, R.id.tv_violation_info_car_no));
		assertEquals("2012-11-30 22:05:00", Vio.text(info, R.id.tv_violation_info_time));
		assertEquals("华林路(鼓楼区)", Vio.text(info, R.id.tv_violation_info_address));
		assertEquals("Running a red light", Vio.text(info, R.id.tv_violation_info_reason));
		assertEquals("R10003", Vio.text(info, R.id.tv_punish_info_violation_id));
		assertEquals("200 yuan", Vio.text(info, R.id.tv_punish_info_fine));
		assertEquals("6 pts", Vio.text(info, R.id.tv_punish_info_score));
		assertEquals("Fuzhou traffic police", Vio.text(info, R.id.tv_violation_treat_info_officer_score));

		info.findViewById(R.id.btn_violation_info_address).performClick();
		ECarMapActivity map = AppHost.await(ECarMapActivity.class, 5000);
		// The flag extra tells the map screen it was opened for a traffic place.
		assertEquals("traffic", map.getIntent().getStringExtra("flag"));
		// runUntil returns whether the condition came true before the timeout, so assertTrue turns
		// a timeout into a failure.
		assertTrue(AppHost.runUntil(() -> placed(map), 5000));

		// back returns to the detail screen. Its agent button opens the agent list marked
		// "violation", and the city is read from the static CityParkingConfig field.
		AppHost.back(info).findViewById(R.id.btn_to_illegaAgen).performClick();
		IllegalAgentActivity agents = AppHost.await(IllegalAgentActivity.class, 5000);
		assertEquals("violation", agents.getIntent().getStringExtra("mark"));
		assertEquals("福州市", CityParkingConfig.cityFullName);
	}

	@Test
	public void aPlaceTheMapDoesNotKnowIsReported() throws Exception {
		// Plate 8B888 has one violation. The location button on its row goes straight to the map
		// without opening the detail screen.
		ViolationListActivity l = Vio.list(Vio.open(), "8B888", "888888", 1);
		Vio.row((ListView) l.findViewById(R.id.lv_violation), 0).findViewById(R.id.btn_list_item_location).performClick();
		ECarMapActivity map = AppHost.await(ECarMapActivity.class, 5000);
		assertTrue(AppHost.runUntil(() -> map.getString(R.string.addr_not_found).equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}
