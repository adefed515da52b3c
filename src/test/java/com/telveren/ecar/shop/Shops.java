package com.telveren.ecar.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.HelpActivity;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SearchActivity;
import com.telveren.ecar.activity.SearchInfoActivity;
import com.telveren.ecar.activity.SearchListActivity;
import com.telveren.ecar.activity.WelcomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowDialog;

/** Steps the shop and agent tests share: a new user's way from the launcher to a home tile, pickers, lists. */
final class Shops {
	private Shops() {
	}

	/** A new install started from the launcher; the home tile with the given icon tapped; its screen returned. */
	static <T extends Activity> T open(int icon, Class<T> screen) throws Exception {
		AppHost.install(true);
		AppHost.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(AppHost.await(HelpActivity.class, 30000));
		HomeActivity home = (HomeActivity) AppHost.screens.get(1);
		AppHost.top().finish();
		AppHost.runUntil(() -> tile(home.getWindow().getDecorView(), icon) != null, 10000);
		tile(home.getWindow().getDecorView(), icon).performClick();
		T shown = AppHost.await(screen, 10000);
		assertNotNull(shown);
		return shown;
	}

	/** The clickable cell whose picture is the icon. */
	private static View tile(View v, int icon) {
		if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == icon) {
			while (!v.hasOnClickListeners()) v = (View) v.getParent();
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = tile(((ViewGroup) v).getChildAt(i), icon);
			if (found != null) return found;
		}
		return null;
	}

	/** The search screen from home, in keyword mode, with the shop type picked (0 Parking, 2 Repair). */
	static SearchActivity search(int type) throws Exception {
		SearchActivity search = open(R.drawable.search_icon, SearchActivity.class);
		search.findViewById(R.id.btn_search_select_keyword).performClick();
		search.findViewById(R.id.tv_shoptype).performClick();
		pick(R.id.list_view, type);
		return search;
	}

	/** Types the keyword, presses Search and returns the result list once it is shown. */
	static ListView results(SearchActivity search, String keyword) {
		((EditText) search.findViewById(R.id.et_search)).setText(keyword);
		search.findViewById(R.id.btn_inquiry_shop).performClick();
		SearchListActivity screen = AppHost.await(SearchListActivity.class, 10000);
		ListView list = (ListView) screen.findViewById(R.id.lv_search_list);
		View none = screen.findViewById(R.id.no_data_layout);
		AppHost.runUntil(() -> list.getAdapter() != null || none.getVisibility() == View.VISIBLE, 10000);
		return list;
	}

	/** The detail of the first Fuzhou car park found by the keyword. */
	static SearchInfoActivity detail(String keyword) throws Exception {
		ListView list = results(search(0), keyword);
		row(list, 0).findViewById(R.id.layout_list_item_title).performClick();
		SearchInfoActivity info = AppHost.await(SearchInfoActivity.class, 10000);
		ListView rows = (ListView) info.findViewById(R.id.lv_shop_private_info);
		AppHost.runUntil(() -> rows.getAdapter() != null, 10000);
		return info;
	}

	/** Taps the entry of a wheel of the open picker and confirms. */
	static void pick(int wheel, int position) {
		Dialog picker = ShadowDialog.getLatestDialog();
		ListView list = (ListView) picker.findViewById(wheel);
		list.performItemClick(list.getChildAt(position), position, position);
		picker.findViewById(R.id.btn_confirm).performClick();
		AppHost.run(0);
	}

	/** Row i of a list, as the list draws it. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** The titles of the rows of a list, joined by "; ". */
	static String titles(ListView list) {
		return join(list, R.id.tv_list_item_title, 0);
	}

	/** The name=value rows of a detail list, joined by "; ". */
	static String pairs(ListView list) {
		return join(list, R.id.tv_shop_privateinfo_name, R.id.tv_shop_privateinfo_vaule);
	}

	private static String join(ListView list, int name, int value) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			b.append(i == 0 ? "" : "; ").append(text(row, name)).append(value == 0 ? "" : "=" + text(row, value));
		}
		return b.toString();
	}

	static String text(View v, int id) {
		return String.valueOf(((TextView) v.findViewById(id)).getText());
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** What a view shows: the texts of its text views, each followed by a space. */
	static String shown(View v) {
		if (v instanceof TextView) return ((TextView) v).getText() + " ";
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The user scrolls the list to its end and lets go. */
	static void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		AppHost.run(0);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, ListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** GET /records/<kind> of the stand-in, as JSON text ("" when it cannot be read). */
	static String records(String kind) {
		try (InputStream in = new URL("http://127.0.0.1:" + AppHost.PORT + "/records/" + kind).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}
}
