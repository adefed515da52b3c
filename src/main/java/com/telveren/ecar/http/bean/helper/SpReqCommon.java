/*
 * Serializable bean holding four strings, u_id, p_id, f_code and s_ver, with a getter and setter
 * for each. No field is checked or given a default, so unset fields stay null.
 */
package com.telveren.ecar.http.bean.helper;

import java.io.Serializable;

/**
 * 请求包公共部分信息
 */
public class SpReqCommon implements Serializable {
	/**
	 * Keeping this value fixed keeps serialized copies readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String u_id;

	private String p_id;

	private String f_code;

	private String s_ver;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getF_code() {
		return f_code;
	}

	public String getP_id() {
		return p_id;
	}

	public String getS_ver() {
		return s_ver;
	}

	public String getU_id() {
		return u_id;
	}

	public void setF_code(String f_code) {
		this.f_code = f_code;
	}

	public void setP_id(String p_id) {
		this.p_id = p_id;
	}

	public void setS_ver(String s_ver) {
		this.s_ver = s_ver;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}
}
