package com.belnoro.persistence.dao.hibernate;

import com.belnoro.persistence.dao.IGenericDao;
import com.belnoro.persistence.dao.exceptions.ElementCannotBePersistedException;
import com.belnoro.persistence.dao.exceptions.UnexpectedDatabaseException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.ElementCannotBeRemovedException;

import java.util.List;
import java.util.function.Function;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Stand-in for the outside persistence library's generic Hibernate DAO. Each call runs in a session
 * and a transaction of its own, on one SessionFactory built from the hibernate.cfg.xml on the class
 * path. Saving keeps the generated ids on the caller's objects.
 */
public class GenericDao<T extends StorableObject> implements IGenericDao<T> {
	private static SessionFactory sessionFactory;
	private final Class<T> type;

	public GenericDao(Class<T> type) {
		this.type = type;
	}

	protected static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}

	protected Class<T> getType() {
		return type;
	}

	/**
	 * Runs the work in a new session and commits it; a database failure rolls it back.
	 */
	protected <R> R inTransaction(Function<Session, R> work) throws UnexpectedDatabaseException {
		Session session = getSessionFactory().openSession();
		Transaction transaction = session.beginTransaction();
		try {
			R result = work.apply(session);
			transaction.commit();
			return result;
		} catch (PersistenceException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw new UnexpectedDatabaseException(e.getMessage(), e);
		} finally {
			session.close();
		}
	}

	@Override
	public T makePersistent(T entity) throws UnexpectedDatabaseException, ElementCannotBePersistedException {
		return inTransaction(session -> {
			session.saveOrUpdate(entity);
			return entity;
		});
	}

	@Override
	public void makeTransient(T entity) throws UnexpectedDatabaseException, ElementCannotBeRemovedException {
		deleteStorableObject(entity);
	}

	public void deleteStorableObject(StorableObject object) throws UnexpectedDatabaseException {
		inTransaction(session -> {
			session.delete(object);
			return null;
		});
	}

	@Override
	public T read(Long id) throws UnexpectedDatabaseException {
		return inTransaction(session -> session.get(type, id));
	}

	@Override
	public List<T> getAll() throws UnexpectedDatabaseException {
		return inTransaction(session -> session.createQuery("from " + type.getName(), type).getResultList());
	}
}
