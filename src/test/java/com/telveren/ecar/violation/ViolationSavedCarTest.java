/*
 * Robolectric tests that drive the car list of ViolationActivity and the record list of
 * ViolationListActivity through saving, refreshing, deleting, picking a logo and rebinding a car.
 * Each test checks three things: what the server reports through Vio.api, the rows in local tables
 * counted by Vio.count, and the rows on screen. Most tests start from saved(), which leaves
 * exactly one car listed. Screens fill in the background, so each check first waits with
 * AppHost.runUntil or AppHost.await, giving 5000 as the limit.
 */
package com.telveren.ecar.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.standin.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationSavedCarTest {

	private static ListView cars(ViolationActivity v) {
		return v.findViewById(R.id.lv_car_list);
	}

	private static int carCount(ViolationActivity v) {
		// The list has no adapter until it is first filled, so an unfilled list counts as 0
		// instead of failing on null.
		return cars(v).getAdapter() == null ? 0 : cars(v).getAdapter().getCount();
	}

	/** Saves 闽A12345 with its 3 records and comes back to the car list. */
	private static ViolationActivity saved() throws Exception {
		ViolationActivity v = Vio.open();
		// The second argument is checked as the engine number: the refused-car test sends 000000
		// and gets an engine-number mismatch. The 3 is the number of records expected for the
		// plate.
		Vio.save(v, "12345", "123456", 3);
		AppHost.back(v);
		// Wrapped in assertTrue so that a list which never shows the car fails here, not at a
		// later lookup.
		assertTrue(AppHost.runUntil(() -> carCount(v) == 1, 5000));
		return v;
	}

	@Test
	public void aSavedCarIsBoundStoredAndListedWithItsTotals() throws Exception {
		ViolationActivity v = saved();
		// With an empty body the server query lists the cars bound to the session, so this shows
		// the save also bound the car remotely.
		assertTrue(Vio.api("TRAFFIC_queryCarInfoNew", "{}").contains("\"car_number\":\"12345\""));
		assertEquals(1, Vio.count("car_info", "car_num = ?", "闽A12345"));
		assertEquals(3, Vio.count("record_data", "car_num = ?", "闽A12345"));
		View row = Vio.row(cars(v), 0);
		assertEquals("闽A12345", Vio.text(row, R.id.tv_car_list_carno));
		assertEquals("福建省区域", Vio.text(row, R.id.tv_car_list_city));
		assertEquals("小型汽车", Vio.text(row, R.id.tv_car_list_cartype));
		// Points and fine are totals over the car's 3 records, shown with their English labels.
		assertEquals("Points: 9 pts", Vio.text(row, R.id.tv_car_list_score));
		assertEquals("Fine: 550 yuan", Vio.text(row, R.id.tv_car_list_fine));
		assertEquals("3", Vio.text(row, R.id.tv_car_list_count));
		// The time changes on every run, so only its prefix is checked.
		assertTrue(Vio.text(row, R.id.tv_car_list_time).startsWith("Updated: "));

		// Opening it shows the stored records; the head refresh queries again and stores them once.
		row.performClick();
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 5000);
		assertTrue(AppHost.runUntil(() -> Vio.rows(l) == 3, 5000));
		assertEquals("共有3条违章", Vio.text(l, R.id.tv_footview_count));
		assertEquals("2012-11-30 22:05:00", Vio.text(Vio.row((ListView) l.findViewById(R.id.lv_violation), 0), R.id.tv_list_item_title));
		l.findViewById(R.id.btn_head_refresh).performClick();
		// The result is ignored; the progress dialog closing only marks the end of the refresh.
		// The counts below then show the re-query replaced the 3 records and their 3 image URLs
		// rather than adding copies.
		AppHost.runUntil(() -> !Vio.dialog().isShowing(), 5000);
		assertEquals(3, Vio.rows(l));
		assertEquals(3, Vio.count("record_data", "car_num = ?", "闽A12345"));
		// A null selection counts the whole table.
		assertEquals(3, Vio.count("image_urls", null));
	}

	@Test
	public void aCarTheServerRefusesIsNotSaved() throws Exception {
		ViolationActivity v = Vio.open();
		// Ticking the save box before the query is what asks for the car to be stored.
		v.findViewById(R.id.cb_save_car_label).performClick();
		Vio.query(v, "12345", "000000");
		Vio.button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(AppHost.runUntil(() -> "The engine number does not match this plate".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(0, Vio.count("car_info", null));
		// The refusal leaves the form on top and opens no record list.
		assertTrue(AppHost.top() == v);
	}

	@Test
	public void theHeadRefreshBringsTheCarsBoundElsewhere() throws Exception {
		ViolationActivity v = Vio.open();
		assertEquals(0, carCount(v));
		// The user binds a Xiamen car from another phone.
		assertTrue(Vio.api("TRAFFIC_bindCarInfoNew", "{\"province\":\"闽\",\"city_char\":\"D\",\"car_number\":\"66666\",\"bind_op\":\"0\","
				+ "\"additional_data\":[{\"data_name\":\"carIdNo\",\"data_value\":\"6810\"}]}").contains("\"result_id\":0"));
		v.findViewById(R.id.btn_head_refresh).performClick();
		assertTrue(AppHost.runUntil(() -> carCount(v) == 1, 5000));
		assertEquals("闽D66666", Vio.text(Vio.row(cars(v), 0), R.id.tv_car_list_carno));
		assertEquals("福建省区域", Vio.text(Vio.row(cars(v), 0), R.id.tv_car_list_city));
		// The extra data sent with the bind is stored locally under the full plate.
		assertEquals(1, Vio.count("addi_data", "car_num = ? AND data_value = ?", "闽D66666", "6810"));
		// It opens like a saved car: nothing stored yet, so it is queried.
		Vio.row(cars(v), 0).performClick();
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 5000);
		// Nothing is stored for this car, so opening it queries the server, which returns 2
		// records.
		assertTrue(AppHost.runUntil(() -> Vio.rows(l) == 2, 5000));
	}

	@Test
	public void deletingASavedCarUnbindsIt() throws Exception {
		ViolationActivity v = saved();
		// Waits for the row views to be laid out, because getChildAt gives null until then even
		// when the adapter already has the car.
		AppHost.runUntil(() -> cars(v).getChildCount() == 1, 5000);
		View row = cars(v).getChildAt(0);
		// A long click reveals the row's delete button; the plain click then asks for
		// confirmation.
		row.performLongClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.btn_car_list_delete).getVisibility());
		row.findViewById(R.id.btn_car_list_delete).performClick();
		assertEquals(v.getString(R.string.sure_del), shadowOf((AlertDialog) Vio.dialog()).getMessage().toString());
		Vio.button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(AppHost.runUntil(() -> carCount(v) == 0, 5000));
		assertEquals(v.getString(R.string.suc_del), ShadowToast.getTextOfLatestToast());
		// Deleting unbinds on the server and also clears both local tables.
		assertFalse(Vio.api("TRAFFIC_queryCarInfoNew", "{}").contains("12345"));
		assertEquals(0, Vio.count("car_info", null));
		assertEquals(0, Vio.count("addi_data", null));
	}

	@Test
	public void aPickedLogoIsKept() throws Exception {
		ViolationActivity v = saved();
		Vio.row(cars(v), 0).findViewById(R.id.iv_car_logo).performClick();
		GridView grid = Vio.dialog().findViewById(R.id.grid_view);
		assertEquals(20, grid.getAdapter().getCount());
		// Position 4 is stored as car_png 4 but shown as car_image5, so stored indexes start at 0
		// while the drawable names start at 1.
		grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
		assertFalse(Vio.dialog().isShowing());
		assertEquals(1, Vio.count("car_info", "car_num = ? AND car_png = 4", "闽A12345"));
		View logo = Vio.row(cars(v), 0).findViewById(R.id.iv_car_logo);
		assertEquals(R.drawable.car_image5, shadowOf(logo.getBackground()).getCreatedFromResId());
	}

	@Test
	public void aCarWhoseRecordChangedIsOfferedRebinding() throws Exception {
		ViolationActivity v = saved();
		// Changing the engine number on the server makes the next query for this plate fail the
		// engine check.
		BackendServer.reRegister("闽A12345", "engineNo", "E7A654321");
		Vio.row(cars(v), 0).performClick();
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 5000);
		// Declining shows why; accepting unbinds the car and goes back to the form.
		l.findViewById(R.id.btn_head_refresh).performClick();
		// The refresh first shows a ProgressDialog, so the wait skips it and stops at the rebind
		// question.
		assertTrue(AppHost.runUntil(() -> Vio.dialog().isShowing() && !(Vio.dialog() instanceof ProgressDialog), 5000));
		assertEquals(v.getString(R.string.rebind), shadowOf((AlertDialog) Vio.dialog()).getMessage().toString());
		Vio.button(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("The engine number does not match this plate; please bind the car again", ShadowToast.getTextOfLatestToast());
		// Declining only closed the dialog, so a second refresh is needed to ask again.
		l.findViewById(R.id.btn_head_refresh).performClick();
		assertTrue(AppHost.runUntil(() -> Vio.dialog().isShowing() && !(Vio.dialog() instanceof ProgressDialog), 5000));
		Vio.button(AlertDialog.BUTTON_POSITIVE);
		ViolationActivity again = AppHost.await(ViolationActivity.class, 5000);
		// Accepting opens a new form instance and finishes the record list.
		assertTrue(again != v && l.isFinishing());
		assertFalse(Vio.api("TRAFFIC_queryCarInfoNew", "{}").contains("12345"));
		assertEquals(0, Vio.count("car_info", null));
	}
}
