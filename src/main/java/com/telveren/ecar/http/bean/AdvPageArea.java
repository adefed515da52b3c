/*
 * Groups one page area description with the ads shown in it, parsing both from XML or JSON
 * responses and writing them as request fields. Parsing is handed to PageArea and to AdvInfo for
 * each ad. The two formats differ in where the ad list sits: beside page_area in XML, and inside
 * the page_area object in JSON.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 广告栏目信息
 * 
 */
public class AdvPageArea implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private PageArea page_area;// 对页面区域的描述
	private AdvInfo[] adv_info;// 广告信息

	/****
	 * XML结果解析
	 */
	@Override
	public void fromResponseXml(Node node) {
		int i = 0;
		// Only the first page_area node is parsed. A fresh PageArea replaces any earlier one each
		// time a node list is returned.
		Node[] pageAreaList = XmlUtil.getNodes(node, "page_area");
		if (pageAreaList != null) {
			this.page_area = new PageArea();
			this.page_area.fromResponseXml(pageAreaList[0]);
		}
		Node[] advInfoList = XmlUtil.getNodes(node, "adv_info");
		// An adv_info array already on the object is reused as is, and ads already in it are
		// parsed into again rather than replaced. The loop runs over the field's length.
		if (advInfoList != null) {
			if (adv_info == null) {
				adv_info = new AdvInfo[advInfoList.length];
			}
			for (i = 0; i < adv_info.length; i++) {
				if (this.adv_info[i] == null) {
					this.adv_info[i] = new AdvInfo();
				}
				adv_info[i].fromResponseXml(advInfoList[i]);
			}
		}
	}

	/****
	 * JSON结果解析
	 */
	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {

		// When this lookup returns null, the field keeps its previous PageArea.
		JSONObject pageAreaObject = JsonUtil.getJSONObject(result, "page_area");
		if (pageAreaObject != null) {
			this.page_area = new PageArea();
			this.page_area.fromResponseJson(pageAreaObject);
		}
		
		// 广告信息列表位于 page_area 对象内
		JSONArray advInfoList = JsonUtil.getArray(pageAreaObject, "adv_info");
		if (advInfoList != null) {
			if (adv_info == null) {
				adv_info = new AdvInfo[advInfoList.length()];
			}
			for (int i = 0; i < adv_info.length; i++) {
				if (adv_info[i] == null) {
					adv_info[i] = new AdvInfo();
				}
				adv_info[i].fromResponseJson(advInfoList
						.getJSONObject(i));
			}
		}
	}

	/****
	 * 将对象转化为XML结构
	 */
	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "page_area", page_area);
		RequestFieldWriter.appendXml(content, "adv_info", adv_info);
		return content.toString();
	}

	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content, "page_area", page_area);
		RequestFieldWriter.appendJson(content, "adv_info", adv_info);
		return content.toString();
	}

	// ========================getter/setter===============================
	public AdvInfo[] getAdv_info() {
		return adv_info;
	}

	public PageArea getPage_area() {
		return page_area;
	}

	public void setAdv_info(AdvInfo[] advInfo) {
		adv_info = advInfo;
	}

	public void setPage_area(PageArea pageArea) {
		page_area = pageArea;
	}
}
