/*
 * Downloads a file from a URL into the PathBean.skinFile directory on external storage, drives a
 * ProgressBar with percentages, and on success opens the saved file with the package-installer
 * intent. execute takes two strings: params[0] is the URL and params[1] is the file name.
 * doInBackground returns one of three result codes. onPostExecute turns them into a toast when
 * there is no storage, an install intent on success, or nothing on failure. Percentages are
 * measured against DownloadInfoBean.fileSize, which this class only reads.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.android.util.NetworkUtils;

import com.telveren.ecar.R;
import com.telveren.ecar.http.HttpConfig;
import com.telveren.ecar.http.bean.PathBean;
import com.telveren.ecar.intent.bean.DownloadInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步下载提交
 */
public final class ApkDownloadTask extends AsyncTask<String, Integer, Integer> {

	/**
	 * 下载成功
	 */
	private int resultSuccess = 1;

	/**
	 * 下载失败
	 */
	private int resultFailure = 2;

	/**
	 * 没有SD卡
	 */
	private int resultNoSdCard = 3;

	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * 进度条
	 */
	private ProgressBar progressBar;

	/**
	 * apk文件
	 */
	private File apkFile;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param progressBar
	 *            进度条
	 */
	public ApkDownloadTask(Context context, ProgressBar progressBar) {
		this.context = context;
		this.progressBar = progressBar;
	}

	/**
	 * The result starts as success and is overwritten only by the no-SD-card branch or by an
	 * exception in the try block, such as a malformed URL, a connection error or a write failure.
	 */
	private Integer downloadApk(String... params) {
		// 返回状态
		Integer result = resultSuccess;

		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			if (NetworkUtils.isWapConnection(context)) {
				// WAP接入时经代理访问，并通过X-Online-Host指定原主机
				String domain = HttpConfig.getHost();
				String url = params[0];
				url = url.replaceAll(domain, "10.0.0.172");
				URL api = new URL(url);
				conn = (HttpURLConnection) api.openConnection();
				conn.setRequestProperty("X-Online-Host", domain);
			} else {
				URL api = new URL(params[0]);
				conn = (HttpURLConnection) api.openConnection();
			}

			// 获取输入流
			in = conn.getInputStream();

			// 判断sd卡状态
			if (!Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				result = resultNoSdCard;
			} else {

				// The directory is created first so that its canonical path can be resolved as the
				// base for the check below.
				apkFile = new File(PathBean.skinFile);
				if (!apkFile.exists()) {
					apkFile.mkdirs();
				}
				// Both paths are made canonical so that a file name which would resolve outside
				// the download directory is rejected; for example "../x.apk" resolves to the
				// parent folder, fails startsWith, and the thrown IOException becomes
				// resultFailure in the catch.
				String basePath = apkFile.getCanonicalPath();
				apkFile = new File(PathBean.skinFile + File.separator
						+ params[1]);
				if (!apkFile.getCanonicalPath().startsWith(
						basePath + File.separator)) {
					in.close();
					throw new IOException("Invalid file name: " + params[1]);
				}

				// 写文件到SD卡
				FileOutputStream out = new FileOutputStream(apkFile);
				byte[] bytes = new byte[4096];

				int byteSum = 0;
				int byteRead = 0;
				int fileSize = DownloadInfoBean.fileSize;

				while (true) {
					byteRead = in.read(bytes);
					if (byteRead == -1) {
						break;
					}

					out.write(bytes, 0, byteRead);
					// 显示进度
					byteSum += byteRead;
					// Example: after 2,048,000 bytes of a 4,096,000-byte fileSize, 2,048,000 * 100
					// / 4,096,000 = 50, so the bar shows 50.
					int percentage = byteSum * 100 / fileSize;
					publishProgress(percentage);
				}

				out.close();
				in.close();
			}
		} catch (Exception e) {
			result = resultFailure;
		}

		return result;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return downloadApk(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The Integer result is unboxed and compared with the int codes; resultFailure matches
		// neither branch, so a failure shows nothing.
		if (result == resultNoSdCard) {
			Toast.makeText(context, R.string.sd_not, Toast.LENGTH_SHORT).show();
		} else if (result == resultSuccess) {
			if (apkFile.exists()) {
				Intent openFile = new Intent();
				openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				openFile.setAction(Intent.ACTION_VIEW);
				// A file URI with the package-archive MIME type lets the system installer handle
				// the file. The cast below requires context to be an Activity, and request code 10
				// comes back to that activity's onActivityResult.
				openFile.setDataAndType(Uri.fromFile(apkFile),
						"application/vnd.android.package-archive");
				((Activity) context).startActivityForResult(openFile, 10);
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the download starts, so the bar is visible and reset before
		// any progress arrives.
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

}
