/*
 * Holds one violation record: car number, violation time and location, violation id and text,
 * penalty and fine as integers, officer, remark, deal and pay status, and a list of image entries.
 * fromResponseJson and fromResponseXml fill the fields from a parsed reply. toRequestJson and
 * toRequestXml write the same thirteen keys, in one fixed order, through RequestFieldWriter. The
 * image list is the only nested part, and each element is an ImageUrls that parses its own
 * sub-object.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.NumberUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * The class also implements Serializable with a fixed serialVersionUID of 1, so a filled record
 * can be serialized as a whole. Keeping that value while adding fields lets older serialized forms
 * still load, with the new fields left null.
 */
public class RecordNewData implements RequestSerializable,
        ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private String record_id;

    private String car_number;

    private String violation_time;

    private String violation_location;

    private String violation_id;

    private String violation_string;

    /**
     * Boxed so it can hold null, which is its value until a parser or setter assigns it; fine
     * below follows the same rule.
     */
    private Integer penalty;

    private Integer fine;

    private String officer;

    private String remark;

    private String dealStatus;

    private String payStatus;

    /**
     * Nested image entries, null until a reply carrying image_urls is parsed or setImage_urls is
     * called.
     */
    private ImageUrls[] image_urls;

    @Override
    public void fromResponseJson(JSONObject jsonObject) throws JSONException {
        this.record_id = JsonUtils.getString(jsonObject, "record_id");
        this.car_number = JsonUtils.getString(jsonObject, "car_number");
        this.violation_time = JsonUtils.getString(jsonObject, "violation_time");
        this.violation_location = JsonUtils.getString(jsonObject,
                "violation_location");
        this.violation_id = JsonUtils
                .getString(jsonObject, "violation_id");
        this.violation_string = JsonUtils.getString(jsonObject,
                "violation_string");
        this.penalty = JsonUtils.getInteger(jsonObject,
                "penalty");
        this.fine = JsonUtils.getInteger(jsonObject, "fine");
        this.officer = JsonUtils
                .getString(jsonObject, "officer");
        this.remark = JsonUtils.getString(jsonObject, "remark");
        this.dealStatus = JsonUtils.getString(jsonObject, "dealStatus");
        this.payStatus = JsonUtils.getString(jsonObject, "payStatus");
        // The image list is touched only when JsonUtils finds an array under image_urls; otherwise
        // image_urls keeps whatever it held before.
        JSONArray temp = JsonUtils.getJsonArray(jsonObject,
        "image_urls");
        if (temp != null) {
            // Allocated only when no array exists yet, with one slot per incoming entry; for
            // example, a three-element list gives an array of length 3.
            if (this.image_urls == null) {
                this.image_urls = new ImageUrls[temp.length()];
            }
            for (int i = 0; i < this.image_urls.length; i++) {
                // Empty slots get a fresh ImageUrls, while existing elements are refilled in
                // place, so other references to them see the new values.
                if (this.image_urls[i] == null) {
                    this.image_urls[i] = new ImageUrls();
                }
                // getJSONObject throws JSONException if the entry at i is not an object; the
                // fields already assigned above keep their new values when that happens.
                this.image_urls[i].fromResponseJson(temp.getJSONObject(i));
            }
        }

    }

    @Override
    public void fromResponseXml(Node node) {
        this.record_id = XmlUtils.getText(node, "record_id");
        this.car_number = XmlUtils.getText(node, "car_number");
        this.violation_time = XmlUtils.getText(node, "violation_time");
        this.violation_location = XmlUtils.getText(node, "violation_location");
        this.violation_id = XmlUtils.getText(node, "violation_id");
        this.violation_string = XmlUtils.getText(node, "violation_string");
        this.penalty = NumberUtils.toInteger(XmlUtils.getText(node, "penalty"));
        this.fine = NumberUtils.toInteger(XmlUtils.getText(node, "fine"));
        this.officer = XmlUtils.getText(node, "officer");
        this.remark = XmlUtils.getText(node, "remark");
        this.dealStatus = XmlUtils.getText(node, "dealStatus");
        this.payStatus = XmlUtils.getText(node, "payStatus");
        // Repeated image_urls elements come back as a node array, and each node is handed to one
        // ImageUrls to parse.
        Node[] tempNodes = XmlUtils.getNodes(node, "image_urls");
        if (tempNodes != null) {
            if (this.image_urls == null) {
                this.image_urls = new ImageUrls[tempNodes.length];
            }
            for (int i = 0; i < this.image_urls.length; i++) {
                if (this.image_urls[i] == null) {
                    this.image_urls[i] = new ImageUrls();
                }
                this.image_urls[i].fromResponseXml(tempNodes[i]);
            }
        }

    }

    public String getCar_number() {
        return car_number;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public Integer getFine() {
        return fine;
    }

    public ImageUrls[] getImage_urls() {
        return image_urls;
    }

    public String getOfficer() {
        return officer;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getViolation_id() {
        return violation_id;
    }

    public String getViolation_location() {
        return violation_location;
    }

    public String getViolation_string() {
        return violation_string;
    }

    public String getViolation_time() {
        return violation_time;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setFine(Integer fine) {
        this.fine = fine;
    }

    public void setImage_urls(ImageUrls[] image_urls) {
        this.image_urls = image_urls;
    }

    public void setOfficer(String officer) {
        this.officer = officer;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setViolation_id(String violation_id) {
        this.violation_id = violation_id;
    }

    public void setViolation_location(String violation_location) {
        this.violation_location = violation_location;
    }

    public void setViolation_string(String violation_string) {
        this.violation_string = violation_string;
    }

    public void setViolation_time(String violation_time) {
        this.violation_time = violation_time;
    }

    @Override
    public String toRequestJson() {
        // The result is the concatenation of what RequestFieldWriter appends for each key, so the
        // order of these calls fixes the order of keys in the output.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "record_id", this.record_id);
        RequestFieldWriter.appendJsonField(sb, "car_number", this.car_number);
        RequestFieldWriter.appendJsonField(sb, "violation_time", this.violation_time);
        RequestFieldWriter.appendJsonField(sb, "violation_location",
                this.violation_location);
        RequestFieldWriter.appendJsonField(sb, "violation_id", this.violation_id);
        RequestFieldWriter.appendJsonField(sb, "violation_string",
                this.violation_string);
        RequestFieldWriter.appendJsonField(sb, "penalty", this.penalty);
        RequestFieldWriter.appendJsonField(sb, "fine", this.fine);
        RequestFieldWriter.appendJsonField(sb, "officer", this.officer);
        RequestFieldWriter.appendJsonField(sb, "remark", this.remark);
        RequestFieldWriter.appendJsonField(sb, "dealStatus", this.dealStatus);
        RequestFieldWriter.appendJsonField(sb, "payStatus", this.payStatus);
        // The nested array is passed whole, and RequestFieldWriter decides how each element is
        // written.
        RequestFieldWriter.appendJsonField(sb, "image_urls", this.image_urls);

        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        // Uses the same keys in the same order as toRequestJson, so both encodings carry identical
        // fields.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "record_id", this.record_id);
        RequestFieldWriter.appendXmlField(sb, "car_number", this.car_number);
        RequestFieldWriter.appendXmlField(sb, "violation_time", this.violation_time);
        RequestFieldWriter.appendXmlField(sb, "violation_location",
                this.violation_location);
        RequestFieldWriter.appendXmlField(sb, "violation_id", this.violation_id);
        RequestFieldWriter.appendXmlField(sb, "violation_string",
                this.violation_string);
        RequestFieldWriter.appendXmlField(sb, "penalty", this.penalty);
        RequestFieldWriter.appendXmlField(sb, "fine", this.fine);
        RequestFieldWriter.appendXmlField(sb, "officer", this.officer);
        RequestFieldWriter.appendXmlField(sb, "remark", this.remark);
        RequestFieldWriter.appendXmlField(sb, "dealStatus", this.dealStatus);
        RequestFieldWriter.appendXmlField(sb, "payStatus", this.payStatus);
        RequestFieldWriter.appendXmlField(sb, "image_urls", this.image_urls);

        return sb.toString();
    }

}
