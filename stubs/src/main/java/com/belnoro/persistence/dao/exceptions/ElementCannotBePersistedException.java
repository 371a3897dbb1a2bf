package com.belnoro.persistence.dao.exceptions;

/**
 * Stand-in for the outside persistence library's exception of the same name.
 */
public class ElementCannotBePersistedException extends Exception {
	private static final long serialVersionUID = 1L;
}
