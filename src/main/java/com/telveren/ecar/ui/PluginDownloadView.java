/*
 * Builds an AlertDialog from plugin_download_view with a description, a progress bar and confirm
 * and cancel buttons. The first confirm click starts a PluginDownloadTask, handing it this view,
 * the size, the url and the jar name. The public setters change the text, progress and buttons
 * while the dialog is open. A later confirm closes the dialog. The dialog appears only after
 * show().
 */
package com.telveren.ecar.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.task.PluginDownloadTask;

/**
 * 插件下载对话框：确定后开始下载，下载完成后确定关闭
 */
public class PluginDownloadView implements View.OnClickListener {

	private Context context;
	private String url;
	private String jarName;
	private int size;
	private AlertDialog dialog;
	private TextView descText;
	private ProgressBar progressBar;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Set on the first confirm click and never cleared, so one instance starts at most one
	 * download.
	 */
	private boolean started;

	public PluginDownloadView(Context context, String url, String jarName, int size) {
		this.context = context;
		this.url = url;
		this.jarName = jarName;
		this.size = size;
		dialog = new AlertDialog.Builder(context).create();
		View root_view = LayoutInflater.from(context).inflate(
				R.layout.plugin_download_view, null);
		descText = (TextView) root_view.findViewById(R.id.plugin_desc);
		progressBar = (ProgressBar) root_view.findViewById(R.id.plugin_progress);
		confirmButton = (Button) root_view.findViewById(R.id.btn_confirm);
		cancelButton = (Button) root_view.findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Zero spacing on every side lets the inflated layout fill the dialog's content area.
		dialog.setView(root_view, 0, 0, 0, 0);
	}

	public void setDesc(int resId) {
		descText.setText(resId);
	}

	public void show() {
		dialog.show();
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setProgressVisiable(int visibility) {
		progressBar.setVisibility(visibility);
	}

	public void showConfirmBtn() {
		confirmButton.setVisibility(View.VISIBLE);
	}

	public void dismissConfirmBtn() {
		confirmButton.setVisibility(View.GONE);
	}

	public void disMissCaneclBtn() {
		cancelButton.setVisibility(View.GONE);
	}

	public void setButton(int resId) {
		confirmButton.setText(resId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// The first confirm starts the download; after it finished, confirm closes the dialog.
			if (!started) {
				started = true;
				// url and jarName reach the task as its two execute parameters, in that order.
				new PluginDownloadTask(context, this, size).execute(new String[] { url, jarName });
			} else {
				dialog.dismiss();
			}
			break;
		case R.id.btn_cancel:
			// Cancel closes the dialog at any time, also during a download; the task is not
			// cancelled here.
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
