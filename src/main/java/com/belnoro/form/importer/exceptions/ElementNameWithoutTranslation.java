/*
 * Checked exception that signals form element translations are unavailable, carrying only a
 * message.
 */
package com.belnoro.form.importer.exceptions;

public class ElementNameWithoutTranslation extends Exception {
	private static final long serialVersionUID = -7578548763966465772L;

	public ElementNameWithoutTranslation(String message) {
		super(message);
	}

}
