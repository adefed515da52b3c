/*
 * Holds a vehicle's province, city abbreviation and plate number, plus an array of location
 * strings and an array of AdditionalData entries. It converts this data both ways between the
 * object and JSON or XML. Parsing fills an array in place when its length already matches the
 * response and replaces it otherwise, so a caller holding an older array reference sees its
 * contents overwritten on a same-size update. When an array lookup yields null, the previous array
 * is kept unchanged. Each AdditionalData element parses its own JSON object or XML node. On
 * output, both arrays are handed whole to RequestFieldWriter.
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

/**
 * 车信息
 */
public class CarDataNew implements RequestSerializable, ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 车牌登陆地区
     */
    private String province;

    /**
     * 城市
     */
    private String city_char;

    /**
     * 车牌号
     */
    private String car_number;

    /**
     * 车辆位置
     */
    private String[] car_location;

    /**
     * 附加数据
     */
    private AdditionalData[] additional_data;

    public String getProvince() {
        return province;
    }

    public String getCity_char() {
        return city_char;
    }

    public String getCar_number() {
        return car_number;
    }

    public String[] getCar_location() {
        return car_location;
    }

    public AdditionalData[] getAdditional_data() {
        return additional_data;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity_char(String city_char) {
        this.city_char = city_char;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_location(String[] car_location) {
        this.car_location = car_location;
    }

    public void setAdditional_data(AdditionalData[] additional_data) {
        this.additional_data = additional_data;
    }

    /**
     * 解析JSON
     */
    @Override
    public void fromResponseJson(JSONObject obj) throws JSONException {
        province = JsonUtil.getString(obj, "province");
        city_char = JsonUtil.getString(obj, "city_char");
        car_number = JsonUtil.getString(obj, "car_number");
        JSONArray car_location_array = JsonUtil.getJSONArray(obj, "car_location");
        if (car_location_array != null) {
            // Example: if car_location holds 2 entries and the response array has 3, a new
            // String[3] replaces it. A response of 2 keeps the old array and overwrites both of
            // its slots.
            if (car_location == null || car_location.length != car_location_array.length()) {
                car_location = new String[car_location_array.length()];
            }
            // Bounding the loop by car_location.length matches the response length, because the
            // check above resized the array whenever the lengths differed. getString throws
            // JSONException for an index with no value. That exception escapes this method after
            // province, city_char and car_number have already been changed.
            for (int i = 0; i < car_location.length; i++) {
                car_location[i] = car_location_array.getString(i);
            }
        }

        JSONArray addition_data_array = JsonUtil.getJSONArray(obj, "additional_data");
        if (addition_data_array != null) {
            // A new array sized to the response is made when none is set or its length differs;
            // an existing array of the same length is reused.
            if (additional_data == null || additional_data.length != addition_data_array.length()) {
                additional_data = new AdditionalData[addition_data_array.length()];
            }
            for (int i = 0; i < additional_data.length; i++) {
                // Existing entries are kept and refilled rather than replaced, so an
                // AdditionalData object from a previous parse is changed in place. Slots in a
                // newly made array start as null and receive a new instance.
                if (additional_data[i] == null) {
                    additional_data[i] = new AdditionalData();
                }
                // getJSONObject throws JSONException when the element is not a JSON object. The
                // loop then stops, and the earlier slots stay refilled.
                additional_data[i].fromResponseJson(addition_data_array.getJSONObject(i));
            }
        }
    }

    /**
     * 解析XML
     */
    @Override
    public void fromResponseXml(Node node) {
        province = XmlUtil.getChildText(node, "province");
        city_char = XmlUtil.getChildText(node, "city_char");
        car_number = XmlUtil.getChildText(node, "car_number");
        Node car_location_array[] = XmlUtil.getNodes(node, "car_location");
        if (car_location_array != null) {
            if (car_location == null || car_location.length != car_location_array.length) {
                car_location = new String[car_location_array.length];
            }
            for (int i = 0; i < car_location.length; i++) {
                // Each location is the node's whole text content from getTextContent, which
                // includes the text of any nested elements.
                car_location[i] = car_location_array[i].getTextContent();
            }
        }
        Node addition_data_array[] = XmlUtil.getNodes(node, "additional_data");
        if (addition_data_array != null) {
            // Same reuse rule as the JSON path.
            if (additional_data == null || additional_data.length != addition_data_array.length) {
                additional_data = new AdditionalData[addition_data_array.length];
            }
            for (int i = 0; i < additional_data.length; i++) {
                if (additional_data[i] == null) {
                    additional_data[i] = new AdditionalData();
                }
                additional_data[i].fromResponseXml(addition_data_array[i]);
            }
        }
    }

    /**
     * 序列化JSON
     */
    @Override
    public String toRequestJson() {
        StringBuffer sb = new StringBuffer();
        // Both arrays are passed to the writer whole, and a null array is passed as null. Their
        // rendering is left entirely to RequestFieldWriter.
        RequestFieldWriter.appendJsonField(sb, "province", province);
        RequestFieldWriter.appendJsonField(sb, "city_char", city_char);
        RequestFieldWriter.appendJsonField(sb, "car_number", car_number);
        RequestFieldWriter.appendJsonField(sb, "car_location", car_location);
        RequestFieldWriter.appendJsonField(sb, "additional_data", additional_data);
        return sb.toString();
    }

    /**
     * 序列化XML
     */
    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        // Writes the same five keys in the same order as toRequestJson.
        RequestFieldWriter.appendXmlField(sb, "province", province);
        RequestFieldWriter.appendXmlField(sb, "city_char", city_char);
        RequestFieldWriter.appendXmlField(sb, "car_number", car_number);
        RequestFieldWriter.appendXmlField(sb, "car_location", car_location);
        RequestFieldWriter.appendXmlField(sb, "additional_data", additional_data);
        return sb.toString();
    }

}
