/*
 * Checks how push ads become a notification on Home. Each test reaches Home, waits in backHome
 * until AdInfoCaches holds ads, and then returns Home through the options menu so that the new
 * HomeActivity announces them. The notification text is the title string, the number of new ads
 * and a suffix string, and tapping it must open the car-news screen. The second test stores a
 * KeyWeight for key 609 through AdStatusDao before starting, so only one ad is counted, and a
 * second return Home adds no notification.
 */
package com.telveren.ecar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.CarNewsInfoActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.ad.AdInfoCaches;
import com.telveren.ecar.dao.AdStatusDao;
import com.telveren.ecar.database.bean.KeyWeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NewsNotificationTest {

	/** Home again through the menu, once the ads have come. */
	private static Activity backHome(Activity from) {
		assertTrue(AppHost.runUntil(() -> AdInfoCaches.getAds() != null, 20000));
		shadowOf(from).clickMenuItem(R.id.menu_home);
		// The identity check matters because from may itself be a HomeActivity; without it, the
		// old screen would already satisfy the wait.
		assertTrue(AppHost.runUntil(() -> AppHost.top() != from && AppHost.top() instanceof HomeActivity, 5000));
		return AppHost.top();
	}

	private static ShadowNotificationManager notifications(Activity home) {
		return shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void newPushAdsAreAnnouncedInOneNotificationThatOpensTheCarNews() throws Exception {
		HomeActivity home = HomeSteps.reachHome();
		Activity again = backHome(home);
		// Two push ads reach Fuzhou: the one for every city and the Fuzhou one. They are announced once,
		// on the first visit of Home after they came.
		Notification notice = notifications(again).getNotification(2);
		// A size of 1 shows that both ads share a single notification rather than one each.
		assertEquals(1, notifications(again).size());
		assertEquals(home.getString(R.string.notify_title) + 2 + home.getString(R.string.num_notify),
				shadowOf(notice).getContentText().toString());
		notice.contentIntent.send();
		assertNotNull(AppHost.await(CarNewsInfoActivity.class, 5000));
	}

	@Test
	public void pushAdsAlreadyStoredAreNotCountedAgain() throws Exception {
		KeyWeight seen = new KeyWeight();
		seen.setKeyId(609L);
		seen.setWeight(1);
		new AdStatusDao(HomeSteps.install()).saveStatus(seen);
		Activity again = backHome(HomeSteps.startToHome());
		assertEquals(1, notifications(again).size());
		assertEquals(again.getString(R.string.notify_title) + 1 + again.getString(R.string.num_notify),
				shadowOf(notifications(again).getNotification(1)).getContentText().toString());
		backHome(again);
		// After another visit Home the count stays at 1, so ads already announced are not
		// announced again.
		assertEquals(1, notifications(again).size());
	}
}
