/*
 * Entity subtype of BaseForm for results. It is read from JSON by FormResultDeserializer, stored
 * under the entity name tree_form_result, and limits its children to one class.
 */
package com.belnoro.form.result;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.jackson.serialization.FormResultDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.Entity;

/**
 * A submitted form: who submitted it and when. Its children are category results.
 */
@JsonDeserialize(using = FormResultDeserializer.class)
@Entity(name = "tree_form_result")
public class FormResult extends BaseForm {
    private static final long serialVersionUID = 2184946426394706186L;

    /**
     * Built once and shared by every instance; List.of makes it unmodifiable, so callers of
     * getAllowedChildren cannot change it.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of(CategoryResult.class);

    private String submittedBy;

    /**
     * A LocalDateTime, so it carries no time zone.
     */
    private LocalDateTime submittedAt;

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    public String getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    public LocalDateTime getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(LocalDateTime submittedAt) {
        this.submittedAt = submittedAt;
    }
}
