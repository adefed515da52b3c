package com.telveren.ecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;

import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.application.MapApplication;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.http.bean.Phone;
import com.telveren.ecar.http.bean.helper.PhoneHelper;
import com.telveren.ecar.service.OriService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void startReachesHomeAsGuestWithTheDatabase() throws Exception {
		Application app = AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		// The first run shows the help pages over the home screen.
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		// The test expects HomeActivity as the second screen started, after WelcomeActivity; the
		// cast fails otherwise.
		HomeActivity home = (HomeActivity) AppHost.screens.get(1);
		ViewPager pages = (ViewPager) home.findViewById(R.id.vp_app_function);
		// The function pager may get its adapter only after start-up work runs, so the test polls
		// up to 10 s before counting pages.
		assertTrue(AppHost.runUntil(() -> pages.getAdapter() != null, 10000));
		assertTrue(pages.getAdapter().getCount() >= 2);

		SessionBean session = SessionHelper.getSessionBean(app);
		assertNotNull(session.getVisitor().getU_info().getU_id());
		assertEquals("1", session.getReqCommon().getP_id());
		Cursor cities = app.getContentResolver().query(ProviderUris.vioCityUri, null, null, null, null);
		assertTrue(cities.getCount() > 0);
		cities.close();
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-hdpi")
	public void thePhoneSentAtLogInGivesItsScreenInPixels() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		Phone phone = PhoneHelper.buildPhone(screen);
		assertEquals(Long.valueOf(480), phone.getP_width());
		assertEquals(Long.valueOf(720), phone.getP_height());
	}

	@Test
	public void theLocationServiceStartedTwiceLeavesNoListenerWhenItStops() throws Exception {
		MapApplication app = (MapApplication) RuntimeEnvironment.getApplication();
		// A second start (another start-up while the service runs) reaches the same service.
		Robolectric.buildService(OriService.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
		List<?> listeners = ReflectionHelpers.getField(app.mapManager.getLocationManager(), "listeners");
		assertEquals(0, listeners.size());
	}

	@Test
	public void withoutServerTheStartEndsOffline() throws Exception {
		Application app = AppHost.install(false);
		WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		// Waits up to 60 s for the first toast the start shows once the backend cannot be reached.
		assertTrue(AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 60000));
		assertEquals(app.getString(R.string.network_start), ShadowToast.getTextOfLatestToast());
		// No further screen is started after the failure.
		assertTrue(AppHost.top() == welcome);
	}
}
