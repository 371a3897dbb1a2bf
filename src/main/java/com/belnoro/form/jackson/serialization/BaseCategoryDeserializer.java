/*
 * Binds BaseCategory to the generic tree-object deserialization and adds no category-specific
 * fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseCategory;

public class BaseCategoryDeserializer extends TreeObjectDeserializer<BaseCategory> {
    private static final long serialVersionUID = -8234750871299959174L;

}
