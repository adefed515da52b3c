/*
 * Parses a response with two optional parts: a VarCont under the key var_cont and a SoftwareCont
 * under software_cont. It reads either a JSON object or an XML DOM node and hands each part to
 * that type's own fromResponseJson or fromResponseXml. A part whose lookup returns null leaves its
 * field untouched, so on a fresh object it stays null and callers must null-check both getters.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 软件版本与缓存变量更新时间接口返回信息
 */
public class SoftVerAndCacheVarRespc implements ResponseParsable, Serializable {
    private static final long serialVersionUID = 1L;
    private VarCont var_cont;//缓存更新数据
	private SoftwareCont software_cont;//软件版本数据

	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		// The nested object is created only when the lookup finds one, so a var_cont set earlier
		// is kept rather than cleared.
		JSONObject jsonVarCont = JsonUtils.getJsonObject(jsonObject, "var_cont");
        if (jsonVarCont != null) {
        	var_cont = new VarCont();
        	var_cont.fromResponseJson(jsonVarCont);
        }

        JSONObject jsonSoftwareCont = JsonUtils.getJsonObject(jsonObject, "software_cont");
        if (jsonSoftwareCont != null) {
        	software_cont = new SoftwareCont();
        	software_cont.fromResponseJson(jsonSoftwareCont);
        }
	}

	@Override
	public void fromResponseXml(Node node) {
		// Only the first matching var_cont node is parsed and any others are ignored, the same as
		// for software_cont below.
		Node[] nodeVarCont = XmlUtils.getNodes(node, "var_cont");
		if (null != nodeVarCont) {
			var_cont = new VarCont();
			var_cont.fromResponseXml(nodeVarCont[0]);
		}
		Node[] nodeSoftwareCont = XmlUtils.getNodes(node, "software_cont");
		if (null != nodeSoftwareCont) {
			software_cont = new SoftwareCont();
			software_cont.fromResponseXml(nodeSoftwareCont[0]);
		}
	}

	public SoftwareCont getSoftware_cont() {
		return software_cont;
	}

	public VarCont getVar_cont() {
		return var_cont;
	}

	public void setSoftware_cont(SoftwareCont software_cont) {
		this.software_cont = software_cont;
	}

	public void setVar_cont(VarCont var_cont) {
		this.var_cont = var_cont;
	}

}
