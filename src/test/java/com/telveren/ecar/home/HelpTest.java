/*
 * Drives the first-run help pages under Robolectric. The first test installs anew and starts from
 * the launcher entry. It then flings the HelpGalleryView once per page, checking the selected
 * position before each fling and that the screen finishes only after the sixth fling. A later
 * launch must then end on Home. The second test reaches Home through HomeSteps, opens settings
 * with the "function" mark and taps the help row. fling synthesizes the touch events and then
 * pumps the main looper while advancing the clock, because the gallery's scroll only moves on when
 * its posted frames run.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.ui.HelpGalleryView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/** A quick swipe to the left, and the time for the pages to settle. */
	private static void fling(HelpGalleryView pages) {
		long start = SystemClock.uptimeMillis();
		for (int step = 0; step <= 4; step++) {
			// Step 0 is DOWN, step 4 is UP and steps 1 to 3 are MOVE; x goes 300, 250, 200, 150,
			// 100 at 10 ms apart, so the finger travels 200 px left in 40 ms.
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pages.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, action, 300 - step * 50, 200, 0));
		}
		// The gallery scrolls frame by frame, each frame posting the next one: let 10 ms pass per frame.
		for (int frame = 0; frame < 200; frame++) {
			// At most one task runs per 10 ms tick, so 200 frames give the scroll 2 s of simulated
			// time to settle.
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
		}
	}

	@Test
	public void theFirstRunShowsTheHelpPagesOneFlingAtATimeAndClosesAfterTheLast() throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		HelpActivity help = AppHost.await(HelpActivity.class, 30000);
		HelpGalleryView pages = (HelpGalleryView) help.findViewById(R.id.hgv_help);
		for (int page = 0; page < 6; page++) {
			// The page must move by exactly one per fling, starting from 0, and the screen must
			// stay open until the sixth fling has run.
			assertEquals(page, pages.getSelectedItemPosition());
			assertFalse(help.isFinishing());
			fling(pages);
		}
		assertTrue(help.isFinishing());
		// Later starts go straight to Home.
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(AppHost.runUntil(() -> AppHost.screens.size() == 5, 30000));
		assertTrue(AppHost.top() instanceof HomeActivity);
	}

	@Test
	public void settingsHelpRowOpensTheHelpPages() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		SettingActivity setting = AppHost.start(SettingActivity.class,
				new Intent(home, SettingActivity.class).putExtra("mark", "function"));
		setting.findViewById(R.id.layout_help_you).performClick();
		assertNotNull(AppHost.await(HelpActivity.class, 5000));
	}
}
