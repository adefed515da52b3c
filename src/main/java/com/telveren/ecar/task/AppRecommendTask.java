/*
 * Runs in three steps. onPreExecute shows a progress dialog on the UI thread. doInBackground sends
 * queryAppRecommendList with the software version and turns each returned AppInfo into an
 * ApplicationObject, downloading its icon. onPostExecute closes the dialog and then either fills
 * the list or shows a failure toast. progressDialog is the only field the first and last steps
 * share, so onPostExecute depends on onPreExecute having run.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.AppRecommendAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.AppInfo;
import com.telveren.ecar.http.bean.AppInfoRequest;
import com.telveren.ecar.http.bean.AppInfoResponse;
import com.telveren.ecar.http.bean.ApplicationObject;
import com.telveren.ecar.http.bean.ResponseHeader;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.android.config.SystemProps;

/**
 * Loads the recommended apps (m_app_info, then l_app_info) with their icons and shows them in
 * the list. Returns null when the request fails.
 */
public final class AppRecommendTask extends AsyncTask {

	private Activity activity;
	private SessionBean session;
	private ListView listView;
	private ProgressDialog progressDialog;

	public AppRecommendTask(Activity activity, SessionBean session, ListView listView) {
		this.activity = activity;
		this.session = session;
		this.listView = listView;
	}

	private List loadApps() {
		AppInfoRequest req = new AppInfoRequest();
		req.setSoftware_ver(SystemProps.getProperty("software_ver"));
		AppInfoResponse resp = new AppInfoResponse();
		try {
			ResponseHeader rh = HttpFactory.createSender(activity).send("queryAppRecommendList", req, resp,
					session.getReqCommon());
			// The null checks must come before the comparison with 0, because that comparison
			// unboxes the result; any non-zero code counts as a failure.
			if (rh == null || rh.getResult() == null || rh.getResult() != 0) {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
		List apps = new ArrayList();
		addApps(apps, resp.getM_app_info());
		addApps(apps, resp.getL_app_info());
		return apps;
	}

	/**
	 * A null group adds nothing, so an answer with only one group filled still yields that group's
	 * apps.
	 */
	private void addApps(List apps, AppInfo[] infos) {
		if (infos == null) {
			return;
		}
		for (AppInfo info : infos) {
			ApplicationObject app = new ApplicationObject();
			app.setApp_name(info.getApp_name());
			app.setApp_url(info.getAddress());
			try {
				// Each icon is fetched and decoded on this background thread, one app after
				// another, so a slow icon delays the whole list.
				InputStream in = new URL(info.getApp_icon()).openStream();
				app.setApp_icon(BitmapFactory.decodeStream(in));
				in.close();
			} catch (Exception e) {
				// no icon: the button shows no picture
			}
			// The app is added even when its icon could not be loaded.
			apps.add(app);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadApps();
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		if (result == null) {
			Toast.makeText(activity, R.string.app_list_failure, 1000).show();
		} else {
			listView.setAdapter(new AppRecommendAdapter(activity, (List) result));
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading_list));
		progressDialog.show();
	}
}
