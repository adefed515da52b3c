/*
 * Holds one shop type and the list of name/value attributes that belong to it, parsed from JSON or
 * XML. The type string is read first. Then each car_shop_attr_info element is handed to a
 * CarShopAttrInfo in the array of the same name.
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

public class CarShopAttr implements ResponseParsable, Serializable{
	private static final long serialVersionUID = 1L;
	
	/* 当前门店类型 */
	private String car_shop_type;
	/* 类型对应属性列表 */
	private CarShopAttrInfo[] car_shop_attr_info;

	public CarShopAttrInfo[] getCar_shop_attr_info() {
		return car_shop_attr_info;
	}

	public String getCar_shop_type() {
		return car_shop_type;
	}

	public void setCar_shop_attr_info(CarShopAttrInfo[] car_shop_attr_info) {
		this.car_shop_attr_info = car_shop_attr_info;
	}

	public void setCar_shop_type(String car_shop_type) {
		this.car_shop_type = car_shop_type;
	}
	
	/* 从Json解析对象 */
	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		this.car_shop_type = JsonUtils.getString(json, "car_shop_type");
		
		JSONArray childs = JsonUtils.getJSONArray(json, "car_shop_attr_info");
		if(childs != null)
		{
			// The array is allocated only when none exists, sized to the incoming list (for
			// example, 4 slots for 4 JSON entries); later parses keep that array and refill its
			// objects.
			if(this.car_shop_attr_info == null)
				this.car_shop_attr_info = new CarShopAttrInfo[childs.length()];
			
			for(int i = 0; i < this.car_shop_attr_info.length; i++)
			{
				// Fresh slots get new objects; filled ones are reused and overwritten by
				// fromResponseJson.
				if(this.car_shop_attr_info[i] == null)
					this.car_shop_attr_info[i] = new CarShopAttrInfo();
				
				this.car_shop_attr_info[i].fromResponseJson(childs.getJSONObject(i));
			}
		}
	}

	/* 从Xml解析对象 */
	@Override
	public void fromResponseXml(Node node) {
		this.car_shop_type = XmlUtils.getText(node, "car_shop_type");
		
		Node[] childs = XmlUtils.getNodes(node, "car_shop_attr_info");
		if(childs != null)
		{
			// The XML path uses the same allocate-once rule, sized by the number of matching
			// nodes.
			if(this.car_shop_attr_info == null)
				this.car_shop_attr_info = new CarShopAttrInfo[childs.length];
			
			for(int i = 0; i < this.car_shop_attr_info.length; i++)
			{
				if(this.car_shop_attr_info[i] == null)
					this.car_shop_attr_info[i] = new CarShopAttrInfo();
				
				this.car_shop_attr_info[i].fromResponseXml(childs[i]);
			}
		}
	}
}
