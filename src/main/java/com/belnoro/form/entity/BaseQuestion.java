/*
 * Declares the question node, whose children are limited to answers. New instances get the name
 * "question".
 */
package com.belnoro.form.entity;

import com.belnoro.form.jackson.serialization.BaseQuestionDeserializer;
import com.belnoro.form.jackson.serialization.BaseQuestionSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Question of a form; its children are the answers it offers.
 */
@JsonDeserialize(using = BaseQuestionDeserializer.class)
@JsonSerialize(using = BaseQuestionSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseQuestion extends TreeObject {
    private static final long serialVersionUID = -6930475815238706542L;
    private static final String DEFAULT_TECHNICAL_NAME = "question";
    /**
     * Only answers, or their subclasses through isInstance, can be added; a group or category
     * under a question throws NotValidChildException.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of(BaseAnswer.class);

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }
}
