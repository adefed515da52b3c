/*
 * Loads the stored chat history on a background thread and turns each message into a display map.
 * It then hands a new MessageAdapter to both the list view and the hosting ChatsActivity. An empty
 * history shows a toast instead. The context passed in must be a ChatsActivity, because the
 * success path casts it.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ChatsActivity;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.bean.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessageLoadTask extends AsyncTask {

	private Context context;

	private ListView listView;
	private MessageAdapter adapter;

	private final int resultEmpty = 1;
	private final int resultSuccess = 2;

	public ChatMessageLoadTask(Context context, ListView listView,
			MessageAdapter adapter) {
		this.context = context;
		this.listView = listView;
		this.adapter = adapter;
	}

	protected final Object doInBackground(Object... params) {
		Integer resultType = null;

		MessageStore store = new MessageStore(context);
		List<Message> history = store.getMessages();
		// history is used without a null check, so the store must return a list; an empty one
		// takes the toast path.
		if (history.size() == 0) {
			resultType = resultEmpty;

		} else {
			// Replaces the adapter given to the constructor; the new one binds each map's msg
			// value to the msg_txt view.
			adapter = new MessageAdapter(context, toMessageMaps(history),
					R.layout.message_list_item, new String[] { "msg" },
					new int[] { R.id.msg_txt });
			resultType = resultSuccess;
		}

		return resultType;
	}

	protected final void onPostExecute(Object result) {

		switch ((Integer) result) {

		case resultEmpty:
			Toast.makeText(context, R.string.msg_null, 1000).show();
			break;

		case resultSuccess:
			listView.setAdapter(adapter);
			((ChatsActivity) context).setMessageAdapter(adapter);
			break;
		}

		super.onPostExecute(result);
	}

	/**
	 * Uses the same keys and time format as NewMessageLoadTask.
	 */
	private final static List toMessageMaps(
			List<Message> messages) {

		List result = new ArrayList();

		Map item;

		long timeStamp;

		for (Message msg : messages) {
			item = new HashMap();

			item.put("id", msg.getSender() + "");

			timeStamp = msg.getTimestamp();

			Date timeDate = new Date();
			timeDate.setTime(timeStamp);
			// Creates a new formatter per message; it formats with the device's default locale and
			// time zone.
			String msgTime = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss")
					.format(timeDate);

			item.put("timestamp", msgTime);
			item.put("msg", msg.getMsg_content());
			item.put("state", "1");
			item.put("message_id", msg.getMessage_id() + "");

			result.add(item);
		}

		// Reverses the store's order, so the last message returned by getMessages ends up first in
		// the list.
		Collections.reverse(result);

		return result;
	}
}
