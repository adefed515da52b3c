/*
 * Reads a numeric result code and its detail text from a response, either from JSON through
 * JsonUtil or from XML child text. Each parse overwrites both fields. The setters let a caller
 * build or adjust a result by hand.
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
 * 绑卡、解卡、激活卡响应
 */
public class BindCarInfoRespNew implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private Integer result_id;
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
        result_id = JsonUtil.getInteger(obj, "result_id");
        result_detail = JsonUtil.getString(obj, "result_detail");
    }

    @Override
    public void fromResponseXml(Node node) {
        // The code's XML text is converted to Integer here, while the detail stays as raw child
        // text.
        result_id = NumberUtil.toInteger(XmlUtil.getChildText(node, "result_id"));
        result_detail = XmlUtil.getChildText(node, "result_detail");
    }

}
