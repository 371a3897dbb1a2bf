/*
 * Defines the base node of every form tree: name and label rules, a parent link checked against
 * the parent's allowed child classes, and an ordered child list. addChild checks the child's
 * class, appends it and sets its parent. updateChildrenSortSeqs turns list order into the sortSeq
 * values that order the children when they are loaded. elementsToDelete is held in memory only and
 * carries removed nodes to the DAO. copyBasicInfo and isContentEqual work on the same set of
 * content fields.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.exceptions.DependencyExistException;
import com.belnoro.form.exceptions.ElementIsReadOnly;
import com.belnoro.form.exceptions.NotValidChildException;
import com.belnoro.form.exceptions.NotValidParentException;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Node of a form tree. Each subclass names the classes it accepts as children; children are kept
 * in order and loaded with their element. Saving cascades to the children, deleting does not: the
 * DAO deletes removed elements itself.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class TreeObject extends StorableObject {
    private static final long serialVersionUID = -1553456126546539432L;
    public static final int MAX_NAME_LENGTH = 190;
    public static final int MAX_LABEL_LENGTH = 1000;
    /**
     * The star also matches the empty string, so "" is accepted; "grid-1" passes, while "a/b"
     * fails on the slash.
     */
    private static final Pattern ALLOWED_NAME = Pattern.compile("[\\p{L}\\p{N}_\\-. ]*");

    @Column(length = MAX_NAME_LENGTH)
    private String name;

    @Column(length = MAX_LABEL_LENGTH)
    private String label;

    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String, String> labelTranslations = new HashMap<>();

    /**
     * Plain boolean, so it starts as false.
     */
    private boolean hiddenElement;

    private String originalReference;

    @ManyToOne
    private TreeObject parent;

    /**
     * mappedBy makes the parent field own the link, so a child's parent field decides where it is
     * stored. Children are loaded ordered by sortSeq, so list order only survives a save and
     * reload if sort sequences were renumbered first.
     */
    @OneToMany(mappedBy = "parent", fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @Cascade(CascadeType.SAVE_UPDATE)
    @OrderBy("sortSeq")
    private List<TreeObject> children = new ArrayList<>();

    /**
     * Starts at 0 for every node until updateChildrenSortSeqs sets it.
     */
    private long sortSeq;

    /**
     * Not persisted, so it is empty on a freshly loaded element and only holds what was added
     * since.
     */
    @Transient
    private List<TreeObject> elementsToDelete = new ArrayList<>();

    protected TreeObject() {
        // Called during construction, before any subclass field is set. Overrides must not depend
        // on instance state; the shown ones return static constants.
        name = getDefaultTechnicalName();
    }

    protected abstract List<Class<? extends TreeObject>> getAllowedChildren();

    protected abstract String getDefaultTechnicalName();

    /**
     * Declares no dependencies, so this never throws; elements with dependencies override it.
     */
    public void checkDependencies() throws DependencyExistException {
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts letters, digits, '_', '-', '.' and spaces, up to the column length.
     */
    public void setName(String name) throws FieldTooLongException, CharacterNotAllowedException {
        // A null name skips both checks and clears the name; the length is checked first, so an
        // overlong name with bad characters reports the length.
        if (name != null && name.length() > MAX_NAME_LENGTH) {
            throw new FieldTooLongException("Name is longer than " + MAX_NAME_LENGTH + " characters: '" + name + "'.");
        }
        if (name != null && !ALLOWED_NAME.matcher(name).matches()) {
            throw new CharacterNotAllowedException("Name '" + name + "' holds a character that is not allowed.");
        }
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) throws FieldTooLongException {
        if (label != null && label.length() > MAX_LABEL_LENGTH) {
            throw new FieldTooLongException("Label is longer than " + MAX_LABEL_LENGTH + " characters.");
        }
        this.label = label;
    }

    public Map<String, String> getLabelTranslations() {
        return labelTranslations;
    }

    public void setLabelTranslations(Map<String, String> labelTranslations) {
        this.labelTranslations = labelTranslations;
    }

    public boolean isHiddenElement() {
        return hiddenElement;
    }

    public void setHiddenElement(boolean hiddenElement) {
        this.hiddenElement = hiddenElement;
    }

    public String getOriginalReference() {
        return originalReference;
    }

    public void setOriginalReference(String originalReference) {
        this.originalReference = originalReference;
    }

    public TreeObject getParent() {
        return parent;
    }

    /**
     * A null parent is always accepted; any other must allow this element's class as a child.
     */
    public void setParent(TreeObject parent) throws NotValidParentException {
        // Only the parent link changes here; the element is not added to the parent's children
        // list.
        if (parent != null && !parent.isAllowedChild(this)) {
            throw new NotValidParentException("'" + parent.getClass().getName() + "' cannot hold '" + getClass().getName() + "'.");
        }
        this.parent = parent;
    }

    public List<TreeObject> getChildren() {
        return children;
    }

    private boolean isAllowedChild(TreeObject child) {
        // True when the child is an instance of any listed class; for an empty list it is false
        // for every child.
        return getAllowedChildren().stream().anyMatch(allowed -> allowed.isInstance(child));
    }

    /**
     * Appends the child and sets this element as its parent.
     */
    public void addChild(TreeObject child) throws NotValidChildException, ElementIsReadOnly {
        if (!isAllowedChild(child)) {
            // Thrown before the list changes, so a refused child leaves this element and the child
            // untouched.
            throw new NotValidChildException("'" + getClass().getName() + "' cannot hold '" + child + "'.");
        }
        // There is no duplicate check and no removal from a former parent, so adding the same
        // element twice lists it twice.
        children.add(child);
        // Set directly rather than through setParent, since the class check above already passed.
        child.parent = this;
    }

    public long getSortSeq() {
        return sortSeq;
    }

    /**
     * Numbers the children 0..n-1 in their list order, down the whole tree.
     */
    public void updateChildrenSortSeqs() {
        // Numbers restart at 0 under each parent. In the demo, age and color get 0 and 1, and red
        // under color gets 0.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).sortSeq = i;
            children.get(i).updateChildrenSortSeqs();
        }
    }

    /**
     * Returns the descendants of the given class, each parent before its children; the element
     * itself is not included.
     */
    public <T extends TreeObject> List<T> getAll(Class<T> type) {
        // Pre-order walk: each matching child is added before its own matches, so the demo form
        // yields category, age, color, red.
        List<T> elements = new ArrayList<>();
        for (TreeObject child : children) {
            if (type.isInstance(child)) {
                elements.add(type.cast(child));
            }
            elements.addAll(child.getAll(type));
        }
        return elements;
    }

    public List<TreeObject> getElementsToDelete() {
        return elementsToDelete;
    }

    public void setElementsToDelete(List<TreeObject> elementsToDelete) {
        this.elementsToDelete = elementsToDelete;
    }

    /**
     * Copies name, label, label translations, hidden flag and original reference; never children.
     */
    public void copyBasicInfo(StorableObject object) throws NotValidTreeObjectException {
        if (!(object instanceof TreeObject treeObject)) {
            throw new NotValidTreeObjectException("Object '" + object + "' is not a tree object.");
        }
        // Children, parent, sortSeq and elementsToDelete are left as they are.
        name = treeObject.getName();
        label = treeObject.getLabel();
        // Copied into a new map, so the two elements do not share one translations map.
        labelTranslations = new HashMap<>(treeObject.getLabelTranslations());
        hiddenElement = treeObject.isHiddenElement();
        originalReference = treeObject.getOriginalReference();
    }

    /**
     * Compares the fields that copyBasicInfo copies.
     */
    public boolean isContentEqual(TreeObject treeObject) {
        // Null gives false; children, parent and sortSeq are not compared, so two nodes with
        // different subtrees can still be equal here.
        return treeObject != null && Objects.equals(name, treeObject.getName()) && Objects.equals(label, treeObject.getLabel())
                && Objects.equals(labelTranslations, treeObject.getLabelTranslations()) && hiddenElement == treeObject.isHiddenElement()
                && Objects.equals(originalReference, treeObject.getOriginalReference());
    }

    public String getDroolsXPathName() {
        return name;
    }
}
