package com.telveren.ecar;

import android.app.Activity;
import android.content.Intent;

import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.WelcomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): the backend stand-in comes up, the app starts from its
 * launcher activity with Robolectric as its host, and a PNG of each screen it reaches is written to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		int shown = 0;
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			AppHost.run(300);
			while (shown < AppHost.screens.size()) {
				Activity screen = AppHost.screens.get(shown++);
				File png = new File("target/screens", shown + "-" + screen.getClass().getSimpleName() + ".png");
				AppHost.snap(screen, png);
				System.out.println("screen: " + png);
			}
			if (AppHost.top() instanceof HelpActivity) {
				// The help pages open on the first run; the user leaves them with BACK.
				AppHost.top().onBackPressed();
			} else if (AppHost.top() instanceof HomeActivity) {
				AppHost.run(2000);
				AppHost.snap(AppHost.top(), new File("target/screens", "home.png"));
				System.out.println("home screen reached: target/screens/home.png");
				return;
			}
		}
		throw new AssertionError("the home screen was not reached");
	}
}
