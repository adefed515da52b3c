/*
 * Parses one entry of a reply's resp_info list: a sequence string, an integer code, a message, and
 * a nested content section. The content type is not fixed here. The caller places a
 * ResponseParsable in content with setContent before parsing, and the parsers fill that object
 * from the nested section.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.NumberUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class ResponseInfo implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private String seq;

    private Integer r_code;

    private String r_mesg;

    /**
     * Declared as Object so any bean type can be attached. Parsing casts it to ResponseParsable,
     * so it must implement that interface.
     */
    private Object content;

    @Override
    public void fromResponseJson(JSONObject jsonObject) throws JSONException {

        this.seq = JsonUtils.getString(jsonObject, "seq");
        this.r_code = JsonUtils.getInteger(jsonObject, "r_code");
        this.r_mesg = JsonUtils.getString(jsonObject, "r_mesg");
        // Only a nested JSON object under content is passed on; when none is found, the content
        // object is left unchanged.
        JSONObject temp = JsonUtils.getJsonObject(jsonObject, "content");
        if (temp != null) {
            ((ResponseParsable) this.content).fromResponseJson(temp);
        }
    }

    @Override
    public void fromResponseXml(Node node) {
        this.seq = XmlUtils.getText(node, "seq");
        this.r_code = NumberUtils.toInteger(XmlUtils.getText(node, "r_code"));
        this.r_mesg = XmlUtils.getText(node, "r_mesg");
        // Only the first content element is parsed, and any later ones are ignored.
        Node[] tempNodes = XmlUtils.getNodes(node, "content");
        if (tempNodes != null) {
            ((ResponseParsable) this.content).fromResponseXml(tempNodes[0]);
        }
    }

    public Object getContent() {
        return content;
    }

    public Integer getR_code() {
        return r_code;
    }

    public String getR_mesg() {
        return r_mesg;
    }

    public String getSeq() {
        return seq;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setR_code(Integer r_code) {
        this.r_code = r_code;
    }

    public void setR_mesg(String r_mesg) {
        this.r_mesg = r_mesg;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

}
