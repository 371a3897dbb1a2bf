package com.belnoro.form.persistence.dao;

import com.belnoro.form.entity.BaseForm;
import com.belnoro.persistence.dao.IGenericDao;
import com.belnoro.persistence.dao.exceptions.UnexpectedEntityDatabaseException;

import java.util.Collection;

/**
 * Forms are looked up by name and organization; the overloads then narrow the match by version
 * and, in one case, by database id.
 */
public interface IBaseFormDao<T extends BaseForm> extends IGenericDao<T> {

	int getLastVersion(T form) throws UnexpectedEntityDatabaseException;

	int getLastVersion(String name, String organization) throws UnexpectedEntityDatabaseException;

	T getForm(String name, String organization) throws UnexpectedEntityDatabaseException;

	boolean exists(String name, String organization) throws UnexpectedEntityDatabaseException;

	boolean exists(String name, Integer version, String organization) throws UnexpectedEntityDatabaseException;

	boolean exists(String name, Integer version, String organization, Long id) throws UnexpectedEntityDatabaseException;

	T getForm(String name, Integer version, String organization) throws UnexpectedEntityDatabaseException;

	Collection<T> getAll(String organization) throws UnexpectedEntityDatabaseException;

	/**
	 * Unlike exists and getForm, this takes the version last, after organization.
	 */
	Long getId(String name, String organization, int version) throws UnexpectedEntityDatabaseException;

}
