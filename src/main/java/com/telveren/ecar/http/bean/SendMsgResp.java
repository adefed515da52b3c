/*
 * Reads the result of a send-message call, an integer result id and a detail text, from either a
 * JSON object or an XML node.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.ParseUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 发送信息返回
 * 
 */
public class SendMsgResp implements ResponseParsable, Serializable {
    /**
     * Fixed id for Java serialization of a parsed result.
     */
    private static final long serialVersionUID = 1L;

    /** 返回结果 */
    private Integer result_id;

    /** 返回详情 */
    private String result_detail;

    /**
     * @return result_detail
     */
    public String getResult_detail() {
        return result_detail;
    }

    /**
     * @return result_id
     */
    public Integer getResult_id() {
        return result_id;
    }

    /**
     * @param resultDetail
     *            result_detail
     */
    public void setResult_detail(String resultDetail) {
        this.result_detail = resultDetail;
    }

    /**
     * @param resultId
     *            result_id
     */
    public void setResult_id(Integer resultId) {
        this.result_id = resultId;
    }

    /*
     * (非 Javadoc)
     * <p>Title: fromResponseJson</p>
     * @param json
     * @throws JSONException
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseJson
     * (org.json.JSONObject)
     */
    @Override
    public void fromResponseJson(JSONObject json) throws JSONException {
        // Both fields are assigned on every call with whatever JsonUtil returns for the key, so a
        // value from an earlier parse does not survive a later one.
        this.result_id = JsonUtil.getInteger(json, "result_id");
        this.result_detail = JsonUtil.getString(json, "result_detail");
    }

    /*
     * (非 Javadoc)
     * <p>Title: fromResponseXml</p>
     * @param node
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseXml
     * (org.w3c.dom.Node)
     */
    @Override
    public void fromResponseXml(Node node) {
        // In XML the result id arrives as element text and is turned into an Integer by
        // ParseUtil.toInteger, while result_detail is stored as the raw text.
        this.result_id = ParseUtil.toInteger(XmlUtil.getNodeText(node, "result_id"));
        this.result_detail = XmlUtil.getNodeText(node, "result_detail");
    }

}
