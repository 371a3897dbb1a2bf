package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.Question;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class QuestionSerializer extends TreeObjectSerializer<Question> {

	@Override
	public JsonElement serialize(Question src, Type typeOfSrc, JsonSerializationContext context) {
		// Output is the base tree object JSON; the cast needs a JsonObject.
		return (JsonObject) super.serialize(src, typeOfSrc, context);
	}
}
