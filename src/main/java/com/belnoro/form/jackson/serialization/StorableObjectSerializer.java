/*
 * Applies the identity and audit field output to any storable object and adds no fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.persistence.entity.StorableObject;

public class StorableObjectSerializer<T extends StorableObject> extends BaseStorableObjectSerializer<T> {

    private static final long serialVersionUID = 9221517507271357458L;

}
