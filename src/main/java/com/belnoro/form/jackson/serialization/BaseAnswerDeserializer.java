/*
 * Binds BaseAnswer to the generic tree-object deserialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseAnswer;

public class BaseAnswerDeserializer extends TreeObjectDeserializer<BaseAnswer> {
    private static final long serialVersionUID = -4517798362377207604L;

}
