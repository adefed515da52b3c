/*
 * Parses the result of a car shop search into a CarShop array, from the car_shop list in JSON or
 * the car_shop nodes in XML.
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

public class QueryCarShopListResp implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private CarShop[] car_shop;

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		{
			JSONArray jsonArr = JsonUtils.getJSONArray(json, "car_shop");
			if (jsonArr != null) {
				// A fresh bean sizes the array to the response; an array already set is reused,
				// and each of its slots is created if empty and then filled from the item at the
				// same index.
				if (car_shop == null) {
					car_shop = new CarShop[jsonArr.length()];
				}
				for (int i = 0; i < car_shop.length; i++) {
					if (car_shop[i] == null) {
						car_shop[i] = new CarShop();
					}
					car_shop[i].fromResponseJson(jsonArr.getJSONObject(i));
				}
			}
		}
	}

	@Override
	public void fromResponseXml(Node xml) {
		{
			Node[] xmlArr = XmlUtils.getNodes(xml, "car_shop");
			if (xmlArr != null) {
				if (car_shop == null) {
					car_shop = new CarShop[xmlArr.length];
				}
				// The XML loop mirrors the JSON one, pairing slot i with node i.
				for (int i = 0; i < car_shop.length; i++) {
					if (car_shop[i] == null) {
						car_shop[i] = new CarShop();
					}
					car_shop[i].fromResponseXml(xmlArr[i]);
				}
			}
		}
	}

	public CarShop[] getCar_shop() {
		return car_shop;
	}

	public void setCar_shop(CarShop[] car_shop) {
		this.car_shop = car_shop;
	}

}
