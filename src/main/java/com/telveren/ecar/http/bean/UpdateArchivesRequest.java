/*
 * Wraps one ArchivesBean and flattens it into a request body. Each serializer reads twelve values
 * through the bean's getters and appends them as top-level fields in a fixed order. The JSON and
 * XML forms write the same keys.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class UpdateArchivesRequest implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * archives must be set before either serializer runs, because both dereference it without a
	 * null check and an unset bean throws NullPointerException.
	 */
	private ArchivesBean archives;

	public ArchivesBean getArchives() {
		return archives;
	}

	public void setArchives(ArchivesBean archives) {
		this.archives = archives;
	}
	
	@Override
	public String toRequestJson() {
		// Values are read at call time, so edits to the wrapped bean after setArchives still
		// appear in the output; the bean is shared, not copied.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJsonField(buffer, "userId", archives.getUserId());
		RequestFieldWriter.appendJsonField(buffer, "account", archives.getAccount());
		RequestFieldWriter.appendJsonField(buffer, "nickName", archives.getNickName());
		RequestFieldWriter.appendJsonField(buffer, "registerTime", archives.getRegisterTime());
		RequestFieldWriter.appendJsonField(buffer, "mobile", archives.getMobile());
		RequestFieldWriter.appendJsonField(buffer, "email", archives.getEmail());
		RequestFieldWriter.appendJsonField(buffer, "gender", archives.getGender());
		RequestFieldWriter.appendJsonField(buffer, "realName", archives.getRealName());
		RequestFieldWriter.appendJsonField(buffer, "birthday", archives.getBirthday());
		RequestFieldWriter.appendJsonField(buffer, "birthplace", archives.getAddress());
		RequestFieldWriter.appendJsonField(buffer, "option", archives.getOption());
		RequestFieldWriter.appendJsonField(buffer, "password", archives.getPassword());
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		// The same twelve keys are written in the same order as the JSON form, so switching format
		// changes only the markup.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXmlField(buffer, "userId", archives.getUserId());
		RequestFieldWriter.appendXmlField(buffer, "account", archives.getAccount());
		RequestFieldWriter.appendXmlField(buffer, "nickName", archives.getNickName());
		RequestFieldWriter.appendXmlField(buffer, "registerTime", archives.getRegisterTime());
		RequestFieldWriter.appendXmlField(buffer, "mobile", archives.getMobile());
		RequestFieldWriter.appendXmlField(buffer, "email", archives.getEmail());
		RequestFieldWriter.appendXmlField(buffer, "gender", archives.getGender());
		RequestFieldWriter.appendXmlField(buffer, "realName", archives.getRealName());
		RequestFieldWriter.appendXmlField(buffer, "birthday", archives.getBirthday());
		RequestFieldWriter.appendXmlField(buffer, "birthplace", archives.getAddress());
		RequestFieldWriter.appendXmlField(buffer, "option", archives.getOption());
		RequestFieldWriter.appendXmlField(buffer, "password", archives.getPassword());
		return buffer.toString();
	}

}
