package com.telveren.ecar.sql.object;

/**
 * Has only getters, so this class alone yields 0, 0 and null.
 */
public final class RecordSummary {

	private int code;
	private int size;
	private String label;

	public final int getCode() {
		return code;
	}

	public final int getSize() {
		return size;
	}

	public final String getLabel() {
		return label;
	}

}
