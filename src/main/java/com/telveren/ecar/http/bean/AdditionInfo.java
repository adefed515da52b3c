/*
 * Holds one addition item read from a server response: a type code and name, an item id and name,
 * a data type code, and the item data as text. Both parse methods fill every field. The XML path
 * converts numeric element text through NumberUtil, while the JSON path reads Integer values
 * directly through JsonUtil.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class AdditionInfo  implements ResponseParsable,Serializable{
	private static final long serialVersionUID = 1L;
	
	private Integer addition_type;
	private String addition_type_name;
	private Integer item_id;
	private String item_name;
	private Integer data_type;
	private String item_data;
	 
	
	 

	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		// Each field is overwritten on every call, so a key missing from the object leaves
		// whatever JsonUtil returns for it rather than the earlier value.
		addition_type = JsonUtil.getInteger(result, "addition_type");
		addition_type_name = JsonUtil.getString(result, "addition_type_name");
		item_id = JsonUtil.getInteger(result, "item_id");
		item_name  = JsonUtil.getString(result, "item_name");
		data_type = JsonUtil.getInteger(result, "data_type");
		item_data = JsonUtil.getString(result, "item_data");
		 
	}

	@Override
	public void fromResponseXml(Node node) {
		// Numeric codes arrive as element text and go through NumberUtil.toInteger. The fields are
		// Integer, so they can hold null.
		addition_type = NumberUtil.toInteger(XmlUtil.getText(node, "addition_type"));
		addition_type_name = XmlUtil.getText(node, "addition_type_name");
		item_id = NumberUtil.toInteger(XmlUtil.getText(node, "item_id"));
		item_name = XmlUtil.getText(node, "item_name");
		data_type = NumberUtil.toInteger(XmlUtil.getText(node, "data_type"));
		item_data = XmlUtil.getText(node, "item_data");
	}

	public Integer getAddition_type() {
		return addition_type;
	}

	public String getAddition_type_name() {
		return addition_type_name;
	}

	public Integer getData_type() {
		return data_type;
	}

	public String getItem_data() {
		return item_data;
	}

	public Integer getItem_id() {
		return item_id;
	}

	public String getItem_name() {
		return item_name;
	}

	public void setAddition_type(Integer additionType) {
		addition_type = additionType;
	}

	public void setAddition_type_name(String additionTypeName) {
		addition_type_name = additionTypeName;
	}

	 

	public void setData_type(Integer dataType) {
		data_type = dataType;
	}

	public void setItem_data(String itemData) {
		item_data = itemData;
	}

	public void setItem_id(Integer itemId) {
		item_id = itemId;
	}

	public void setItem_name(String itemName) {
		item_name = itemName;
	}
	 
}
