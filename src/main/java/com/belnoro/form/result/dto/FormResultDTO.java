package com.belnoro.form.result.dto;

/**
 * Form result with the version and organization that its JSON carries.
 */
public class FormResultDTO extends TreeObjectDTO {
    private Integer version;

    private String organization;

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
}
