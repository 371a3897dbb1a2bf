/*
 * Reads a group's repeatable flag, then lets the tree-object deserializer fill in the name, label,
 * translations and children.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseRepeatableGroup;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class BaseRepeatableGroupDeserializer<T extends BaseRepeatableGroup> extends TreeObjectDeserializer<T> {

    @Override
    public void deserialize(T element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        // The flag is set before the inherited step, which then adds the children and the
        // persistence fields.
        element.setRepeatable(parseBoolean("repeatable", jsonObject));
        super.deserialize(element, jsonObject, context);
    }
}
