/*
 * Declares the leaf answer node: its allowed-children list is empty, and it gives new instances
 * the default name "answer".
 */
package com.belnoro.form.entity;

import com.belnoro.form.jackson.serialization.BaseAnswerDeserializer;
import com.belnoro.form.jackson.serialization.BaseAnswerSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Answer of a question; it has no children.
 */
@JsonDeserialize(using = BaseAnswerDeserializer.class)
@JsonSerialize(using = BaseAnswerSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseAnswer extends TreeObject {
    private static final long serialVersionUID = 5489613104586264163L;
    private static final String DEFAULT_TECHNICAL_NAME = "answer";
    /**
     * With this empty list, isAllowedChild finds no match, so addChild on an answer throws
     * NotValidChildException for any child.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of();

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }
}
