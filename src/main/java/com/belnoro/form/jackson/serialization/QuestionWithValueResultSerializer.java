/*
 * Adds answer labels and their translations to the question-value output, in the shape that the
 * result deserializer reads back.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.result.QuestionWithValueResult;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Map;

public class QuestionWithValueResultSerializer extends QuestionWithValueSerializer<QuestionWithValueResult> {
    @Override
    public void serialize(QuestionWithValueResult src, JsonGenerator jgen) throws IOException {
        super.serialize(src, jgen);

        // This array is always written, so an element with no labels yields an empty array rather
        // than a missing key.
        jgen.writeFieldName("answerLabels");
        jgen.writeStartArray("answerLabels");
        for (final String answerLabel : src.getAnswerLabels()) {
            jgen.writeString(answerLabel);
        }
        jgen.writeEndArray();

        if (src.getAnswerLabelTranslations() != null) {
            // Each entry becomes a nested object under its key. serializeMap skips null or empty
            // inner maps, so those keys are missing from the output.
            jgen.writeObjectFieldStart("answerLabelTranslations");
            for (final Map.Entry<String, Map<String, String>> answerLabelTranslation : src.getAnswerLabelTranslations().entrySet()) {
                serializeMap(answerLabelTranslation.getKey(), answerLabelTranslation.getValue(), jgen);
            }
            jgen.writeEndObject();
        }
    }
}
