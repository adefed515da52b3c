/*
 * Holds a violations result (result id, record count, plate number and a RecordNewData array) and
 * renders it as request text rather than parsing it. Its fields match those of the violations
 * reply bean, except result_detail, which it does not carry.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class RecordData implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private String car_no; // 车牌号
	private String record_count; // 记录数量
	private RecordNewData[] record_data; // 记录
	private Integer result_id; // 返回结果标识

	public String getCar_no() {
		return car_no;
	}

	public String getRecord_count() {
		return record_count;
	}

	public RecordNewData[] getRecord_data() {
		return record_data;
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

	public void setResult_id(Integer result_id) {
		this.result_id = result_id;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();
		RequestFieldWriter.writeJson(buf, "result_id", result_id);
		RequestFieldWriter.writeJson(buf, "record_count", record_count);
		RequestFieldWriter.writeJson(buf, "car_no", car_no);
		// The record array is handed to RequestFieldWriter whole, as the last field.
		RequestFieldWriter.writeJson(buf, "record_data", record_data);

		// Unlike the request beans beside it, the JSON form is wrapped in braces here, while the
		// XML form below returns the fields bare.
		return "{" + buf.toString() + "}";
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();
		RequestFieldWriter.writeXml(buf, "result_id", result_id);
		RequestFieldWriter.writeXml(buf, "record_count", record_count);
		RequestFieldWriter.writeXml(buf, "car_no", car_no);
		RequestFieldWriter.writeXml(buf, "record_data", record_data);

		return buf.toString();
	}

}
