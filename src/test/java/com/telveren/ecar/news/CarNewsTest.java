package com.telveren.ecar.news;

import static com.telveren.ecar.news.News.row;
import static com.telveren.ecar.news.News.rows;
import static com.telveren.ecar.news.News.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.CarNewsInfoActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.ad.AdWapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CarNewsTest {

	private static ListView openNews(HomeActivity home) {
		News.tap(home, R.drawable.car_news_info_icon);
		CarNewsInfoActivity news = AppHost.await(CarNewsInfoActivity.class, 5000);
		assertNotNull(news);
		return (ListView) news.findViewById(R.id.lv_news_info);
	}

	@Test
	public void newsOfTheCityOpenInTheBrowser() throws Exception {
		ListView list = openNews(News.home());
		CarNewsInfoActivity news = (CarNewsInfoActivity) AppHost.top();
		assertEquals("福州市", text(news.findViewById(R.id.headview), R.id.stv_head_local));
		assertTrue(rows(list, 10));
		assertEquals("Safe driving in winter", text(row(list, 0), R.id.tv_news_info_title));
		assertEquals("New parking rules for Gulou District", text(row(list, 1), R.id.tv_news_info_title));

		// The city in the head picks another city: its news replace the list.
		news.findViewById(R.id.stv_head_local).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		ListView cities = (ListView) picker.findViewById(R.id.city_list);
		cities.performItemClick(null, 1, 1);
		picker.findViewById(R.id.btn_confirm).performClick();
		assertEquals("厦门市", text(news.findViewById(R.id.headview), R.id.stv_head_local));
		assertTrue(rows(list, 3));
		View xiamen = row(list, 1);
		assertEquals("Xiamen bridge toll change", text(xiamen, R.id.tv_news_info_title));
		assertEquals("2012-12-19 09:00", text(xiamen, R.id.tv_news_info_time));

		xiamen.performClick();
		AdWapActivity page = AppHost.await(AdWapActivity.class, 5000);
		assertEquals("http://127.0.0.1:18080/pages/news/521", page.getIntent().getStringExtra("url"));
	}

	@Test
	public void theNewsNotificationOpensTheNews() throws Exception {
		HomeActivity home = News.home();
		// Back on the home screen with the ads in, the user is told of the two new pushed news.
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		host.callActivityOnPause(home);
		host.callActivityOnResume(home);
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(manager).getNotification(2);
		assertNotNull(notice);

		notice.contentIntent.send();
		CarNewsInfoActivity news = AppHost.await(CarNewsInfoActivity.class, 5000);
		assertNull(news.getIntent().getStringExtra("mark"));
		assertTrue(rows((ListView) news.findViewById(R.id.lv_news_info), 10));
	}

	@Test
	public void scrollingToTheLastRowLoadsTheNextPage() throws Exception {
		ListView list = openNews(News.home());
		View more = AppHost.top().findViewById(R.id.tv_news_load_more);
		assertTrue(rows(list, 10));
		assertEquals(View.VISIBLE, more.getVisibility());
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();

		// Stopping above the last row loads nothing (a load shows its progress dialog at once).
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Stopping on the last row appends page 2; it is short, so "load more" goes.
		list.setSelection(9);
		assertTrue(AppHost.runUntil(() -> list.getLastVisiblePosition() == 9, 5000));
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The list lays out after the page came and before it is shown: it keeps the rows it was told of.
		assertTrue(AppHost.drained(10));
		ReflectionHelpers.callInstanceMethod(list, "layoutChildren");
		// While that page loads, and after the short last page, a stop on the last row asks for nothing.
		Object spinner = ShadowDialog.getLatestDialog();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(rows(list, 13));
		assertEquals("Night drivers in demand", text(row(list, 10), R.id.tv_news_info_title));
		assertEquals("Airport road speed limit", text(row(list, 12), R.id.tv_news_info_title));
		assertEquals(View.GONE, more.getVisibility());
		list.setSelection(12);
		assertTrue(AppHost.runUntil(() -> list.getLastVisiblePosition() == 12, 5000));
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		AppHost.run(300);
		assertSame(spinner, ShadowDialog.getLatestDialog());
		assertEquals(13, list.getCount());
	}
}
