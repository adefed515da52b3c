/*
 * Runs when the password dialog is confirmed. The typed password must first match a pattern. An
 * ArchivesBean is then filled from the user info screen and the session, and after the network,
 * mobile and nick name checks pass, an UpdateArchivesTask sends it. Each failed check shows a
 * message and stops there.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.task.InputValidator;
import com.telveren.ecar.task.UpdateArchivesTask;
import com.telveren.ecar.common.ToastHelper;
import com.telveren.ecar.http.bean.ArchivesBean;
import com.telveren.ecar.tool.NetworkUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 密码确认对话框监听器
 * 
 */
final class PasswordConfirmListener implements
		DialogInterface.OnClickListener {

	final UserInfoActivity activity;
	/**
	 * 密码确认文本
	 */
	private final EditText passwordField;

	/**
	 * 构造方法
	 * 
	 * @param passwordField
	 */
	PasswordConfirmListener(final UserInfoActivity activity,
			final EditText passwordField) {
		this.activity = activity;
		this.passwordField = passwordField;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * android.content.DialogInterface.OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override
	public final void onClick(final DialogInterface dialog,
			final int which) {
		// 密码验证
		String pwdPattern = "^[a-zA-Z0-9]\\w{5,20}$";
		// The pattern accepts 6 to 21 characters: a letter or digit first, then 5 to 20 word
		// characters (letters, digits, underscore). For example "abc123" passes, "_abc12" fails on
		// its first character, and "ab12" is too short.
		Pattern pattern = Pattern.compile(pwdPattern);
		Matcher pwdMatcher = pattern.matcher(passwordField.getText().toString());
		if (!pwdMatcher.matches()) {
			Toast.makeText(activity, R.string.password_error,
					1000).show();
		} else {
			ArchivesBean bean = new ArchivesBean();
			// 手机号
			bean.setMobile(activity.phoneEdit.getText().toString());
			// The user id comes from the session's visitor info, not from anything typed in the
			// dialog.
			bean.setUserId(activity.sessionBean.getVisitor().getU_info().getU_id());
			// 用户名
			bean.setNickName(activity.userNameEdit.getText().toString());
			bean.setPassword(passwordField.getText().toString());
			
	        // The network is checked before the mobile and nick name formats, so an offline user
	        // sees only the no-network notice, even when a field is also wrong.
	        if (!NetworkUtil.isConnected(activity)) {
	            InputValidator.showNoNetwork(activity);
	        } else {
	            if (!InputValidator.isValidMobile(bean.getMobile())) {
	                ToastHelper.showToast(activity, activity.getString(R.string.mobile_format_error));
	            } else if (!InputValidator.isValidNickName(bean.getNickName())) {
	                ToastHelper.showToast(activity, activity.getString(R.string.user_name_error));
	            } else {
	                new UpdateArchivesTask(activity, bean).execute(new Void[0]);
	            }
	        }			
		}
	}
}
