/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package com.belnoro.form.exceptions;

public class TooManyResultsFoundException extends Exception {
	private static final long serialVersionUID = -4148320717676375495L;

	public TooManyResultsFoundException(String message) {
		super(message);
	}
}
