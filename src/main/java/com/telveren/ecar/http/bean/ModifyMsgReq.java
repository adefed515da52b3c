/*
 * Builds the request body that applies one operation type to a set of messages by id. Callers set
 * op_type and message_ids, then call toRequestJson or toRequestXml. Both append op_type before
 * message_ids through RequestFieldWriter. The class has no parse methods.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 更新消息列表中对应消息的信息字段封装对象
 * 
 */
public class ModifyMsgReq implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;

	private Long[] message_ids;

	private Integer op_type;

	public Long[] getMessage_ids() {
		return message_ids;
	}

	public Integer getOp_type() {
		return op_type;
	}

	public void setMessage_ids(Long[] message_ids) {
		this.message_ids = message_ids;
	}

	public void setOp_type(Integer op_type) {
		this.op_type = op_type;
	}

	/**
	 * Both fields are handed over as held, including null. How a null or empty id array is written
	 * is decided by RequestFieldWriter.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "op_type", this.op_type);
		RequestFieldWriter.appendJson(json, "message_ids", this.message_ids);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "op_type", this.op_type);
		RequestFieldWriter.appendXml(xml, "message_ids", this.message_ids);
		return xml.toString();
	}

}
