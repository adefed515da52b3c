/*
 * Sets up the recommended-apps screen. After the head is prepared, AppRecommendTask is given this
 * screen, the session and the list view, and runs in the background to fill the list. Only the
 * head's back button is wired to onClick.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.task.AppRecommendTask;
import com.telveren.ecar.ui.HeadView;

/**
 * Recommended apps, three per row; a click opens the app's address.
 */
public class AppRecommendActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_recommend_activity);

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.setTitleText(R.string.app_recommend_title);
		headView.getBtn_back().setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_app_recommend);
		// sessionBean is set in BaseActivity.onCreate, so super.onCreate must run before this
		// line.
		new AppRecommendTask(this, sessionBean, listView).execute(new Void[0]);
	}

	/**
	 * Only the back button is registered with this listener, so any click here closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
