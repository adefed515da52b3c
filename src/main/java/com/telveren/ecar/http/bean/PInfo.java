/*
 * Wraps one array of ParamInfo entries under the key param_info. It writes the array into JSON or
 * XML request text through RequestFieldWriter and fills it back from a JSON object or an XML node.
 * Each element's own fields are read by ParamInfo's parser. The getter and setter pass the array
 * reference itself, so a later parse of the same length writes into an array a caller may still
 * hold.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class PInfo implements RequestSerializable, ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	
	private ParamInfo[] param_info;

	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "param_info", param_info);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "param_info", param_info);
		return stringBuffer.toString();
	}

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		JSONArray jsonArray = JsonUtil.getJSONArray(response, "param_info");
		// When no array comes back, param_info keeps its previous value. An empty array gives a
		// zero-length array: three old entries are replaced by a new empty array, and the loop
		// then does nothing.
		if (jsonArray != null) {
			// An array that is already set is reused when it has the response's length, and its
			// elements are refilled in place; otherwise a new array is made.
			if (this.param_info == null || this.param_info.length != jsonArray.length())
				this.param_info = new ParamInfo[jsonArray.length()];
			for (int i = 0; i < this.param_info.length; i++) {
				if (this.param_info[i] == null)
					this.param_info[i] = new ParamInfo();
				this.param_info[i].fromResponseJson(jsonArray.getJSONObject(i));
			}
		}
	}

	@Override
	public void fromResponseXml(Node response) {
		// The same reuse rule as the JSON path applies.
		Node[] responseNode = XmlUtil.getNodes(response, "param_info");
		if (responseNode != null) {
			if (this.param_info == null || this.param_info.length != responseNode.length)
				this.param_info = new ParamInfo[responseNode.length];
			for (int i = 0; i < this.param_info.length; i++) {
				if (this.param_info[i] == null)
					this.param_info[i] = new ParamInfo();
				this.param_info[i].fromResponseXml(responseNode[i]);
			}
		}
	}

	public ParamInfo[] getParam_info() {
		return param_info;
	}

	public void setParam_info(ParamInfo[] param_info) {
		this.param_info = param_info;
	}
	
	

}
