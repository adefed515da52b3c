/*
 * Parses a car information response into an array of CarData, taking the car_data list from a JSON
 * object or the car_data nodes under an XML node. Each element fills itself from its own JSON
 * object or node.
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

public class QueryCarInfoResp implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private CarData[] car_data;

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		{
			JSONArray jsonArr = JsonUtils.getJSONArray(json, "car_data");
			if (jsonArr != null) {
				// When the lookup returns null the existing array, possibly null, is left
				// untouched; otherwise a missing array is sized to the list and each slot, created
				// if empty, is refilled.
				if (car_data == null) {
					car_data = new CarData[jsonArr.length()];
				}
				for (int i = 0; i < car_data.length; i++) {
					if (car_data[i] == null) {
						car_data[i] = new CarData();
					}
					car_data[i].fromResponseJson(jsonArr.getJSONObject(i));
				}
			}
		}
	}

	@Override
	public void fromResponseXml(Node xml) {
		{
			Node[] xmlArr = XmlUtils.getNodes(xml, "car_data");
			if (xmlArr != null) {
				if (car_data == null) {
					car_data = new CarData[xmlArr.length];
				}
				for (int i = 0; i < car_data.length; i++) {
					if (car_data[i] == null) {
						car_data[i] = new CarData();
					}
					car_data[i].fromResponseXml(xmlArr[i]);
				}
			}
		}
	}

	public CarData[] getCar_data() {
		return car_data;
	}

	public void setCar_data(CarData[] car_data) {
		this.car_data = car_data;
	}

}
