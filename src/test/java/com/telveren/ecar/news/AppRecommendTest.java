/*
 * Checks the recommended-apps screen opened from a home tile: apps are laid out three per row,
 * unused slots are hidden, and a tapped app opens its page in the app's web activity, whose url
 * extra is asserted.
 */
package com.telveren.ecar.news;

import static com.telveren.ecar.news.News.row;
import static com.telveren.ecar.news.News.rows;
import static com.telveren.ecar.news.News.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.AppRecommendActivity;
import com.telveren.ecar.ad.AdWapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {

	@Test
	public void recommendedAppsThreeARowOpenInTheBrowser() throws Exception {
		News.tap(News.home(), R.drawable.app_recommend_icon);
		AppRecommendActivity apps = AppHost.await(AppRecommendActivity.class, 5000);
		ListView list = (ListView) apps.findViewById(R.id.lv_app_recommend);
		// Five apps for every city: two rows, shown as the least four.
		assertTrue(rows(list, 4));
		View first = row(list, 0);
		assertEquals("Road Map", text(first, R.id.tv_app_name1));
		assertEquals("Parking Pay", text(first, R.id.tv_app_name3));
		// The first app's button background must be a decoded bitmap drawable.
		assertTrue(first.findViewById(R.id.btn_app1).getBackground() instanceof BitmapDrawable);
		View second = row(list, 1);
		assertEquals("Traffic Radio", text(second, R.id.tv_app_name2));
		// With five apps the second row's third slot is INVISIBLE, not GONE, so it still takes its
		// space in the row.
		assertEquals(View.INVISIBLE, second.findViewById(R.id.btn_app3).getVisibility());
		// Row 3 lies past the data and its slots are hidden, which shows the list pads out to at
		// least four rows.
		assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.btn_app1).getVisibility());

		second.findViewById(R.id.btn_app2).performClick();
		AdWapActivity page = AppHost.await(AdWapActivity.class, 5000);
		assertEquals("http://127.0.0.1:18080/pages/app/706", page.getIntent().getStringExtra("url"));
	}
}
