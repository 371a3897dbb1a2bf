/*
 * Declares a question that holds an ordered list of string values instead of answer children.
 * Values are appended with addQuestionValues and stored as an ordered element collection loaded
 * with the question. copyData copies the basic info plus a fresh list of the values.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.form.jackson.serialization.QuestionWithValueDeserializer;
import com.belnoro.form.jackson.serialization.QuestionWithValueSerializer;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OrderColumn;

/**
 * Question whose values are strings; it has no children.
 */
@JsonDeserialize(using = QuestionWithValueDeserializer.class)
@JsonSerialize(using = QuestionWithValueSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseQuestionWithValue extends BaseQuestion {
    private static final long serialVersionUID = 1716410452851446297L;
    /**
     * Overrides the BaseQuestion list with an empty one, so even an answer is refused as a child
     * here.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of();

    @ElementCollection(fetch = FetchType.EAGER)
    @OrderColumn
    private List<String> questionValues = new ArrayList<>();

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    public List<String> getQuestionValues() {
        // Returns the live list, so callers that change it change the question.
        return questionValues;
    }

    /**
     * Appends in argument order; with no arguments nothing changes, and a null element is added as
     * null.
     */
    public void addQuestionValues(String... questionValues) {
        Collections.addAll(this.questionValues, questionValues);
    }

    /**
     * Copies basic info and the values; any other type is rejected with NotValidTreeObjectException.
     */
    @Override
    public void copyData(StorableObject object) throws NotValidStorableObjectException {
        if (object instanceof BaseQuestionWithValue question) {
            copyBasicInfo(object);
            // Takes a new list, so later changes to the source question's values do not reach this
            // copy.
            questionValues = new ArrayList<>(question.getQuestionValues());
        } else {
            throw new NotValidTreeObjectException("Object '" + object + "' is not a question with value.");
        }
    }
}
