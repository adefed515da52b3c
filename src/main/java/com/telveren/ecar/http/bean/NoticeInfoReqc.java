/*
 * Wraps one AdvInfo as the body of an advertisement page request. Both output methods write only
 * that object under the adv_info key through RequestFieldWriter, so the result depends on how that
 * writer renders an AdvInfo or a null.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 广告页面地址
 * 
 */
public class NoticeInfoReqc implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;

	private AdvInfo adv_info;

	public AdvInfo getAdv_info() {
		return adv_info;
	}

	public void setAdv_info(AdvInfo adv_info) {
		this.adv_info = adv_info;
	}

	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "adv_info", this.adv_info);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "adv_info", this.adv_info);
		return xml.toString();
	}

}
