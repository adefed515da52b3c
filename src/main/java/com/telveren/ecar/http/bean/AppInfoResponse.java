/*
 * Reads a city id and name plus two lists of applications, m_app_info and l_app_info, from an XML
 * or JSON response, handing each list entry to AppInfo to parse. Both formats follow the same
 * steps. The arrays may be reused across calls rather than rebuilt.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/***
 * 应用信息响应
 */
public class AppInfoResponse implements ResponseParsable,Serializable {

	private static final long serialVersionUID = 1L;
	
	private int city_id;
	private String city_name;
	private AppInfo[] m_app_info;
	private AppInfo[] l_app_info;
	
	/***
	 * 将返回的XML流转化为对象
	 */
	@Override
	public void fromResponseXml(Node node) {
		// One counter is shared by both list loops, and each loop starts it at zero.
		int i = 0;
		city_id = NumberUtil.toInteger(XmlUtil.getText(node, "city_id"));
		city_name = XmlUtil.getText(node, "city_name");
		Node[] m_app_info_list = XmlUtil.getNodes(node, "m_app_info");
		if (m_app_info_list != null) {
			// A new array sized to the list is made only when the field is null. An array already
			// held keeps its length, and its elements are parsed into again.
			if (m_app_info == null) {
				m_app_info = new AppInfo[m_app_info_list.length];
			}
			for (i = 0; i < m_app_info.length; i++) {
				if (m_app_info[i] == null) {
					m_app_info[i] = new AppInfo();
				}
				m_app_info[i].fromResponseXml(m_app_info_list[i]);
			}
		}
		// The second list follows the same reuse rule independently of the first, so one list may
		// be absent while the other is filled.
		Node[] l_app_info_list = XmlUtil.getNodes(node, "l_app_info");
		if (l_app_info_list != null) {
			
			if (l_app_info == null) {
				l_app_info = new AppInfo[l_app_info_list.length];
			}
			
			for (i = 0; i < l_app_info.length; i++) {
				if (l_app_info[i] == null) {
					l_app_info[i] = new AppInfo();
				}
				l_app_info[i].fromResponseXml(l_app_info_list[i]);
			}
		 
		}
	}

	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		
		int i = 0;
		// city_id is an int, so the Integer value read here is unboxed when it is stored.
		city_id = JsonUtil.getInteger(result, "city_id");
		city_name = JsonUtil.getString(result, "city_name");
		JSONArray m_app_infoArrary = JsonUtil.getArray(result, "m_app_info");
		if (m_app_infoArrary != null) {
			if (m_app_info == null) {
				m_app_info = new AppInfo[m_app_infoArrary.length()];
			}
			for (i = 0; i < m_app_info.length; i++) {
				if (m_app_info[i] == null) {
					m_app_info[i] = new AppInfo();
				}
				// getJSONObject(i) throws JSONException if the element is not an object, and that
				// exception propagates out of this method.
				m_app_info[i].fromResponseJson(m_app_infoArrary.getJSONObject(i));
			}
		}
		JSONArray l_app_infoArrary = JsonUtil.getArray(result, "l_app_info");
		if (l_app_infoArrary != null) {
			if (l_app_info == null) {
				l_app_info = new AppInfo[l_app_infoArrary.length()];
			}
			for (i = 0; i < l_app_info.length; i++) {
				if (l_app_info[i] == null) {
					l_app_info[i] = new AppInfo();
				}
				l_app_info[i].fromResponseJson(l_app_infoArrary.getJSONObject(i));
			}
		}
	}

	public int getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public AppInfo[] getL_app_info() {
		return l_app_info;
	}

	public AppInfo[] getM_app_info() {
		return m_app_info;
	}

	public void setCity_id(int cityId) {
		city_id = cityId;
	}

	public void setCity_name(String cityName) {
		city_name = cityName;
	}

	public void setL_app_info(AppInfo[] l_app_info) {
		this.l_app_info = l_app_info;
	}

	public void setM_app_info(AppInfo[] m_app_info) {
		this.m_app_info = m_app_info;
	}

}
