/*
 * Hibernate entity for a question holding values; copying from another storable object is left
 * entirely to the base class.
 */
package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseQuestionWithValue;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

@Entity
public class QuestionWithValue extends BaseQuestionWithValue {

	private static final long serialVersionUID = -4854162190083808058L;

	/**
	 * Adds nothing to the superclass logic, so any NotValidStorableObjectException comes from the
	 * super call.
	 */
	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		super.copyData(object);
	}

}
