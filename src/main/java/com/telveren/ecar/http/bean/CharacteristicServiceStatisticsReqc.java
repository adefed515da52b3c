/*
 * Request bean for a user-action statistic. Callers fill the four fields through the setters, then
 * toRequestXml or toRequestJson writes them through RequestFieldWriter in a fixed order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 用户行为统计请求
 */
public class CharacteristicServiceStatisticsReqc implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	// 行为名称
	private String action_name;
	// 行为类型（1电话，2短信）
	private int type;
	// 对象ID
	private long obj_id;
	// 描述
	private String desc;

	public void setActionName(String actionName) {
		action_name = actionName;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setObjId(long objId) {
		obj_id = objId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String toRequestXml() {
		// Writes the fields in the order action_name, type, obj_id, desc. Unset fields keep Java
		// defaults: null for the two strings and 0 for type and obj_id.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "action_name", action_name);
		RequestFieldWriter.appendXml(content, "type", type);
		RequestFieldWriter.appendXml(content, "obj_id", obj_id);
		RequestFieldWriter.appendXml(content, "desc", desc);
		return content.toString();
	}

	@Override
	public String toRequestJson() {
		// Uses the same field order as toRequestXml, so the JSON and XML forms stay matched.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content, "action_name", action_name);
		RequestFieldWriter.appendJson(content, "type", type);
		RequestFieldWriter.appendJson(content, "obj_id", obj_id);
		RequestFieldWriter.appendJson(content, "desc", desc);
		return content.toString();
	}
}
