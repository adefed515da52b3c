/*
 * Covers the update offer shown after the first start, when the system property
 * standin.update_flag makes the backend offer version 1.1.0. offeredUpdate installs, starts from
 * the launcher, closes the help pages and waits for UpdateActivity to show that version. The
 * @After hook clears the property so that later tests see no update. "Update now" must download
 * the whole APK, fill the progress bar and hand an ACTION_VIEW package-archive intent to
 * AppHost.outside. "Later" must finish the update screen and go Home.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.UpdateActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.intent.bean.DownloadInfoBean;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/** The stand-in offers version 1.1.0; the first run shows the help pages over the update screen. */
	private static UpdateActivity offeredUpdate() throws Exception {
		System.setProperty("standin.update_flag", "1");
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		// On the first run the help pages sit above the update screen, so finishing the top screen
		// uncovers UpdateActivity.
		AppHost.top().finish();
		UpdateActivity update = AppHost.await(UpdateActivity.class, 5000);
		assertTrue(((TextView) update.findViewById(R.id.et_update)).getText().toString().startsWith("Version 1.1.0"));
		return update;
	}

	@After
	public void noUpdate() {
		System.clearProperty("standin.update_flag");
	}

	@Test
	public void updateNowDownloadsTheApkWithProgressAndOffersToInstallIt() throws Exception {
		UpdateActivity update = offeredUpdate();
		update.findViewById(R.id.btn_head_update_at_once).performClick();
		// Waits until at least one intent reaches AppHost.outside, and the first of these is then
		// taken as the install request.
		assertTrue(AppHost.runUntil(() -> !AppHost.outside.isEmpty(), 10000));
		Intent install = AppHost.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file at the intent's path must be exactly DownloadInfoBean.fileSize bytes long, so a
		// partial download fails here even if the progress bar reads 100.
		assertEquals(DownloadInfoBean.fileSize, apk.length());
		assertEquals(100, ((ProgressBar) update.findViewById(R.id.progress)).getProgress());
	}

	@Test
	public void laterGoesOnToHome() throws Exception {
		UpdateActivity update = offeredUpdate();
		update.findViewById(R.id.btn_head_update_later).performClick();
		assertNotNull(AppHost.await(HomeActivity.class, 5000));
		assertTrue(update.isFinishing());
	}
}
