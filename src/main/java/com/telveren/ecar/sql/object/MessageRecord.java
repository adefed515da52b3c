/*
 * Holds one message: an Integer row id kept apart from the Long messageId, Long sender and
 * receiver, a Long timestamp, String content and an Integer status. Unlike PushMessage, the
 * timestamp here is numeric.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table message, read by the matching Table*Column.getValues.
 */
public class MessageRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Long messageId;
	private Long sender;
	private Long receiver;
	private Long timestamp;
	private String msgContent;
	private Integer msgStatus;

	public Integer getId() {
		return id;
	}

	public Long getMessageId() {
		return messageId;
	}

	public Long getSender() {
		return sender;
	}

	public Long getReceiver() {
		return receiver;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public Integer getMsgStatus() {
		return msgStatus;
	}
}
