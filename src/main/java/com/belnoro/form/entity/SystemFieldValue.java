/*
 * Leaf tree element holding a single string value for a system field. It allows no child types and
 * uses a fixed default technical name and a fixed rules-engine element name.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.form.jackson.serialization.SystemFieldValueDeserializer;
import com.belnoro.form.jackson.serialization.SystemFieldValueSerializer;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Form element that stores a system field value. It can not have children.
 */
@JsonDeserialize(using = SystemFieldValueDeserializer.class)
@JsonSerialize(using = SystemFieldValueSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class SystemFieldValue extends TreeObject {
    private static final String DROOLS_ELEMENT_NAME = "SystemField";
    private static final long serialVersionUID = 6224190337397458318L;
    private static final String DEFAULT_TECHNICAL_NAME = "systemField";
    /**
     * This list is immutable and empty, so the inherited tree logic is offered no child class at
     * all.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = List.of();

    /**
     * May be null; copyData copies it unchanged.
     */
    private String value;

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    @Override
    public void checkDependencies() {
        // No dependencies declared.
    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_TECHNICAL_NAME;
    }

    /**
     * Every instance reports this same name, whatever its own name or place in the tree.
     */
    @Override
    public String getDroolsXPathName() {
        return DROOLS_ELEMENT_NAME;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void copyData(StorableObject object) throws NotValidStorableObjectException {
        // Common tree data is copied before the value. Any other object type is refused with an
        // exception that names it, and this element is left unchanged.
        if (object instanceof SystemFieldValue value) {
            copyBasicInfo(object);
            setValue(value.getValue());
        } else {
            throw new NotValidTreeObjectException("Object '" + object + "' is not a System FieldValue.");
        }
    }
}
