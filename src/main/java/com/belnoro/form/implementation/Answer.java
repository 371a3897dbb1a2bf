/*
 * JPA entity whose copyData takes fields only from another BaseAnswer, through the inherited
 * copyBasicInfo, and rejects any other StorableObject.
 */
package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseAnswer;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

@Entity
public class Answer extends BaseAnswer {
	private static final long serialVersionUID = 7019811737255915500L;

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		// A null argument fails the instanceof test as well, so it also ends in
		// NotValidTreeObjectException.
		if (object instanceof BaseAnswer) {
			copyBasicInfo((BaseAnswer) object);
		} else {
			throw new NotValidTreeObjectException("Copy data for BaseAnswer only supports the same type copy");
		}
	}
}
