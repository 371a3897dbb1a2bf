/*
 * Reads a SystemFieldValue: its "value" string is set first, then super reads the name, label,
 * translations and children, and finally the id and audit fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.SystemFieldValue;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reads the stored value before the tree fields.
 */
public class SystemFieldValueDeserializer extends TreeObjectDeserializer<SystemFieldValue> {
    private static final long serialVersionUID = 6457226095467353846L;

    @Override
    public void deserialize(SystemFieldValue element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        element.setValue(parseString("value", jsonObject));
        super.deserialize(element, jsonObject, context);
    }
}
