package com.belnoro.form.persistence.dao;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.persistence.dao.IGenericDao;
import com.belnoro.persistence.dao.exceptions.UnexpectedDatabaseException;

import java.util.Collection;

/**
 * Form lookups by name, version and organization, typed to each BaseForm subtype. Watch the
 * argument order: getId takes organization before version, while exists and getForm take version
 * before organization.
 */
public interface IBaseFormDao<T extends BaseForm> extends IGenericDao<T> {

	/**
	 * Retrieves the last version of the form based on its name and organization (if not null).
	 *
	 * @param form
	 *            the form to look.
	 * @return the last version for a given form.
	 * @throws UnexpectedDatabaseException
	 */
	int getLastVersion(T form) throws UnexpectedDatabaseException;

	/**
	 * Retrieves the last version of the form based on its name and organization (if not null).
	 *
	 * @param name
	 *            the name of the form.
	 * @param organizationId
	 *            the organization.
	 * @return the last version for a given form.
	 * @throws UnexpectedDatabaseException
	 */
	int getLastVersion(String name, Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Returns the form with the higher version based on the name and the organization (if not null).
	 *
	 * @param name
	 *            the name of the form
	 * @param organizationId
	 *            the organization.
	 * @return the highest version for a given form.
	 * @throws UnexpectedDatabaseException
	 */
	T getForm(String name, Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Checks if a form (by its name) exists.
	 *
	 * @param name
	 *            the name of the form
	 * @param organizationId
	 *            the organization.
	 * @return if exists one or more forms with that name and organization (if not null).
	 * @throws UnexpectedDatabaseException
	 */
	boolean exists(String name, Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Checks if a form exists.
	 *
	 * @param name
	 *            the name of the form to look.
	 * @param version
	 *            the version number.
	 * @param organizationId
	 *            the organization.
	 * @return true if already exists a form with that name, version and organization (if not null).
	 * @throws UnexpectedDatabaseException
	 */
	boolean exists(String name, Integer version, Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Checks if a form exists.
	 *
	 * @param name
	 *            the name of the form to look.
	 * @param version
	 *            the version number.
	 * @param organizationId
	 *            the organization.
	 * @param formId
	 *            the id of the form (to exclude it)
	 * @return true if already exists a form with that name, version and organization (if not null).
	 * @throws UnexpectedDatabaseException
	 */
	boolean exists(String name, Integer version, Long organizationId, Long formId) throws UnexpectedDatabaseException;

	/**
	 * Retrieves a form by its name and version (if version is null, retrieves the higher version).
	 *
	 * @param name
	 *            the name of the form.
	 * @param version
	 *            the version of the form.
	 * @param organizationId
	 *            organization ID.
	 * @return the form specified.
	 * @throws UnexpectedDatabaseException
	 */
	T getForm(String name, Integer version, Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Takes only the organization; this interface offers no name or version filter for listing.
	 */
	Collection<T> getAll(Long organizationId) throws UnexpectedDatabaseException;

	/**
	 * Gets the ID of a form.
	 * 
	 * @param name
	 *            form's name.
	 * @param organizationId
	 *            form's organization.
	 * @param version
	 *            form's version.
	 * @return the form ID.
	 * @throws UnexpectedDatabaseException
	 */
	Long getId(String name, Long organizationId, int version) throws UnexpectedDatabaseException;

}
