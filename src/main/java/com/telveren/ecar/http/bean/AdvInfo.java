/*
 * Models one advertisement, with its id, city, text fields, page areas and picture list. It is
 * parsed from XML or JSON responses and written back as request fields. Parsing fills the object
 * in place: scalar fields are overwritten, while the page area and picture arrays may keep the
 * array the object already holds. Each picture is handed to AdvPic, which parses and writes its
 * own fields. Both request writers emit the same field set in the same order.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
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
 * 广告信息
 *
 */
public class AdvInfo implements RequestSerializable,ResponseParsable,Serializable{

	private static final long serialVersionUID = 1L;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * City text read from city_info. Both writers output it after the picture list.
	 */
	private String city_info;
	
	
	private Long adv_id;// 广告编号
	private String[] page_area; //广告显示的页面区域
	private String adv_content; //广告内容
	private String title; //广告标题
	private String time; //广告时间
	private String address; //广告访问连接地址
	private AdvPic[] adv_pic; //广告图片列表
	
	/****
	 * XML结果解析
	 */
	@Override
	public void fromResponseXml(Node node) {
 		// One counter is shared by the page area loop and the picture loop, and each loop resets
 		// it to zero before use.
 		int i = 0;
		// 页面区域只按节点数分配数组，元素不填充
		Node[] pageAreaList = XmlUtil.getNodes(node, "page_area");
		// A page area array already set on the object keeps its old length even when the node
		// count differs. Only a null field gets a new array.
		if (pageAreaList != null) {
			if (this.page_area == null) {
				this.page_area = new String[pageAreaList.length];
			}
			for (i = 0; i < page_area.length; i++) {
			}
		}
		
		this.adv_content = XmlUtil.getText(node, "adv_content");
		this.title = XmlUtil.getText(node, "title");
		this.time = XmlUtil.getText(node, "time");
		this.address = XmlUtil.getText(node, "address");
		
		// With no adv_pic nodes the field keeps its previous array. A new array sized to the node
		// count is made when none is set yet or its length differs. Elements already present are
		// parsed into again rather than replaced.
		Node[] advPicList = XmlUtil.getNodes(node, "adv_pic");
		if (advPicList != null) {
			if (this.adv_pic == null || this.adv_pic.length != advPicList.length) {
				this.adv_pic = new AdvPic[advPicList.length];
			}
			// The loop bound is the field's length, which equals the node count after the check
			// above, so node i is parsed into element i.
			for (i = 0; i < this.adv_pic.length; i++) {
				if (this.adv_pic[i] == null) {
					this.adv_pic[i] = new AdvPic();
				}
				this.adv_pic[i].fromResponseXml(advPicList[i]);
			}
		}
		
		// The adv_id text is converted with NumberUtil.toLong here, while the JSON path reads it
		// through JsonUtil.getLong.
		this.city_info = XmlUtil.getText(node, "city_info");
		this.adv_id = NumberUtil.toLong(XmlUtil.getText(node, "adv_id"));
	}

	/****
	 * JSON结果解析
	 */
	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		
		int i = 0;
		// 页面区域只按元素数分配数组，元素不填充
		JSONArray pageAreaList = JsonUtil.getArray(result, "page_area");
		if(pageAreaList != null){
			// As in the XML path, an existing page area array is not resized to match the JSON
			// array.
			if (this.page_area == null) {
				this.page_area = new String[pageAreaList.length()];
			}
			for (i = 0; i < this.page_area.length; i++) {
			}
		}
			 
		this.adv_content = JsonUtil.getString(result, "adv_content");		
		this.title = JsonUtil.getString(result, "title");		
		this.time = JsonUtil.getString(result, "time");		
		this.address = JsonUtil.getString(result, "address");	
		
		JSONArray advPicList = JsonUtil.getArray(result, "adv_pic");	
		if (advPicList != null)
		{
			// The same reuse rule applies as in the XML path: a new array is made only when none
			// is held or its length differs from the JSON array. advPicList.getJSONObject(i)
			// throws JSONException if an element is not an object.
			if (this.adv_pic == null || this.adv_pic.length != advPicList.length())
			{
				this.adv_pic = new AdvPic[advPicList.length()];
			}
			for (i = 0; i < this.adv_pic.length; i++)
			{
				if (this.adv_pic[i] == null)
				{
					this.adv_pic[i] = new AdvPic();
				}
				this.adv_pic[i].fromResponseJson(advPicList.getJSONObject(i)); 
			}
		}
		this.city_info = JsonUtil.getString(result, "city_info");
		this.adv_id = JsonUtil.getLong(result, "adv_id");
	}

	/****
	 * 将对象转化为XML结构
	 */
	@Override
	public String toRequestXml() {
		// Fields are written in the order page_area, adv_content, title, time, address, adv_pic,
		// city_info, adv_id, which is not the declaration order. The JSON writer uses the same
		// sequence.
		StringBuffer content = new StringBuffer();		 
		RequestFieldWriter.appendXml(content, "page_area", page_area);
		RequestFieldWriter.appendXml(content, "adv_content", adv_content);
		RequestFieldWriter.appendXml(content, "title", title);
		RequestFieldWriter.appendXml(content, "time", time);
		RequestFieldWriter.appendXml(content, "address", address);
		RequestFieldWriter.appendXml(content, "adv_pic", adv_pic);
		RequestFieldWriter.appendXml(content, "city_info", city_info);
		RequestFieldWriter.appendXml(content, "adv_id", adv_id);
		return content.toString();
	}

	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();		 
		RequestFieldWriter.appendJson(content, "page_area", page_area);
		RequestFieldWriter.appendJson(content, "adv_content", adv_content);
		RequestFieldWriter.appendJson(content, "title", title);
		RequestFieldWriter.appendJson(content, "time", time);
		RequestFieldWriter.appendJson(content, "address", address);
		RequestFieldWriter.appendJson(content, "adv_pic", adv_pic);
		RequestFieldWriter.appendJson(content, "city_info", city_info);
		RequestFieldWriter.appendJson(content, "adv_id", adv_id);
		return content.toString();
	}
	
	//=========================================getter/setter==============================================
	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public String getAdv_content() {
		return adv_content;
	}
	public Long getAdv_id() {
		return adv_id;
	}
	public AdvPic[] getAdv_pic() {
		return adv_pic;
	}
	public String getCity_info() {
		return city_info;
	}
	public String[] getPage_area() {
		return page_area;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public void setAdv_content(String advContent) {
		adv_content = advContent;
	}
	public void setAdv_id(Long advId) {
		adv_id = advId;
	}
	public void setAdv_pic(AdvPic[] advPic) {
		adv_pic = advPic;
	}
	public void setCity_info(String cityInfo) {
		city_info = cityInfo;
	}
	public void setPage_area(String[] pageArea) {
		page_area = pageArea;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
