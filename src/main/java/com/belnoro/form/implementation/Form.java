/*
 * JPA entity that adds no state; copyData defers wholly to BaseForm, so it accepts exactly the
 * inputs that BaseForm.copyData accepts.
 */
package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

@Entity
public class Form extends BaseForm {
	private static final long serialVersionUID = -7726938776077522482L;

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		super.copyData(object);
	}
}
