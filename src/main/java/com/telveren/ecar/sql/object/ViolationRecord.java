/*
 * Holds one violation: an Integer row id, a String recordId, the carNum it belongs to, time,
 * location, violationId and violationString as text, Integer penalty and fine, officer and remark,
 * and payStatus and dealStatus as Strings.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table record_data, read by the matching Table*Column.getValues.
 */
public class ViolationRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String recordId;
	private String carNum;
	private String violationTime;
	private String violationLocation;
	private String violationId;
	private String violationString;
	/**
	 * Besides id, penalty and fine are the only numeric fields; as boxed Integers they can be null
	 * and need a check before unboxing.
	 */
	private Integer penalty;
	private Integer fine;
	private String officer;
	private String remark;
	/**
	 * Both statuses are plain Strings, so any value compared against them must match the stored
	 * text exactly.
	 */
	private String payStatus;
	private String dealStatus;

	public Integer getId() {
		return id;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getViolationTime() {
		return violationTime;
	}

	public String getViolationLocation() {
		return violationLocation;
	}

	public String getViolationId() {
		return violationId;
	}

	public String getViolationString() {
		return violationString;
	}

	public Integer getPenalty() {
		return penalty;
	}

	public Integer getFine() {
		return fine;
	}

	public String getOfficer() {
		return officer;
	}

	public String getRemark() {
		return remark;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getDealStatus() {
		return dealStatus;
	}
}
