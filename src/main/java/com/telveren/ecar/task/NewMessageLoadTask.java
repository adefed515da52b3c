/*
 * Asks the server for the first page of new messages, page size 10. In the background it stores
 * each one locally and converts it into a display map. It then appends those maps to the chat
 * adapter and scrolls to the last row. The background result is resultSuccess or null, but
 * onPostExecute does not read it. It appends whatever newItems holds, which stays empty when the
 * request fails before the loop.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.GetMsgReq;
import com.telveren.ecar.http.bean.GetMsgResp;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.http.bean.Param;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载新消息并存入本地数据库的异步任务
 * */
public final class NewMessageLoadTask extends AsyncTask {

	private Context context;
	private SessionBean session;
	private MessageAdapter adapter;

	private ListView listView;
	private List newItems = new ArrayList();

	private final int resultSuccess = 1;

	public NewMessageLoadTask(Context context, ListView listView,
			MessageAdapter adapter) {

		this.context = context;
		this.adapter = adapter;
		this.listView = listView;

		// The session is looked up once here; its getReqCommon value is sent with the request.
		this.session = SessionHelper.getSessionBean(context);
	}

	private Integer loadMessages() {
		GetMsgResp getMsgResp =null;
		Integer resultType = null;

		ResponseHeader header = null;
		GetMsgReq getMsgReq = new GetMsgReq();
		getMsgResp = new GetMsgResp();
		Param param = new Param();

		// A fixed query of page 1 with page size 10; msg_type 1 and status 0 are sent to the
		// server as they are.
		param.setMsg_type(1);
		param.setPage_no(1);
		param.setPage_size(10);
		param.setStatus(0);

		getMsgReq.setParam(param);

		try {
			header = HttpFactory.createSender(context).request("getUserMessages", getMsgReq, getMsgResp,
					session.getReqCommon());

		} catch (Exception e) {
			// Any network or parse failure ends the task with null, with nothing stored and
			// nothing queued for display.
			return null;
		}

		ResponseInfo[] responses = header.getResp_info();
		if (responses == null || responses.length == 0) {
			return null;
		}
		getMsgResp = (GetMsgResp) responses[0]
				.getContent();

		// A response without a message array also yields null, so newItems stays empty.
		if (getMsgResp == null)
			return null;
		else if (getMsgResp.getMessage() == null)
			return null;
		else {
			resultType = resultSuccess;
		}

		MessageStore store = new MessageStore(context);

		long timeStamp;
		// Each message is written to the local store and kept in the order received; onPostExecute
		// appends them to the end of the adapter's data, on the UI thread, and notifies it.
		for (Message msg : getMsgResp.getMessage()) {// 存入本地数据库&显示
			Map item = new HashMap();

			item.put("id", msg.getSender() + "");

			timeStamp = msg.getTimestamp();

			Date timeDate = new Date();
			timeDate.setTime(timeStamp);
			String msgTime = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss")
					.format(timeDate);

			item.put("timestamp", msgTime);
			item.put("msg", msg.getMsg_content());
			item.put("state", "1");
			item.put("message_id", msg.getMessage_id() + "");

			// newItems is filled on the background thread and read in onPostExecute, which
			// AsyncTask runs only after doInBackground returns.
			newItems.add(item);
			store.insertMessage(msg);
		}
		return resultType;
	}

	protected final Object doInBackground(Object... arg0) {
		return loadMessages();
	}

	protected final void onPostExecute(Object result) {

		// Mutates the adapter's own data list in place and then notifies it; with 3 old rows and 2
		// new ones, the selection below moves to index 4.
		adapter.getData().addAll(newItems);
		adapter.notifyDataSetChanged();

		// 使列表显示最新消息
		listView.setSelection(adapter.getData().size() - 1);

		super.onPostExecute(result);
	}

}
