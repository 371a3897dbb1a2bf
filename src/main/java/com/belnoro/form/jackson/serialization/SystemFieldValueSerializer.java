/*
 * Writes a SystemFieldValue as the tree and storable-object fields from super, followed by a
 * "value" string, the key SystemFieldValueDeserializer reads back.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.SystemFieldValue;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Adds the stored value to the tree fields.
 */
public class SystemFieldValueSerializer extends TreeObjectSerializer<SystemFieldValue> {
    private static final long serialVersionUID = -3180290513779441296L;

    @Override
    public void serialize(SystemFieldValue src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);
        jgen.writeStringField("value", src.getValue());
    }
}
