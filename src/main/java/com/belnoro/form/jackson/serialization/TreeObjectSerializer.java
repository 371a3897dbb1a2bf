/*
 * Serializes a tree node depth first: super writes the storable-object fields, this method adds
 * the node's own fields, then writes each child in list order, so a whole form comes out as one
 * nested object.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.TreeObject;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Writes the tree fields under the keys TreeObjectDeserializer reads, the children last, each
 * with its own serializer.
 */
public class TreeObjectSerializer<T extends TreeObject> extends StorableObjectSerializer<T> {
    private static final long serialVersionUID = 4672946591539834601L;

    @Override
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);
        jgen.writeStringField("name", src.getName());
        jgen.writeStringField("label", src.getLabel());
        serializeMap("labelTranslations", src.getLabelTranslations(), jgen);
        jgen.writeBooleanField("hidden", src.isHiddenElement());
        // Left out when null, because the reader only sets the reference when the key is present.
        if (src.getOriginalReference() != null) {
            jgen.writeStringField("originalReference", src.getOriginalReference());
        }
        // Written even for a leaf, as an empty array.
        jgen.writeArrayFieldStart("children");
        for (final TreeObject child : src.getChildren()) {
            jgen.writeObject(child);
        }
        jgen.writeEndArray();
    }
}
