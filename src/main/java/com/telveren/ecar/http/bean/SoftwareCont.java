/*
 * Holds a software-update result, a numeric update_flag plus an optional nested UpdateInfo, and
 * converts it in both directions. It is parsed from a JSON object or an XML node, and written back
 * as a JSON or XML field fragment through RequestFieldWriter. Parsing always assigns update_flag,
 * even when the value is null, but replaces update_info only when a nested update_info is found.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.ParseUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 软件版本更新信息
 */
public class SoftwareCont implements RequestSerializable, ResponseParsable, Serializable {
    private static final long serialVersionUID = 1L;
    private Integer update_flag;// 是否需要升级
	private UpdateInfo update_info;//升级信息

	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		// Unlike update_info, this field is assigned unconditionally, so reparsing into a reused
		// object overwrites the flag with whatever the lookup returns.
		this.update_flag = JsonUtils.getInteger(jsonObject, "update_flag");
        JSONObject jsonUpdateInfo = JsonUtils.getJsonObject(jsonObject, "update_info");
        if (jsonUpdateInfo != null) {
        	update_info = new UpdateInfo();
        	update_info.fromResponseJson(jsonUpdateInfo);
        }
	}

	@Override
	public void fromResponseXml(Node node) {
		// XML gives element text, so the flag is converted with ParseUtils.toInteger, while the
		// JSON path reads the integer directly.
		this.update_flag = ParseUtils.toInteger(XmlUtils.getNodeText(node, "update_flag"));
		Node[] nodeUpdateInfo = XmlUtils.getNodes(node, "update_info");
		if (null != nodeUpdateInfo) {
			update_info = new UpdateInfo();
			update_info.fromResponseXml(nodeUpdateInfo[0]);
		}
	}

	public Integer getUpdate_flag() {
		return update_flag;
	}

	public UpdateInfo getUpdate_info() {
		return update_info;
	}

	public void setUpdate_flag(Integer update_flag) {
		this.update_flag = update_flag;
	}

	public void setUpdate_info(UpdateInfo update_info) {
		this.update_info = update_info;
	}

	@Override
	public String toRequestJson() {
        // Both writers append fields in the same order, update_flag then update_info, so the JSON
        // and XML forms list them identically.
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendJsonField(buffer, "update_flag", update_flag);
        RequestFieldWriter.appendJsonField(buffer, "update_info", update_info);
        return buffer.toString();
	}

	@Override
	public String toRequestXml() {
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendXmlField(buffer, "update_flag", update_flag);
        RequestFieldWriter.appendXmlField(buffer, "update_info", update_info);
        return buffer.toString();
	}

}
