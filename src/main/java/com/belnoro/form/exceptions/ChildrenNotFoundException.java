/*
 * Checked exception that holds just the message text passed by the caller.
 */
package com.belnoro.form.exceptions;

public class ChildrenNotFoundException extends Exception {

	private static final long serialVersionUID = 3356104752888508862L;

	public ChildrenNotFoundException(String message) {
		super(message);
	}
}
