/*
 * Describes one application entry: a numeric id, section type and open flag, plus text for the
 * name, icon, sort order, address, description and city. It is read from XML or JSON responses and
 * written back as request fields. AppInfoResponse builds arrays of these objects from its two
 * application lists. The numeric fields are Integer so they can hold null. The XML path turns
 * element text into numbers with NumberUtil, while the JSON path reads them through JsonUtil.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 应用信息
 *
 */
public class AppInfo  implements RequestSerializable,ResponseParsable,Serializable{
	private static final long serialVersionUID = 1L;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * city_info is declared first but is parsed and written last, after app_desc.
	 */
	private String city_info;
	private Integer app_id;          // 应用编号
	private String app_name;         // 应用名称
	private Integer app_type;        // 所属版块
	private String app_icon;         // 应用图标
	/**
	 * Holds the open flag value as sent by the server; no code here checks it.
	 */
	private Integer open_flag;       // 是否有效
	/**
	 * The sort number is kept as text and is not converted the way app_id is.
	 */
	private String order_seq;        // 排序号
	private String address;          // 应用访问路径
	private String app_desc;         // 应用描述信息	
	
	
	@Override
	public void fromResponseXml(Node node) { 
	 
	
		// Every field is overwritten on each call, so a reused instance keeps no value from an
		// earlier node.
		app_id = NumberUtil.toInteger(XmlUtil.getText(node, "app_id"));
		
		app_name = XmlUtil.getText(node, "app_name");
		app_type = NumberUtil.toInteger(XmlUtil.getText(node, "app_type"));
		app_icon = XmlUtil.getText(node, "app_icon");
		open_flag = NumberUtil.toInteger(XmlUtil.getText(node, "open_flag"));
		order_seq = XmlUtil.getText(node, "order_seq");
		address = XmlUtil.getText(node, "address");
		app_desc = XmlUtil.getText(node, "app_desc");
		city_info = XmlUtil.getText(node, "city_info");
	}

	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		 
		// Fields are read in the same order as in the XML parser. The JSON reader uses
		// JsonUtil.getInteger instead of NumberUtil for the three numeric fields.
		app_id = JsonUtil.getInteger(result, "app_id");
		app_name = JsonUtil.getString(result, "app_name");
		app_type = JsonUtil.getInteger(result, "app_type");
		app_icon = JsonUtil.getString(result, "app_icon");
		open_flag = JsonUtil.getInteger(result, "open_flag");
		order_seq = JsonUtil.getString(result, "order_seq");
		address = JsonUtil.getString(result, "address");
		app_desc = JsonUtil.getString(result, "app_desc");
		city_info = JsonUtil.getString(result, "city_info");
	}

 
	public String getAddress() {
		return address;
	}

	public String getApp_desc() {
		return app_desc;
	}

	public String getApp_icon() {
		return app_icon;
	}

	public Integer getApp_id() {
		return app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public Integer getApp_type() {
		return app_type;
	}

	public String getCity_info() {
		return city_info;
	}

	public Integer getOpen_flag() {
		return open_flag;
	}

	public String getOrder_seq() {
		return order_seq;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setApp_desc(String appDesc) {
		app_desc = appDesc;
	}

	public void setApp_icon(String appIcon) {
		app_icon = appIcon;
	}

	public void setApp_id(Integer appId) {
		app_id = appId;
	}

	public void setApp_name(String appName) {
		app_name = appName;
	}

	public void setApp_type(Integer appType) {
		app_type = appType;
	}

	public void setCity_info(String cityInfo) {
		city_info = cityInfo;
	}

	public void setOpen_flag(Integer openFlag) {
		open_flag = openFlag;
	}

	public void setOrder_seq(String orderSeq) {
		order_seq = orderSeq;
	}

	/**
	 * Both writers emit app_id through city_info in the same sequence the parsers read them, so a
	 * parsed entry can be written back with matching keys.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();
		 
		RequestFieldWriter.appendJson(content, "app_id", app_id);
		RequestFieldWriter.appendJson(content, "app_name", app_name);
		RequestFieldWriter.appendJson(content, "app_type", app_type);
		RequestFieldWriter.appendJson(content, "app_icon", app_icon);
		RequestFieldWriter.appendJson(content, "open_flag", open_flag);
		RequestFieldWriter.appendJson(content, "order_seq", order_seq);
		RequestFieldWriter.appendJson(content, "address", address);
		RequestFieldWriter.appendJson(content, "app_desc", app_desc);
		RequestFieldWriter.appendJson(content, "city_info", city_info);
		 
		return content.toString();
	}

	/**
	 * This method mirrors toRequestJson key for key, so a change to one should be made to both.
	 */
	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer();
		 
		RequestFieldWriter.appendXml(content, "app_id", app_id);
		RequestFieldWriter.appendXml(content, "app_name", app_name);
		RequestFieldWriter.appendXml(content, "app_type", app_type);
		RequestFieldWriter.appendXml(content, "app_icon", app_icon);
		RequestFieldWriter.appendXml(content, "open_flag", open_flag);
		RequestFieldWriter.appendXml(content, "order_seq", order_seq);
		RequestFieldWriter.appendXml(content, "address", address);
		RequestFieldWriter.appendXml(content, "app_desc", app_desc);
		RequestFieldWriter.appendXml(content, "city_info", city_info);
		 
		return content.toString();
	}
}
