/*
 * Defines the column names of the push message table and copies a PushMessage into ContentValues
 * keyed by them. getColumnArray lists the same five keys in the order getValues fills them.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TablePushColumn implements Serializable{

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String MESSAGE_ID = "message_id";
	public static String TIMESTAMP = "timestamp";
	public static String MSG_CONTENT = "msg_content";
	public static String MSG_STATUS = "msg_status";

	/**
	 * Builds a fresh array on each call, so a caller may change or reorder it without affecting
	 * later calls.
	 */
	public static String[] getColumnArray() {
		return new String[] { ID, MESSAGE_ID, TIMESTAMP, MSG_CONTENT,MSG_STATUS};
	}

	public static ContentValues getValues(PushMessage msg){
		ContentValues values = new ContentValues();
		values.put(ID,msg.getId());
		
		values.put(MESSAGE_ID,msg.getMessageId());
		values.put(TIMESTAMP,msg.getTimestamp());
		values.put(MSG_CONTENT,msg.getMsgContent());
		values.put(MSG_STATUS,msg.getMsgStatus());
		
		return values;
	}
	
}
