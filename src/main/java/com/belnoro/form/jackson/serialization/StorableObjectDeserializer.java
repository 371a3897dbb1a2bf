/*
 * Builds a StorableObject subclass from JSON in two steps. The whole object is read as a tree, and
 * its "class" field names the class to create through its no-argument constructor. The overridable
 * deserialize(element, node, context) then fills the new instance. Subclasses override that second
 * method for their own fields and call super, which reads the id and audit fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.exceptions.InvalidSerializationException;
import com.belnoro.persistence.entity.StorableObject;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.sql.Timestamp;
import java.time.LocalDateTime;

/**
 * Creates the element that the "class" field names, lets the subclasses read their fields into it,
 * and reads the id and audit fields.
 */
public class StorableObjectDeserializer<T extends StorableObject> extends CustomDeserializer<T> {
    private static final long serialVersionUID = -2478461736618372468L;

    @Override
    public T deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        final JsonNode jsonObject = parser.getCodec().readTree(parser);
        final T element = createElement(parseString("class", jsonObject));
        deserialize(element, jsonObject, context);
        return element;
    }

    @SuppressWarnings("unchecked")
    private T createElement(String className) {
        try {
            // Passing false loads the class without running its static initialisers, so no code
            // from the named class runs before the StorableObject check below. A null name makes
            // Class.forName throw NullPointerException, which is caught below.
            final Class<?> elementClass = Class.forName(className, false, StorableObjectDeserializer.class.getClassLoader());
            if (!StorableObject.class.isAssignableFrom(elementClass)) {
                throw new InvalidSerializationException("Class '" + className + "' is not a storable object.");
            }
            // Needs a no-argument constructor; a missing or inaccessible one raises a
            // ReflectiveOperationException, which is rethrown as InvalidSerializationException.
            return (T) elementClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new InvalidSerializationException("Class '" + className + "' cannot be created.", e);
        }
    }

    public void deserialize(T element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        // A null node leaves the element exactly as it was created.
        if (jsonObject != null) {
            element.setId(parseLong("id", jsonObject));
            element.setComparationId(parseString("comparationId", jsonObject));
            element.setCreationTime(toTimestamp(parseLocalDateTime("creationTime", jsonObject)));
            element.setUpdateTime(toTimestamp(parseLocalDateTime("updateTime", jsonObject)));
            element.setCreatedBy(parseLong("createdBy", jsonObject));
            element.setUpdatedBy(parseLong("updatedBy", jsonObject));
        }
    }

    private static Timestamp toTimestamp(LocalDateTime time) {
        return time == null ? null : Timestamp.valueOf(time);
    }
}
