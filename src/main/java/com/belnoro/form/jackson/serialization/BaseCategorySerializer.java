/*
 * Binds BaseCategory to the generic tree-object serialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseCategory;

public class BaseCategorySerializer extends TreeObjectSerializer<BaseCategory> {
    private static final long serialVersionUID = -8308621916354430861L;

}
