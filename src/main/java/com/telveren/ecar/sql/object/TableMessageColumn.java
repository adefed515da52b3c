/*
 * Column names for message rows with sender, receiver, timestamp, content and status, and a mapper
 * from MessageRecord to ContentValues covering all seven columns.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableMessageColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String MESSAGE_ID = "message_id";
	public static String SENDER = "sender";
	public static String RECEIVER = "receiver";
	public static String TIMESTAMP = "timestamp";
	public static String MSG_CONTENT = "msg_content";
	public static String MSG_STATUS = "msg_status";

	public static String[] getColumnArray(){
		// As a projection, index 0 is _id, 3 is receiver, 4 is timestamp and 6 is msg_status.
		String[] columns={
			ID,MESSAGE_ID,SENDER,RECEIVER,TIMESTAMP,MSG_CONTENT,MSG_STATUS};
		return columns;
	}

	public static ContentValues getValues(MessageRecord messageRecord ) {
		ContentValues values = new ContentValues();
		values.put(ID, messageRecord.getId());
		values.put(MESSAGE_ID, messageRecord.getMessageId());
		values.put(SENDER, messageRecord.getSender());
		values.put(RECEIVER, messageRecord.getReceiver());
		// In the cache schema message_id, sender, receiver and timestamp are LONG, which SQLite
		// treats with NUMERIC affinity.
		values.put(TIMESTAMP, messageRecord.getTimestamp());
		values.put(MSG_CONTENT, messageRecord.getMsgContent());
		values.put(MSG_STATUS, messageRecord.getMsgStatus());
		return values;
	}

}
