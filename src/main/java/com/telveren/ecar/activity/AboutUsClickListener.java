/*
 * Handles taps on the about screen. The head back button returns through the activity's goBack,
 * and the phone button calls a fixed number. Any other view id falls through the switch and does
 * nothing.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telveren.ecar.R;

/**
 * 联系我们事件监听器
 *
 */
final class AboutUsClickListener implements View.OnClickListener {

	/**
	 * 所属Activity
	 */
	final AboutUsActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            所属Activity
	 */
	AboutUsClickListener(final AboutUsActivity activity) {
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
			activity.goBack();
			break;
		case R.id.btn_about_phone:
			Uri uri = Uri.parse("tel:05550123456");
			// ACTION_CALL places the call straight away instead of opening the dialer, so the app
			// needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			activity.startActivity(intent);
			break;
		}
	}
}
