/*
 * Carries a city id and a city name in both directions. It writes them into a JSON or XML request
 * body and reads them back from a JSON object or an XML node.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.ParseUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class SettingBean implements RequestSerializable, ResponseParsable,
        Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * city_id is a primitive int, so an unset id is sent as 0 rather than left out, and the
     * Integer values returned by the parse helpers are unboxed into it.
     */
    private int city_id;
    private String city_name;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toRequestJson() {
        StringBuffer json = new StringBuffer();
        RequestFieldWriter.appendJson(json, "city_id", city_id);
        RequestFieldWriter.appendJson(json, "city_name", city_name);
        return json.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer xml = new StringBuffer();
        RequestFieldWriter.appendXml(xml, "city_id", city_id);
        RequestFieldWriter.appendXml(xml, "city_name", city_name);
        return xml.toString();
    }

    @Override
    public void fromResponseJson(JSONObject json) throws JSONException {
        // If JsonUtil.getInteger returns null for a missing key, unboxing it into city_id throws
        // NullPointerException before city_name is read. The same holds for ParseUtil.toInteger in
        // fromResponseXml.
        this.city_id = JsonUtil.getInteger(json, "city_id");
        this.city_name = JsonUtil.getString(json, "city_name");
    }

    @Override
    public void fromResponseXml(Node node) {
        this.city_id = ParseUtil.toInteger(XmlUtil.getNodeText(node, "city_id"));
        this.city_name = XmlUtil.getNodeText(node, "city_name");
    }

}
