/*
 * Binds BaseAnswer to the generic tree-object serialization and adds no fields of its own.
 */
package com.belnoro.form.jackson.serialization;

import com.belnoro.form.entity.BaseAnswer;

public class BaseAnswerSerializer extends TreeObjectSerializer<BaseAnswer> {

    private static final long serialVersionUID = -935413259081486006L;

}
