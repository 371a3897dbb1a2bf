/*
 * Reads a question result's optional answer labels and their translations, then hands over to the
 * question-value deserializer for the values and tree fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.result.QuestionWithValueResult;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class QuestionWithValueResultDeserializer extends QuestionWithValueDeserializer<QuestionWithValueResult> {

    @Override
    public void deserialize(QuestionWithValueResult element, JsonNode jsonObject, DeserializationContext context) throws IOException {

        final JsonNode answerJson = jsonObject.get("answerLabels");
        if (answerJson != null) {
            // The node is printed back to text and parsed again by the shared mapper into a list
            // of strings; when the key is missing, the labels are left untouched.
            final List<String> answerLabels = ObjectMapperFactory.getObjectMapper().readValue(answerJson.toPrettyString(), new TypeReference<>() {
            });
            element.addAnswerLabels(answerLabels.toArray(new String[]{}));
        }

        final JsonNode answerLabelTranslationsJson = jsonObject.get("answerLabelTranslations");
        if (answerLabelTranslationsJson != null) {
            // Each outer key maps to an inner map of strings, which matches the nested objects
            // that the result serializer writes.
            final Map<String, Map<String, String>> answerLabelTranslations = ObjectMapperFactory.getObjectMapper()
                    .readValue(answerLabelTranslationsJson.toPrettyString(), new TypeReference<>() {
                    });
            element.setAnswerLabelTranslations(answerLabelTranslations);
        }

        super.deserialize(element, jsonObject, context);
    }
}
