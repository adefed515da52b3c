/*
 * Downloads a plugin file into the plugin directory in the background, reports percent progress to
 * a download view, and then shows success or a failure reason on that view. The URL and the file
 * name arrive as the first two execute arguments. totalSize, given to the constructor, is the byte
 * count used for the percentage. On success it enables inquiry when the context is the violation
 * screen, and it starts a ViolationResultTask for the session's city, which refreshes that
 * screen's input fields.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import cn.android.util.NetworkUtils;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationActivity;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.ServiceHostResolver;
import com.telveren.ecar.http.bean.PluginPaths;
import com.telveren.ecar.ui.PluginDownloadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>
 * 下载数据文件
 */
public final class PluginDownloadTask extends AsyncTask {
	private File downloadedFile;

	/**
	 * Package-visible so ViolationResultTask can reach the context of the download that started
	 * it.
	 */
	Context context;

	private PluginDownloadView view;

	/**
	 * Expected file size in bytes, used as the divisor for the progress percentage.
	 */
	private int totalSize;

	/**
	 * Result codes; not-found means external storage is not mounted.
	 */
	private int STATUS_SUCCESS = 1;
	private int STATUS_ERROR = 2;
	private int STATUS_NOT_FOUND = 3;

	public PluginDownloadTask(Context context, PluginDownloadView view,
			int totalSize) {
		this.context = context;
		this.view = view;
		this.totalSize = totalSize;
	}

	private Integer downloadFile(String... strParam) {
		HttpURLConnection urlConn;
		Integer state;

		try {
			if (NetworkUtils.isWapConnection(context)) {
				// WAP接入时通过代理访问，原主机放在 X-Online-Host 头中
				String originalHost = ServiceHostResolver.resolveHost();
				// replaceAll treats the resolved host as a regular expression when rewriting the
				// URL.
				String url = strParam[0].replaceAll(originalHost, "10.0.0.172");
				URL downloadUrl = new URL(url);
				urlConn = (HttpURLConnection) downloadUrl.openConnection();
				urlConn.setRequestProperty("X-Online-Host", originalHost);
			} else {
				URL downloadUrl = new URL(strParam[0]);
				urlConn = (HttpURLConnection) downloadUrl.openConnection();
			}

			// Storage is checked only after the stream is open, so a connection failure gives the
			// error status even when storage is also unmounted.
			InputStream in = urlConn.getInputStream();

			String sdcardState = Environment.getExternalStorageState();
			if (!android.os.Environment.MEDIA_MOUNTED.equals(sdcardState)) {
				return STATUS_NOT_FOUND;
			}

			// 下载目标文件
			downloadedFile = new File(PluginPaths.pluginDir);
			if (!downloadedFile.exists()) {
				downloadedFile.mkdirs();
			}

			// strParam[1] is appended directly to the directory string, so it must be a bare file
			// name and the directory string must end with a separator.
			downloadedFile = new File(PluginPaths.pluginDir + strParam[1]);
			FileOutputStream fos = new FileOutputStream(downloadedFile);
			byte buffer[] = new byte[1024];
			int downLoadFileSize = 0;
			while (true) {
				int length = in.read(buffer);
				if (length == -1)
					break;
				fos.write(buffer, 0, length);
				downLoadFileSize += length;
				// Example: with totalSize 2048, the first 1024-byte read publishes 1024 * 100 /
				// 2048 = 50.
				publishProgress(new Integer[] { downLoadFileSize * 100 / totalSize });
			}
			fos.close();
			in.close();
			state = STATUS_SUCCESS;
		} catch (Exception e) {
			state = STATUS_ERROR;
		}

		return state;
	}

	@Override
	protected final Object doInBackground(Object... obj) {
		return downloadFile((String[]) obj);
	}

	// 执行完异步后执行此方法
	@Override
	protected final void onPostExecute(Object result) {
		Integer status = (Integer) result;
		if (status == STATUS_NOT_FOUND || status == STATUS_ERROR) {
			// 下载失败：显示原因，确定按钮关闭对话框
			view.setDesc(status == STATUS_NOT_FOUND ? R.string.sd_not : R.string.network_error);
			view.showConfirmBtn();
			view.setButton(R.string.confirm);
		} else if (status == STATUS_SUCCESS && downloadedFile.exists()
				&& view != null) {
			// Reached only when the download succeeded, the file exists and a view is present;
			// otherwise nothing is shown.
			view.showConfirmBtn();
			view.setDesc(R.string.plugin_updated);
			view.setButton(R.string.confirm);
			view.disMissCaneclBtn();
			// 下载后直接查询(仅在违章查询主界面下载后查询)
			if (context.getClass().getName()
					.equals(ViolationActivity.class.getName())) {
				((ViolationActivity) context).setInquiryEnabled(true);
			}
			// The follow-up task takes the city name from the session, so the session must have a
			// city set.
			SessionBean bean = SessionHelper.getSessionBean(context);
			new ViolationResultTask(this, context).execute(new String[] { bean
					.getCity().getName() });
		}
		super.onPostExecute(result);
	}

	// 在执行异步前执行的代码
	@Override
	protected final void onPreExecute() {
		if (view != null) {
			view.disMissCaneclBtn();
			view.dismissConfirmBtn();
			view.setDesc(R.string.plugin_updating);
			view.setProgressVisiable(View.VISIBLE);
			view.setProgress(0);
		}

	}

	// 在异步中更新可调用此函数
	@Override
	protected final void onProgressUpdate(Object... values) {
		// The only value published is the percentage computed in downloadFile.
		Integer[] value = (Integer[]) values;
		if (view != null) {
			view.setProgress(value[0]);
		}
		super.onProgressUpdate(values);
	}
}
