/*
 * Checked exception that stores a message and nothing else for its callers.
 */
package com.belnoro.form.exceptions;

public class InvalidAnswerFormatException extends Exception {

	private static final long serialVersionUID = 6621623033010142141L;

	public InvalidAnswerFormatException(String message) {
		super(message);
	}
}
