/*
 * Wraps an array of VarInfo entries that can be sent as a request or filled from a JSON or XML
 * reply. Parsing reads each var_info element into a VarInfo, reusing any array and entries that
 * already exist. Serialising hands the whole array to RequestFieldWriter under the var_info key.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class VarCont implements RequestSerializable, ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;
	private VarInfo[] var_info;

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		JSONArray var_infoArray = JsonUtil.getJSONArray(response, "var_info");
		if (var_infoArray != null) {
			// The array is sized from the reply only when none exists yet, and the loop walks the
			// array's length rather than the reply's. For example, 3 reply entries into a fresh
			// array give 3 slots, filled by index.
			if (var_info == null) {
				var_info = new VarInfo[var_infoArray.length()];
			}

			for (int i = 0; i < var_info.length; i ++) {
				// An entry that already exists is overwritten in place, so a VarInfo held
				// elsewhere sees the new values.
				if (var_info[i] == null) {
					var_info[i] = new VarInfo();
				}
				var_info[i].fromResponseJson(var_infoArray.getJSONObject(i));
			}
		}

		JsonUtil.getJSONObject(response, "company_info");
	}

	@Override
	public void fromResponseXml(Node response) {
		Node[] var_infoNodes = XmlUtil.getChildNodes(response, "var_info");
		if (var_infoNodes != null) {
			if (var_info == null) {
				var_info = new VarInfo[var_infoNodes.length];
			}

			for (int i = 0; i < var_info.length; i++) {
				if (var_info[i] == null) {
					var_info[i] = new VarInfo();
				}
				var_info[i].fromResponseXml(var_infoNodes[i]);
			}
		}

		XmlUtil.getChildNodes(response, "company_info");
	}

	public VarInfo[] getVar_info() {
		return var_info;
	}

	public void setVar_info(VarInfo[] var_info) {
		this.var_info = var_info;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJson(buffer, "var_info", var_info);
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXml(buffer, "var_info", var_info);
		return buffer.toString();
	}

}
