/*
 * Request carrying username, networkoperator, lac and cid strings, each set through a plain
 * setter. Either format is built by appending every field to one buffer through
 * RequestFieldWriter, in the key order cid, lac, networkoperator, username.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class UserMobileLocationReqc implements RequestSerializable,
		Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All four fields are strings and stay null until their setters run.
	 */
	private String username;
	private String networkoperator;
	private String lac;
	private String cid;

	public String getCid() {
		return cid;
	}

	public String getLac() {
		return lac;
	}

	public String getNetworkoperator() {
		return networkoperator;
	}

	public String getUsername() {
		return username;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setLac(String lac) {
		this.lac = lac;
	}

	public void setNetworkoperator(String networkoperator) {
		this.networkoperator = networkoperator;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toRequestJson() {
		// The JSON and XML writers use the same keys in the same order, so a field added to one
		// method must also be added to the other, or the two formats will carry different data.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJson(buffer, "cid", cid);
		RequestFieldWriter.appendJson(buffer, "lac", lac);
		RequestFieldWriter.appendJson(buffer, "networkoperator",
				networkoperator);
		RequestFieldWriter.appendJson(buffer, "username", username);
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXml(buffer, "cid", cid);
		RequestFieldWriter.appendXml(buffer, "lac", lac);
		RequestFieldWriter.appendXml(buffer, "networkoperator", networkoperator);
		RequestFieldWriter.appendXml(buffer, "username", username);
		return buffer.toString();
	}
}
