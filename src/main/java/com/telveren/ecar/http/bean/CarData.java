/*
 * Holds a vehicle's province, city abbreviation, plate number, type and id, all as strings, and
 * converts in both directions. It parses these fields from a JSON object or an XML node and writes
 * them back out as JSON or XML request text. Reading and writing use the same five key names, so a
 * parsed instance can be rendered again without renaming anything. Each parse overwrites all five
 * fields.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 车信息
 */
public class CarData implements RequestSerializable, ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private String province;
    private String city_char;
    private String car_number;
    private String car_type;
    private String car_id;

    @Override
    public void fromResponseJson(JSONObject obj) throws JSONException {
        // All five values, car_id included, are kept as String. No numeric conversion happens
        // here, unlike the classes in this package that pass ids through NumberUtil.
        province = JsonUtil.getString(obj, "province");
        city_char = JsonUtil.getString(obj, "city_char");
        car_number = JsonUtil.getString(obj, "car_number");
        car_type = JsonUtil.getString(obj, "car_type");
        car_id = JsonUtil.getString(obj, "car_id");
    }

    @Override
    public void fromResponseXml(Node node) {
        // The XML path reads the direct child text for the same five names, with no conversion.
        province = XmlUtil.getChildText(node, "province");
        city_char = XmlUtil.getChildText(node, "city_char");
        car_number = XmlUtil.getChildText(node, "car_number");
        car_type = XmlUtil.getChildText(node, "car_type");
        car_id = XmlUtil.getChildText(node, "car_id");
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCity_char() {
        return city_char;
    }

    public String getProvince() {
        return province;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCity_char(String city_char) {
        this.city_char = city_char;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toRequestJson() {
        // The write order is province, city_char, car_number, car_type, car_id, which matches the
        // read order. toRequestXml keeps the same sequence, so the JSON and XML forms line up.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "province", province);
        RequestFieldWriter.appendJsonField(sb, "city_char", city_char);
        RequestFieldWriter.appendJsonField(sb, "car_number", car_number);
        RequestFieldWriter.appendJsonField(sb, "car_type", car_type);
        RequestFieldWriter.appendJsonField(sb, "car_id", car_id);
        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "province", province);
        RequestFieldWriter.appendXmlField(sb, "city_char", city_char);
        RequestFieldWriter.appendXmlField(sb, "car_number", car_number);
        RequestFieldWriter.appendXmlField(sb, "car_type", car_type);
        RequestFieldWriter.appendXmlField(sb, "car_id", car_id);
        return sb.toString();
    }

}
