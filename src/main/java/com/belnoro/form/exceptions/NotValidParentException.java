/*
 * Checked exception whose sole state is the message handed to its constructor.
 */
package com.belnoro.form.exceptions;

public class NotValidParentException extends Exception {

	private static final long serialVersionUID = -8299563565530675262L;

	public NotValidParentException(String message) {
		super(message);
	}
}
