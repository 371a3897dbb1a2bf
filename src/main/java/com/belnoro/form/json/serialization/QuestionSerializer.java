/*
 * Gson serializer for Question; serialize delegates straight to the tree-object serializer, so
 * Question JSON matches any tree object.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.Question;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class QuestionSerializer extends TreeObjectSerializer<Question> {

	@Override
	public JsonElement serialize(Question src, Type typeOfSrc, JsonSerializationContext context) {
		return super.serialize(src, typeOfSrc, context);
	}
}
