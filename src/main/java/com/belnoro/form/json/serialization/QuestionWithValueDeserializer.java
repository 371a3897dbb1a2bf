/*
 * Gson deserializer for QuestionWithValue that reads an optional "values" string array into the
 * element, then lets TreeObjectDeserializer fill the remaining fields.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.QuestionWithValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuestionWithValueDeserializer extends TreeObjectDeserializer<QuestionWithValue> {

	public QuestionWithValueDeserializer() {
		super(QuestionWithValue.class);
	}

	@Override
	public void deserialize(JsonElement json, JsonDeserializationContext context, QuestionWithValue element) {
		final JsonObject jobject = (JsonObject) json;

		// The anonymous subclass keeps the generic ArrayList<String> type, so Gson builds a list
		// of strings.
		Type listType = new TypeToken<ArrayList<String>>() {
		}.getType();

		final JsonElement valuesJson = jobject.get("values");
		// A missing key adds nothing; for example {"values":["a","b"]} adds "a" then "b" as
		// question values.
		if (valuesJson != null) {
			List<String> values = context.deserialize(valuesJson, listType);
			element.addQuestionValues(values.toArray(new String[values.size()]));
		}

		super.deserialize(json, context, element);
	}

}
