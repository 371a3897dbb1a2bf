package com.belnoro.persistence.entity;

import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import javax.persistence.MappedSuperclass;

/**
 * Stand-in for the outside persistence library's storable object: a stored object that can take
 * over another one's data.
 */
@MappedSuperclass
public abstract class StorableObject extends BaseStorableObject {
	private static final long serialVersionUID = 1L;

	public abstract void copyData(StorableObject object) throws NotValidStorableObjectException;
}
