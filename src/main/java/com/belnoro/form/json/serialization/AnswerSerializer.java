/*
 * Gson serializer for Answer that returns the generic tree-object JSON unchanged, adding no
 * Answer-specific fields.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.Answer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class AnswerSerializer extends TreeObjectSerializer<Answer> {

	@Override
	public JsonElement serialize(Answer src, Type typeOfSrc, JsonSerializationContext context) {
		return super.serialize(src, typeOfSrc, context);
	}

}
