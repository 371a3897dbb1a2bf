/*
 * Binds BaseQuestion to the generic tree-object serialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseQuestion;

public class BaseQuestionSerializer extends TreeObjectSerializer<BaseQuestion> {
    private static final long serialVersionUID = -3905849074797786134L;


}
