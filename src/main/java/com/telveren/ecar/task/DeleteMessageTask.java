/*
 * Deletes one message. It sends a modifyUserMessages request in the background and, after the
 * server reports success, removes the message from the local store and then from the adapter at
 * the given position. A caller-supplied progress dialog is shown before the request and dismissed
 * after it. The background step yields null on failure, the success string, or the server's detail
 * text, and onPostExecute picks a toast or a removal from that value.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.ModifyMsgReq;
import com.telveren.ecar.http.bean.ModifyMsgResp;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;

/**
 * 删除消息的异步任务
 * */
public final class DeleteMessageTask extends AsyncTask {

	private Activity activity;

	private SessionBean session;
	private MessageAdapter adapter;

	private ProgressDialog progressDialog;
	// 第position条消息
	private int position;

	public DeleteMessageTask(Activity activity, SessionBean session,
			MessageAdapter adapter, ProgressDialog progressDialog, int position) {

		this.activity = activity;
		this.session = session;
		this.adapter = adapter;
		this.progressDialog = progressDialog;
		this.position = position;
	}

	/**
	 * Only reqs[0] is used, and only the first id in its message id array is deleted locally.
	 */
	private String deleteMessage(ModifyMsgReq... reqs) {

		String result = null;

		ResponseHeader header = null;
		ModifyMsgResp modifyMsgResp = new ModifyMsgResp();

		try {
			header = HttpFactory.createSender(activity).request("modifyUserMessages", reqs[0], modifyMsgResp,
					session.getReqCommon());

		} catch (Exception e) {
			// Any exception while sending or parsing becomes a null result, which onPostExecute
			// reports as a generic failure.
			return result;
		}

		ResponseInfo[] responses = header.getResp_info();
		if (responses == null || responses.length == 0) {
			return result;
		}

		modifyMsgResp = (ModifyMsgResp) responses[0].getContent();

		if (modifyMsgResp == null || modifyMsgResp.getResult_id() == null)
			return result;

		// A result id of 0 means success, so the local copy is removed only after the server has
		// confirmed.
		if (modifyMsgResp.getResult_id() == 0) {
			new MessageStore(activity).deleteMessage(reqs[0].getMessage_ids()[0]);
			// The localized success text doubles as the marker that onPostExecute compares
			// against.
			result = activity.getString(R.string.suc_msg_del);
		} else
			result = modifyMsgResp.getResult_detail();

		return result;
	}

	protected final Object doInBackground(Object... arg0) {

		return deleteMessage((ModifyMsgReq) arg0[0]);
	}

	protected final void onPostExecute(Object result) {

		String resultText = (String) result;

		if (this.progressDialog.isShowing()) {
			try {
				this.progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (resultText == null) {
			// Resets the adapter's isRunning flag; the is_running branch below leaves it as it is.
			adapter.isRunning = false;
			Toast.makeText(activity, R.string.fail_del_msg, Toast.LENGTH_SHORT).show();
		} else if (resultText.equals("is_running")) {
			Toast.makeText(activity, "正在删除消息请稍后", 1000).show();
		} else {
			adapter.isRunning = false;
			if (resultText.equals(activity.getString(R.string.suc_msg_del))) {
				// Removes the item only if the position is still inside the data: with 5 items,
				// position 4 is removed but position 5 is skipped.
				if (this.position < adapter.getCount())
					adapter.removeItem(this.position);
			} else
				Toast.makeText(activity, resultText, Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	/**
	 * Runs on the UI thread before doInBackground; the dialog comes from the caller, so its text
	 * is set again on each run.
	 */
	protected final void onPreExecute() {

		progressDialog.setMessage(activity.getString(R.string.modify_msg));
		if (!progressDialog.isShowing()) {
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onPreExecute();
	}

}
