/*
 * Checked exception for failed backend requests, carrying the HTTP status or cause as text.
 */
package com.quavera.frontend;

public class QuaveraRequestException extends Exception {

	public QuaveraRequestException(String message) {
		super(message);
	}
}
