/*
 * Rebuilds a tree element from a JSON node. It reads the name, label, translations, hidden flag
 * and original reference, then deserializes each child recursively through the shared object
 * mapper, and finally lets the parent deserializer read the persistence fields. Subclass
 * deserializers call this either before or after reading their own keys.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.exceptions.ElementIsReadOnly;
import com.belnoro.form.exceptions.InvalidSerializationException;
import com.belnoro.form.exceptions.NotValidChildException;
import com.belnoro.form.log.FormStructureLogger;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class TreeObjectDeserializer<T extends TreeObject> extends StorableObjectDeserializer<T> {

    @Override
    public void deserialize(T element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        // With a null node every step here is skipped, but the parent deserializer still runs with
        // that null.
        if (jsonObject != null) {

            try {
                // Forms keep their existing name. A rejected name or label becomes the unchecked
                // InvalidSerializationException, which carries the whole node text.
                if (!(element instanceof BaseForm)) {
                    element.setName(parseString("name", jsonObject));
                }
                element.setLabel(parseString("label", jsonObject));
            } catch (FieldTooLongException | CharacterNotAllowedException e) {
                FormStructureLogger.severe(this.getClass().getName(), "Invalid node:\n" + jsonObject.toPrettyString());
                throw new InvalidSerializationException("Invalid node:\n" + jsonObject.toPrettyString(), e);
            }

            element.setLabelTranslations(parseMap("labelTranslations", jsonObject));
            // Any failure while reading the flag is ignored, and the element keeps its current
            // hidden value.
            try {
                element.setHiddenElement(parseBoolean("hidden", jsonObject));
            } catch (Exception ignore) {
            }
            // Only a key that is present overwrites the reference, so an absent key keeps whatever
            // the element already held.
            if (jsonObject.get("originalReference") != null) {
                element.setOriginalReference(parseString("originalReference", jsonObject));
            }

            final JsonNode childrenJson = jsonObject.get("children");
            if (childrenJson != null) {
                if (childrenJson.isArray()) {
                    for (final JsonNode childNode : childrenJson) {
                        try {
                            // The class is loaded without running its static initializers, so the
                            // TreeObject check happens before any code of that class runs. A
                            // missing class key surfaces as a NullPointerException, which is
                            // caught below.
                            final Class<?> childClass = Class.forName(childNode.get("class").asText(), false,
                                    TreeObjectDeserializer.class.getClassLoader());
                            if (!TreeObject.class.isAssignableFrom(childClass)) {
                                FormStructureLogger.severe(this.getClass().getName(), "Invalid node:\n" + jsonObject.toPrettyString());
                                throw new InvalidSerializationException("Invalid node:\n" + jsonObject.toPrettyString());
                            }
                            final Class<T> classType = (Class<T>) childClass;
                            // Children are added in array order, and any deserializer annotated on
                            // the child's class applies to it. Error messages show the parent
                            // node, not the child.
                            element.addChild(ObjectMapperFactory.getObjectMapper().readValue(childNode.toPrettyString(), classType));
                        } catch (ClassNotFoundException | NotValidChildException | ElementIsReadOnly | NullPointerException e) {
                            FormStructureLogger.severe(this.getClass().getName(), "Invalid node:\n" + jsonObject.toPrettyString());
                            throw new InvalidSerializationException("Invalid node:\n" + jsonObject.toPrettyString(), e);
                        }
                    }
                }
            }

        }
        super.deserialize(element, jsonObject, context);
    }
}
