package com.belnoro.form.persistence.dao.hibernate;

import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.NotValidParentException;
import com.belnoro.persistence.dao.IGenericDao;
import com.belnoro.persistence.dao.exceptions.ElementCannotBePersistedException;
import com.belnoro.persistence.dao.exceptions.UnexpectedEntityDatabaseException;
import com.belnoro.persistence.dao.hibernate.GenericDao;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.ElementCannotBeRemovedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Hibernate;

/**
 * No cascade is relied on: removed subtrees are collected from each node's elementsToDelete list
 * and deleted one by one.
 */
public abstract class TreeObjectDao<T extends TreeObject> extends GenericDao<T> implements IGenericDao<T> {

    protected TreeObjectDao(Class<T> type) {
        super(type);
    }

    /**
     * Loads children at every depth while the session is open, so the whole tree can be walked
     * afterwards. Null entries are skipped.
     */
    protected void initializeSets(List<T> elements) {
        for (T entity : elements) {
            if (entity != null) {
                Hibernate.initialize(entity.getChildren());
                initializeChildrenSets(entity.getChildren());
            }
        }
    }

    private void initializeChildrenSets(List<TreeObject> elements) {
        for (TreeObject entity : elements) {
            if (entity != null) {
                Hibernate.initialize(entity.getChildren());
                initializeChildrenSets(entity.getChildren());
            }
        }
    }

    @Override
    public T makePersistent(T entity) throws UnexpectedEntityDatabaseException, ElementCannotBePersistedException {
        // Sort sequences are refreshed before saving, so the stored order matches the current
        // order of the children list.
        entity.updateChildrenSortSeqs();

        T persistedObject = super.makePersistent(entity);

        // Elements detached from the tree are deleted only after the updated entity itself has
        // been stored.
        purgeElementsToDelete(entity);

        return persistedObject;
    }

    @Override
    public void makeTransient(T entity) throws UnexpectedEntityDatabaseException, ElementCannotBeRemovedException {
        // Removing children from parent. They will act as nodes to deleted
        // them.
        for (TreeObject child : new ArrayList<>(entity.getChildren())) {
            // The loop iterates over a copy because each child is removed from the live children
            // list inside it.
            entity.getElementsToDelete().add(child);
            entity.getChildren().remove(child);
            try {
                child.setParent(null);
            } catch (NotValidParentException e) {
                // Ignored: a null parent is always accepted.
            }
        }
        // Remove parent
        super.deleteStorableObject(entity);

        // Here the former children and their subtrees are deleted after the parent row is gone.
        purgeElementsToDelete(entity);
    }

    /**
     * Marks all those elements to be deleted that have a created tree under it. This tree will be deleted too.
     */
    protected void purgeElementsToDelete(T entity) throws UnexpectedEntityDatabaseException {
        // Getting list of elements to be deleted for that element.
        List<TreeObject> elementsToDelete = getElementsToDelete(entity);

        // If element is a parent, add all elements of its tree.
        for (StorableObject elementToDelete : new ArrayList<>(elementsToDelete)) {
            // Each marked element brings its whole subtree with it, so detaching one node removes
            // every descendant.
            if (elementToDelete instanceof TreeObject treeObject) {
                List<TreeObject> elementToDeleteFromParentToChild = treeObject.getAll(TreeObject.class);
                elementsToDelete.addAll(elementToDeleteFromParentToChild);
            }
        }

        // Order to delete from child to parent instead of parent to child.
        Collections.reverse(elementsToDelete);
        // After the reverse, later-added subtree elements are deleted before the marked elements
        // they belong to.
        removeAll(elementsToDelete);
    }

    /**
     * Gets all elements to be deleted from the tree structure. This elements are stored in elementsToDelete list variable from every elements.
     */
    private List<TreeObject> getElementsToDelete(TreeObject entity) {
        List<TreeObject> elementsToDelete = new ArrayList<>();
        elementsToDelete.addAll(entity.getElementsToDelete());
        // Clean elements to avoid a double delete of the same object without checks.
        entity.setElementsToDelete(new ArrayList<>());
        // Recursion gathers and clears marks at every depth of the current tree, not just on the
        // root.
        for (TreeObject child : entity.getChildren()) {
            elementsToDelete.addAll(getElementsToDelete(child));
        }
        return elementsToDelete;
    }

    /**
     * Elements that were never stored (null id) are skipped, so marking unsaved nodes is harmless.
     */
    public void removeAll(List<TreeObject> entities) throws UnexpectedEntityDatabaseException {
        // No cascade is used, so sub elements are deleted manually.
        List<TreeObject> sortedElements = new ArrayList<>(entities);
        for (StorableObject element : sortedElements) {
            // Only elements already stored in the database.
            if (element.getId() != null) {
                super.deleteStorableObject(element);
            }
        }
    }
}
