/*
 * Reads a form's version and organization, then passes the node to the tree-object deserializer,
 * which leaves the name unset for forms.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseForm;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class BaseFormDeserializer<T extends BaseForm> extends TreeObjectDeserializer<T> {
    private static final long serialVersionUID = -5450880889464558058L;

    @Override
    public void deserialize(T element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        // These are set before the inherited fields; the form-result deserializer calls this
        // method first and reads its own keys afterwards.
        element.setVersion(parseInteger("version", jsonObject));
        element.setOrganization(parseString("organization", jsonObject));

        super.deserialize(element, jsonObject, context);
    }
}
