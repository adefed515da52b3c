/*
 * Drives the customer-service chat screen through the app under Robolectric. Each test installs
 * the app via Chat, opens the screen, and checks three things against each other: the message
 * list, the local MessageStore, and what the backend received or replied. A sent message travels
 * from the text box through a request whose progress shows in the row's state text. Desk replies
 * arrive through the screen's polling. Chat.close runs after every test, and the last test relies
 * on it to destroy the screen.
 */
package com.telveren.ecar.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.CustomerServiceActivity;
import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.standin.BackendServer;
import com.telveren.ecar.task.NewMessageLoadTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

	/**
	 * Runs after every test, including one whose assertion failed, so whatever Chat opened is
	 * closed before the next test starts.
	 */
	@After
	public void close() throws Exception {
		Chat.close();
	}

	@Test
	public void sendShowsTheRowSendingThenSentAndTheDeskGetsIt() throws Exception {
		// The returned id is the user the backend files messages and replies under; both the desk
		// inbox query and deskReply take it.
		long uid = Chat.install();
		CustomerServiceActivity cs = Chat.open();
		// The free-text area starts hidden, and this button reveals it; the visibility check
		// confirms the text box and send button are reachable.
		cs.findViewById(R.id.btn_message_others).performClick();
		assertEquals(View.VISIBLE, cs.findViewById(R.id.layout_message_others).getVisibility());
		View send = cs.findViewById(R.id.btn_sent_message);
		// With the box still empty the click must not send anything, and the empty-text toast is
		// the only visible result.
		send.performClick();
		assertEquals(cs.getString(R.string.send_null), ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) cs.findViewById(R.id.lv_message);
		// Quotes, a slash and a backslash check that the text survives encoding for the request
		// and comes back unchanged, both in the row and at the desk.
		String text = "Is \"my\" car/plate a\\b ok?";
		((EditText) cs.findViewById(R.id.message)).setText(text);
		send.performClick();
		// Right after the click the row is already in the list, marked as sending, before any
		// response arrives.
		assertTrue(Chat.text(list, 0, R.id.msg_state).startsWith(cs.getString(R.string.sending)));
		// The send button comes back enabled once the request ends, so the test uses its state as
		// the completion signal and waits up to 10 seconds.
		AppHost.runUntil(() -> send.isEnabled(), 10000);
		assertTrue(Chat.text(list, 0, R.id.msg_state).startsWith(cs.getString(R.string.sended)));
		assertEquals(text, Chat.text(list, 0, R.id.msg_txt));

		// Reads what the backend holds for this user; element 0 is the message sent above.
		JSONObject atDesk = new JSONArray(Chat.get("/desk/inbox?u_id=" + uid)).getJSONObject(0);
		assertEquals(text, atDesk.getString("msg_content"));
		// The stored copy must carry the id the backend gave the message, which ties the local row
		// to the desk's copy.
		List<Message> stored = new MessageStore(cs).getMessages();
		assertEquals(1, stored.size());
		assertEquals(atDesk.getLong("message_id"), (long) stored.get(0).getMessage_id());
	}

	@Test
	public void aFailedSendShowsTheStandInsReasonOrNotSent() throws Exception {
		Chat.install();
		CustomerServiceActivity cs = Chat.open();
		cs.findViewById(R.id.btn_message_others).performClick();
		ListView list = (ListView) cs.findViewById(R.id.lv_message);
		// Blanks are not empty to the app, so they go out; the stand-in refuses them.
		Chat.send(cs, "   ");
		// The backend's refusal reason is shown as the row's state in place of the generic failure
		// text.
		assertTrue(Chat.text(list, 0, R.id.msg_state).startsWith("The message is empty"));
		// With the backend down no reason comes back, so the second row falls back to the app's
		// not-sent string.
		BackendServer.stop();
		Chat.send(cs, "Hello?");
		assertTrue(Chat.text(list, 1, R.id.msg_state).startsWith(cs.getString(R.string.fail_send)));
		// Neither the refused message nor the unsent one is written to the store.
		assertEquals(0, new MessageStore(cs).getMessages().size());
	}

	@Test
	public void aDeskReplyShowsOnceWhenTheScreenPolls() throws Exception {
		long uid = Chat.install();
		// The reply is queued before the screen opens, so the first poll after opening finds it.
		BackendServer.deskReply(uid, "Your car has no new violations.");
		CustomerServiceActivity cs = Chat.open();
		ListView list = (ListView) cs.findViewById(R.id.lv_message);
		assertTrue(AppHost.runUntil(() -> list.getCount() == 1, 10000));
		assertEquals("Your car has no new violations.", Chat.text(list, 0, R.id.msg_txt));
		// A reply row does not get the sent state that the user's own messages show.
		assertFalse(Chat.text(list, 0, R.id.msg_state).startsWith(cs.getString(R.string.sended)));
		assertEquals(1, new MessageStore(cs).getMessages().size());

		// Back closes this screen, and a second reply is queued before a fresh one opens.
		cs.findViewById(R.id.btn_head_back).performClick();
		BackendServer.deskReply(uid, "Anything else?");
		CustomerServiceActivity again = Chat.open();
		ListView list2 = (ListView) again.findViewById(R.id.lv_message);
		assertTrue(AppHost.runUntil(() -> list2.getCount() > 0, 10000));
		// A further 300 ms gives later polls time to run; the count staying at 1 shows the first
		// reply is not shown again and the new one is not doubled.
		AppHost.run(300);
		assertEquals(1, list2.getCount());
		assertEquals("Anything else?", Chat.text(list2, 0, R.id.msg_txt));
	}

	@Test
	public void theListLaysOutWhileAPollLoadsAndThenShowsTheNewReply() throws Exception {
		long uid = Chat.install();
		BackendServer.deskReply(uid, "First");
		CustomerServiceActivity cs = Chat.open();
		ListView list = (ListView) cs.findViewById(R.id.lv_message);
		assertTrue(AppHost.runUntil(() -> list.getCount() == 1, 10000));
		BackendServer.deskReply(uid, "Second");
		// A poll's load, as the screen's handler starts it; the list lays out before its result is shown.
		new NewMessageLoadTask(cs, list, (MessageAdapter) list.getAdapter()).execute(new String[0]);
		assertTrue(AppHost.drained(10));
		// Android's ListView checks during layout that the adapter's count matches what it was
		// last notified of, so forcing a layout here fails the test if the load changed the
		// adapter's data before showing it.
		ReflectionHelpers.callInstanceMethod(list, "layoutChildren");
		assertTrue(AppHost.runUntil(() -> list.getCount() == 2, 10000));
		assertEquals("Second", Chat.text(list, 1, R.id.msg_txt));
	}

	@Test
	public void thePollThreadEndsWhenTheClosedScreenIsDestroyed() throws Exception {
		Chat.install();
		CustomerServiceActivity cs = Chat.open();
		// The poll thread is held in a private field, so it is read by reflection.
		Thread poll = ReflectionHelpers.getField(cs, "pollThread");
		assertTrue(poll.isAlive());
		cs.findViewById(R.id.btn_head_back).performClick();
		// Back only finishes the activity; destruction comes from Chat.close, and the thread must
		// be gone once that returns.
		assertTrue(cs.isFinishing());
		Chat.close();
		assertFalse(poll.isAlive());
	}
}
