package com.telveren.ecar.news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.ad.AdInfoCaches;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.intent.bean.CityParkingConfig;

/** The way a new user reaches the news and app screens: start, leave the help pages, tap a home tile. */
final class News {
	private News() {
	}

	/** A new install started from the launcher, at the home screen. */
	static HomeActivity home() throws Exception {
		AppHost.install(true);
		// A new process: the city and the ads the app keeps in statics start empty.
		CityParkingConfig.cityFullName = "福州市";
		AdInfoCaches.setAds(null);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		AppHost.top().onBackPressed();
		HomeActivity home = AppHost.await(HomeActivity.class, 10000);
		assertNotNull(home);
		AppHost.runUntil(() -> tile(home, R.drawable.app_recommend_icon) != null, 10000);
		// The start-up work ends with the home ads loaded.
		AppHost.runUntil(() -> !AdPreloader.homeAds.isEmpty(), 20000);
		return home;
	}

	/** Taps the home tile that shows the given icon. */
	static void tap(HomeActivity home, int icon) {
		tile(home, icon).performClick();
	}

	private static View tile(HomeActivity home, int icon) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		for (int c = 0; c < pager.getChildCount(); c++) {
			GridView grid = (GridView) pager.getChildAt(c).findViewById(R.id.gv_function);
			for (int p = 0; grid != null && grid.getAdapter() != null && p < grid.getAdapter().getCount(); p++) {
				View view = grid.getAdapter().getView(p, null, grid);
				if (shadowOf(view.findViewById(R.id.imgview_tool_item).getBackground()).getCreatedFromResId() == icon) {
					return view;
				}
			}
		}
		return null;
	}

	/** Waits until the list shows the given number of rows. */
	static boolean rows(ListView list, int count) {
		return AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10000);
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
