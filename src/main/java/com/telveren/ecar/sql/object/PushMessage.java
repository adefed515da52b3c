/*
 * Holds one push notice: an Integer row id, a Long messageId, String content and an Integer
 * status, with the timestamp kept as a String, so ordering by time needs parsing first.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table push, read by the matching Table*Column.getValues.
 */
public class PushMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Long messageId;
	private String timestamp;
	private String msgContent;
	private Integer msgStatus;

	public Integer getId() {
		return id;
	}

	public Long getMessageId() {
		return messageId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public Integer getMsgStatus() {
		return msgStatus;
	}
}
