/*
 * Message-only exception that, as a subtype of NotValidStorableObjectException, can be thrown by
 * methods declaring that broader exception.
 */
package com.belnoro.form.exceptions;

import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

public class NotValidTreeObjectException extends NotValidStorableObjectException {

	private static final long serialVersionUID = 6229943944097788523L;

	public NotValidTreeObjectException(String message) {
		super(message);
	}
}
