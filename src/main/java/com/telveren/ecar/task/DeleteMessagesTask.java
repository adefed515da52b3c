/*
 * Deletes all messages. When SelectionHolder.selectedIndex is 1, it only clears the local store.
 * Otherwise it first sends a modifyUserMessages request and clears the store after the server
 * reports success. The session is looked up when the task is built, and onPreExecute creates the
 * progress dialog that onPostExecute later dismisses. On success every adapter item is removed;
 * failures show a toast with a generic or server-supplied message.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.ModifyMsgReq;
import com.telveren.ecar.http.bean.ModifyMsgResp;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.intent.bean.SelectionHolder;

/**
 * 删除消息的异步任务
 * */
public final class DeleteMessagesTask extends AsyncTask {

	private Activity activity;

	private SessionBean session;
	private MessageAdapter adapter;

	private ProgressDialog progressDialog;

	public DeleteMessagesTask(Activity activity, MessageAdapter adapter) {

		this.activity = activity;
		// The session is read once at construction; its getReqCommon value is sent with the server
		// request.
		this.session = SessionHelper.getSessionBean(activity);
		this.adapter = adapter;
	}

	private String deleteMessages(ModifyMsgReq... reqs) {

		String result = null;

		// No request is made on this path, but doInBackground still casts arg0[0], so an argument
		// must be passed to execute anyway.
		if (SelectionHolder.selectedIndex == 1) {

			new MessageStore(activity).clearMessages();
			result = activity.getString(R.string.suc_msg_del);
		} else {

			ResponseHeader header = null;
			ModifyMsgResp modifyMsgResp = new ModifyMsgResp();

			try {
				header = HttpFactory.createSender(activity).request("modifyUserMessages", reqs[0], modifyMsgResp,
						session.getReqCommon());

			} catch (Exception e) {
				return result;
			}

			ResponseInfo[] responses = header.getResp_info();
			if (responses == null || responses.length == 0) {
				return result;
			}

			modifyMsgResp = (ModifyMsgResp) responses[0].getContent();

			if (modifyMsgResp == null || modifyMsgResp.getResult_id() == null)
				return result;

			// Uses the same success rule as the single delete, result id 0. The whole local store
			// is then cleared, not just the ids named in the request.
			if (modifyMsgResp.getResult_id() == 0) {
				new MessageStore(activity).clearMessages();
				result = activity.getString(R.string.suc_msg_del);
			} else
				result = modifyMsgResp.getResult_detail();
		}

		return result;
	}

	protected final Object doInBackground(Object... arg0) {

		return deleteMessages((ModifyMsgReq) arg0[0]);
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
			this.adapter.isRunning = false;
			Toast.makeText(this.activity, R.string.fail_del_msg, Toast.LENGTH_SHORT).show();
		} else if (resultText.equals("is_running")) {
			Toast.makeText(this.activity, "正在删除消息请稍后", 1000).show();
		} else {
			this.adapter.isRunning = false;
			// Comparing against the localized success text decides between emptying the list and
			// showing the server's detail text.
			if (resultText.equals(this.activity.getString(R.string.suc_msg_del)))
				this.adapter.removeAllItem();
			else
				Toast.makeText(this.activity, resultText, Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	protected final void onPreExecute() {

		// The dialog exists only from here on, so onPostExecute relies on onPreExecute having run
		// first, which AsyncTask.execute ensures.
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog
				.setMessage(this.activity.getString(R.string.modify_msg));
		if (!this.progressDialog.isShowing()) {
			try {
				this.progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onPreExecute();
	}

}
