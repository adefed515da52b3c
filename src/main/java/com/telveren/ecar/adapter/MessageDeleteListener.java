/*
 * Deletes one message when its delete button is tapped. A message with an id is deleted through
 * the adapter's delMsg while the button hides and a red in-progress status shows.
 * adapter.isRunning lets only one such delete start at a time. A message without an id is just
 * removed from the list.
 */
package com.telveren.ecar.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telveren.ecar.R;

import java.util.Map;

/**
 * 删除消息
 */
final class MessageDeleteListener implements View.OnClickListener {

	final MessageAdapter adapter;

	private final int position;

	private final Button deleteButton;

	private final TextView statusView;

	MessageDeleteListener(MessageAdapter adapter, int position,
			Button deleteButton, TextView statusView) {
		this.adapter = adapter;
		this.position = position;
		this.deleteButton = deleteButton;
		this.statusView = statusView;
	}

	@Override
	public final void onClick(View v) {
		// Ignores a stale position if the list has shrunk since this listener was made.
		if (position < adapter.getCount()) {
			String msgid = (String) ((Map)adapter.data.get(position)).get("message_id");
			// While another delete is running, a tap on a message with an id is ignored. A
			// non-numeric id makes Long.parseLong throw NumberFormatException.
			if (msgid != null && !adapter.isRunning) {
				adapter.isRunning = true;
				adapter.delMsg(Long.parseLong((String) ((Map)adapter.data
						.get(position)).get("message_id")), position);
				deleteButton.setVisibility(View.GONE);
				statusView.setTextColor(statusView.getResources().getColor(R.color.red));
				statusView.setText(R.string.del_msg_ing);
				
			} else if (msgid == null){
				adapter.removeItem(position);
			}
		}
	}
}
