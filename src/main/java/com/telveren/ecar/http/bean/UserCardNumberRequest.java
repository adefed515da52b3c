/*
 * Request body carrying a user id and an array of MshipInfo entries. Each format's text is built
 * by handing the fields in turn to RequestFieldWriter, which appends them to one shared buffer.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class UserCardNumberRequest implements RequestSerializable,
		Serializable {

	private static final long serialVersionUID = 1L;
	private Integer u_id;
	private MshipInfo[] mship_info;

	@Override
	public String toRequestJson() {
		// Fields go in a fixed order, u_id then mship_info, and the XML writer below keeps the
		// same keys and order.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJson(buffer, "u_id", u_id);
		RequestFieldWriter.appendJson(buffer, "mship_info", mship_info);
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXml(buffer, "u_id", u_id);
		RequestFieldWriter.appendXml(buffer, "mship_info", mship_info);
		return buffer.toString();
	}

	public MshipInfo[] getMship_info() {
		return mship_info;
	}

	public Integer getU_id() {
		return u_id;
	}

	public void setMship_info(MshipInfo[] mship_info) {
		this.mship_info = mship_info;
	}

	public void setU_id(Integer u_id) {
		this.u_id = u_id;
	}

}
