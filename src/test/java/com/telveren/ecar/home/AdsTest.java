/*
 * Robolectric tests of the ad banners. They cover the home carousel rotating and reporting each
 * display once, a second start in the same process, the ad count per screen, and closing a bottom
 * ad. They also check that rotation threads end when their screen is left and that the pager
 * adapter keeps only nearby pages. The statistics the backend received are read through
 * HomeSteps.records as "notice_id:sta_type" strings, so each check is a containment or frequency
 * test on that list. In these tests, type 1 follows a display, 0 a tap and 2 closing a bottom ad.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdWapActivity;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** The ad statistics the stand-in recorded, as "notice_id:sta_type". */
	private static List<String> stats() throws Exception {
		// Throws if the records are not a JSON array or an entry lacks either key, and recorded
		// turns that into false.
		JSONArray all = new JSONArray(HomeSteps.records("ad_stats"));
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < all.length(); i++) {
			JSONObject stat = all.getJSONObject(i);
			out.add(stat.getString("notice_id") + ":" + stat.getString("sta_type"));
		}
		return out;
	}

	/**
	 * A failure to read the statistics counts as not recorded, so runUntil keeps polling instead
	 * of the test failing.
	 */
	private static boolean recorded(String... entries) {
		try {
			return stats().containsAll(java.util.Arrays.asList(entries));
		} catch (Exception e) {
			return false;
		}
	}

	private static ViewPager adPager(Activity screen) {
		return (ViewPager) screen.findViewById(R.id.vp_top_advertising);
	}

	private static int shownAds(Activity screen) {
		ViewPager pager = adPager(screen);
		// A hidden pager, or one without an adapter, counts as zero ads.
		return pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
	}

	@Test
	public void homeRotatesItsAdsReportsEachShownOnceAndATapOpensTheAd() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		ViewPager pager = adPager(home);
		// The location is Fuzhou: the ad for every city and the Fuzhou one, not the Xiamen one.
		assertTrue(AppHost.runUntil(() -> shownAds(home) == 2 && recorded("601:1", "602:1"), 20000));
		// With two ads the pager has to move to the second and wrap back to the first, allowing 12
		// s for each move.
		assertTrue(AppHost.runUntil(() -> pager.getCurrentItem() == 1, 12000));
		assertTrue(AppHost.runUntil(() -> pager.getCurrentItem() == 0, 12000));
		// Coming back to an ad must not report it again, so each display record appears exactly
		// once. The whole list is the failure message.
		assertEquals(stats().toString(), 1, java.util.Collections.frequency(stats(), "601:1"));
		assertEquals(stats().toString(), 1, java.util.Collections.frequency(stats(), "602:1"));

		pager.getChildAt(pager.getCurrentItem()).performClick();
		AdWapActivity page = AppHost.await(AdWapActivity.class, 5000);
		String url = page.getIntent().getStringExtra("url");
		// The URL has to be one of the two ad pages on the local backend. Its last three
		// characters are the ad id, which must then be recorded with type 0.
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:18080/pages/ad/60[12]"));
		String id = url.substring(url.length() - 3);
		assertTrue(AppHost.runUntil(() -> recorded(id + ":0"), 5000));
	}

	@Test
	public void aSecondStartInTheSameProcessShowsEachAdOnce() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		assertTrue(AppHost.runUntil(() -> shownAds(home) == 2, 20000));
		// BACK, OK: the app's screens close, while its process and statics stay, as on a device.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.runUntil(home::isFinishing, 1000));
		// The stopped-service queue is drained so the later poll only sees services stopped after
		// the restart.
		Application app = RuntimeEnvironment.getApplication();
		while (shadowOf(app).getNextStoppedService() != null) ;

		// Starting welcome with ACTION_MAIN again repeats the launch path in the same process.
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		HomeActivity again = AppHost.await(HomeActivity.class, 30000);
		// The location service ends once the ads are queried.
		assertTrue(AppHost.runUntil(() -> shadowOf(app).getNextStoppedService() != null, 20000));
		assertEquals(2, shownAds(again));
		// The static preloaded list still holds two entries, so the second start did not add the
		// ads again.
		assertEquals(2, AdPreloader.homeAds.size());
	}

	@Test
	public void eachScreenShowsTheAdsOfItsAreaAndClosingABottomAdIsReported() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		assertTrue(AppHost.runUntil(() -> shownAds(home) == 2, 20000));
		assertEquals(2, shownAds(AppHost.start(ViolationActivity.class, new Intent().putExtra("mark", "function"))));
		assertEquals(1, shownAds(AppHost.start(SearchActivity.class, new Intent().putExtra("mark", "function"))));
		// The violation list needs CarDataHolder.carData set before it starts, and an empty
		// CarDataNew is enough.
		CarDataHolder.carData = new CarDataNew();
		assertEquals(1, shownAds(AppHost.start(ViolationListActivity.class, new Intent())));
		DrivingAgentActivity agents = AppHost.start(DrivingAgentActivity.class, new Intent().putExtra("mark", "function"));
		assertEquals(1, shownAds(agents));
		// Five display records are expected for the 2 + 1 + 1 + 1 ads counted on the four screens
		// above.
		assertTrue(AppHost.runUntil(() -> recorded("604:1", "605:1", "606:1", "607:1", "608:1"), 5000));

		View bottomAd = agents.findViewById(R.id.bottom_advertising_view);
		// Closing hides the whole bottom view, and a close record for ad 608 follows.
		bottomAd.findViewById(R.id.ad_close).performClick();
		assertEquals(View.GONE, bottomAd.getVisibility());
		assertTrue(AppHost.runUntil(() -> recorded("608:2"), 5000));
	}

	@Test
	public void comingBackToAScreenStopsTheAdRotationOfItsLastVisit() throws Exception {
		HomeSteps.reachHome();
		SearchActivity search = AppHost.start(SearchActivity.class, new Intent().putExtra("mark", "function"));
		// carData is set before the list starts, as in the previous test.
		CarDataHolder.carData = new CarDataNew();
		ViolationListActivity list = AppHost.start(ViolationListActivity.class, new Intent());
		// Each rotation thread is read by reflection, under that screen's own field name, before
		// the screen is left.
		Thread listRotation = ReflectionHelpers.getField(list, "adController");
		AppHost.back(list);
		Thread searchRotation = ReflectionHelpers.getField(search, "adThread");
		AppHost.back(search);
		// Both threads must end within 8 s of backing out of their screens, so no rotation keeps
		// running for a screen that is gone.
		assertTrue(AppHost.runUntil(() -> !listRotation.isAlive() && !searchRotation.isAlive(), 8000));
	}

	@Test
	public void swipingAcrossTheAdPagesAndBackKeepsOneViewAPage() throws Exception {
		// A bare Activity hosts the pager, so only the adapter's creating and removing of pages is
		// exercised.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
		for (int i = 0; i < 4; i++) ads.add(java.util.Collections.singletonMap("path", "ad" + i + ".png"));
		ViewPager pager = new ViewPager(screen);
		screen.setContentView(pager);
		pager.setAdapter(new ViolationAdvertisingPagerAdapter(screen, ads));
		// run(0) lets pending work finish before each jump. Jumping to 1, 2, 3 and back to 0
		// without smooth scrolling makes the adapter create and destroy pages.
		for (int page : new int[] {1, 2, 3, 0}) {
			AppHost.run(0);
			pager.setCurrentItem(page, false);
		}
		// Page 0 and its neighbour are kept; the others were removed.
		assertEquals(2, pager.getChildCount());
	}
}
