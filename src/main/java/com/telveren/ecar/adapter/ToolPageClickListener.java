/*
 * Starts the activity for a tapped cell on one tool page, with extra "mark" set to "function". The
 * item is found with the same page offset ToolPageAdapter uses, and its "mark" is resolved through
 * ActivityRouter. Offline, only ViolationActivity and SettingActivity open, and other targets show
 * a toast. The adapter's context must be a HomeActivity, because it is cast before starting.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.HomeActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.config.ActivityRouter;
import com.telveren.ecar.ad2.NetworkUtil;

import java.util.Map;

/**
 * 工具单页OnClick监听
 * */
final class ToolPageClickListener implements View.OnClickListener {
	private int position;
	final ToolPageAdapter adapter;

	public ToolPageClickListener(ToolPageAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	public final void onClick(View v) {
		// 跳转到相应的Activity
		ActivityRouter.getInstance();
		// On page 2, position 1 reads items[1 + 6], which is items[7].
		int mark = (Integer) ((Map)this.adapter.items.get(this.position + ((this.adapter.page - 1) * 6))).get("mark");
		Class cls = ActivityRouter.getActivityClass(mark);
		NetworkUtil.getInstance();

		if (NetworkUtil.isNetworkAvailable(this.adapter.context)) {
			Intent i = new Intent();
			i.setClass(this.adapter.context, cls);
			i.putExtra("mark", "function");
			((HomeActivity) this.adapter.context).startActivity(i);
		} else {
			if (cls != ViolationActivity.class && cls != SettingActivity.class) {
				Toast.makeText(this.adapter.context,
						R.string.nonet_unuse, 2000).show();
			} else {
				Intent i = new Intent();
				i.setClass(this.adapter.context, cls);
				i.putExtra("mark", "function");
				((HomeActivity) adapter.context).startActivity(i);
			}

		}
	}
}
