/*
 * Robolectric tests of leaving the app and of the options menus. BACK on home must ask before
 * finishing. The welcome menu opens network settings, retries the connection and exits. The
 * activity menu opens each main screen with the "function" mark and asks before exit. pressBack
 * sends a full DOWN and UP BACK pair, checks that the showing dialog asks the exit question, and
 * returns it.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.standin.BackendServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndMenusTest {

	private static AlertDialog pressBack(HomeActivity home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The shadow returns the message as a CharSequence, so it is turned into a String before
		// comparing.
		assertEquals(home.getString(R.string.isExit), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void backOnHomeAsksBeforeLeaving() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		AlertDialog dialog = pressBack(home);
		// The negative button only dismisses the dialog and home stays open. The positive button
		// of a second dialog then finishes home.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppHost.runUntil(() -> !dialog.isShowing(), 1000));
		assertFalse(home.isFinishing());
		pressBack(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.runUntil(home::isFinishing, 1000));
	}

	@Test
	public void welcomeMenuOpensNetworkSettingsReconnectsAndExits() throws Exception {
		// An exception on any thread (an AsyncTask's background work among them) would end the app on a device.
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		// The handler is set before the app starts, so background failures land in crashes, which
		// is checked after the retries.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		// Until BackendServer.start below, the welcome screen's connection attempt fails with a
		// toast, which is waited for up to 60 s.
		AppHost.install(false);
		WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 60000));
		assertEquals(3, shadowOf(welcome).getOptionsMenu().size());
		shadowOf(welcome).clickMenuItem(R.id.menu_network);
		AppHost.run(100);
		// Network settings lie outside the app, so the intent is found in AppHost.outside and not
		// among the screens.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, AppHost.outside.get(0).getAction());
		// Reconnect while the server is still down ends in the same message each time.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			shadowOf(welcome).clickMenuItem(R.id.menu_reconnect);
			assertTrue(AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 60000));
			assertEquals(welcome.getString(R.string.network_start), ShadowToast.getTextOfLatestToast());
		}
		// One more second lets any late background work fail before the crash list is checked.
		AppHost.run(1000);
		assertEquals(crashes.toString(), 0, crashes.size());

		// With the backend up, reconnecting completes the launch: home is the second recorded
		// screen, help opens after it, and welcome finishes.
		BackendServer.start(AppHost.PORT);
		shadowOf(welcome).clickMenuItem(R.id.menu_reconnect);
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		assertTrue(AppHost.screens.get(1) instanceof HomeActivity);
		assertTrue(welcome.isFinishing());

		// A fresh welcome screen shows that menu_exit finishes it directly, unlike home, which
		// asks first.
		WelcomeActivity again = AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		shadowOf(again).clickMenuItem(R.id.menu_exit);
		assertTrue(again.isFinishing());
	}

	@Test
	public void activityMenuOpensTheMainScreensAndAsksBeforeExit() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		int[] items = { R.id.menu_home, R.id.menu_violation, R.id.menu_search, R.id.menu_setting, R.id.menu_help };
		Class<?>[] screens = { HomeActivity.class, ViolationActivity.class, SearchActivity.class, SettingActivity.class,
				HelpActivity.class };
		// A RoboMenu is filled by hand to count the items: the five screens plus exit makes six.
		RoboMenu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals(6, menu.size());
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			// Started intents are taken from the application queue in order, so each item must
			// start exactly one activity.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals("function", intent.getStringExtra("mark"));
		}
		shadowOf(home).clickMenuItem(R.id.menu_exit);
		assertEquals(home.getString(R.string.isExit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
