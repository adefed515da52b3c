/*
 * Robolectric tests of the home function pager: eight function cells on two pages, dots that mark
 * the current page, and blank end pages that bounce back. Offline, only the violation and setting
 * cells open. tapAll selects pages 1 and 2 in turn, checks the dots, finds the grid with the
 * expected cell count and clicks each cell. It collects the class of each started activity, or
 * null, and both tests compare that list with the expected order.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.AppRecommendActivity;
import com.telveren.ecar.activity.CarNewsInfoActivity;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.IllegalAgentActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.ViolationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionPagesTest {

	/** Taps every cell of both function pages; returns the screens opened (null where nothing opened). */
	private static List<Class<?>> tapAll(HomeActivity home) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.app_function_dot_page);
		List<Class<?>> opened = new ArrayList<Class<?>>();
		// Pages 1 and 2 hold the functions, while 0 and 3 are the blank ends.
		for (int page = 1; page <= 2; page++) {
			pager.setCurrentItem(page);
			// For page p, dot p-1 is black and dot 2-p white. On page 1 that is dot 0 black and
			// dot 1 white, and the reverse on page 2.
			assertEquals(R.drawable.dot_black, shadowOf(dots.getChildAt(page - 1).getBackground()).getCreatedFromResId());
			assertEquals(R.drawable.dot_white, shadowOf(dots.getChildAt(2 - page).getBackground()).getCreatedFromResId());
			// The grid is found by its cell count, six on the first page and two on the second,
			// since the pager may hold several page views at once.
			GridView grid = grid(pager, page == 1 ? 6 : 2);
			for (int i = 0; i < grid.getChildCount(); i++) {
				grid.getChildAt(i).performClick();
				Intent intent = shadowOf(app).getNextStartedActivity();
				// A null entry marks a cell whose click started nothing.
				opened.add(intent == null ? null : Class.forName(intent.getComponent().getClassName()));
				if (intent != null) {
					assertEquals("function", intent.getStringExtra("mark"));
				}
			}
		}
		return opened;
	}

	private static GridView grid(ViewPager pager, int cells) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View grid = pager.getChildAt(i).findViewById(R.id.gv_function);
			// The first grid with exactly that many cells is taken, which works only while the two
			// pages differ in count.
			if (grid != null && ((GridView) grid).getChildCount() == cells) {
				return (GridView) grid;
			}
		}
		// The test fails when no page held by the pager has that many cells.
		throw new AssertionError("no page with " + cells + " functions");
	}

	@Test
	public void homePagesOpenTheEightFunctionsAndTheDotsFollowThePage() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		// Two pages of functions between two blank ends that turn back to the nearest page.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.app_function_dot_page)).getChildCount());
		assertEquals(Arrays.asList(ViolationActivity.class, SearchActivity.class, DrivingAgentActivity.class,
				IllegalAgentActivity.class, CustomerServiceActivity.class, CarNewsInfoActivity.class,
				SettingActivity.class, AppRecommendActivity.class), tapAll(home));
		// Selecting a blank end returns to the neighbouring function page: 3 goes to 2 and 0 goes
		// to 1.
		pager.setCurrentItem(3);
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void offlineOnlyViolationAndSettingOpen() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		// The network is removed only after home is up, so every tap sees the app offline.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		List<Class<?>> opened = tapAll(home);
		assertEquals(Arrays.asList(ViolationActivity.class, null, null, null, null, null, SettingActivity.class, null), opened);
		// Six of the eight cells refuse offline with one toast each, and the last shown is
		// nonet_unuse.
		assertEquals(6, ShadowToast.shownToastCount());
		assertEquals(home.getString(R.string.nonet_unuse), ShadowToast.getTextOfLatestToast());
	}
}
