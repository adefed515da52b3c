/*
 * Holds a task's outcome as an integer code and a message; UpdateArchivesTask sets 1 or 0 and
 * shows the message in a toast.
 */
package com.telveren.ecar.task;

public final class TaskResult {
	
	private int code;
	private String message;
	
	public final int getCode() {
		return code;
	}
	
	public final void setCode(int code) {
		this.code = code;
	}
	
	public final void setMessage(String message) {
		this.message = message;
	}
	
	public final String getMessage() {
		return message;
	}
	
}
