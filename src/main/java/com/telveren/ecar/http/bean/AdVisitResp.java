/*
 * Response to the ad visit report. Both parse methods read nothing, so the object carries no data
 * after parsing.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONObject;
import org.w3c.dom.Node;

public class AdVisitResp  implements ResponseParsable,Serializable{

	private static final long serialVersionUID = 1L;

	/****
	 * XML结果解析：响应中没有需要读取的字段
	 */
	@Override
	public void fromResponseXml(Node node) { 
	}
	/****
	 * JSON结果解析：响应中没有需要读取的字段
	 */
	@Override
	public void fromResponseJson(JSONObject result) { 
		 
	}

}
