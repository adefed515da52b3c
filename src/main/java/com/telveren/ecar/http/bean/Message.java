/*
 * Holds one pushed message read from a server response: four Long fields, a text content and an
 * Integer status. Both parse methods read the same six keys and reassign every field, so an object
 * reused for a second message carries nothing over from the first. There is no request
 * serialization; the class is only read into.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.NumberParser;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 断向推送的消息结构，也是接门铃详细消息的字段
 * 
 */
public class Message implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	private Long message_id;

	private Long sender;

	private Long receiver;

	/**
	 * Stored as a plain Long with no unit or time zone applied here; callers decide how to
	 * interpret it.
	 */
	private Long timestamp;

	private String msg_content;

	private Integer msg_status;

	/**
	 * If one of these reads throws JSONException, it propagates to the caller, and the fields
	 * assigned before it already hold new values while the later ones keep their old ones.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.message_id = JsonFields.getLong(jsonObject, "message_id");
		this.sender = JsonFields.getLong(jsonObject, "sender");
		this.receiver = JsonFields.getLong(jsonObject, "receiver");
		this.timestamp = JsonFields.getLong(jsonObject, "timestamp");
		this.msg_content = JsonFields.getString(jsonObject, "msg_content");
		this.msg_status = JsonFields.getInteger(jsonObject, "msg_status");
	}

	@Override
	public void fromResponseXml(Node node) {
		// In XML every value arrives as text. The four Long fields go through NumberParser.toLong,
		// msg_status through toInteger, and msg_content is kept as read.
		this.message_id = NumberParser.toLong(XmlFields.getText(node, "message_id"));
		this.sender = NumberParser.toLong(XmlFields.getText(node, "sender"));
		this.receiver = NumberParser.toLong(XmlFields.getText(node, "receiver"));
		this.timestamp = NumberParser.toLong(XmlFields.getText(node, "timestamp"));
		this.msg_content = XmlFields.getText(node, "msg_content");
		this.msg_status = NumberParser.toInteger(XmlFields.getText(node, "msg_status"));
	}

	public Long getMessage_id() {
		return message_id;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public Integer getMsg_status() {
		return msg_status;
	}

	public Long getReceiver() {
		return receiver;
	}

	public Long getSender() {
		return sender;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setMessage_id(Long message_id) {
		this.message_id = message_id;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_status(Integer msg_status) {
		this.msg_status = msg_status;
	}

	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	public void setSender(Long sender) {
		this.sender = sender;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}
