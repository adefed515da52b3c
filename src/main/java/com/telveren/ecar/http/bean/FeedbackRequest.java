/*
 * Holds the feedback fields that callers set and writes them as JSON or XML through
 * RequestFieldWriter, always as the same five fields in the same order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * Request fields of commitAdvice (user feedback).
 */
public class FeedbackRequest implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	private String question_title;
	private String question_content;
	/**
	 * This is a boxed Long rather than a long, so question_type can stay null when it is never
	 * set.
	 */
	private Long question_type;
	private String contact;
	private String version;

	public void setQuestion_title(String question_title) {
		this.question_title = question_title;
	}

	public void setQuestion_content(String question_content) {
		this.question_content = question_content;
	}

	public void setQuestion_type(Long question_type) {
		this.question_type = question_type;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * There are no getters; the fields leave the bean only through this method and toRequestXml.
	 */
	@Override
	public String toRequestJson() {
		// Fields are written as question_title, question_content, question_type, contact, version.
		// toRequestXml writes the same names in the same order, so a field added to one form must
		// also be added to the other to keep them matched.
		StringBuffer buf = new StringBuffer();
		RequestFieldWriter.appendJsonField(buf, "question_title", question_title);
		RequestFieldWriter.appendJsonField(buf, "question_content", question_content);
		RequestFieldWriter.appendJsonField(buf, "question_type", question_type);
		RequestFieldWriter.appendJsonField(buf, "contact", contact);
		RequestFieldWriter.appendJsonField(buf, "version", version);
		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();
		RequestFieldWriter.appendXmlField(buf, "question_title", question_title);
		RequestFieldWriter.appendXmlField(buf, "question_content", question_content);
		RequestFieldWriter.appendXmlField(buf, "question_type", question_type);
		RequestFieldWriter.appendXmlField(buf, "contact", contact);
		RequestFieldWriter.appendXmlField(buf, "version", version);
		return buf.toString();
	}
}
