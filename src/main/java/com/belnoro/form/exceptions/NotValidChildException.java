/*
 * Checked exception holding only the caller's message, passed straight to Exception.
 */
package com.belnoro.form.exceptions;

public class NotValidChildException extends Exception {

	private static final long serialVersionUID = 5551031123741582669L;

	public NotValidChildException(String message) {
		super(message);
	}
}
