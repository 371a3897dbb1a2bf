/*
 * Adds the persistence identity and audit fields to the class marker that the base serializer
 * writes: id, comparison id, both timestamps and both user ids. Each one is skipped when null.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.persistence.entity.BaseStorableObject;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public class BaseStorableObjectSerializer<T extends BaseStorableObject> extends CustomSerializer<T> {

    public BaseStorableObjectSerializer() {
        // A null type leaves StdSerializer with no fixed handled class.
        this(null);
    }

    public BaseStorableObjectSerializer(Class<T> type) {
        super(type);
    }

    @Override
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);
        if (src.getId() != null) {
            jgen.writeNumberField("id", src.getId());
        }
        if (src.getComparationId() != null) {
            jgen.writeStringField("comparationId", src.getComparationId());
        }
        if (src.getCreationTime() != null) {
            // Each timestamp is converted with toLocalDateTime and then formatted with the
            // formatter that the deserializer side defines.
            jgen.writeStringField("creationTime", CustomDeserializer.STANDARD_TIMESTAMP_FORMATTER.format(src.getCreationTime().toLocalDateTime()));
        }
        if (src.getUpdateTime() != null) {
            jgen.writeStringField("updateTime", CustomDeserializer.STANDARD_TIMESTAMP_FORMATTER.format(src.getUpdateTime().toLocalDateTime()));
        }
        if (src.getCreatedBy() != null) {
            jgen.writeNumberField("createdBy", src.getCreatedBy());
        }
        if (src.getUpdatedBy() != null) {
            jgen.writeNumberField("updatedBy", src.getUpdatedBy());
        }
    }
}
