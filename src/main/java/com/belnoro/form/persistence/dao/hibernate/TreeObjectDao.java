/*
 * Hibernate DAO base for tree-shaped entities: saving renumbers children, persists, then deletes
 * queued removals, and deleting first detaches and queues every child. Removals are gathered from
 * the whole tree through each node's elementsToDelete list, which is emptied as it is read, then
 * extended with descendants and reversed so deeper elements go before their parents. Elements
 * without an id are skipped. initializeSets forces children to load at every level.
 */
package com.belnoro.form.persistence.dao.hibernate;

import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.NotValidParentException;
import com.belnoro.persistence.dao.IGenericDao;
import com.belnoro.persistence.dao.exceptions.ElementCannotBePersistedException;
import com.belnoro.persistence.dao.exceptions.UnexpectedDatabaseException;
import com.belnoro.persistence.dao.hibernate.GenericDao;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.ElementCannotBeRemovedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Hibernate;

public abstract class TreeObjectDao<T extends TreeObject> extends GenericDao<T> implements IGenericDao<T> {

	public TreeObjectDao(Class<T> type) {
		super(type);
	}

	/**
	 * Calls Hibernate.initialize on each entity's children and then recurses through every deeper
	 * level; null entries are skipped.
	 */
	protected void initializeSets(List<T> elements) {
		for (T entity : elements) {
			if (entity != null) {
				Hibernate.initialize(entity.getChildren());
				initializeChildsSets(entity.getChildren());
			}
		}
	}

	private void initializeChildsSets(List<TreeObject> elements) {
		for (TreeObject entity : elements) {
			if (entity != null) {
				Hibernate.initialize(entity.getChildren());
				initializeChildsSets(entity.getChildren());
			}
		}
	}

	@Override
	public T makePersistent(T entity) throws UnexpectedDatabaseException, ElementCannotBePersistedException {
		// Runs before the save, so the renumbered children are written with the entity.
		entity.updateChildrenSortSeqs();

		T persistedObject = super.makePersistent(entity);

		// Purging happens after the save and starts from the entity passed in, not from the
		// returned persisted copy.
		purgeElementsToDelete(entity);

		return persistedObject;
	}

	@Override
	public void makeTransient(T entity) throws UnexpectedDatabaseException, ElementCannotBeRemovedException {
		// Iterates over a copy because children are removed from the live list inside the loop;
		// each is queued for deletion and detached.
		for (TreeObject child : new ArrayList<>(entity.getChildren())) {
			entity.getElementsToDelete().add(child);
			entity.getChildren().remove(child);
			try {
				child.setParent(null);
			} catch (NotValidParentException e) {
				// Ignored: the parent is only being cleared.
			}
		}

		// The queued children go first, so no stored child is left pointing at a deleted parent.
		purgeElementsToDelete(entity);

		super.deleteStorableObject(entity);
	}

	/**
	 * Collects the pending elements to delete of the entity and its children, adds their descendants, reverses the
	 * list and deletes the elements in that order.
	 * 
	 * @param entity
	 * @throws UnexpectedDatabaseException
	 */
	protected void purgeElementsToDelete(T entity) throws UnexpectedDatabaseException {
		// For a queued node A whose getAll returns its child B, the list grows to [A, B] and is
		// reversed to [B, A].
		List<TreeObject> elementsToDelete = getElementsToDelete(entity);

		// make a copy to iterate
		for (StorableObject elementToDelete : new ArrayList<>(elementsToDelete)) {
			if (elementToDelete instanceof TreeObject) {
				// from parent to child
				elementsToDelete.addAll(((TreeObject) elementToDelete).getAll(TreeObject.class));
			}
		}

		// reverse
		Collections.reverse(elementsToDelete);

		removeAll(elementsToDelete);
	}

	/**
	 * Collects queued elements depth-first, a parent's queue before its children's, and resets
	 * each queue to a new empty list, so a second call finds nothing.
	 */
	private List<TreeObject> getElementsToDelete(TreeObject entity) {
		List<TreeObject> elementsToDelete = new ArrayList<>();
		elementsToDelete.addAll(entity.getElementsToDelete());
		entity.setElementsToDelete(new ArrayList<TreeObject>());
		for (TreeObject child : entity.getChildren()) {
			elementsToDelete.addAll(getElementsToDelete(child));
		}
		return elementsToDelete;
	}

	public void removeAll(List<TreeObject> entities) throws UnexpectedDatabaseException {
		for (StorableObject element : entities) {
			// An element with no id has no stored row, so it is skipped instead of deleted.
			if (element.getId() != null) {
				super.deleteStorableObject(element);
			}
		}
	}

	@Override
	public T read(Long id) throws UnexpectedDatabaseException {
		return super.read(id);
	}

	@Override
	public List<T> getAll() throws UnexpectedDatabaseException {
		return super.getAll();
	}
}
