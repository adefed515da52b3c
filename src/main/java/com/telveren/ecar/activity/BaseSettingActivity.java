/*
 * Settings screen whose six check boxes mirror the boolean switches of the session's
 * PlatformSettingBean. onCreate copies each switch into its box through bind, which also registers
 * this screen as the box's listener. Each later toggle writes all six boxes back into the bean and
 * saves the whole session through SessionHelper. The head's back button is the only view sent to
 * onClick, which closes the screen.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telveren.ecar.R;
import com.telveren.ecar.common.PlatformSettingBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.ui.HeadView;

/**
 * Base settings: the switches of PlatformSettingBean, saved with the session on every change.
 */
public class BaseSettingActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private HeadView headView;
	private CheckBox acceptMessageBox, messageRemindBox, autoLaunchBox, autoLoginBox,
			rememberAccountBox, rememberPasswordBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_setting_activity);

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.setTitleText(R.string.base_setting_title);
		headView.getBtn_back().setOnClickListener(this);

		// The reads below need getPlatformSetting to return a bean; sessionBean itself comes from
		// BaseActivity.onCreate.
		PlatformSettingBean setting = sessionBean.getPlatformSetting();
		acceptMessageBox = bind(R.id.cb_accept_message, setting.isAcceptMessageStatus());
		messageRemindBox = bind(R.id.cb_message_remind, setting.isMessageRemindStatus());
		autoLaunchBox = bind(R.id.cb_auto_launch, setting.isAutoLaunchStatus());
		autoLoginBox = bind(R.id.cb_auto_login, setting.isAutoLoginStatus());
		rememberAccountBox = bind(R.id.cb_remember_account, setting.isRemeberAccountStatus());
		rememberPasswordBox = bind(R.id.cb_remember_password, setting.isRememberPasswordStatus());
	}

	/**
	 * The state is set before the listener is attached, so the initial setChecked does not call
	 * onCheckedChanged and save the session while the screen is still being built.
	 */
	private CheckBox bind(int id, boolean checked) {
		CheckBox box = (CheckBox) findViewById(id);
		box.setChecked(checked);
		box.setOnCheckedChangeListener(this);
		return box;
	}

	/**
	 * Which box changed is ignored and all six are written back. For example, unchecking auto
	 * login also rewrites the other five with their unchanged values, so the bean always matches
	 * the screen.
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The bean is fetched again on each change because BaseActivity.onResume may have replaced
		// sessionBean with a fresh copy.
		PlatformSettingBean setting = sessionBean.getPlatformSetting();
		setting.setAcceptMessageStatus(acceptMessageBox.isChecked());
		setting.setMessageRemindStatus(messageRemindBox.isChecked());
		setting.setAutoLaunchStatus(autoLaunchBox.isChecked());
		setting.setAutoLoginStatus(autoLoginBox.isChecked());
		setting.setRemeberAccountStatus(rememberAccountBox.isChecked());
		setting.setRememberPasswordStatus(rememberPasswordBox.isChecked());
		// Saving on every toggle means the screen has no separate save step, and leaving it loses
		// nothing.
		SessionHelper.saveSessionBean(this, sessionBean);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
