/*
 * Runs the Fuzhou violation form through Vio. It checks a plate with records and its totals, five
 * input cases rejected before any query, and a plate with no records. It then checks an existing
 * plate whose engine number the server refuses.
 */
package com.telveren.ecar.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationQueryTest {

	@Test
	public void aPlateListsItsViolationsNewestFirstWithTotals() throws Exception {
		ViolationActivity v = Vio.open();
		// Plate 12345 with engine 123456 has three violations, for 9 points and 550 yuan.
		ViolationListActivity l = Vio.list(v, "12345", "123456", 3);
		assertEquals("闽A12345", Vio.text(l.findViewById(R.id.headview), R.id.tv_head_title));
		assertEquals("共有3条违章", Vio.text(l, R.id.tv_footview_count));
		assertEquals("Points: 9 pts", Vio.text(l, R.id.tv_footview_score));
		assertEquals("Fine: 550 yuan", Vio.text(l, R.id.foot_view_fine));
		View first = Vio.row((ListView) l.findViewById(R.id.lv_violation), 0);
		assertEquals("2012-11-30 22:05:00", Vio.text(first, R.id.tv_list_item_title));
		assertEquals("华林路(鼓楼区)", Vio.text(first, R.id.tv_list_item_value));
		assertEquals("Running a red light", Vio.text(first, R.id.tv_list_item_detailed));
		assertEquals(View.GONE, l.findViewById(R.id.no_data_layout).getVisibility());
	}

	@Test
	public void theFormChecksTheInputBeforeQuerying() throws Exception {
		ViolationActivity v = Vio.open();
		// Each case holds a plate, an engine number (null keeps the previous text) and the name of
		// the expected toast string. "12" and "1234567" are both refused, while the five-character
		// "12345" passes on to the engine check.
		String[][] cases = { { "", null, "car_no_null" }, { "12", null, "car_no_error" }, { "1234567", null, "car_no_error" },
				{ "12345", "", "engine_no_null" }, { "12345", "1234", "engine_no_error" } };
		for (String[] c : cases) {
			Vio.query(v, c[0], c[1]);
			// The string name is resolved to an id at run time, and the assert message names the
			// case.
			int id = v.getResources().getIdentifier(c[2], "string", v.getPackageName());
			assertEquals(c[2], v.getString(id), ShadowToast.getTextOfLatestToast());
		}
		// None of the rejected inputs opened the list screen.
		assertTrue(AppHost.top() == v);
	}

	@Test
	public void aPlateWithoutViolationsShowsTheNoDataViewAndAWrongEngineIsRefused() throws Exception {
		ViolationActivity v = Vio.open();
		ViolationListActivity l = Vio.list(v, "54321", "654321", 0);
		assertEquals(View.VISIBLE, l.findViewById(R.id.no_data_layout).getVisibility());
		assertEquals("共有0条违章", Vio.text(l, R.id.tv_footview_count));
		AppHost.back(v);
		// This plate has records, but engine 654321 belongs to the other plate, so the server
		// refuses the query.
		Vio.query(v, "12345", "654321");
		assertTrue(AppHost.runUntil(() -> "The engine number does not match this plate".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// rows gives -1 when the list has no adapter, so the assert holds whether the list was
		// never filled or is empty.
		assertFalse(Vio.rows((ViolationListActivity) AppHost.top()) > 0);
	}
}
