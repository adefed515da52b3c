/*
 * Checks the violation query form on the home screen. It covers which input rows each city shows,
 * the city and plate-type pickers, and the VIN length rule that Xiamen adds. rows() turns the
 * visibility of seven form rows into a string of 0s and 1s, so each city's layout is one
 * comparison. Picker wheels are tapped through wheel(), and then the dialog's confirm button is
 * pressed.
 */
package com.telveren.ecar.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.common.SessionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationHomeTest {

	/**
	 * The order is the reading key for rows(): "1101000" means plate, type and engine are visible,
	 * while VIN, ID card, register number and image code are not.
	 */
	private static final int[] ROWS = { R.id.layout_car_no, R.id.layout_car_type, R.id.layout_car_distinguish_no, R.id.layout_car_engine_no,
			R.id.layout_id_cards_no, R.id.layout_register_no, R.id.layout_image_code };

	/** Which form rows show, as 0/1 in the order of ROWS. */
	private static String rows(ViolationActivity v) {
		StringBuilder b = new StringBuilder();
		// Only VISIBLE gives 1; INVISIBLE and GONE both give 0.
		for (int id : ROWS) b.append(v.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
		return b.toString();
	}

	/** Taps a row of a picker wheel in the open dialog. */
	private static void wheel(Dialog d, int id, int position) {
		ListView wheel = d.findViewById(id);
		// No item view is passed, only the position and an id equal to it.
		wheel.performItemClick(null, position, position);
	}

	@Test
	public void theHomeBuildsTheFormOfTheDefaultCity() throws Exception {
		// Vio.open has already pressed the head button, so the form is showing at this point.
		ViolationActivity v = Vio.open();
		// A new user has no cars here or on the server.
		assertEquals(v.getString(R.string.un_bind), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, v.findViewById(R.id.car_register_scroll).getVisibility());
		assertEquals("1101000", rows(v));
		assertEquals("福建省   福州市", Vio.text(v, R.id.tv_select_car_city));
		assertEquals("闽A", Vio.text(v, R.id.tv_car_no));
		assertEquals("小型汽车", Vio.text(v, R.id.tv_car_type));
		assertEquals("Last 6 digits of engine number", ((TextView) v.findViewById(R.id.et_car_engine_no)).getHint().toString());
		assertTrue(v.findViewById(R.id.btn_inquiry).isEnabled());
		// The head button folds the form back behind the ads.
		v.findViewById(R.id.btn_head_add).performClick();
		assertEquals(View.GONE, v.findViewById(R.id.car_register_scroll).getVisibility());
		assertEquals(View.VISIBLE, v.findViewById(R.id.top_advertising).getVisibility());
	}

	@Test
	public void pickingACityRebuildsTheFormAndACityWithoutSettingsIsRefused() throws Exception {
		ViolationActivity v = Vio.open();
		v.findViewById(R.id.tv_select_car_city).performClick();
		Dialog d = Vio.dialog();
		// City row 1 is Xiamen. Before anything is confirmed, the dialog's name layout already
		// previews the plate prefix 闽D.
		wheel(d, R.id.city_list, 1);
		assertEquals("闽D", Vio.text(d.findViewById(R.id.city_name_layout), R.id.city_name));
		d.findViewById(R.id.btn_confirm).performClick();
		// Confirming rebuilds the form, so rows() is polled. Xiamen shows the VIN row instead of
		// the engine row.
		assertTrue(AppHost.runUntil(() -> rows(v).equals("1110000"), 5000));
		assertEquals("福建省  厦门市", Vio.text(v, R.id.tv_select_car_city));
		assertEquals("闽D", Vio.text(v, R.id.tv_car_no));
		// The picked city is stored in the session bean under its settings name.
		assertEquals("fujian2xiamen", SessionHelper.getSessionBean(v).getCity().getName());
		// Xiamen asks for the last 4 characters of the VIN.
		((TextView) v.findViewById(R.id.et_car_no)).setText("66666");
		v.findViewById(R.id.btn_inquiry).performClick();
		assertEquals(v.getString(R.string.car_id_null), ShadowToast.getTextOfLatestToast());
		((TextView) v.findViewById(R.id.et_car_distinguish_no)).setText("681");
		v.findViewById(R.id.btn_inquiry).performClick();
		assertEquals(v.getString(R.string.car_id_error), ShadowToast.getTextOfLatestToast());
		((TextView) v.findViewById(R.id.et_car_distinguish_no)).setText("6810");
		// null leaves the engine field as it is, since Xiamen's form has no engine row.
		assertEquals(2, Vio.rows(Vio.list(v, "66666", null, 2)));

		// Hangzhou is listed but has no query settings.
		v.findViewById(R.id.tv_select_car_city).performClick();
		d = Vio.dialog();
		// Province row 2 leads to Hangzhou. Confirming is refused with a toast, the dialog stays
		// open, and the session keeps Xiamen.
		wheel(d, R.id.province_list, 2);
		d.findViewById(R.id.btn_confirm).performClick();
		assertEquals(v.getString(R.string.still_unsupport), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		assertEquals("fujian2xiamen", SessionHelper.getSessionBean(v).getCity().getName());
	}

	@Test
	public void thePlateTypePickerSetsTheTypeTheQuerySends() throws Exception {
		ViolationActivity v = Vio.open();
		v.findViewById(R.id.tv_car_type).performClick();
		Dialog d = Vio.dialog();
		// Plate-type row 1 changes both the shown type and the code "01" that the query sends.
		wheel(d, R.id.list_view, 1);
		d.findViewById(R.id.btn_confirm).performClick();
		assertEquals("大型汽车", Vio.text(v, R.id.tv_car_type));
		assertEquals("01", SessionHelper.getSessionBean(v).getCity().getCarTypeValue());
		// 闽A12345 is a small car, so the server refuses the large-car query.
		Vio.query(v, "12345", "123456");
		assertTrue(AppHost.runUntil(() -> "The plate type does not match this plate".equals(ShadowToast.getTextOfLatestToast()), 10000));
	}
}
