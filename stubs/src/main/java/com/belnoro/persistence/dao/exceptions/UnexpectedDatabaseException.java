package com.belnoro.persistence.dao.exceptions;

/**
 * Stand-in for the outside persistence library's exception of the same name: a database operation
 * failed.
 */
public class UnexpectedDatabaseException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnexpectedDatabaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
