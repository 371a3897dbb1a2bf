/*
 * Rebuilds a form result. The form and tree fields are read first through the parent chain, then
 * the submitter, the submission time and the organization id.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.result.FormResult;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class FormResultDeserializer extends BaseFormDeserializer<FormResult> {
    private static final long serialVersionUID = -1481608464548213798L;

    @Override
    public void deserialize(FormResult element, JsonNode jsonObject, DeserializationContext context) throws IOException {
        super.deserialize(element, jsonObject, context);
        element.setSubmittedBy(parseString("submittedBy", jsonObject));
        // Parsed as a LocalDateTime, so no time zone is kept.
        element.setSubmittedAt(parseLocalDateTime("submittedAt", jsonObject));
        element.setOrganizationId(parseLong("organizationId", jsonObject));
    }
}
