package com.belnoro.form.json.serialization;

import com.belnoro.form.implementation.Answer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

/**
 * Gson deserializer that registers Answer with TreeObjectDeserializer and reads no extra fields,
 * passing each element unchanged to the parent's deserialize.
 */
public class AnswerDeserializer extends TreeObjectDeserializer<Answer> {

	public AnswerDeserializer() {
		super(Answer.class);
	}

	@Override
	public void deserialize(JsonElement json, JsonDeserializationContext context, Answer element) {
		super.deserialize(json, context, element);
	}

}
