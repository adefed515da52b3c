/*
 * Settings screen: onResume builds the header, looks up the setting rows and wires most of them to
 * SettingClickListener. This activity handles the head back button and the clear-cache
 * confirmation itself. The clear-cache button and the feedback row work only while NetworkUtil
 * reports a network, and this is checked again on every resume. The back key, the head back button
 * and exitActivity all finish the activity.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.network.NetworkUtil;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ToolView;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;
	private RelativeLayout layout_base_setting, layout_theme_manage,
			layout_account_number_manage, layout_feedback,
			layout_share_another, layout_inspection_update,
			layout_privacy_policy, layout_help_you, layout_about_us;
	private Button clearCacheButton;
	private Button btn_head_back;
	private ToolView toolView;

	// 分享内容
	static String getShareMessage(SettingActivity activity) {
		// Static, and given the activity only to read the share_msg string.
		return activity.getResources().getString(R.string.share_msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activitymenu, menu);

		// Hides the items at indexes 3 and 5, so activitymenu must inflate at least six items.
		menu.getItem(3).setVisible(false);
		menu.getItem(5).setVisible(false);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();

		btn_head_back = headView.getBtn_back();
		toolView = (ToolView) findViewById(R.id.toolview);

		// "tool" hides the back button and shows the toolbar.
		if ("tool".equals(getIntent().getStringExtra("mark"))) {
			headView.removeBtn_back();
			toolView.setVisibility(View.VISIBLE);
		} else {
			headView.addBtn_back();
			// Reads the back button again after it is added, so the listeners below go on the
			// button present now.
			btn_head_back = headView.getBtn_back();
			toolView.setVisibility(View.GONE);
		}
		clearCacheButton = (Button) findViewById(R.id.btn_clear_cache);

		layout_base_setting = (RelativeLayout) findViewById(R.id.layout_base_setting);
		layout_theme_manage = (RelativeLayout) findViewById(R.id.layout_theme_manage);
		layout_account_number_manage = (RelativeLayout) findViewById(R.id.layout_account_number_manage);
		layout_feedback = (RelativeLayout) findViewById(R.id.layout_feedback);
		layout_share_another = (RelativeLayout) findViewById(R.id.layout_share_another);
		layout_inspection_update = (RelativeLayout) findViewById(R.id.layout_inspection_update);
		layout_privacy_policy = (RelativeLayout) findViewById(R.id.layout_privacy_policy);
		layout_help_you = (RelativeLayout) findViewById(R.id.layout_help_you);
		layout_about_us = (RelativeLayout) findViewById(R.id.layout_about_us);
		if (NetworkUtil.isNetworkAvailable(this)) {
			clearCacheButton.setVisibility(View.VISIBLE);
			layout_feedback.setEnabled(true);
		} else {
			clearCacheButton.setVisibility(View.GONE);
			layout_feedback.setEnabled(false);
		}
		headView.setTitleText(R.string.setting_title);
		// A view keeps only its last click listener, so this SettingClickListener is replaced by
		// the activity itself further down, and onClick handles back.
		btn_head_back.setOnClickListener(new SettingClickListener(this));

		layout_about_us.setOnClickListener(new SettingClickListener(this));
		layout_help_you.setOnClickListener(new SettingClickListener(this));
		layout_share_another.setOnClickListener(new SettingClickListener(this));
		layout_base_setting.setOnClickListener(new SettingClickListener(this));
		layout_privacy_policy.setOnClickListener(new SettingClickListener(this));
		layout_account_number_manage
				.setOnClickListener(new SettingClickListener(this));
		clearCacheButton.setOnClickListener(this);
		btn_head_back.setOnClickListener(this);
		layout_feedback.setOnClickListener(new SettingClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 结束activity
	@Override
	protected final void exitActivity() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_clear_cache:
			// Confirm hands the clearing to SettingClearDialogListener. Cancel has a null
			// listener, so it only dismisses the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.sure_clear))
					.setPositiveButton(getString(R.string.confirm),
							new SettingClearDialogListener(SettingActivity.this))
					.setNegativeButton(getString(R.string.cancel), null);
			builder.show();
			break;
		}
	}
}
