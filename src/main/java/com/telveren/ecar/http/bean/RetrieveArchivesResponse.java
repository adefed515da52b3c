/*
 * Parses a reply that carries one archives section into an ArchivesBean. The JSON parser looks for
 * an archives key and the XML parser for archives elements. In each case the bean is created on
 * first use and then filled from the nested data.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class RetrieveArchivesResponse implements ResponseParsable, Serializable{

	private static final long serialVersionUID = 1L;
	
	private ArchivesBean archives;

	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		// The bean is created whenever the key exists, even if JsonUtils returns no object for it,
		// so getArchives can return a bean with nothing parsed into it.
		if(jsonObject.has("archives")) {
			JSONObject temp = JsonUtils.getJsonObject(jsonObject, "archives");
			if (archives == null) {
				archives = new ArchivesBean();
			}
			if (temp != null) {
				archives.fromResponseJson(temp);
			}
		}
		
	}

	@Override
	public void fromResponseXml(Node node) {
		Node[] tempNodes = XmlUtils.getNodes(node, "archives");
        if (tempNodes != null) {
            if (this.archives == null) {
                this.archives = new ArchivesBean();
            }
            // Only the first archives element is used.
            this.archives.fromResponseXml(tempNodes[0]);
        }
	}

	public ArchivesBean getArchives() {
		return archives;
	}

	public void setArchives(ArchivesBean archives) {
		this.archives = archives;
	}
	
}
