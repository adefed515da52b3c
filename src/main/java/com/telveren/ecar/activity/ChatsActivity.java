/*
 * Message screen that first fills the list with ChatMessageLoadTask and lets three buttons act on
 * it. The server button runs MessageLoadTask with the current adapter, edit switches the adapter's
 * delete mode on and off, and clear asks for confirmation in a dialog holding a check box.
 * messageAdapter stays null until setMessageAdapter is called. Until then, edit and clear only
 * show a toast.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.intent.bean.SelectionHolder;
import com.telveren.ecar.task.ChatMessageLoadTask;
import com.telveren.ecar.task.MessageLoadTask;
import com.telveren.ecar.ui.HeadView;

/**
 * Message history: the locally stored messages, the server history, deleting one message (edit
 * mode) and clearing all of them.
 */
public class ChatsActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;
	ListView messageList;
	private MessageAdapter messageAdapter;
	/** Whether the rows show their delete buttons. */
	private boolean editing;

	/**
	 * Installing a new adapter also resets editing to false, so the next press of edit turns
	 * delete mode on for the new rows.
	 */
	public void setMessageAdapter(MessageAdapter adapter) {
		messageAdapter = adapter;
		editing = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chats_activity);

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.setTitleText(R.string.chats_title);
		headView.getBtn_back().setOnClickListener(this);
		messageList = (ListView) findViewById(R.id.lv_chats);
		((Button) findViewById(R.id.btn_chats_server)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_chats_edit)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_chats_clear)).setOnClickListener(this);

		// messageAdapter is still null at this point, so null is passed in the adapter position.
		new ChatMessageLoadTask(this, messageList, null).execute(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_chats_server:
			// messageAdapter is passed as it is, even while it is still null.
			new MessageLoadTask(this, messageList, messageAdapter).execute(new Void[0]);
			break;
		case R.id.btn_chats_edit:
			// Without an adapter there are no rows to act on, so a msg_null toast is shown
			// instead.
			if (messageAdapter == null) {
				Toast.makeText(this, R.string.msg_null, 1000).show();
			} else if (editing) {
				// editing mirrors the adapter's mode: it is true after enableDel and false after
				// disableDel.
				editing = false;
				messageAdapter.disableDel();
			} else {
				editing = true;
				messageAdapter.enableDel(new ProgressDialog(this));
			}
			break;
		case R.id.btn_chats_clear:
			if (messageAdapter == null) {
				Toast.makeText(this, R.string.msg_null, 1000).show();
				break;
			}
			// Unchecked clears only this phone's copy; checked also deletes on the server.
			CheckBox serverBox = new CheckBox(this);
			serverBox.setText(R.string.clear_on_server);
			// SelectionHolder.selectedIndex is static and shared, so it is reset to 1 each time
			// the dialog opens. This keeps a choice from an earlier dialog from carrying over.
			SelectionHolder.selectedIndex = 1;
			// The box itself is handed to ChatsCheckListener together with this screen.
			serverBox.setOnClickListener(new ChatsCheckListener(this, serverBox));
			new AlertDialog.Builder(this).setMessage(R.string.sure_clear_msg)
					.setView(serverBox)
					.setPositiveButton(R.string.confirm, new ClearMessagesListener(this))
					.setNegativeButton(R.string.cancel, null).show();
			break;
		}
	}
}
