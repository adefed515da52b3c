/*
 * Parses a registration reply into a single CommonUserInfo. Both parsers create that object on
 * first use, so after either call getU_info returns a non-null object even if the reply held no
 * user data.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class RegisterResponse implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private CommonUserInfo u_info;

    @Override
    public void fromResponseJson(JSONObject jsonObject) throws JSONException {
        if (null == u_info) {
            u_info = new CommonUserInfo();
        }
        // A u_info key is parsed only when present; getJSONObject throws JSONException if its
        // value is not an object.
        if (jsonObject.has("u_info")) {
            u_info.fromResponseJson(jsonObject.getJSONObject("u_info"));
        }
    }

    @Override
    public void fromResponseXml(Node node) {
        if (null == u_info) {
            u_info = new CommonUserInfo();
        }
        // The XML form is parsed from the response node itself, not from a u_info child element.
        u_info.fromResponseXml(node);
    }

    public CommonUserInfo getU_info() {
        return u_info;
    }

    public void setU_info(CommonUserInfo u_info) {
        this.u_info = u_info;
    }
}
