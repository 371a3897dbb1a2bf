/*
 * Declares the root node of a form tree, which accepts only categories as children. It adds
 * version, organization name and organization id to the fields of TreeObject. copyData copies
 * these on top of the basic info but leaves the children alone.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.form.jackson.serialization.BaseFormDeserializer;
import com.belnoro.form.jackson.serialization.BaseFormSerializer;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Root of a form tree; it holds categories and is identified by name, version and organization.
 */
@JsonDeserialize(using = BaseFormDeserializer.class)
@JsonSerialize(using = BaseFormSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseForm extends TreeObject {
    private static final long serialVersionUID = -2911826393174850432L;
    private static final String DEFAULT_TECHNICAL_NAME = "form";
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of(BaseCategory.class);

    /**
     * Boxed, so a form whose version has not been set holds null rather than 0.
     */
    private Integer version;

    /**
     * Kept apart from organizationId; the two are set and copied independently, and neither one
     * fills in the other.
     */
    private String organization;

    private Long organizationId;

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Copies basic info, version and organization only; any other type is rejected with
     * NotValidTreeObjectException.
     */
    @Override
    public void copyData(StorableObject object) throws NotValidStorableObjectException {
        // The pattern binds form only when the object is a BaseForm, which includes its
        // subclasses; a null object fails the test and takes the else branch.
        if (object instanceof BaseForm form) {
            // Covers name, label, translations, hidden flag and original reference; children and
            // parent are not copied, so the target keeps its own tree.
            copyBasicInfo(object);
            setVersion(form.getVersion());
            setOrganization(form.getOrganization());
            setOrganizationId(form.getOrganizationId());
        } else {
            // Any other type, null included, ends here before any field of this form is changed.
            throw new NotValidTreeObjectException("Object '" + object + "' is not a form.");
        }
    }
}
