/*
 * Tests the chat history screen reached from customer service. history installs through Chat,
 * queues desk replies on BackendServer for the guest's u_id, opens customer service and waits
 * until every reply is listed. For a single reply it also answers "Thanks" before opening
 * ChatsActivity, so the stored chat holds two messages. fromServer, deleteFirstRow and clearAll
 * drive the screen's buttons and dialogs, while MessageStore shows what was stored. The @After
 * hook destroys the customer-service screens and ends their poll threads before the next test.
 */
package com.telveren.ecar.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ChatsActivity;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.standin.BackendServer;

import cn.android.net.NetworkUtils;

import java.io.IOException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatsTest {
	private ChatsActivity chats;
	private ListView list;

	@After
	public void close() throws Exception {
		Chat.close();
	}

	/** The desk's replies arrive on the chat screen, then the user opens the history. */
	private long history(String... replies) throws Exception {
		long uid = Chat.install();
		for (String reply : replies) {
			BackendServer.deskReply(uid, reply);
		}
		CustomerServiceActivity cs = Chat.open();
		ListView received = (ListView) cs.findViewById(R.id.lv_message);
		// Only after every queued reply has arrived on the chat screen is the history opened, so
		// the stored chat holds all of them.
		assertTrue(AppHost.runUntil(() -> received.getCount() == replies.length, 10000));
		if (replies.length == 1) {
			cs.findViewById(R.id.btn_message_others).performClick();
			Chat.send(cs, "Thanks");
		}
		cs.findViewById(R.id.btn_message_history).performClick();
		chats = AppHost.await(ChatsActivity.class, 5000);
		list = (ListView) chats.findViewById(R.id.lv_chats);
		assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 5000));
		return uid;
	}

	/** Taps "From server" and waits until its progress dialog is gone. */
	private void fromServer() {
		chats.findViewById(R.id.btn_chats_server).performClick();
		// The dialog is taken right after the click, so the wait watches that progress dialog
		// rather than a later one.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.runUntil(() -> !progress.isShowing(), 10000));
	}

	private void deleteFirstRow() {
		chats.findViewById(R.id.btn_chats_edit).performClick();
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.del_msg).getVisibility());
		row.findViewById(R.id.del_msg).performClick();
	}

	private void clearAll(boolean onServer) {
		chats.findViewById(R.id.btn_chats_clear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(chats.getString(R.string.sure_clear_msg), shadowOf(dialog).getMessage());
		if (onServer) {
			// The dialog's custom view is the CheckBox; clicking it ticks the server-side delete,
			// which the next assert confirms.
			shadowOf(dialog).getView().performClick();
			assertTrue(((CheckBox) shadowOf(dialog).getView()).isChecked());
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// In both cases, clearing counts as done only once the list is empty.
		assertTrue(AppHost.runUntil(() -> list.getCount() == 0, 10000));
	}

	@Test
	public void historyShowsTheStoredChatThenEveryServerPage() throws Exception {
		long uid = history("Hello from the desk");
		assertEquals(2, list.getCount());
		// The stored chat is shown newest first.
		assertEquals("Thanks", Chat.text(list, 0, R.id.msg_txt));
		assertEquals("Hello from the desk", Chat.text(list, 1, R.id.msg_txt));

		for (int i = 0; i < 10; i++) {
			BackendServer.deskReply(uid, "Note " + i);
		}
		// 12 messages on the server: two pages of 10, shown oldest first and stored.
		fromServer();
		assertEquals(12, list.getCount());
		assertEquals("Hello from the desk", Chat.text(list, 0, R.id.msg_txt));
		assertEquals("Thanks", Chat.text(list, 1, R.id.msg_txt));
		assertEquals("Note 9", Chat.text(list, 11, R.id.msg_txt));
		assertEquals(12, new MessageStore(chats).getMessages().size());
	}

	@Test
	public void aServerPageThatFailsLeavesTheStoredChatAsItWas() throws Exception {
		long uid = history("Hello from the desk");
		for (int i = 0; i < 10; i++) {
			BackendServer.deskReply(uid, "Note " + i);
		}
		// Page 1 of the history comes, page 2 is cut off.
		DefaultHttpClient client = (DefaultHttpClient) ((NetworkUtils) ReflectionHelpers.getStaticField(HttpFactory.class, "sharedClient")).getHttpClient();
		HttpRequestInterceptor cut = (request, context) -> {
			// Only the request asking for page_no "2" fails; page 1 still succeeds, yet the list
			// and the store must stay at 2, so a partly fetched history is not kept.
			if (EntityUtils.toString(((HttpEntityEnclosingRequest) request).getEntity()).contains("\"page_no\":\"2\"")) {
				throw new IOException("connection lost");
			}
		};
		client.addRequestInterceptor(cut);
		fromServer();
		// Removal goes by class, so the interceptor is taken off through its lambda's class.
		client.removeRequestInterceptorByClass(cut.getClass());
		assertEquals(2, list.getCount());
		assertEquals("Thanks", Chat.text(list, 0, R.id.msg_txt));
		assertEquals(2, new MessageStore(chats).getMessages().size());
	}

	@Test
	public void deleteOneRemovesItHereAndOnTheServerOrToastsTheFailure() throws Exception {
		history("First", "Second");
		assertEquals("Second", Chat.text(list, 0, R.id.msg_txt));
		deleteFirstRow();
		assertTrue(AppHost.runUntil(() -> list.getCount() == 1, 10000));
		assertEquals("First", Chat.text(list, 0, R.id.msg_txt));
		assertEquals(1, new MessageStore(chats).getMessages().size());
		// Reloading from the server still shows one row, so the delete also reached the server.
		fromServer();
		assertEquals(1, list.getCount());

		// With the backend stopped, the delete fails: the fail_del_msg toast appears and the row
		// stays both in the list and in the store.
		BackendServer.stop();
		deleteFirstRow();
		assertTrue(AppHost.runUntil(() -> chats.getString(R.string.fail_del_msg).equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(1, list.getCount());
		assertEquals(1, new MessageStore(chats).getMessages().size());
	}

	@Test
	public void clearAllDeletesOnTheServerOnlyWhenTheBoxIsTicked() throws Exception {
		history("First", "Second");
		clearAll(false);
		assertEquals(0, new MessageStore(chats).getMessages().size());
		// Without the tick the server keeps both messages, so fetching brings the two back; with
		// the tick, the fetch below brings none.
		fromServer();
		assertEquals(2, list.getCount());

		clearAll(true);
		assertEquals(0, new MessageStore(chats).getMessages().size());
		fromServer();
		assertEquals(0, list.getCount());
	}
}
