/*
 * Routes taps on the settings screen. Back returns, most rows open another activity, the feedback
 * row first checks the network, and the share row sends a plain text message through a chooser.
 * View ids not listed in the switch do nothing.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.helper.NetworkChecker;

/**
 * 点击事件监听器
 * 
 */
final class SettingClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		switch (view.getId()) {
		case R.id.btn_head_back:
			// 返回按钮
			activity.goBack();
			break;
		case R.id.layout_base_setting:
			Intent i = new Intent();
			i.setClass(activity, BaseSettingActivity.class);
			activity.startActivity(i);
			break;
		case R.id.layout_account_number_manage:
			// A session holding archives opens the user info screen; without them, the
			// registration screen opens instead.
			if (activity.sessionBean.getArchives() != null) {
				Intent userInfoIntent = new Intent(activity, UserInfoActivity.class);
				activity.startActivity(userInfoIntent);
			} else {
				Intent registrationIntent = new Intent(activity, RegistrationActivity.class);
				activity.startActivity(registrationIntent);
			}
			break;
		case R.id.layout_feedback:
			// init is called before isAvailable on every tap. When offline, nonet_unuse is shown
			// and no screen opens.
			NetworkChecker.init();
			if (!NetworkChecker.isAvailable(activity)) {
				Toast.makeText(activity, R.string.nonet_unuse, 2000).show();
			} else {
				Intent feedbackIntent = new Intent();
				// The same "mark" extra set to "setting" is also passed to the privacy policy
				// screen below.
				feedbackIntent.putExtra("mark", "setting");
				feedbackIntent.setClass(activity, CustomerServiceActivity.class);
				activity.startActivity(feedbackIntent);
			}
			break;
		case R.id.layout_share_another:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_title));
			// getShareMessage runs twice, and the same text is put under both the "output" key and
			// EXTRA_TEXT.
			intent.putExtra("output", SettingActivity.getShareMessage(activity));
			intent.putExtra(Intent.EXTRA_TEXT, SettingActivity.getShareMessage(activity));
			intent.setType("text/plain");
			// The chooser lets the user pick the target app; share_title serves as both the
			// chooser title and EXTRA_SUBJECT.
			activity.startActivity(Intent.createChooser(intent,
					activity.getText(R.string.share_title)));
			break;
		case R.id.layout_privacy_policy:
			Intent privacyIntent = new Intent();
			privacyIntent.setClass(activity, PrivactyPolicyActivity.class);
			privacyIntent.putExtra("mark", "setting");
			activity.startActivity(privacyIntent);
			break;
		case R.id.layout_help_you:
			Intent helpIntent = new Intent();
			helpIntent.setClass(activity, HelpActivity.class);
			activity.startActivity(helpIntent);
			break;
		case R.id.layout_about_us:
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(activity, AboutUsActivity.class);
			activity.startActivity(aboutIntent);
			break;
		}
	}
}
