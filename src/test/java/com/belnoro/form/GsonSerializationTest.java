/*
 * Round-trips an Answer and a QuestionWithValue through a Gson instance built with the project's
 * adapters. It also checks the exact JSON a plain Question is written as. Question has only a
 * serializer registered, so it is only written, never read back.
 */
package com.belnoro.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnoro.form.implementation.Answer;
import com.belnoro.form.implementation.Question;
import com.belnoro.form.implementation.QuestionWithValue;
import com.belnoro.form.json.serialization.AnswerDeserializer;
import com.belnoro.form.json.serialization.AnswerSerializer;
import com.belnoro.form.json.serialization.QuestionSerializer;
import com.belnoro.form.json.serialization.QuestionWithValueDeserializer;
import com.belnoro.form.json.serialization.QuestionWithValueSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Gson adapters, registered by their caller.
 */
class GsonSerializationTest {
	/**
	 * Answer and QuestionWithValue each get a serializer and a deserializer under the same type.
	 * The round trips below show that both directions work with this registration.
	 */
	private final Gson gson = new GsonBuilder().registerTypeAdapter(Answer.class, new AnswerSerializer())
			.registerTypeAdapter(Answer.class, new AnswerDeserializer()).registerTypeAdapter(Question.class, new QuestionSerializer())
			.registerTypeAdapter(QuestionWithValue.class, new QuestionWithValueSerializer())
			.registerTypeAdapter(QuestionWithValue.class, new QuestionWithValueDeserializer()).create();

	@Test
	void writesAndReadsAnswersAndQuestions() throws Exception {
		Answer answer = new Answer();
		answer.setName("yes");
		answer.setLabel("Yes");
		Answer readAnswer = gson.fromJson(gson.toJson(answer), Answer.class);
		assertEquals("yes", readAnswer.getName());
		assertEquals("Yes", readAnswer.getLabel());

		QuestionWithValue question = new QuestionWithValue();
		question.setName("age");
		question.addQuestionValues("41", "42");
		// Both question values come back in their original order.
		QuestionWithValue readQuestion = gson.fromJson(gson.toJson(question), QuestionWithValue.class);
		assertEquals("age", readQuestion.getName());
		assertEquals(List.of("41", "42"), readQuestion.getQuestionValues());

		Question plain = new Question();
		plain.setLabel("Name?");
		// A plain Question is written with only its name and label, in that order. "question" is
		// the name a new Question reports when none is set.
		assertEquals("{\"name\":\"question\",\"label\":\"Name?\"}", gson.toJson(plain));
	}
}
