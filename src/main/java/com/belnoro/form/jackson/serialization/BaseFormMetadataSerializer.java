/*
 * Writes form metadata as one flat JSON object: the form's label, organization and version, plus
 * the linked form's label, organization and list of versions. Unlike the tree serializers, it
 * writes no class marker.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseFormMetadata;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public class BaseFormMetadataSerializer extends StdSerializer<BaseFormMetadata> {

    public BaseFormMetadataSerializer() {
        // Passes the metadata class to StdSerializer as the handled type.
        this(BaseFormMetadata.class);
    }


    protected BaseFormMetadataSerializer(Class<BaseFormMetadata> baseFormMetadataClass) {
        super(baseFormMetadataClass);
    }

    @Override
    public void serialize(BaseFormMetadata src, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        jgen.writeStartObject();

        // Each null property is left out rather than written as JSON null, so readers must treat a
        // missing key as absent.
        if (src.getFormLabel() != null) {
            jgen.writeStringField("label", src.getFormLabel());
        }

        if (src.getFormOrganization() != null) {
            jgen.writeStringField("organization", src.getFormOrganization());
        }

        if (src.getFormVersion() != null) {
            jgen.writeNumberField("version", src.getFormVersion());
        }

        if (src.getLinkedLabel() != null) {
            jgen.writeStringField("linkedLabel", src.getLinkedLabel());
        }

        if (src.getLinkedOrganization() != null) {
            jgen.writeStringField("linkedOrganization", src.getLinkedOrganization());
        }

        // A null list drops the key, while an empty list still writes an empty array; the numbers
        // keep the list's iteration order.
        if (src.getLinkedVersions() != null) {
            jgen.writeFieldName("linkedVersions");
            jgen.writeStartArray("linkedVersions");

            for (final Integer reference : src.getLinkedVersions()) {
                jgen.writeNumber(reference);
            }

            jgen.writeEndArray();
        }

        jgen.writeEndObject();
    }

}
