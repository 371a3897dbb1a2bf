package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseQuestion;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

/**
 * JPA entity whose copyData copies fields only from another BaseQuestion, via the inherited
 * copyBasicInfo, and throws for any other StorableObject.
 */
@Entity
public class Question extends BaseQuestion {
	private static final long serialVersionUID = 238479614463526356L;

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		// Null is not an instance of anything, so it takes the throwing branch too.
		if (object instanceof BaseQuestion) {
			copyBasicInfo((BaseQuestion) object);
		} else {
			throw new NotValidTreeObjectException("Copy data for BaseQuestion only supports the same type copy");
		}
	}

}
