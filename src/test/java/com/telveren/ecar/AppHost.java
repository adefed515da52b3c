package com.telveren.ecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.config.DbPaths;
import com.telveren.ecar.http.bean.PathBean;
import com.telveren.ecar.standin.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Plays Android's part for the app under Robolectric: starts the activities and services the app asks for
 * (the recorded intents), idles the loopers, and keeps the backend stand-in up.
 */
public final class AppHost {
	public static final int PORT = 18080;
	/** Activities started by the host, oldest first. */
	public static final List<Activity> screens = new ArrayList<Activity>();
	/** Intents the app sent to other apps (dialer, SMS, settings, installer ...). */
	public static final List<Intent> outside = new ArrayList<Intent>();
	public static final List<Service> services = new ArrayList<Service>();
	private static final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	private AppHost() {
	}

	/** A new install: storage mounted, the manifest's permissions granted, the stand-in up (or down). */
	public static Application install(boolean serverUp) throws Exception {
		// The screens of the last test close as Android closes them when their process ends (their poll
		// threads and rotators stop with onDestroy).
		for (ActivityController<?> controller : controllers) {
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already closed
			}
		}
		controllers.clear();
		// Background work the last test left (its AsyncTasks run one after another) ends before its files go:
		// a late task would otherwise open the deleted databases again beside the new ones.
		drained(20);
		screens.clear();
		outside.clear();
		services.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The app fixes its storage paths in statics (DbPaths, PathBean) at the first run in this JVM, while
		// Robolectric gives each test a new storage folder: keep the storage where the statics point.
		ShadowEnvironment.setExternalStorageDirectory(new File(DbPaths.EXTERNAL_DB_PATH).getParentFile().getParentFile()
				.getParentFile().toPath());
		Application app = RuntimeEnvironment.getApplication();
		// The app keeps its session store and data folders in statics fixed by the first run in this JVM:
		// a new install starts without them.
		for (String name : new String[] { "sessionStore", "appContext" }) {
			Field field = SessionHelper.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		// So are its ad lists (AdPreloader), which a new process starts empty.
		for (List<?> ads : new List<?>[] { AdPreloader.homeAds, AdPreloader.carListAds, AdPreloader.searchAds, AdPreloader.vioListAds,
				AdPreloader.chauffeurAds }) {
			ads.clear();
		}
		delete(new File(PathBean.databaseFile).getParentFile().getParentFile());
		delete(new File(PathBean.database).getParentFile().getParentFile());
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
				"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
				"android.permission.WRITE_EXTERNAL_STORAGE");
		// The phone's IMEI, which the app sends at log-in and registration.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		if (serverUp) {
			BackendServer.start(PORT);
		} else {
			BackendServer.stop();
		}
		return app;
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** Waits until the background work the app has queued has ended, without delivering its results; false on a time-out. */
	public static boolean drained(long seconds) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		return done.await(seconds, TimeUnit.SECONDS);
	}

	/** Starts an activity as the launcher or another app would. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		screens.add(controller.get());
		return controller.get();
	}

	/** Idles the main looper and serves the app's start requests until done() or the time runs out. */
	public static boolean runUntil(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			serveRequests();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/**
	 * Runs until the background work the app has queued (its AsyncTasks run one after another) has ended, and the work
	 * their results start (one more round) too.
	 */
	public static void settle() {
		for (int round = 0; round < 2; round++) {
			CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			runUntil(() -> done.getCount() == 0, 20000);
		}
	}

	/** The screen comes back on top, as Android resumes it when the ones above finish. */
	public static <T extends Activity> T back(T screen) {
		for (Activity a : screens) {
			if (a != screen && screens.indexOf(a) > screens.indexOf(screen)) a.finish();
		}
		Instrumentation host = new Instrumentation();
		host.callActivityOnPause(screen);
		host.callActivityOnStop(screen);
		host.callActivityOnRestart(screen);
		host.callActivityOnStart(screen);
		host.callActivityOnResume(screen);
		// The user goes on once the screen has loaded what it loads on coming back (its city rules, its cars).
		settle();
		return screen;
	}

	/** Lets the app work for a while. */
	public static void run(long millis) {
		runUntil(() -> false, millis);
	}

	/** Runs until a screen of the given type is the top one, and returns it (null when it never comes). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T await(Class<T> type, long millis) {
		runUntil(() -> type.isInstance(top()), millis);
		return type.isInstance(top()) ? (T) top() : null;
	}

	/** The newest screen that is not finishing. */
	public static Activity top() {
		for (int i = screens.size() - 1; i >= 0; i--) {
			if (!screens.get(i).isFinishing()) {
				return screens.get(i);
			}
		}
		return null;
	}

	private static void serveRequests() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> type = component(intent, Service.class);
			if (type != null) {
				Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
				services.add(service);
			}
		}
		// Robolectric hands the newest request out first: serve them in the order the app made them.
		List<Intent> asked = new ArrayList<Intent>();
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			asked.add(0, intent);
		}
		for (Intent each : asked) {
			intent = each;
			Class<? extends Activity> type = component(intent, Activity.class);
			if (type == null) {
				outside.add(intent);
			} else {
				start(type, intent);
			}
		}
	}

	private static <T> Class<? extends T> component(Intent intent, Class<T> kind) {
		if (intent.getComponent() == null
				|| !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
			return null;
		}
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Writes a picture of a screen (needs @GraphicsMode(NATIVE) on the caller). */
	public static void snap(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
