/*
 * Holds the single CarShop returned by a shop detail query, parsed from the car_shop object in
 * JSON or the car_shop node in XML.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class QueryCarShopDetailResp implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private CarShop car_shop;

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		{
			JSONObject jsonObj = JsonUtils.getJSONObject(json, "car_shop");
			if (jsonObj != null) {
				// A new CarShop replaces any earlier one each time a car_shop object is found;
				// when the lookup returns null the old value stays.
				car_shop = new CarShop();
				car_shop.fromResponseJson(jsonObj);
			}
		}
	}

	@Override
	public void fromResponseXml(Node xml) {
		{
			Node[] xmlObj = XmlUtils.getNodes(xml, "car_shop");
			if (xmlObj != null) {
				car_shop = new CarShop();
				// Only the first matching car_shop node is read, and any later ones are ignored.
				car_shop.fromResponseXml(xmlObj[0]);
			}
		}
	}

	public CarShop getCar_shop() {
		return car_shop;
	}

	public void setCar_shop(CarShop car_shop) {
		this.car_shop = car_shop;
	}

}
