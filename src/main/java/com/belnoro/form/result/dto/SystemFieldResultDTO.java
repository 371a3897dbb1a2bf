package com.belnoro.form.result.dto;

/**
 * System field result with its value.
 */
public class SystemFieldResultDTO extends TreeObjectDTO {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
