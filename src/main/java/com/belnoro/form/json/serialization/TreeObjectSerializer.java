/*
 * Builds a fresh JsonObject holding just name and label; subclasses call super and add their
 * fields to the returned object.
 */
package com.belnoro.form.json.serialization;

import com.belnoro.form.entity.TreeObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson serializer writing the element's name and label; subclasses add their own fields.
 */
public class TreeObjectSerializer<T extends TreeObject> implements JsonSerializer<T> {

	@Override
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
		final JsonObject jsonObject = new JsonObject();
		// A null name is stored as JsonNull.
		jsonObject.addProperty("name", src.getName());
		jsonObject.addProperty("label", src.getLabel());
		return jsonObject;
	}
}
