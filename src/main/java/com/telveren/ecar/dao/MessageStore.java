/*
 * Stores and reads Message objects at messageUri through one ContentResolver taken from the
 * Context at construction. It supports a full list read, an insert, a delete by id, an id listing
 * and a delete-all. Reads build each Message from the columns MsgColumn names, and inserts convert
 * a Message to column values with MsgColumn.getValues.
 */
package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.database.bean.MsgColumn;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.List;

public final class MessageStore {

	private ContentResolver resolver;
	
	public MessageStore(Context context) {
		resolver = context.getContentResolver();
	}
	
	public List getMessages() {
		List messageList = new ArrayList();
		Cursor cursor = resolver.query(ProviderUris.messageUri, MsgColumn.getColumnArray(), null, null, null);
		// A null cursor yields an empty list rather than an exception. On an empty cursor,
		// moveToFirst leaves isAfterLast true, so the loop is skipped; otherwise rows are copied
		// in provider order.
		if(cursor != null) {
			
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				Message msg = new Message();
				msg.setMessage_id(cursor.getLong(cursor.getColumnIndexOrThrow(MsgColumn.MESSAGE_ID)));
				msg.setMsg_content(cursor.getString(cursor.getColumnIndexOrThrow(MsgColumn.MSG_CONTENT)));
				msg.setSender(cursor.getLong(cursor.getColumnIndexOrThrow(MsgColumn.SENDER)));
				msg.setReceiver(cursor.getLong(cursor.getColumnIndexOrThrow(MsgColumn.RECEIVER)));
				msg.setTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow(MsgColumn.TIMESTAMP)));
				messageList.add(msg);
				cursor.moveToNext();
			}
			cursor.close();
			return messageList;
		} else return messageList;
	}
	
	public void insertMessage(Message msg) {
		resolver.insert(ProviderUris.messageUri, MsgColumn.getValues(msg));
	}
	
	public void deleteMessage(Long messageId) {
		// The id is written straight into the where clause with no selection arguments. A null id
		// gives the clause message_id = null, which in SQL matches no row.
		String where = MsgColumn.MESSAGE_ID + " = " + messageId;
		resolver.delete(ProviderUris.messageUri, where, null);
	}
	
	public Long[] getMessageIds() {
		List messageIdList = new ArrayList();
		// The full column array is queried even though only MESSAGE_ID is read from each row.
		Cursor cursor = resolver.query(ProviderUris.messageUri, MsgColumn.getColumnArray(), null, null, null);
		if(cursor != null) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				long messageId = cursor.getLong(cursor.getColumnIndexOrThrow(MsgColumn.MESSAGE_ID));
				messageIdList.add(messageId);
				cursor.moveToNext();
			}
			cursor.close();
		} else return new Long[]{};
		// The raw list holds Long values autoboxed from each long id, and they are copied into the
		// array by index.
		Long[] ids = new Long[messageIdList.size()];
		for(int i = 0; i < messageIdList.size(); i ++) ids[i] = (Long)messageIdList.get(i);
		return ids;
	}
	
	public void clearMessages() {
		// A null selection deletes every row at messageUri.
		resolver.delete(ProviderUris.messageUri, null, null);
	}
}
