package com.telveren.ecar.message;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.common.SessionHelper;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.util.ReflectionHelpers;

/** A new user's way to the customer-service screen, and what the tests read from its rows and the stand-in. */
final class Chat {
	static HomeActivity home;

	private Chat() {
	}

	/** A new install started from the launcher, at the home screen; returns the guest's u_id. */
	static long install() throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		AppHost.top().onBackPressed();
		home = AppHost.await(HomeActivity.class, 10000);
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		AppHost.runUntil(() -> pager.getChildCount() >= 3, 10000);
		return SessionHelper.getSessionBean(home).getVisitor().getU_info().getU_id();
	}

	/** Taps the customer-service tile of the home function pages. */
	static CustomerServiceActivity open() {
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_app_function);
		for (int c = 0; c < pager.getChildCount(); c++) {
			GridView grid = (GridView) pager.getChildAt(c).findViewById(R.id.gv_function);
			for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
				View tile = grid.getAdapter().getView(i, null, grid);
				if (shadowOf(tile.findViewById(R.id.imgview_tool_item).getBackground()).getCreatedFromResId() == R.drawable.customer_service_icon) {
					tile.performClick();
					return AppHost.await(CustomerServiceActivity.class, 5000);
				}
			}
		}
		throw new AssertionError("no customer-service tile");
	}

	/** Types a text and taps Send; returns when the row's send has finished. */
	static void send(CustomerServiceActivity screen, String text) {
		((EditText) screen.findViewById(R.id.message)).setText(text);
		View send = screen.findViewById(R.id.btn_sent_message);
		send.performClick();
		AppHost.runUntil(() -> send.isEnabled(), 10000);
	}

	/** The shown text of a row's view (msg_txt or msg_state). */
	static String text(ListView list, int row, int view) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(view)).getText().toString();
	}

	static String get(String path) throws Exception {
		return new String(new URL("http://127.0.0.1:" + AppHost.PORT + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Destroys the customer-service screens as Android does with closed ones, and wakes their poll threads from sleep. */
	static void close() throws InterruptedException {
		for (Activity screen : AppHost.screens) {
			if (screen instanceof CustomerServiceActivity && !screen.isDestroyed()) {
				new Instrumentation().callActivityOnDestroy(screen);
				Thread poll = ReflectionHelpers.getField(screen, "pollThread");
				poll.interrupt();
				poll.join(5000);
			}
		}
	}
}
