/*
 * Reads a list of CarDataNew entries from a response into one array, from either a JSON object or
 * an XML node. Each entry parses itself, so this class only finds the car_data items and walks
 * them by index.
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

public class QueryBindCarInfoRespNew implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private CarDataNew[] car_data;

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		{
			JSONArray jsonArr = JsonUtils.getJSONArray(json, "car_data");
			if (jsonArr != null) {
				// The array is sized to the response only when none exists yet; one left by a
				// setter or an earlier parse is kept and its slots are refilled in place.
				if (car_data == null) {
					car_data = new CarDataNew[jsonArr.length()];
				}
				for (int i = 0; i < car_data.length; i++) {
					if (car_data[i] == null) {
						car_data[i] = new CarDataNew();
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
					car_data = new CarDataNew[xmlArr.length];
				}
				for (int i = 0; i < car_data.length; i++) {
					if (car_data[i] == null) {
						car_data[i] = new CarDataNew();
					}
					car_data[i].fromResponseXml(xmlArr[i]);
				}
			}
		}
	}

	public CarDataNew[] getCar_data() {
		return car_data;
	}

	public void setCar_data(CarDataNew[] car_data) {
		this.car_data = car_data;
	}

}
