/*
 * Maps one project entry of a shop response, a name and a description, from JSON keys or XML child
 * elements of the same names.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class CarProject implements ResponseParsable, Serializable{
	private static final long serialVersionUID = 1L;
	
	/* 项目名称 */
	private String project_name;
	/* 项目描述 */
	private String project_desc;
	
	public String getProject_desc() {
		return project_desc;
	}
	public String getProject_name() {
		return project_name;
	}
	public void setProject_desc(String project_desc) {
		this.project_desc = project_desc;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	/* 从Json解析对象 */
	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		// Both fields are assigned on every parse from what JsonUtils returns, so no value from an
		// earlier parse is kept.
		this.project_name = JsonUtils.getString(json, "project_name");
		this.project_desc = JsonUtils.getString(json, "project_desc");
	}

	/* 从Xml解析对象 */
	@Override
	public void fromResponseXml(Node node) {
		// Takes the text of the project_name and project_desc child elements under node.
		this.project_name = XmlUtils.getText(node, "project_name");
		this.project_desc = XmlUtils.getText(node, "project_desc");
	}
}
