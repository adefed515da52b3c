/*
 * Sets up the about screen: it loads the layout, hides the head's refresh button and sets the
 * title. The head's back button and btn_about_phone each get their own AboutUsClickListener built
 * with this screen.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.ui.HeadView;

/**
 * About page: the app, its version and the service phone (btn_about_phone places the call).
 */
public class AboutUsActivity extends BaseActivity {
	private HeadView headView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first so BaseActivity has loaded the session before the views are
		// set up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.setTitleText(R.string.about_us_title);
		headView.getBtn_back().setOnClickListener(new AboutUsClickListener(this));
		((Button) findViewById(R.id.btn_about_phone))
				.setOnClickListener(new AboutUsClickListener(this));
	}
}
