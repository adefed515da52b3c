/*
 * Carries one ad event report, made of an ad campaign id and a status code, and writes it as XML
 * or JSON request fields through RequestFieldWriter. The constants give the accepted codes.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 广告访问状态请求
 */
public class ADVisitReq implements RequestSerializable,Serializable{

	private static final long serialVersionUID = 1L;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	//广告活动ID
	private Long notice_id ;			
	/**
	 * These are the status codes to pass to setSta_type. A new object holds 0 until it is set,
	 * which matches click.
	 */
	public static final int click = 0;
	public static final int display = 1;
	public static final int close = 2;
	//状态类型（点击为0，显示为1，关闭为2）
	private int sta_type;

	public Long getNotice_id() {
		return notice_id;
	}
	public int getSta_type() {
		return sta_type;
	}
	public void setNotice_id(Long noticeId) {
		notice_id = noticeId;
	}
	public void setSta_type(int staType) {
		sta_type = staType;
	}


	/****
	 * 将对象转化为XML结构
	 */
	@Override
	public String toRequestXml() {
		// Fields are appended in a fixed order, notice_id then sta_type. A null notice_id is
		// handed to the writer unchanged.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "notice_id", notice_id);
		RequestFieldWriter.appendXml(content, "sta_type", sta_type); 

		return content.toString();
	}

	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content, "notice_id", notice_id);
		RequestFieldWriter.appendJson(content, "sta_type", sta_type); 
		return content.toString();
	}



}
