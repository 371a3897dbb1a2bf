/*
 * Holds label, organization and version for one form, and the same for the form it is linked to.
 * It is a plain holder with no tree or persistence behavior. Jackson writes it through
 * BaseFormMetadataSerializer, and no deserializer is declared.
 */
package com.belnoro.form.entity;

import com.belnoro.form.jackson.serialization.BaseFormMetadataSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Collection;

/**
 * Label, organization and version of a form, with those of the form it is linked to.
 */
@JsonSerialize(using = BaseFormMetadataSerializer.class)
public class BaseFormMetadata {

    /**
     * The form fields describe this form itself; the linked fields below describe the form it is
     * linked to.
     */
    private String formLabel;

    private String formOrganization;

    private Integer formVersion;

    private String linkedLabel;

    private String linkedOrganization;

    /**
     * A collection of versions, where the form side holds a single version.
     */
    private Collection<Integer> linkedVersions;

    public String getFormLabel() {
        return formLabel;
    }

    public void setFormLabel(String formLabel) {
        this.formLabel = formLabel;
    }

    public String getFormOrganization() {
        return formOrganization;
    }

    public void setFormOrganization(String formOrganization) {
        this.formOrganization = formOrganization;
    }

    public Integer getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Integer formVersion) {
        this.formVersion = formVersion;
    }

    public String getLinkedLabel() {
        return linkedLabel;
    }

    public void setLinkedLabel(String linkedLabel) {
        this.linkedLabel = linkedLabel;
    }

    public String getLinkedOrganization() {
        return linkedOrganization;
    }

    public void setLinkedOrganization(String linkedOrganization) {
        this.linkedOrganization = linkedOrganization;
    }

    public Collection<Integer> getLinkedVersions() {
        return linkedVersions;
    }

    public void setLinkedVersions(Collection<Integer> linkedVersions) {
        // Stores the caller's collection itself, so later changes to it show through this getter.
        this.linkedVersions = linkedVersions;
    }
}
