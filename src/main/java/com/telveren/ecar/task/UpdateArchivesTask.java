/*
 * Sends edited user archives to the server and, after a successful update, fetches them back and
 * saves them into the stored session. doUpdate runs in the background and returns a TaskResult.
 * onPreExecute must create the progress dialog first, because onProgressUpdate changes its message
 * and onPostExecute dismisses it and toasts the result message.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.BaseActivity;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.common.ToastHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.ArchivesBean;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.RetrieveArchivesRequest;
import com.telveren.ecar.http.bean.RetrieveArchivesResponse;
import com.telveren.ecar.http.bean.UpdateArchivesRequest;
import com.telveren.ecar.http.bean.UpdateArchivesResponse;

public final class UpdateArchivesTask extends AsyncTask {

	/**
	 * Codes stored in the TaskResult returned by doUpdate.
	 */
	private final Integer successCode = 1;
	private final Integer failureCode = 0;
	
	private BaseActivity activity;
	private ProgressDialog progressDialog;
	
	private ArchivesBean archives;
	private SessionBean session;
	
	public UpdateArchivesTask(BaseActivity activity, ArchivesBean archives) {
		this.activity = activity;
		this.archives = archives;
		// Session loaded at construction; its request header is used for both server calls.
		this.session = SessionHelper.getSessionBean(activity);
	}
	
	private TaskResult doUpdate() {
		TaskResult result = new TaskResult();
		UpdateArchivesRequest req = new UpdateArchivesRequest();
		req.setArchives(this.archives);
		UpdateArchivesResponse resp = new UpdateArchivesResponse();
		ResponseHeader rh = null;
		try {
			System.out.println("----------------->startUpdate");
			// A send exception ends the task at once with the generic update-failure message.
			rh = HttpFactory.createSender(this.activity).send("updateArchives", req, resp, this.session.getReqCommon());
		} catch (Exception e) {
			result.setCode(this.failureCode);
			result.setMessage(this.activity.getString(R.string.update_archives_failure));
			return result;
		}
		
		// A result of 0 means the update worked. The dialog then shows the loading message, and
		// the archives are retrieved by the submitted archives' user id.
		if (rh != null && rh.getResult() == 0) {
			this.publishProgress(new String[] { this.activity.getString(R.string.retrieve_archives_loading) });
			RetrieveArchivesRequest archivesRequest = new RetrieveArchivesRequest();
			archivesRequest.setUserId(req.getArchives().getUserId());
			RetrieveArchivesResponse archivesResponse = new RetrieveArchivesResponse();
			ResponseHeader archivesHeader = null;
			try {
				archivesHeader = HttpFactory.createSender(this.activity).send("retrieveArchives", archivesRequest, archivesResponse, this.session.getReqCommon());
			} catch (Exception e) {
				result.setCode(this.failureCode);
				result.setMessage(this.activity.getString(R.string.retrieve_archives_exception));
				return result;
			}
			if (archivesHeader != null && archivesHeader.getResult() == 0) {
				// The server's copy replaces the archives in the session, and the session is
				// saved.
				this.session.setArchives(archivesResponse.getArchives());
				SessionHelper.saveSessionBean(this.activity, this.session);
				result.setCode(this.successCode);
				result.setMessage(this.activity.getString(R.string.update_archives_success));
			} else {
				// On failure the server's first response message is preferred over the generic
				// retrieve-failure string.
				if (archivesHeader != null && archivesHeader.getResp_info()[0] != null) {
					result.setCode(this.failureCode);
					result.setMessage(archivesHeader.getResp_info()[0].getR_mesg());
					return result;
				} else {
					result.setCode(this.failureCode);
					result.setMessage(this.activity.getString(R.string.retrieve_archives_failure));
				}
			}
		} else {
			// Same rule for the update call: show the server's first message if present, else the
			// generic string.
			if (rh != null && rh.getResp_info()[0] != null) {
				result.setCode(this.failureCode);
				result.setMessage(rh.getResp_info()[0].getR_mesg());
			} else {
				result.setCode(this.failureCode);
				result.setMessage(this.activity.getString(R.string.update_archives_failure));
			}
		}
		
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.doUpdate();
	}

	@Override
	protected final void onPostExecute(Object result) {
		TaskResult tr = (TaskResult) result;
		super.onPostExecute(tr);
		this.progressDialog.dismiss();
		ToastHelper.showToast(activity, tr.getMessage());
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setTitle(null);
		this.progressDialog
				.setMessage("用户资料更新中，请等待...");
		this.progressDialog.show();
	}
	
	@Override
	protected final void onProgressUpdate(Object... values) {
		// The first string replaces the dialog's message.
		String[] messages = (String[]) values;
		super.onProgressUpdate(messages);
		this.progressDialog.setMessage(messages[0]);
	}

}
