/*
 * JPA entity with no added state; copyData hands off to BaseRepeatableGroup, so that class decides
 * which inputs are accepted and copied.
 */
package com.belnoro.form.implementation;

import com.belnoro.form.entity.BaseRepeatableGroup;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.Entity;

@Entity
public class RepeatableGroup extends BaseRepeatableGroup {
	private static final long serialVersionUID = 2582368025662623067L;

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		super.copyData(object);
	}
	
}
