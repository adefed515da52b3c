/*
 * Covers the driving-agent and violation-agent screens. The tests check paging of their lists,
 * following the city chosen in the screen head, and the detail screens with their call and SMS
 * buttons. They also check reaching the violation agents from a violation's detail. The list,
 * pagesEnd and changeCity helpers wrap the waits the tests share, while Shops opens screens from
 * home tiles and reads rows. Calls and messages are checked twice: as intents collected in
 * AppHost.outside, and as action records the backend received, matched by JSON fragments.
 */
package com.telveren.ecar.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.DrivingAgentInfoActivity;
import com.telveren.ecar.activity.IllegalAgenInfoActivity;
import com.telveren.ecar.activity.IllegalAgentActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationInfoActivity;
import com.telveren.ecar.activity.ViolationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

	/** The agent list of a screen once its first page is shown. */
	private static ListView list(Activity screen, int id) {
		// The adapter is set only once the first page has arrived, so its presence is the
		// readiness signal; the helper returns even if the 10 seconds run out.
		ListView list = (ListView) screen.findViewById(id);
		AppHost.runUntil(() -> list.getAdapter() != null, 10000);
		return list;
	}

	/** Scrolls to the end: the next page comes; the short page is the last, so a second scroll asks for nothing. */
	private static void pagesEnd(ListView list, int all) {
		// A full page is 10 rows; with all = 11 the second page holds 1 row, and being shorter
		// than 10 marks it as the last.
		assertEquals(10, list.getCount());
		Shops.scrollToEnd(list);
		AppHost.runUntil(() -> list.getCount() == all, 10000);
		// The latest dialog is taken to be the loading spinner: if the second scroll started a
		// load, a newer dialog would become the latest and assertSame would fail.
		Object spinner = ShadowDialog.getLatestDialog();
		Shops.scrollToEnd(list);
		// 300 ms gives any load that was started time to show itself.
		AppHost.run(300);
		assertSame(spinner, ShadowDialog.getLatestDialog());
		assertEquals(all, list.getCount());
	}

	/**
	 * Opens the city picker from the head and picks the entry at position in the given list,
	 * city_list or province_list. The wait ends when a list adapter is set or the no-data layout
	 * shows. It looks only at lv_driving_agent.
	 */
	private static void changeCity(Activity screen, int wheel, int position) {
		screen.findViewById(R.id.stv_head_local).performClick();
		Shops.pick(wheel, position);
		View none = screen.findViewById(R.id.no_data_layout);
		AppHost.runUntil(() -> ((ListView) screen.findViewById(R.id.lv_driving_agent)).getAdapter() != null
				|| none.getVisibility() == View.VISIBLE, 10000);
	}

	@Test
	public void drivingAgentsOfTheCityArePagedAndFollowTheHeadsCity() throws Exception {
		DrivingAgentActivity screen = Shops.open(R.drawable.driving_agent_icon, DrivingAgentActivity.class);
		assertEquals("福州市", Shops.text(screen, R.id.stv_head_local));
		ListView list = list(screen, R.id.lv_driving_agent);
		assertEquals("Safe Drive Chauffeurs", Shops.text(Shops.row(list, 0), R.id.tv_list_item_title));
		assertEquals("A driver takes you and your car home", Shops.text(Shops.row(list, 0), R.id.tv_list_item_value));
		// An agent's row has no map button.
		assertEquals(View.GONE, Shops.row(list, 0).findViewById(R.id.btn_list_item_location).getVisibility());
		// Fuzhou has 11 driving agents: one full page of 10 plus one more.
		pagesEnd(list, 11);
		changeCity(screen, R.id.city_list, 1);
		assertEquals("厦门市", Shops.text(screen, R.id.stv_head_local));
		// The same ListView is refilled in place, so the list taken earlier still reads the new
		// city's rows.
		assertEquals("Island Chauffeurs", Shops.titles(list));
		// Guangzhou, the first city of Guangdong, has no driving agents.
		changeCity(screen, R.id.province_list, 1);
		assertEquals("广州市", Shops.text(screen, R.id.stv_head_local));
		// A city without agents shows the no-data layout and leaves the list with zero rows rather
		// than the previous city's.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_layout).getVisibility());
		assertEquals(0, list.getCount());
	}

	@Test
	public void aDrivingAgentsCallIsDialledAndCounted() throws Exception {
		ListView list = list(Shops.open(R.drawable.driving_agent_icon, DrivingAgentActivity.class), R.id.lv_driving_agent);
		Shops.row(list, 0).findViewById(R.id.layout_list_item_title).performClick();
		DrivingAgentInfoActivity info = AppHost.await(DrivingAgentInfoActivity.class, 5000);
		// The detail list holds label/value pairs, here name, address, description and driver
		// count.
		assertEquals("Name=Safe Drive Chauffeurs; Address=15 Wusi Road, Gulou District; Description=A driver takes you"
				+ " and your car home; Drivers=40", Shops.pairs(list(info, R.id.lv_drivingagent_info)));
		info.findViewById(R.id.btn_drivingagent_info_call).performClick();
		// AppHost.outside collects intents that leave the app, such as the dialler; the wait
		// covers a start that happens later.
		AppHost.runUntil(() -> !AppHost.outside.isEmpty(), 5000);
		assertEquals(Intent.ACTION_CALL, AppHost.outside.get(0).getAction());
		assertEquals("tel:0591-87500001", AppHost.outside.get(0).getDataString());
		// The call is also reported to the backend: type 1 for a call, the agent's id as obj_id,
		// and name and number joined in desc.
		String counted = "\"action_name\":\"designated_driving\",\"type\":\"1\",\"obj_id\":\"1501\",\"desc\":\"Safe Drive Chauffeurs:0591-87500001\"";
		assertTrue(AppHost.runUntil(() -> Shops.records("actions").contains(counted), 5000));
	}

	@Test
	public void violationAgentsArePagedAndReachedBySmsAndCall() throws Exception {
		IllegalAgentActivity screen = Shops.open(R.drawable.illegal_agent_icon, IllegalAgentActivity.class);
		assertEquals("福州市", Shops.text(screen, R.id.stv_head_local));
		ListView list = list(screen, R.id.lv_illegal_agent);
		pagesEnd(list, 11);
		Shops.row(list, 0).findViewById(R.id.layout_list_item_title).performClick();
		IllegalAgenInfoActivity info = AppHost.await(IllegalAgenInfoActivity.class, 5000);
		assertEquals("Name=Wuyi Agent Office; Address=6 Wuyi Road, Taijiang District; Description=Handles records of"
				+ " company cars; Licence=FZ-A-036", Shops.pairs(list(info, R.id.lv_illegalagent_info)));
		info.findViewById(R.id.btn_illegalagent_sms).performClick();
		info.findViewById(R.id.btn_illegalagent_call).performClick();
		// SMS is pressed first, then call, so the two intents arrive in that order.
		AppHost.runUntil(() -> AppHost.outside.size() == 2, 5000);
		Intent sms = AppHost.outside.get(0), call = AppHost.outside.get(1);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:0591-87400005", sms.getDataString());
		// The SMS opens with the app's default text already in its body.
		assertEquals(info.getString(R.string.sms_default_info), sms.getStringExtra("sms_body"));
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0591-87400005", call.getDataString());
		String desc = "\"obj_id\":\"1405\",\"desc\":\"Wuyi Agent Office:0591-87400005\"";
		// Both actions are reported for the same agent, type 2 for the SMS and type 1 for the
		// call, and both must appear within 5 seconds.
		assertTrue(AppHost.runUntil(() -> Shops.records("actions").contains("\"type\":\"2\"," + desc)
				&& Shops.records("actions").contains("\"type\":\"1\"," + desc), 5000));
	}

	@Test
	public void aViolationsDetailOpensTheAgentsOfItsCity() throws Exception {
		ViolationActivity form = Shops.open(R.drawable.violation_icon, ViolationActivity.class);
		// The car type is filled in by a load, so the form is ready only once that field shows
		// text.
		AppHost.runUntil(() -> Shops.text(form, R.id.tv_car_type).length() > 0, 10000);
		form.findViewById(R.id.btn_head_add).performClick();
		((EditText) form.findViewById(R.id.et_car_no)).setText("12345");
		((EditText) form.findViewById(R.id.et_car_engine_no)).setText("123456");
		// Inquiring with these numbers opens the violation list, whose first row leads to a
		// detail.
		form.findViewById(R.id.btn_inquiry).performClick();
		ListView violations = list(AppHost.await(ViolationListActivity.class, 10000), R.id.lv_violation);
		Shops.row(violations, 0).findViewById(R.id.layout_list_item_title).performClick();
		AppHost.await(ViolationInfoActivity.class, 5000).findViewById(R.id.btn_to_illegaAgen).performClick();
		IllegalAgentActivity screen = AppHost.await(IllegalAgentActivity.class, 5000);
		assertNotNull(screen);
		// Reached from a violation, the agent screen still starts on Fuzhou and shows the head's
		// back button.
		assertEquals("福州市", Shops.text(screen, R.id.stv_head_local));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_head_back).getVisibility());
		assertEquals("Wuyi Agent Office", Shops.text(Shops.row(list(screen, R.id.lv_illegal_agent), 0), R.id.tv_list_item_title));
	}
}
