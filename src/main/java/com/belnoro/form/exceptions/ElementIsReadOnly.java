/*
 * Checked exception whose only content is the message given on construction.
 */
package com.belnoro.form.exceptions;

public class ElementIsReadOnly extends Exception {

	private static final long serialVersionUID = -554472022421314836L;

	public ElementIsReadOnly(String message) {
		super(message);
	}
}
