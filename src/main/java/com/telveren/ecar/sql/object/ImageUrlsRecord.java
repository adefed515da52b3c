package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table image_urls, read by the matching Table*Column.getValues.
 */
public class ImageUrlsRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String recordId;
	private String url;

	public Integer getId() {
		return id;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getUrl() {
		return url;
	}
}
