/*
 * Reads a violations query reply: a result id and detail, the plate number, a record count and a
 * list of RecordNewData records. Both parse methods read the scalar fields first and then the
 * record_data list, so one bean can be filled from either a JSON object or an XML node, and each
 * record parses itself.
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

public class QueryViolationsRespNew implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private String car_no; // 车牌号
	/**
	 * It is kept as the reply's text rather than a number, so it is not checked against the length
	 * of record_data.
	 */
	private String record_count; // 记录数量
	private RecordNewData[] record_data; // 记录
	private String result_detail; // 返回结果详情
	private Integer result_id; // 返回结果标识

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		// Each scalar is overwritten on every parse, even with whatever the lookup returns for an
		// absent key.
		result_id = JsonUtils.getInteger(json, "result_id");
		result_detail = JsonUtils.getString(json, "result_detail");
		car_no = JsonUtils.getString(json, "car_no");
		record_count = JsonUtils.getString(json, "record_count");
		{
			JSONArray jsonArr = JsonUtils.getJSONArray(json, "record_data");
			if (jsonArr != null) {
				if (record_data == null) {
					record_data = new RecordNewData[jsonArr.length()];
				}
				for (int i = 0; i < record_data.length; i++) {
					if (record_data[i] == null) {
						record_data[i] = new RecordNewData();
					}
					record_data[i].fromResponseJson(jsonArr.getJSONObject(i));
				}
			}
		}
	}

	@Override
	public void fromResponseXml(Node xml) {
		// XML gives text, so result_id goes through NumberUtils.toInteger to match the Integer
		// read by JsonUtils.getInteger on the JSON path.
		result_id = NumberUtils.toInteger(XmlUtils.getText(xml, "result_id"));
		result_detail = XmlUtils.getText(xml, "result_detail");
		car_no = XmlUtils.getText(xml, "car_no");
		record_count = XmlUtils.getText(xml, "record_count");
		{
			Node[] xmlArr = XmlUtils.getNodes(xml, "record_data");
			if (xmlArr != null) {
				// As on the JSON path, an existing array is kept and refilled by index rather than
				// resized.
				if (record_data == null) {
					record_data = new RecordNewData[xmlArr.length];
				}
				for (int i = 0; i < record_data.length; i++) {
					if (record_data[i] == null) {
						record_data[i] = new RecordNewData();
					}
					record_data[i].fromResponseXml(xmlArr[i]);
				}
			}
		}
	}

	public String getCar_no() {
		return car_no;
	}

	public String getRecord_count() {
		return record_count;
	}

	public RecordNewData[] getRecord_data() {
		return record_data;
	}

	public String getResult_detail() {
		return result_detail;
	}

	public Integer getResult_id() {
		return result_id;
	}

	public void setCar_no(String car_no) {
		this.car_no = car_no;
	}

	public void setRecord_count(String record_count) {
		this.record_count = record_count;
	}

	public void setRecord_data(RecordNewData[] record_data) {
		this.record_data = record_data;
	}

	public void setResult_detail(String result_detail) {
		this.result_detail = result_detail;
	}

	public void setResult_id(Integer result_id) {
		this.result_id = result_id;
	}
}
