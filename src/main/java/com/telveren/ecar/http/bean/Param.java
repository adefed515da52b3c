/*
 * Request-only parameters, a user id, a message type, a status and paging numbers, written into
 * JSON or XML text; there is no response parsing. The output order is u_id, msg_type, status,
 * page_no, page_size, and it is set by the order of the append calls.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class Param implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All five fields are boxed Integer and stay null until their setter is called.
	 */
	private Integer msg_type;

	private Integer page_no;

	private Integer page_size;

	private Integer status;

	private Integer u_id;

	/**
	 * Builds the JSON fields into one buffer and returns its text; what a null field produces
	 * depends on RequestFieldWriter.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "u_id", u_id);
		RequestFieldWriter.appendJson(stringBuffer, "msg_type", msg_type);
		RequestFieldWriter.appendJson(stringBuffer, "status", status);
		RequestFieldWriter.appendJson(stringBuffer, "page_no", page_no);
		RequestFieldWriter.appendJson(stringBuffer, "page_size", page_size);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "u_id", u_id);
		RequestFieldWriter.appendXml(stringBuffer, "msg_type", msg_type);
		RequestFieldWriter.appendXml(stringBuffer, "status", status);
		RequestFieldWriter.appendXml(stringBuffer, "page_no", page_no);
		RequestFieldWriter.appendXml(stringBuffer, "page_size", page_size);
		return stringBuffer.toString();
	}

	public Integer getMsg_type() {
		return msg_type;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getU_id() {
		return u_id;
	}

	public void setMsg_type(Integer msg_type) {
		this.msg_type = msg_type;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setU_id(Integer u_id) {
		this.u_id = u_id;
	}

}
