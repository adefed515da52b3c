/*
 * Carries one image address of a violation in both directions. toRequestXml and toRequestJson
 * write image_url through RequestFieldWriter, and fromResponseJson and fromResponseXml read it
 * back with JsonUtil and XmlUtil.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 违章图片网址
 */
public class ImageUrls implements RequestSerializable, ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 图片网址
	 */
	private String image_url;

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String imageUrl) {
		image_url = imageUrl;
	}

	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXmlField(content, "image_url", image_url);
		return content.toString();
	}

	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJsonField(content, "image_url", image_url);
		return content.toString();
	}

	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		// Replaces image_url outright with the value JsonUtil returns, so the bean shows only the
		// latest reply.
		this.image_url = JsonUtil.getString(result, "image_url");
	}

	@Override
	public void fromResponseXml(Node node) {
		// The XML path likewise overwrites image_url with the text XmlUtil reads.
		this.image_url = XmlUtil.getText(node, "image_url");
	}
}
