/*
 * Request carrying one user id for retrieving archives. The value is stored as userId but written
 * under the key id in both encodings.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class RetrieveArchivesRequest implements RequestSerializable, Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A boxed Long, null until setUserId is called.
	 */
	private Long userId;

	
	
	public Long getUserId() {
		return this.userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toRequestJson() {
		StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "id", this.userId);
        return sb.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "id", this.userId);
        return sb.toString();
	}

}
