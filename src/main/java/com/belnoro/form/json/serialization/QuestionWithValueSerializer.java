/*
 * Gson serializer for a QuestionWithValue: it takes the object holding name and label from
 * TreeObjectSerializer and adds the question's values, serialized by the context.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.QuestionWithValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class QuestionWithValueSerializer extends TreeObjectSerializer<QuestionWithValue> {

	@Override
	public JsonElement serialize(QuestionWithValue src, Type typeOfSrc, JsonSerializationContext context) {
		// The cast holds because the parent serializer builds a JsonObject.
		JsonObject jsonObject = (JsonObject) super.serialize(src, typeOfSrc, context);
		// Stored under "values", the key QuestionWithValueDeserializer reads back.
		jsonObject.add("values", context.serialize(src.getQuestionValues()));
		return jsonObject;
	}

}
