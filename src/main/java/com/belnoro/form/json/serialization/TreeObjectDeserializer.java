/*
 * Reading runs in two steps: the Gson entry point instantiates the element, then the
 * three-argument deserialize fills it. Subclasses extend that second step and leave instance
 * creation here. Only name and label are read at this level.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson deserializer that creates the class given to the constructor and reads name and label into
 * it; subclasses read their own fields.
 */
public class TreeObjectDeserializer<T extends TreeObject> implements JsonDeserializer<T> {
	private final Class<T> type;

	public TreeObjectDeserializer(Class<T> type) {
		this.type = type;
	}

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		final T element;
		try {
			// Uses the no-argument constructor; a missing or failing one becomes
			// JsonParseException, Gson's own failure type.
			element = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new JsonParseException("Cannot create '" + type.getName() + "'.", e);
		}
		deserialize(json, context, element);
		return element;
	}

	public void deserialize(JsonElement json, JsonDeserializationContext context, T element) {
		// Gson throws IllegalStateException here when the JSON is not an object.
		final JsonObject jobject = json.getAsJsonObject();
		try {
			element.setName(getString(jobject, "name"));
			element.setLabel(getString(jobject, "label"));
		} catch (FieldTooLongException | CharacterNotAllowedException e) {
			throw new JsonParseException(e);
		}
	}

	private static String getString(JsonObject jobject, String field) {
		final JsonElement value = jobject.get(field);
		// A missing key and an explicit JSON null both give null, so the setters receive null
		// instead of the read failing.
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}
}
