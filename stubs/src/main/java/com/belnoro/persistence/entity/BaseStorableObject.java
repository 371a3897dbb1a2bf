package com.belnoro.persistence.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Stand-in for the outside persistence library's base entity: the id and audit fields every stored
 * object carries. A new object gets a random comparation id and its creation time.
 */
@MappedSuperclass
public abstract class BaseStorableObject implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	private Long id;
	private String comparationId = UUID.randomUUID().toString();
	private Timestamp creationTime = new Timestamp(System.currentTimeMillis());
	private Timestamp updateTime;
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

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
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
