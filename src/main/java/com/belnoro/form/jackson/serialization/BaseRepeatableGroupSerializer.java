/*
 * Writes a repeatable group as the common tree fields followed by a boolean "repeatable" field.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseRepeatableGroup;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Adds the repeatable flag to the tree fields.
 */
public class BaseRepeatableGroupSerializer<T extends BaseRepeatableGroup> extends TreeObjectSerializer<T> {
    private static final long serialVersionUID = 8530716224860287195L;

    @Override
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);
        // writeBooleanField needs an open object, so this runs inside the object the caller opened
        // and before it is closed.
        jgen.writeBooleanField("repeatable", src.isRepeatable());
    }
}
