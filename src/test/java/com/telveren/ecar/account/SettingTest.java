/*
 * Robolectric tests of the settings screen. The first test checks that each row opens its screen
 * or sends an outside intent. The second clears the cache, which wipes the data directory and
 * session, kills the process and restarts the app. The third checks that offline, clearing and
 * feedback are disabled. The private open helper clicks a row, waits for the screen, closes it and
 * returns to settings. This lets the rows be checked one after another on the same settings
 * instance.
 */
package com.telveren.ecar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.AboutUsActivity;
import com.telveren.ecar.activity.BaseSettingActivity;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.PrivactyPolicyActivity;
import com.telveren.ecar.activity.RegistrationActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.common.StorageConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void eachRowOpensWhatItNames() throws Exception {
		SettingActivity settings = Account.settings();
		BaseSettingActivity base = open(settings, R.id.layout_base_setting, BaseSettingActivity.class);
		// Auto-login starts unchecked, and one click switches it on in the session's platform
		// setting.
		assertFalse(((CheckBox) base.findViewById(R.id.cb_auto_login)).isChecked());
		Account.click(base, R.id.cb_auto_login);
		assertTrue(SessionHelper.getSessionBean(base).getPlatformSetting().isAutoLoginStatus());
		open(settings, R.id.layout_account_number_manage, RegistrationActivity.class);
		// The feedback screen learns from its mark extra that settings opened it.
		assertEquals("setting", open(settings, R.id.layout_feedback, CustomerServiceActivity.class).getIntent().getStringExtra("mark"));
		PrivactyPolicyActivity policy = open(settings, R.id.layout_privacy_policy, PrivactyPolicyActivity.class);
		// When opened from settings, the policy screen hides the agree button that the
		// registration path uses to accept the agreement.
		assertEquals(View.GONE, policy.findViewById(R.id.btn_agree_provicty_policy).getVisibility());
		open(settings, R.id.layout_help_you, HelpActivity.class);

		Account.click(settings, R.id.layout_share_another);
		// run(0) lets the start request reach AppHost before the last outside intent is read.
		// Sharing goes out as a chooser wrapping the text intent.
		AppHost.run(0);
		Intent chooser = AppHost.outside.get(AppHost.outside.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

		AboutUsActivity about = open(settings, R.id.layout_about_us, AboutUsActivity.class);
		Account.click(about, R.id.btn_about_phone);
		AppHost.run(0);
		Intent call = AppHost.outside.get(AppHost.outside.size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:05550123456", call.getDataString());
		// The header back button finishes the about screen.
		Account.click(about, R.id.btn_head_back);
		assertTrue(about.isFinishing());
	}

	@Test
	public void clearCacheDropsTheSessionAndTheDataAndStartsAgain() throws Exception {
		SettingActivity settings = Account.settings();
		// The data directory has to exist first, so its absence afterwards shows the clear really
		// removed it.
		assertTrue(new File(StorageConfig.dataDirectory).isDirectory());
		Account.click(settings, R.id.btn_clear_cache);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.sure_clear), shadowOf(dialog).getMessage());
		// The toast list is emptied so the wait below stops only on the toast from clearing.
		ShadowToast.reset();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Wait for the task without starting the screens it asks for.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			// The loop idles the main looper in 10 ms steps, at most 500 times (about five
			// seconds), and stops as soon as any toast exists.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(settings.getString(R.string.cache_clear), ShadowToast.getTextOfLatestToast());
		// Once the toast shows, the data directory is gone, the session's visitor is cleared and
		// the process has been killed.
		assertFalse(new File(StorageConfig.dataDirectory).exists());
		assertNull(SessionHelper.getSessionBean(settings).getVisitor());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The app starts again, as a new install would, up to the home screen.
		assertTrue(AppHost.runUntil(() -> AppHost.screens.size() > 5 && AppHost.top() instanceof HomeActivity, 30000));
		// The restart is expected to open the welcome screen at index 4 of AppHost.screens and end
		// on home after more than five screens.
		assertTrue(AppHost.screens.get(4) instanceof WelcomeActivity);
	}

	@Test
	public void offlineTheCacheCannotBeClearedNorFeedbackGiven() throws Exception {
		Application app = AppHost.install(false);
		// The network is removed before the screen starts, so its setup already sees no
		// connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The mark value "function" is the one the home function grid and the menus pass when
		// opening settings.
		SettingActivity settings = AppHost.start(SettingActivity.class, new Intent().putExtra("mark", "function"));
		assertEquals(View.GONE, settings.findViewById(R.id.btn_clear_cache).getVisibility());
		assertFalse(settings.findViewById(R.id.layout_feedback).isEnabled());
	}

	/**
	 * Clicks the row, waits up to 5000 ms for the screen and closes it. It then resumes settings
	 * so the next row can be clicked, and returns the closed screen so callers can still inspect
	 * its views and intent.
	 */
	private static <T extends Activity> T open(SettingActivity settings, int row, Class<T> type) {
		Account.click(settings, row);
		T screen = AppHost.await(type, 5000);
		Account.close(screen);
		Account.back(settings);
		return screen;
	}
}
