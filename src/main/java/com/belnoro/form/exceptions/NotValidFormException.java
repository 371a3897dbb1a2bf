/*
 * Checked exception carrying a single message string and no extra fields.
 */
package com.belnoro.form.exceptions;

public class NotValidFormException extends Exception {

	private static final long serialVersionUID = -6375852698951733336L;

	public NotValidFormException(String message) {
		super(message);
	}
}
