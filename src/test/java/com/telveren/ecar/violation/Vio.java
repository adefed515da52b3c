package com.telveren.ecar.violation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.activity.WelcomeActivity;
import com.telveren.ecar.common.SessionHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the violation tests share. */
final class Vio {
	private Vio() {
	}

	/** A new install started from the launcher; the violation screen opened from its home icon, its form shown. */
	static ViolationActivity open() throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		HomeActivity home = (HomeActivity) AppHost.screens.get(1);
		AppHost.runUntil(() -> icon(home.getWindow().getDecorView()) != null, 10000);
		icon(home.getWindow().getDecorView()).performClick();
		ViolationActivity v = AppHost.await(ViolationActivity.class, 10000);
		// The form is built and the saved cars are loaded (a new user is told that none are bound).
		AppHost.runUntil(() -> text(v, R.id.tv_car_type).length() > 0 && (v.getString(R.string.un_bind).equals(ShadowToast.getTextOfLatestToast())
				|| ((ListView) v.findViewById(R.id.lv_car_list)).getAdapter() != null), 10000);
		v.findViewById(R.id.btn_head_add).performClick();
		return v;
	}

	/** The clickable cell whose picture is the violation icon. */
	private static View icon(View v) {
		if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == R.drawable.violation_icon) {
			while (!v.hasOnClickListeners()) v = (View) v.getParent();
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = icon(((ViewGroup) v).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Types a plate and an engine number (null leaves the field as it is) and presses Query. */
	static void query(ViolationActivity v, String plate, String engine) {
		TextView p = v.findViewById(R.id.et_car_no), e = v.findViewById(R.id.et_car_engine_no);
		p.setText(plate);
		if (engine != null) e.setText(engine);
		v.findViewById(R.id.btn_inquiry).performClick();
		AppHost.run(0);
	}

	/** Queries and waits for the list screen to show the given number of records. */
	static ViolationListActivity list(ViolationActivity v, String plate, String engine, int records) {
		query(v, plate, engine);
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 10000);
		assertNotNull(ShadowToast.getTextOfLatestToast(), l);
		assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.runUntil(() -> rows(l) == records, 10000));
		return l;
	}

	/** Queries with "save this car" ticked and answers Save. */
	static ViolationListActivity save(ViolationActivity v, String plate, String engine, int records) {
		v.findViewById(R.id.cb_save_car_label).performClick();
		query(v, plate, engine);
		button(AlertDialog.BUTTON_POSITIVE);
		ViolationListActivity l = AppHost.await(ViolationListActivity.class, 10000);
		assertNotNull(ShadowToast.getTextOfLatestToast(), l);
		assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.runUntil(() -> rows(l) == records, 10000));
		return l;
	}

	static int rows(ViolationListActivity l) {
		ListView list = l.findViewById(R.id.lv_violation);
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	/** Row i of an adapter view, as the list draws it. */
	static View row(AdapterView<?> list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String text(Activity a, int id) {
		return String.valueOf(((TextView) a.findViewById(id)).getText());
	}

	static String text(View v, int id) {
		return String.valueOf(((TextView) v.findViewById(id)).getText());
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void button(int which) {
		((AlertDialog) dialog()).getButton(which).performClick();
		AppHost.run(0);
	}

	static int count(String table, String where, String... args) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://CACHE/" + table), null, where,
				args, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	static String uid() {
		return String.valueOf(SessionHelper.getSessionBean(RuntimeEnvironment.getApplication()).getVisitor().getU_info().getU_id());
	}

	/** GET (body null) or POST of the stand-in server; the answer's text. */
	static String http(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + path).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				o.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A call of the app's envelope as the current user (as another device of the user would send it). */
	static String api(String service, String content) throws Exception {
		return http("/", "{\"u_id\":\"" + uid() + "\",\"call_info\":[{\"seq\":\"1\",\"s_name\":\"" + service + "\",\"content\":" + content + "}]}");
	}
}
