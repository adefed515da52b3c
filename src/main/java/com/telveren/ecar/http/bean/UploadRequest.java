/*
 * Collects the fields of a post or feedback upload (subject id, content, user id, image id and a
 * problem description), all as plain strings set by the caller. It writes them as a JSON or XML
 * fragment through RequestFieldWriter, using the same keys in the same fixed order for both
 * formats.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class UploadRequest implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	private String subjectId; // 帖子ID
	private String subjectContent; // 发帖内容
	private String userid; // 用户ID
	/**
	 * Holds an image id string, not image bytes, and is written as text like the other fields.
	 */
	private String pubImg; // 上传图片ID

	private String describe; // 问题描述


	public String getDescribe() {
		return describe;
	}

	public String getPubImg() {
		return pubImg;
	}

	public String getSubjectContent() {
		return subjectContent;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getUserid() {
		return userid;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setPubImg(String pubImg) {
		this.pubImg = pubImg;
	}

	public void setSubjectContent(String subjectContent) {
		this.subjectContent = subjectContent;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toRequestJson() {
		// Every field is passed to the writer on every call, even when unset, so
		// RequestFieldWriter's handling of null decides whether that key appears.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJsonField(buffer, "subjectId", subjectId);
		RequestFieldWriter.appendJsonField(buffer, "subjectContent",
				subjectContent);
		RequestFieldWriter.appendJsonField(buffer, "userid", userid);
		RequestFieldWriter.appendJsonField(buffer, "pubImg", pubImg);
		RequestFieldWriter.appendJsonField(buffer, "describe", describe);
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		// Uses the same keys and order as the JSON writer.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXmlField(buffer, "subjectId", subjectId);
		RequestFieldWriter.appendXmlField(buffer, "subjectContent",
				subjectContent);
		RequestFieldWriter.appendXmlField(buffer, "userid", userid);
		RequestFieldWriter.appendXmlField(buffer, "pubImg", pubImg);
		RequestFieldWriter.appendXmlField(buffer, "describe", describe);
		return buffer.toString();
	}

}
