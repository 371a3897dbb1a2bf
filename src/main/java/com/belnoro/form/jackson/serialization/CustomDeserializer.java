/*
 * Gives every form deserializer helpers that each read one named field of a JSON node. A missing
 * key and an explicit JSON null are treated alike. Scalar helpers return null in that case, while
 * parseMap and parseList return a new empty collection, so callers get a non-null map or list.
 */
package com.belnoro.form.jackson.serialization;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for all form deserializers: helpers that read one field of a node. An absent or null field
 * reads as null, or as an empty collection for lists and maps.
 */
public abstract class CustomDeserializer<T> extends StdDeserializer<T> {
    private static final long serialVersionUID = 2950376218404536727L;

    /**
     * Format of every date and time the serializers write.
     */
    public static final DateTimeFormatter STANDARD_TIMESTAMP_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    protected CustomDeserializer() {
        // Passes a null value class to StdDeserializer; subclasses that know their type can call
        // the other constructor.
        this(null);
    }

    protected CustomDeserializer(Class<T> type) {
        super(type);
    }

    private JsonNode getField(String field, JsonNode jsonObject) {
        final JsonNode value = jsonObject.get(field);
        // Folds a JSON null into the missing case, so every helper has one test for "no value".
        return value == null || value.isNull() ? null : value;
    }

    protected String parseString(String field, JsonNode jsonObject) {
        final JsonNode value = getField(field, jsonObject);
        return value == null ? null : value.asText();
    }

    protected Integer parseInteger(String field, JsonNode jsonObject) {
        final JsonNode value = getField(field, jsonObject);
        // asInt converts without throwing: numeric text is parsed, and text that is not a number
        // gives 0.
        return value == null ? null : value.asInt();
    }

    protected Long parseLong(String field, JsonNode jsonObject) {
        final JsonNode value = getField(field, jsonObject);
        return value == null ? null : value.asLong();
    }

    protected Boolean parseBoolean(String field, JsonNode jsonObject) {
        final JsonNode value = getField(field, jsonObject);
        // asBoolean gives true for a boolean true or the text "true", and false for most other
        // values.
        return value == null ? null : value.asBoolean();
    }

    protected LocalDateTime parseLocalDateTime(String field, JsonNode jsonObject) {
        final String value = parseString(field, jsonObject);
        return value == null ? null : LocalDateTime.parse(value, STANDARD_TIMESTAMP_FORMATTER);
    }

    protected Map<String, String> parseMap(String field, JsonNode jsonObject) {
        final Map<String, String> map = new HashMap<>();
        final JsonNode value = getField(field, jsonObject);
        if (value != null) {
            // fields() yields nothing for a node that is not an object, so a wrong type gives an
            // empty map; each value is taken with asText.
            value.fields().forEachRemaining(entry -> map.put(entry.getKey(), entry.getValue().asText()));
        }
        return map;
    }

    protected List<String> parseList(String field, JsonNode jsonObject) {
        final List<String> list = new ArrayList<>();
        final JsonNode value = getField(field, jsonObject);
        if (value != null) {
            // For an array, each element is added with asText, so a nested object element becomes
            // an empty string.
            value.forEach(item -> list.add(item.asText()));
        }
        return list;
    }
}
