/*
 * Binds BaseGroup to the generic tree-object deserialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseGroup;

public class BaseGroupDeserializer extends TreeObjectDeserializer<BaseGroup> {
    private static final long serialVersionUID = 1541924014294254640L;

}
