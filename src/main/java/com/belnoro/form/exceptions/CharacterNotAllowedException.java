/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.belnoro.form.exceptions;

public class CharacterNotAllowedException extends Exception {

	private static final long serialVersionUID = 3705174261964669525L;

	public CharacterNotAllowedException(String message) {
		super(message);
	}
}
