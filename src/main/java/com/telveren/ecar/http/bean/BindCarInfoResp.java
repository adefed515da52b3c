/*
 * Reads a result code and its detail text from a response, using either JSON keys or XML child
 * elements with the same names. In the XML path the code arrives as element text and goes through
 * NumberUtil.toInteger. In the JSON path it is read directly with JsonUtil.getInteger.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 绑定车辆信息响应
 */
public class BindCarInfoResp implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 响应错误码
     */
    private Integer result_id;

    /**
     * 响应错误信息
     */
    private String result_detail;

    public String getResult_detail() {
        return result_detail;
    }

    public Integer getResult_id() {
        return result_id;
    }

    public void setResult_detail(String result_detail) {
        this.result_detail = result_detail;
    }

    public void setResult_id(Integer result_id) {
        this.result_id = result_id;
    }

    @Override
    public void fromResponseJson(JSONObject obj) throws JSONException {
        // Both fields are overwritten on each call, so a reused instance keeps nothing from an
        // earlier response.
        result_id = JsonUtil.getInteger(obj, "result_id");
        result_detail = JsonUtil.getString(obj, "result_detail");
    }

    @Override
    public void fromResponseXml(Node node) {
        result_id = NumberUtil.toInteger(XmlUtil.getChildText(node, "result_id"));
        result_detail = XmlUtil.getChildText(node, "result_detail");
    }

}
