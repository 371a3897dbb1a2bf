/*
 * Getter-only contract for a form's name, label, version, persistence id, audit data, comparison
 * id and organization.
 */
package com.belnoro.form.entity;

import java.sql.Timestamp;

public interface IBaseFormView {

    String getName();

    String getLabel();

    Integer getVersion();

    Long getId();

    Timestamp getCreationTime();

    Long getCreatedBy();

    Timestamp getUpdateTime();

    Long getUpdatedBy();

    String getComparationId();

    String getOrganization();
}
