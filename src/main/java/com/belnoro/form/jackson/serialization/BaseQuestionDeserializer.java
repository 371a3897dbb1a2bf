/*
 * Binds BaseQuestion to the generic tree-object deserialization and adds no question-specific
 * fields.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseQuestion;

public class BaseQuestionDeserializer extends TreeObjectDeserializer<BaseQuestion> {
    private static final long serialVersionUID = -7101265767323834235L;

}
