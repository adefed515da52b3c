package com.telveren.ecar.http;

/**
 * Thrown when a response header reports a failure. Unchecked, so callers need no throws clause.
 */
public class BaseHttpException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BaseHttpException(String message) {
		super(message);
	}
}
