/*
 * Exercises the five-cell toolbar GridView on Home and on the screens it opens. cell asserts that
 * the toolbar is visible with five children. icon reads the drawable resource a cell's image was
 * created from. tap clicks a cell and peeks at the next started-activity intent, returning its
 * class, or null when nothing was started. The first test flags the middle cell through
 * FlagArrayHolder.flagArray before reaching Home, then walks Home, Search, DrivingAgent and back
 * to Home, checking the highlight and that each screen other than Home finishes when left. The
 * second test removes the active network and expects only cells 0 and 2 to start a screen.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.intent.bean.FlagArrayHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

	private static View cell(Activity screen, int index) {
		GridView tools = (GridView) screen.findViewById(R.id.toolview);
		assertEquals(View.VISIBLE, tools.getVisibility());
		assertEquals(5, tools.getChildCount());
		return tools.getChildAt(index);
	}

	private static int icon(View cell) {
		return shadowOf(cell.findViewById(R.id.imgview_tool_item).getBackground()).getCreatedFromResId();
	}

	/** Taps a toolbar cell and returns the screen it asked for (null when none). */
	private static Class<?> tap(Activity screen, int index) throws Exception {
		cell(screen, index).performClick();
		// peekNextStartedActivity leaves the intent queued, so a later tap would see it again
		// unless the queue is cleared.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// Any start made by a toolbar cell must carry the mark "tool"; a start without it fails
		// the tap here.
		assertEquals("tool", intent.getStringExtra("mark"));
		return Class.forName(intent.getComponent().getClassName());
	}

	@Test
	public void toolbarOpensItsFunctionsAndClosesTheScreenItLeaves() throws Exception {
		FlagArrayHolder.flagArray = new Integer[] { 0, 0, 1, 0, 0 };
		HomeActivity home = HomeSteps.reachHome();
		// Four shortcuts with Home in the middle, which starts out highlighted.
		int[] icons = { R.drawable.tool_icon_violation, R.drawable.tool_icon_search, R.drawable.tool_icon_index_pressed,
				R.drawable.tool_icon_driving_agent, R.drawable.tool_icon_illegal_agent };
		for (int i = 0; i < 5; i++) {
			assertEquals(icons[i], icon(cell(home, i)));
		}
		assertEquals(SearchActivity.class, tap(home, 1));
		SearchActivity search = AppHost.await(SearchActivity.class, 5000);
		// Leaving Home does not finish it, unlike the Search and DrivingAgent screens checked
		// below.
		assertFalse(home.isFinishing());
		// The tapped function is highlighted on the new screen's toolbar.
		assertEquals(R.drawable.tool_selected, shadowOf(cell(search, 1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tool_icon_index_default, icon(cell(search, 2)));
		assertEquals(DrivingAgentActivity.class, tap(search, 3));
		DrivingAgentActivity agents = AppHost.await(DrivingAgentActivity.class, 5000);
		assertTrue(search.isFinishing());
		assertEquals(HomeActivity.class, tap(agents, 2));
		assertTrue(agents.isFinishing());
	}

	@Test
	public void offlineTheToolbarOpensOnlyViolationSettingAndHome() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		List<Class<?>> opened = new ArrayList<Class<?>>();
		for (int i = 0; i < 5; i++) {
			opened.add(tap(home, i));
			// Without clearing, peek would still return the previous cell's intent, and a cell
			// that starts nothing would report that earlier screen.
			shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		}
		assertEquals(Arrays.asList(ViolationActivity.class, null, HomeActivity.class, null, null), opened);
		// Cells 1, 3 and 4 start nothing while offline and show one toast each, which gives the
		// count of 3, and the last of those toasts carries nonet_unuse.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(home.getString(R.string.nonet_unuse), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
	}
}
