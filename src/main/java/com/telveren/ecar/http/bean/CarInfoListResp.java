/*
 * Parses a car-news list response, turning each info_detail element of a JSON array, or each
 * matching XML node, into an InfoDetail in the info_detail array. Both parse methods follow the
 * same shape: fetch the children, allocate the array if there is none, then fill it slot by slot.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 实现车讯列表响应接口.
 * */
public class CarInfoListResp implements ResponseParsable, Serializable{
	private static final long serialVersionUID = 1L;
	
	private InfoDetail[] info_detail;
	
	/* 从Json解析对象 */
	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		JSONArray	childs = JsonUtils.getJSONArray(json, "info_detail");
		if(childs != null)
		{
			// The array is created only when none exists; for a JSON list of 3 entries it gets 3
			// slots, and slot i is filled from element i of childs.
			if(this.info_detail == null)
				this.info_detail = new InfoDetail[childs.length()];
			
			for(int i = 0; i < this.info_detail.length; i++)
			{
				// An object already in a slot is refilled in place rather than replaced.
				if(this.info_detail[i] == null)
					this.info_detail[i] = new InfoDetail();
				
				this.info_detail[i].fromResponseJson(childs.getJSONObject(i));
			}
		}		
	}

	/* 从Xml解析对象 */
	@Override
	public void fromResponseXml(Node node) {
		Node[]	childs = XmlUtils.getNodes(node, "info_detail");
		if(childs != null)
		{
			if(this.info_detail == null)
				this.info_detail = new InfoDetail[childs.length];
			
			for(int i = 0; i < this.info_detail.length; i++)
			{
				if(this.info_detail[i] == null)
					this.info_detail[i] = new InfoDetail();
				
				this.info_detail[i].fromResponseXml(childs[i]);
			}
		}
	}

	public InfoDetail[] getInfo_detail() {
		return info_detail;
	}

	public void setInfo_detail(InfoDetail[] info_detail) {
		this.info_detail = info_detail;
	}
}
