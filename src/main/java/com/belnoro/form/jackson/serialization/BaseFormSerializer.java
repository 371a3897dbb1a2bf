/*
 * Extends the tree-object output with a form's version and organization, each one omitted when
 * null.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseForm;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public class BaseFormSerializer<T extends BaseForm> extends TreeObjectSerializer<T> {

    private static final long serialVersionUID = -6052202937786310800L;

    @Override
    public void serialize(T src, JsonGenerator jgen) throws IOException {
        // The inherited fields are written first, so version and organization follow them in the
        // output.
        super.serialize(src, jgen);
        if (src.getVersion() != null) {
            jgen.writeNumberField("version", src.getVersion());
        }
        if (src.getOrganization() != null) {
            jgen.writeStringField("organization", src.getOrganization());
        }
    }

}
