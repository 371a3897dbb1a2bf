/*
 * Adds the entries of the values array to a question, then runs the common tree-object
 * deserialization.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseQuestionWithValue;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class QuestionWithValueDeserializer<T extends BaseQuestionWithValue> extends TreeObjectDeserializer<T> {

    @Override
    public void deserialize(T element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        // Each list element is turned into a string with toString, and all of them are added in a
        // single call.
        element.addQuestionValues(parseList("values", jsonObject).stream().map(Object::toString).toList().toArray(new String[]{}));
        super.deserialize(element, jsonObject, context);
    }
}
