package com.telveren.ecar.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.ad.AdInfoCaches;
import com.telveren.ecar.ad.AdRotationThread;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the home tests share: a new user's first start up to Home, and what the stand-in recorded. */
final class HomeSteps {
	private HomeSteps() {
	}

	/** A new user's first start: installs anew, starts from the launcher, closes the help pages, returns Home. */
	static HomeActivity reachHome() throws Exception {
		install();
		return startToHome();
	}

	/** A new install; the app's ad cache and rotators are a process static and threads, gone with the process. */
	static Application install() throws Exception {
		// Ad rotators of earlier tests would go on reporting ads: they end with their process.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof AdRotationThread) {
				((AdRotationThread) thread).stopRotation();
				thread.interrupt();
				thread.join();
			}
		}
		AdInfoCaches.setAds(null);
		return AppHost.install(true);
	}

	static HomeActivity startToHome() {
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		AppHost.top().finish();
		HomeActivity home = AppHost.await(HomeActivity.class, 5000);
		ViewPager pages = (ViewPager) home.findViewById(R.id.vp_app_function);
		assertTrue(AppHost.runUntil(() -> pages.getAdapter() != null, 10000));
		return home;
	}

	/** GET /records/<kind> of the stand-in, as JSON text. */
	static String records(String kind) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + AppHost.PORT + "/records/" + kind).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
