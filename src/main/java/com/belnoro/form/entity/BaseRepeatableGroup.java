/*
 * Tree node that groups questions and nested groups, with a flag saying whether the group may
 * repeat. Its allowed-child list, default technical name, and copy and equality rules plug into
 * the inherited tree logic. JSON conversion goes through the paired custom serializer and
 * deserializer, which carry the repeatable flag alongside the common tree fields.
 */
package com.belnoro.form.entity;

import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.exceptions.DependencyExistException;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.form.jackson.serialization.BaseRepeatableGroupDeserializer;
import com.belnoro.form.jackson.serialization.BaseRepeatableGroupSerializer;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Under TABLE_PER_CLASS each concrete subclass is persisted in its own table, which holds every
 * column, inherited ones included.
 */
@JsonDeserialize(using = BaseRepeatableGroupDeserializer.class)
@JsonSerialize(using = BaseRepeatableGroupSerializer.class)
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class BaseRepeatableGroup extends BaseGroup {

    private static final long serialVersionUID = 6682765113610750930L;
    private static final String DEFAULT_GROUP_TECHNICAL_NAME = "group";
    /**
     * Shared by every instance and returned directly by getAllowedChildren; listing this class
     * itself lets groups nest to any depth.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = new ArrayList<>(Arrays.asList(BaseQuestion.class,
            BaseRepeatableGroup.class));

    private boolean repeatable = false;

    public BaseRepeatableGroup() {
        super();
    }

    /**
     * setName may reject the value, so a name that is too long or has a forbidden character stops
     * construction with the checked exception.
     */
    protected BaseRepeatableGroup(String name) throws FieldTooLongException, CharacterNotAllowedException {
        super();
        this.setName(name);
    }

    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    @Override
    public void checkDependencies() throws DependencyExistException {

    }

    @Override
    protected String getDefaultTechnicalName() {
        return DEFAULT_GROUP_TECHNICAL_NAME;
    }

    @Override
    public void copyData(StorableObject object) throws NotValidStorableObjectException {
        // Subclass instances are accepted too; the common tree data is copied first, then the
        // repeatable flag overwrites this group's own.
        if (object instanceof BaseRepeatableGroup) {
            copyBasicInfo(object);
            final BaseRepeatableGroup baseRepeatableGroup = (BaseRepeatableGroup) object;
            setRepeatable(baseRepeatableGroup.isRepeatable());
        } else {
            throw new NotValidTreeObjectException("Object '" + object + "' is not a group.");
        }
    }

    @Override
    public boolean isContentEqual(TreeObject treeObject) {
        // The inherited comparison must pass before the flag is checked, so two groups that match
        // in every other respect still differ when only one of them is repeatable.
        if (treeObject instanceof BaseRepeatableGroup && super.isContentEqual(treeObject)) {
            final BaseRepeatableGroup baseRepeatableGroup = (BaseRepeatableGroup) treeObject;
            return isRepeatable() == baseRepeatableGroup.isRepeatable();
        }
        return false;
    }
}
