/*
 * Checked exception carrying only a message string; it defines no other state.
 */
package com.belnoro.form.exceptions;

public class DependencyExistException extends Exception {

	private static final long serialVersionUID = 3408394952798630280L;

	public DependencyExistException(String message) {
		super(message);
	}
}
