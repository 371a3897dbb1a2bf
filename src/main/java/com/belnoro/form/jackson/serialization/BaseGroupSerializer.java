/*
 * Binds BaseGroup to the generic tree-object serialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseGroup;

public class BaseGroupSerializer extends TreeObjectSerializer<BaseGroup> {
    private static final long serialVersionUID = -7306902340194550414L;

}
