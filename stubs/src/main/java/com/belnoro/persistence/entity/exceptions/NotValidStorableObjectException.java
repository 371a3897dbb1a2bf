package com.belnoro.persistence.entity.exceptions;

/**
 * Stand-in for the outside persistence library's exception of the same name.
 */
public class NotValidStorableObjectException extends Exception {
	private static final long serialVersionUID = 1L;

	public NotValidStorableObjectException(String message) {
		super(message);
	}
}
