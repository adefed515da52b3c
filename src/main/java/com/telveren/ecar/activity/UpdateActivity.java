package com.telveren.ecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.CarSelectionHolder;
import com.telveren.ecar.task.ApkDownloadTask;
import com.telveren.ecar.ui.HeadView;

/**
 * Features: 程序更新Activity
 */
public class UpdateActivity extends Activity implements View.OnClickListener {
	private HeadView headView;
	private Button updateNowButton;
	private Button updateLaterButton;
	private TextView updateInfoText;
	private ProgressBar progressBar;

	// 创建
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏TitleBar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// setContentView must come after requestWindowFeature; requesting a window feature once
		// content is set throws.
		setContentView(R.layout.update_activity);
	}

	// 准备
	@Override
	protected void onResume() {
		super.onResume();

		// 获取公共头部
		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_add();
		headView.removeBtn_refresh();
		headView.removeBtn_back();
		headView.addBtn_head_update_at_once();
		headView.addBtn_head_update_later();
		headView.removeTv_headview_title();

		// 获取控件
		updateNowButton = headView.getBtn_head_update_at_once();
		updateLaterButton = headView.getBtn_head_update_later();

		updateInfoText = (TextView) findViewById(R.id.et_update);
		updateInfoText.setText(CarSelectionHolder.updateDesc);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// 设置侦听
		updateNowButton.setOnClickListener(this);
		updateLaterButton.setOnClickListener(this);
	}

	/** 点击事件的对应处理 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_update_at_once:
			// Every tap starts a new download task. Its arguments are CarSelectionHolder.downloadUrl
			// and the file name "ecar.apk".
			new ApkDownloadTask(UpdateActivity.this, progressBar).execute(new String[] {
					CarSelectionHolder.downloadUrl, "ecar.apk" });
			break;
		case R.id.btn_head_update_later:
			// Home is started and this screen finished, so Back does not return to the update
			// prompt.
			startActivity(new Intent(UpdateActivity.this, HomeActivity.class));
			finish();
			break;
		default:
			break;
		}

	}
}
