/*
 * Answers every form lookup through one private query builder, find. It joins an HQL WHERE clause
 * from the filters that are not null, binds the same filters as named parameters and caps the
 * result count. The public methods differ only in what they select (whole forms, ids or versions)
 * and in the limit. They turn an empty result into 0, null or false.
 */
package com.belnoro.form.persistence.dao.hibernate;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.form.persistence.dao.IBaseFormDao;
import com.belnoro.persistence.dao.exceptions.UnexpectedDatabaseException;

import java.util.Collection;
import java.util.List;

import org.hibernate.query.Query;

/**
 * Form lookups as HQL with named parameters. A null organization id matches any organization, a
 * null version any version (the highest first).
 */
public class BaseFormDao<T extends BaseForm> extends TreeObjectDao<T> implements IBaseFormDao<T> {

	public BaseFormDao(Class<T> type) {
		super(type);
	}

	/**
	 * Selects from the forms that match every filter that is not null, highest version first. Forms
	 * that are selected whole have their trees loaded.
	 */
	@SuppressWarnings("unchecked")
	private <R> List<R> find(String select, Class<R> resultType, String name, Integer version, Long organizationId, Long excludedId,
			int maxResults) throws UnexpectedDatabaseException {
		// The "1 = 1" lets every filter start with AND. Example: name "lookup", organization 10
		// and the rest null give "SELECT f.version FROM <class name> f WHERE 1 = 1 AND f.name =
		// :name AND f.organizationId = :organizationId ORDER BY f.version DESC".
		String hql = select + " FROM " + getType().getName() + " f WHERE 1 = 1" + (name != null ? " AND f.name = :name" : "")
				+ (version != null ? " AND f.version = :version" : "")
				+ (organizationId != null ? " AND f.organizationId = :organizationId" : "")
				+ (excludedId != null ? " AND f.id <> :id" : "") + " ORDER BY f.version DESC";
		return inTransaction(session -> {
			// Each parameter below is set only when its clause was added above, so each condition
			// pair must change together.
			Query<R> query = session.createQuery(hql, resultType).setMaxResults(maxResults);
			if (name != null) {
				query.setParameter("name", name);
			}
			if (version != null) {
				query.setParameter("version", version);
			}
			if (organizationId != null) {
				query.setParameter("organizationId", organizationId);
			}
			if (excludedId != null) {
				query.setParameter("id", excludedId);
			}
			List<R> results = query.getResultList();
			// Compared by class: projections to Integer or Long never equal the entity type, so
			// they come back as plain values without touching any tree.
			if (resultType.equals(getType())) {
				initializeSets((List<T>) results);
			}
			return results;
		});
	}

	@Override
	public int getLastVersion(T form) throws UnexpectedDatabaseException {
		return getLastVersion(form.getName(), form.getOrganizationId());
	}

	/**
	 * Returns 0 when no such form exists.
	 */
	@Override
	public int getLastVersion(String name, Long organizationId) throws UnexpectedDatabaseException {
		// Highest version first with a limit of one: versions 1 and 2 under organization 10 give
		// 2.
		List<Integer> versions = find("SELECT f.version", Integer.class, name, null, organizationId, null, 1);
		return versions.isEmpty() ? 0 : versions.get(0);
	}

	@Override
	public T getForm(String name, Long organizationId) throws UnexpectedDatabaseException {
		return getForm(name, null, organizationId);
	}

	@Override
	public boolean exists(String name, Long organizationId) throws UnexpectedDatabaseException {
		return exists(name, null, organizationId, null);
	}

	@Override
	public boolean exists(String name, Integer version, Long organizationId) throws UnexpectedDatabaseException {
		return exists(name, version, organizationId, null);
	}

	@Override
	public boolean exists(String name, Integer version, Long organizationId, Long formId) throws UnexpectedDatabaseException {
		// formId excludes one row, so a form can check for another form with its own name and
		// version. With only that form stored, the answer is false.
		return !find("SELECT f.id", Long.class, name, version, organizationId, formId, 1).isEmpty();
	}

	/**
	 * Returns null when no such form exists.
	 */
	@Override
	public T getForm(String name, Integer version, Long organizationId) throws UnexpectedDatabaseException {
		List<T> forms = find("SELECT f", getType(), name, version, organizationId, null, 1);
		return forms.isEmpty() ? null : forms.get(0);
	}

	@Override
	public Collection<T> getAll(Long organizationId) throws UnexpectedDatabaseException {
		// Integer.MAX_VALUE serves as no limit, so every matching form is returned, highest
		// version first.
		return find("SELECT f", getType(), null, null, organizationId, null, Integer.MAX_VALUE);
	}

	/**
	 * Returns null when no such form exists.
	 */
	@Override
	public Long getId(String name, Long organizationId, int version) throws UnexpectedDatabaseException {
		List<Long> ids = find("SELECT f.id", Long.class, name, version, organizationId, null, 1);
		return ids.isEmpty() ? null : ids.get(0);
	}
}
