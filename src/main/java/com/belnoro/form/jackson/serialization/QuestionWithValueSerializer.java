/*
 * Writes a question with values as the common tree fields followed by a "values" array of its
 * strings, in list order.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseQuestionWithValue;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Adds the question values under "values", the key QuestionWithValueDeserializer reads.
 */
public class QuestionWithValueSerializer<T extends BaseQuestionWithValue> extends TreeObjectSerializer<T> {
    private static final long serialVersionUID = -1270433372606185335L;

    @Override
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);
        // An empty list still writes "values": [], so the key is present for every question.
        jgen.writeArrayFieldStart("values");
        for (final String value : src.getQuestionValues()) {
            jgen.writeString(value);
        }
        jgen.writeEndArray();
    }
}
