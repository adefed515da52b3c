/*
 * Parse-only record of an image, with a Long imgid, a String imgirl and a Long useriublishid,
 * filled from a JSON object or an XML node. It writes no request text.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class PublishImage implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;
	private Long imgid;
	private String imgirl;// 图片地址
	private Long useriublishid;

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		this.imgid = JsonUtil.getLong(response, "imgid");
		this.useriublishid = JsonUtil.getLong(response, "useriublishid");
		this.imgirl = JsonUtil.getString(response, "imgirl");
	}

	/**
	 * XML gives only text, so both ids go through NumberUtil.parseLong, while imgirl is stored as
	 * read.
	 */
	@Override
	public void fromResponseXml(Node response) {
		this.imgid = NumberUtil.parseLong(XmlUtil.getText(response, "imgid"));
		this.useriublishid = NumberUtil.parseLong(XmlUtil.getText(response, "useriublishid"));
		this.imgirl = XmlUtil.getText(response, "imgirl");
	}

	public Long getImgid() {
		return imgid;
	}

	public String getImgirl() {
		return imgirl;
	}

	public Long getUseriublishid() {
		return useriublishid;
	}

	public void setImgid(Long imgid) {
		this.imgid = imgid;
	}

	public void setImgirl(String imgirl) {
		this.imgirl = imgirl;
	}

	public void setUseriublishid(Long useriublishid) {
		this.useriublishid = useriublishid;
	}
}
