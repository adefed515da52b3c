package com.telveren.ecar.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.RegistrationActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.WelcomeActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Steps a user takes to reach the account screens. */
final class Account {
	private Account() {
	}

	/** A new install started from the launcher, past the first-run help, on the home screen. */
	static HomeActivity home() throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		AppHost.top().onBackPressed();
		return back(AppHost.await(HomeActivity.class, 5000));
	}

	/** Clicks the home function cell of the given ActivityRouter mark (7 = settings), once the home page shows it. */
	static void function(HomeActivity home, int mark) {
		View[] cell = new View[1];
		assertTrue("no function cell " + mark, AppHost.runUntil(() -> (cell[0] = cell(home, mark)) != null, 10000));
		cell[0].performClick();
	}

	private static View cell(HomeActivity home, int mark) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.gv_function);
			ListAdapter cells = grid == null ? null : grid.getAdapter();
			for (int c = 0; cells != null && c < cells.getCount(); c++) {
				try {
					Field page = cells.getClass().getDeclaredField("page"), items = cells.getClass().getDeclaredField("items");
					page.setAccessible(true);
					items.setAccessible(true);
					int index = (page.getInt(cells) - 1) * 6 + c;
					if (Integer.valueOf(mark).equals(((Map<?, ?>) ((List<?>) items.get(cells)).get(index)).get("mark"))) {
						return cells.getView(c, null, grid);
					}
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			}
		}
		return null;
	}

	static SettingActivity settings() throws Exception {
		function(home(), 7);
		return AppHost.await(SettingActivity.class, 5000);
	}

	/** The screen comes back on top (Android resumes it when the one above finishes). */
	static <T extends Activity> T back(T screen) {
		AppHost.runUntil(() -> AppHost.top() == screen, 5000);
		host().callActivityOnPause(screen);
		host().callActivityOnResume(screen);
		AppHost.run(0);
		return screen;
	}

	/** The user leaves the screen: it finishes and is destroyed, as Android does. */
	static void close(Activity screen) {
		screen.finish();
		host().callActivityOnPause(screen);
		host().callActivityOnDestroy(screen);
	}

	private static Instrumentation host() {
		return ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
	}

	/** Fills the registration form (or the profile's two fields when only two values are given). */
	static void type(Activity screen, String... values) {
		int[] ids = { R.id.tv_registration_user_name, R.id.tv_registration_phone_no, R.id.tv_registration_passwowd,
				R.id.tv_registration_confirm_passwowd };
		for (int i = 0; i < values.length; i++) {
			((EditText) screen.findViewById(ids[i])).setText(values[i]);
		}
	}

	/** Registers on the open form, ticking the agreement box, and waits until the form closes. */
	static void register(RegistrationActivity form, String... values) {
		type(form, values);
		click(form, R.id.cb_agreement);
		click(form, R.id.btn_registration_submit);
		assertTrue(AppHost.runUntil(form::isFinishing, 20000));
	}

	static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		view.performClick();
	}
}
