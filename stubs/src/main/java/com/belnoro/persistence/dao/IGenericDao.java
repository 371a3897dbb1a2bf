package com.belnoro.persistence.dao;

import com.belnoro.persistence.dao.exceptions.ElementCannotBePersistedException;
import com.belnoro.persistence.dao.exceptions.UnexpectedDatabaseException;
import com.belnoro.persistence.entity.exceptions.ElementCannotBeRemovedException;

import java.util.List;

/**
 * Stand-in for the outside persistence library's generic DAO interface.
 */
public interface IGenericDao<T> {

	T makePersistent(T entity) throws UnexpectedDatabaseException, ElementCannotBePersistedException;

	void makeTransient(T entity) throws UnexpectedDatabaseException, ElementCannotBeRemovedException;

	T read(Long id) throws UnexpectedDatabaseException;

	List<T> getAll() throws UnexpectedDatabaseException;
}
