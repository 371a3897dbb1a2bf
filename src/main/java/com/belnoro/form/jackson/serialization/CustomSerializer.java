/*
 * Base for the custom Jackson serializers. Jackson's entry point opens a JSON object, runs the
 * two-argument hook and closes the object, so subclasses add fields by overriding the hook and
 * calling super. The hook's base step writes the runtime class name under class, which the tree
 * deserializer reads to choose each child's type.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.log.FormStructureLogger;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.util.Map;

public abstract class CustomSerializer<T> extends StdSerializer<T> {
    private static final long serialVersionUID = -1005539300059798122L;

    protected CustomSerializer() {
        this(null);
    }

    protected CustomSerializer(Class<T> type) {
        super(type);
    }

    @Override
    public void serialize(T src, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        jgen.writeStartObject();
        serialize(src, jgen);
        jgen.writeEndObject();
    }

    /**
     * This is the fully qualified name of the actual object rather than T, so a subclass instance
     * is written with its own class.
     */
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        jgen.writeStringField("class", src.getClass().getName());
    }

    /**
     * Writes a nested object whose keys and values come from toString. A null or empty map writes
     * nothing, and write errors are logged rather than thrown, so the output can be left partial.
     */
    protected void serializeMap(String property, Map<?, ?> map, JsonGenerator jgen) {
        if (map != null && !map.isEmpty()) {
            try {
                jgen.writeFieldName(property);
                jgen.writeStartObject();
                map.forEach((key, value) -> {
                    try {
                        jgen.writeObjectField(key.toString(), value.toString());
                    } catch (IOException ioException) {
                        FormStructureLogger.errorMessage(this.getClass().getName(), ioException);
                    }
                });
                jgen.writeEndObject();
            } catch (IOException e) {
                FormStructureLogger.errorMessage(this.getClass().getName(), e);
            }
        }
    }
}
