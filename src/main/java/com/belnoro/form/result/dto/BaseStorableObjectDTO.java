/*
 * Plain holder for the id and audit fields of a result. Its properties carry the same names as the
 * keys StorableObjectDeserializer reads. Every field stays null until set.
 */
package com.belnoro.form.result.dto;

/**
 * Id and audit fields as the JSON carries them; times stay in their written text.
 */
public class BaseStorableObjectDTO {
    private Long id;

    private String comparationId;

    /**
     * Kept as text, unlike StorableObjectDeserializer, which parses these values into
     * LocalDateTime and then Timestamp.
     */
    private String creationTime;

    private String updateTime;

    private Long createdBy;

    private Long updatedBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComparationId() {
        return comparationId;
    }

    public void setComparationId(String comparationId) {
        this.comparationId = comparationId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public Long getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Long updatedBy) {
        this.updatedBy = updatedBy;
    }
}
