/*
 * Declares the category node, which a form holds. It accepts groups, questions and system field
 * values as children, and new instances get the name "category" unless the naming constructor sets
 * another.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.jackson.serialization.BaseCategoryDeserializer;
import com.belnoro.form.jackson.serialization.BaseCategorySerializer;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Top section of a form; it holds groups, questions and system fields.
 */
@JsonDeserialize(using = BaseCategoryDeserializer.class)
@JsonSerialize(using = BaseCategorySerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseCategory extends TreeObject {
    private static final long serialVersionUID = 4436826517393367213L;
    private static final String DEFAULT_TECHNICAL_NAME = "category";
    /**
     * Matching uses isInstance, so subclasses count too: any question subclass, including one with
     * values, is accepted.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of(BaseGroup.class, BaseQuestion.class,
            SystemFieldValue.class);

    protected BaseCategory() {
        super();
    }

    /**
     * setName may throw when the name is too long or holds a disallowed character.
     */
    protected BaseCategory(String name) throws FieldTooLongException, CharacterNotAllowedException {
        super();
        // Runs after super(), so it replaces the default name that the TreeObject constructor set;
        // if setName throws, construction fails.
        setName(name);
    }

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }
}
