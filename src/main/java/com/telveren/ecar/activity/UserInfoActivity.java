/*
 * Shows the user's mobile number and nickname from the session archives, and asks for a password
 * before an update. Views and listeners are set up in onResume, so the fields are refilled from
 * the session each time the screen returns. The update button opens a dialog with a masked
 * password field. Its confirm button is handled by a PasswordConfirmListener that gets this
 * activity and that field.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telveren.ecar.R;
import com.telveren.ecar.ui.HeadView;

/**
 * Features: 用户信息Activity
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;
	/**
	 * These two fields are package-private, unlike the others, so other classes in this package
	 * can reach them.
	 */
	EditText userNameEdit;
	EditText phoneEdit;
	private Button backButton;
	private Button updateButton;

	// 创建
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_info_activity);
	}

	// 准备
	@Override
	protected void onResume() {
		super.onResume();

		// 获取公共头部
		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();

		// 点击按钮
		backButton = headView.getBtn_back();
		userNameEdit = (EditText) findViewById(R.id.tv_registration_user_name);
		phoneEdit = (EditText) findViewById(R.id.tv_registration_phone_no);
		updateButton = (Button) findViewById(R.id.btn_user_info_updata);

		updateButton.setOnClickListener(this);
		// 更改标题
		headView.setTitleText(R.string.user_info_title);

		// session is inherited from BaseActivity; resuming overwrites any edits the user has not
		// submitted.
		phoneEdit.setText(session.getArchives().getMobile());
		userNameEdit.setText(session.getArchives().getNickName());
		backButton.setOnClickListener(this);
	}

	/** 点击事件 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_user_info_updata:
			// A new field is built on each tap, so every dialog starts empty; the combined input
			// type hides the typed characters.
			final EditText passwordEdit = new EditText(UserInfoActivity.this);
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
			// The negative button has a null listener, so Cancel only dismisses the dialog.
			builder.setTitle(R.string.input_pasword)
					.setView(passwordEdit)
					.setPositiveButton(R.string.confirm,
							new PasswordConfirmListener(UserInfoActivity.this, passwordEdit))
					.setNegativeButton(R.string.cancel, null).show();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu with no items.
		return true;
	}

}
