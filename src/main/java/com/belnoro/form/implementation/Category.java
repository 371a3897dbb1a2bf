/*
 * JPA entity whose copyData accepts only another BaseCategory, copying through the inherited
 * copyBasicInfo, and refuses every other StorableObject type.
 */
package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseCategory;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

@Entity
public class Category extends BaseCategory {
	private static final long serialVersionUID = -4116391495809443708L;

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		// Null also fails instanceof, so passing null throws NotValidTreeObjectException rather
		// than copying anything.
		if (object instanceof BaseCategory) {
			copyBasicInfo((BaseCategory) object);
		} else {
			throw new NotValidTreeObjectException("Copy data for BaseCategory only supports the same type copy");
		}
	}
}
