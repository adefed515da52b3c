/*
 * Carries another user's profile fields: a name, birthday text, and an Integer gender and privacy
 * setting. The same four keys are read from JSON or XML and written back as JSON or XML request
 * text through RequestFieldWriter, in the order cust_name, birthday, gender, privacy_setting. A
 * key change must be made in all four methods.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.NumberParser;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 查看他人资料接口上传字段
 * 
 */
public class OtherUserInfo implements RequestSerializable, ResponseParsable,
		Serializable {
	private static final long serialVersionUID = 1L;

	private String cust_name;

	/**
	 * Kept as text in both directions; no date parsing or format check is applied.
	 */
	private String birthday;

	private Integer gender;

	private Integer privacy_setting;

	/**
	 * All four fields are reassigned, so a reused object holds only the latest response. A
	 * JSONException from a read propagates after the earlier fields are already set.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.cust_name = JsonFields.getString(jsonObject, "cust_name");
		this.birthday = JsonFields.getString(jsonObject, "birthday");
		this.gender = JsonFields.getInteger(jsonObject, "gender");
		this.privacy_setting = JsonFields.getInteger(jsonObject, "privacy_setting");
	}

	@Override
	public void fromResponseXml(Node node) {
		this.cust_name = XmlFields.getText(node, "cust_name");
		this.birthday = XmlFields.getText(node, "birthday");
		// Both numeric fields are converted from XML text with NumberParser.toInteger; the two
		// text fields keep the raw text.
		this.gender = NumberParser.toInteger(XmlFields.getText(node, "gender"));
		this.privacy_setting = NumberParser.toInteger(XmlFields.getText(node, "privacy_setting"));
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCust_name() {
		return cust_name;
	}

	public Integer getGender() {
		return gender;
	}

	public Integer getPrivacy_setting() {
		return privacy_setting;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setPrivacy_setting(Integer privacy_setting) {
		this.privacy_setting = privacy_setting;
	}

	/**
	 * Each field is passed as held, nulls included, and how a null is written is left to
	 * RequestFieldWriter.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "cust_name", this.cust_name);
		RequestFieldWriter.appendJson(json, "birthday", this.birthday);
		RequestFieldWriter.appendJson(json, "gender", this.gender);
		RequestFieldWriter.appendJson(json, "privacy_setting", this.privacy_setting);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "cust_name", this.cust_name);
		RequestFieldWriter.appendXml(xml, "birthday", this.birthday);
		RequestFieldWriter.appendXml(xml, "gender", this.gender);
		RequestFieldWriter.appendXml(xml, "privacy_setting", this.privacy_setting);
		return xml.toString();
	}

}
