/*
 * Parses the header section of a server reply: a response id, an integer result, a message, and an
 * array of ResponseInfo entries. Each parser reads resp_id and result first, then builds or
 * refills resp_info element by element, and reads message last. The class only implements
 * ResponseParsable and has no request form.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.NumberUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class ResponseHeader implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private String resp_id;

    private Integer result;

    private String message;

    private ResponseInfo[] resp_info;

    @Override
    public void fromResponseJson(JSONObject jsonObject) throws JSONException {
        this.resp_id = JsonUtils.getString(jsonObject, "resp_id");
        this.result = JsonUtils.getInteger(jsonObject, "result");
        // resp_info is touched only when an array is found; otherwise any array from an earlier
        // parse or setter stays in place.
        JSONArray tempObjs = JsonUtils.getJsonArray(jsonObject, "resp_info");
        if (tempObjs != null) {
            if (this.resp_info == null) {
                // Created only when absent, with one slot per incoming entry; for example, two
                // entries give an array of length 2.
                this.resp_info = new ResponseInfo[tempObjs.length()];
            }
            for (int i = 0; i < this.resp_info.length; i++) {
                if (this.resp_info[i] == null) {
                    // New ResponseInfo objects are made only for empty slots. An entry placed
                    // earlier through setResp_info, for example one already given a content
                    // object, keeps that content and is parsed in place.
                    this.resp_info[i] = new ResponseInfo();
                }
                this.resp_info[i].fromResponseJson(tempObjs.getJSONObject(i));
            }
        }

        this.message = JsonUtils.getString(jsonObject, "message");

    }

    @Override
    public void fromResponseXml(Node node) {
        this.resp_id = XmlUtils.getText(node, "resp_id");
        // The result text is converted to an Integer with NumberUtils.toInteger.
        this.result = NumberUtils.toInteger(XmlUtils.getText(node, "result"));
        Node[] tempNodes = XmlUtils.getNodes(node, "resp_info");
        if (tempNodes != null) {
            if (this.resp_info == null) {
                this.resp_info = new ResponseInfo[tempNodes.length];
            }
            for (int i = 0; i < this.resp_info.length; i++) {
                if (this.resp_info[i] == null) {
                    this.resp_info[i] = new ResponseInfo();
                }
                this.resp_info[i].fromResponseXml(tempNodes[i]);
            }
        }

        this.message = XmlUtils.getText(node, "message");
    }

    public String getMessage() {
        return message;
    }

    public String getResp_id() {
        return resp_id;
    }

    public ResponseInfo[] getResp_info() {
        return resp_info;
    }

    public Integer getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResp_id(String resp_id) {
        this.resp_id = resp_id;
    }

    public void setResp_info(ResponseInfo[] resp_info) {
        this.resp_info = resp_info;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
