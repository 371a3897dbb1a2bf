/*
 * Declares the group node, which can hold questions and other groups, so groups nest to any depth.
 * New instances get the name "group".
 */
package com.belnoro.form.entity;

import com.belnoro.form.jackson.serialization.BaseGroupDeserializer;
import com.belnoro.form.jackson.serialization.BaseGroupSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Group of a category; it holds questions and nested groups.
 */
@JsonDeserialize(using = BaseGroupDeserializer.class)
@JsonSerialize(using = BaseGroupSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseGroup extends TreeObject {
    private static final long serialVersionUID = 3126754390215581346L;
    private static final String DEFAULT_TECHNICAL_NAME = "group";
    /**
     * BaseGroup appears in its own list, which is what allows a group inside a group; isInstance
     * lets question subclasses through too.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of(BaseQuestion.class, BaseGroup.class);

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }
}
