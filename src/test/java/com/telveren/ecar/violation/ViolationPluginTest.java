/*
 * Covers a city whose violations are read through a plug-in jar fetched from the local backend on
 * AppHost.PORT. Most tests first delete or copy the jar in the plug-in folder, which decides
 * whether picking Shenzhen shows the download dialog or goes straight to the captcha. The
 * captcha's text is read from the backend, so the form can be filled as a person would fill it.
 * Other cases cover a failed download, a car bound from another device that opens from the car
 * list, and captcha prompts on refresh, including a wrong code.
 */
package com.telveren.ecar.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.http.bean.PluginPaths;
import com.telveren.ecar.standin.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViolationPluginTest {

	/** The Shenzhen plug-in file, inside the plug-in folder. */
	private static final File PLUGIN = new File(PluginPaths.pluginDir, "eCar_plugings_violation_guangdong2shenzhen.jar");

	/** The check code the site's captcha shows (read as a person reads the picture). */
	private static String captcha() throws Exception {
		// The backend returns the text of the current captcha, so it is read only after the
		// picture is showing.
		return Vio.http("/police/captcha-text", null);
	}

	/** Picks Shenzhen, whose violations are read through the downloaded plug-in. */
	private static void shenzhen(ViolationActivity v) {
		// Province row 1 is Shenzhen. Confirming it leads either to the download dialog, when the
		// jar is missing, or to the captcha on the form.
		v.findViewById(R.id.tv_select_car_city).performClick();
		Dialog d = Vio.dialog();
		((ListView) d.findViewById(R.id.province_list)).performItemClick(null, 1, 1);
		d.findViewById(R.id.btn_confirm).performClick();
		// There is no assert here; each caller checks which of the two states appeared.
		AppHost.runUntil(() -> download() != null || captchaShown(v.findViewById(R.id.code_image)), 10000);
	}

	/** The plug-in download dialog, when it shows. */
	private static Dialog download() {
		// The latest dialog counts only while it is showing and holds the plug-in description
		// view, which sets it apart from the other pickers.
		return Vio.dialog().isShowing() && Vio.dialog().findViewById(R.id.plugin_desc) != null ? Vio.dialog() : null;
	}

	private static boolean captchaShown(ImageView image) {
		// isShown also needs every parent to be visible, and the drawable check waits until a
		// picture has been set.
		return image.isShown() && image.getDrawable() != null;
	}

	@Test
	public void aPluginCityDownloadsThePluginAndQueriesThroughItWithTheCaptcha() throws Exception {
		// Deleting the jar makes picking Shenzhen show the download dialog.
		PLUGIN.delete();
		ViolationActivity v = Vio.open();
		shenzhen(v);
		Dialog download = download();
		assertEquals(v.getString(R.string.plugin_updating), Vio.text(download.getWindow().getDecorView(), R.id.plugin_desc));
		// Confirm starts the download. The same dialog stays open and its text switches to
		// plugin_updated once the captcha appears.
		download.findViewById(R.id.btn_confirm).performClick();
		assertTrue(AppHost.runUntil(() -> captchaShown(v.findViewById(R.id.code_image)), 10000));
		assertEquals(v.getString(R.string.plugin_updated), Vio.text(download.getWindow().getDecorView(), R.id.plugin_desc));
		assertTrue(PLUGIN.length() > 0);

		((TextView) v.findViewById(R.id.et_image_code)).setText(captcha());
		// Engine 3579 matches Shenzhen plate 66666: two violations totalling 3 points and 350
		// yuan.
		ViolationListActivity l = Vio.list(v, "66666", "3579", 2);
		assertEquals("粤B66666", Vio.text(l.findViewById(R.id.headview), R.id.tv_head_title));
		assertEquals("共有2条违章", Vio.text(l, R.id.tv_footview_count));
		assertEquals("Points: 3 pts", Vio.text(l, R.id.tv_footview_score));
		assertEquals("Fine: 350 yuan", Vio.text(l, R.id.foot_view_fine));
		assertEquals("2012/11/11 07:45:00", Vio.text(Vio.row((ListView) l.findViewById(R.id.lv_violation), 0), R.id.tv_list_item_title));
		// The backend's record of added violations is polled until R30002 appears, because it may
		// arrive after the list is shown. A failed read counts as not yet.
		assertTrue(AppHost.runUntil(() -> {
			try {
				return Vio.http("/records/added_violations", null).contains("R30002");
			} catch (Exception e) {
				return false;
			}
		}, 5000));
	}

	@Test
	public void aFailedDownloadSaysSoAndItsButtonClosesTheDialog() throws Exception {
		PLUGIN.delete();
		ViolationActivity v = Vio.open();
		shenzhen(v);
		Dialog download = download();
		// The backend is stopped before confirming, so the download fails.
		BackendServer.stop();
		View button = download.findViewById(R.id.btn_confirm);
		button.performClick();
		// Waiting for the button to become visible again marks the end of the failed download.
		// After that, pressing it closes the dialog.
		assertTrue(AppHost.runUntil(() -> button.getVisibility() == View.VISIBLE, 10000));
		assertEquals(v.getString(R.string.network_error), Vio.text(download.getWindow().getDecorView(), R.id.plugin_desc));
		button.performClick();
		assertFalse(download.isShowing());
	}

	@Test
	public void aSyncedPluginCityCarOpenedAfterAFormQueryUsesItsPluginAndTheFormKeepsItsRules() throws Exception {
		// Uncaught exceptions from any thread are collected, and the test ends by asserting there
		// were none. Without this, a failure on a background thread could go unnoticed.
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		ViolationActivity v = Vio.open();
		// The jar is copied straight from the backend, so Shenzhen needs no download dialog later
		// in the test.
		PLUGIN.getParentFile().mkdirs();
		try (InputStream in = new URL("http://127.0.0.1:" + AppHost.PORT + "/files/eCar_plugings_violation_guangdong2shenzhen.jar").openStream()) {
			Files.copy(in, PLUGIN.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// A Fuzhou query runs first, so the form's city stays Fuzhou while the Shenzhen car
		// arrives from elsewhere.
		Vio.list(v, "12345", "123456", 3);
		AppHost.back(v);
		// The user's Shenzhen car, bound from another phone, comes with the head refresh and opens from the list.
		assertTrue(Vio.api("TRAFFIC_bindCarInfoNew", "{\"province\":\"粤\",\"city_char\":\"B\",\"car_number\":\"66666\",\"bind_op\":\"0\","
				+ "\"additional_data\":[{\"data_name\":\"engineNo\",\"data_value\":\"3579\"}]}").contains("\"result_id\":0"));
		// The head refresh reloads the car list, which must now hold exactly the one bound car.
		v.findViewById(R.id.btn_head_refresh).performClick();
		ListView cars = v.findViewById(R.id.lv_car_list);
		assertTrue(AppHost.runUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1, 5000));
		Vio.row(cars, 0).performClick();
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 5000);
		// A car opened from the list asks for the captcha in a dialog rather than on the form.
		assertTrue(AppHost.runUntil(() -> Vio.dialog().findViewById(R.id.image_code) != null
				&& captchaShown(Vio.dialog().findViewById(R.id.image_code)), 10000));
		((TextView) Vio.dialog().findViewById(R.id.code)).setText(captcha());
		Vio.dialog().findViewById(R.id.confirm).performClick();
		assertTrue(AppHost.runUntil(() -> Vio.rows(l) == 2, 10000));
		// Back on the form, still showing Fuzhou, a Fuzhou plate is checked with Fuzhou's rules.
		AppHost.back(v);
		// Plate 8B888 with engine 888888 is a Fuzhou car, so this passes only if the form still
		// applies Fuzhou's rules.
		Vio.list(v, "8B888", "888888", 1);
		assertEquals(crashes.toString(), 0, crashes.size());
	}

	@Test
	public void refreshingAsksForTheCaptchaAndAWrongOneIsReported() throws Exception {
		ViolationActivity v = Vio.open();
		shenzhen(v);
		if (download() != null) download().findViewById(R.id.btn_confirm).performClick();
		assertTrue(AppHost.runUntil(() -> captchaShown(v.findViewById(R.id.code_image)), 10000));
		((TextView) v.findViewById(R.id.et_image_code)).setText(captcha());
		ViolationListActivity l = Vio.list(v, "66666", "3579", 2);

		// The loop first sends a wrong code, then the right one; null stands for the captcha read
		// from the backend.
		String[] codes = { "wrong", null };
		for (String code : codes) {
			l.findViewById(R.id.btn_head_refresh).performClick();
			assertTrue(AppHost.runUntil(() -> Vio.dialog().findViewById(R.id.image_code) != null
					&& captchaShown(Vio.dialog().findViewById(R.id.image_code)), 10000));
			Dialog ask = Vio.dialog();
			((TextView) ask.findViewById(R.id.code)).setText(code == null ? captcha() : code);
			ask.findViewById(R.id.confirm).performClick();
			// The dialog closes on confirm whether the code is right or not.
			assertFalse(ask.isShowing());
			if (code != null) {
				// A wrong code is reported in a toast carrying the site's error text.
				assertTrue(AppHost.runUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
			}
		}
		// After the right code, no dialog remains and the list still has its two rows.
		assertTrue(AppHost.runUntil(() -> !Vio.dialog().isShowing(), 10000));
		assertEquals(2, Vio.rows(l));
	}
}
