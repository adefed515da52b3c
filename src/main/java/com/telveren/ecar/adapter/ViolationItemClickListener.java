/*
 * Opens details for one violation row: the title area leads to ViolationInfoActivity, and the
 * location button leads to ECarMapActivity with flag "traffic". Both first copy
 * RecordHolder.recordsArray[position] into the static RecordHolder.recordData, passing the record
 * through static state, not the Intent. position must index recordsArray the same way it indexes
 * the list.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ECarMapActivity;
import com.telveren.ecar.activity.ViolationInfoActivity;
import com.telveren.ecar.intent.bean.RecordHolder;

/**
 * 查看详情 OnClick监听
 * */
final class ViolationItemClickListener implements View.OnClickListener {
	int position;
	final ViolationListAdapter adapter;

	public ViolationItemClickListener(ViolationListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// Clicks from any other view id do nothing.
		switch (view.getId()) {
		case R.id.layout_list_item_title:
			// 点击扩展信息
			RecordHolder.recordData = RecordHolder.recordsArray[this.position];
			Intent i1 = new Intent(adapter.context, ViolationInfoActivity.class);
			this.adapter.context.startActivity(i1);
			break;
		case R.id.btn_list_item_location:
			// 点击违章地点查看详情
			Intent i2 = new Intent(adapter.context, ECarMapActivity.class);
			i2.putExtra("flag", "traffic");
			RecordHolder.recordData = RecordHolder.recordsArray[this.position];
			this.adapter.context.startActivity(i2);
			break;
		}
	}
}
