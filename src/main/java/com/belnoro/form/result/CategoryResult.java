/*
 * Defines the persisted, second-level cached category node of a form result tree. Its children may
 * be question-with-value results, system field results or repeatable group results. The
 * constructors defer to BaseCategory. Copying accepts any BaseCategory as the source but transfers
 * only its basic info.
 */
package com.belnoro.form.result;

import com.belnoro.form.entity.BaseCategory;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Entity;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity(name = "tree_form_result_category")
@Cacheable
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "com.belnoro.form.result.BaseCategory")
public class CategoryResult extends BaseCategory {
    private static final long serialVersionUID = -4116391495809443708L;

    /**
     * One static list shared by every CategoryResult, so anything that modifies it changes the
     * allowed children for all of them.
     */
    private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = new ArrayList<>(
            Arrays.asList(QuestionWithValueResult.class, SystemFieldResult.class, RepeatableGroupResult.class));

    /**
     * No-argument constructor, which JPA needs in order to load the entity; the name stays as the
     * base class leaves it.
     */
    public CategoryResult() {
        super();
    }

    /**
     * Hands the name to BaseCategory, whose checks may throw FieldTooLongException or
     * CharacterNotAllowedException.
     */
    public CategoryResult(String name) throws FieldTooLongException, CharacterNotAllowedException {
        super(name);
    }

    @Override
    public void copyData(StorableObject object) throws NotValidStorableObjectException {
        // The test is against BaseCategory, not CategoryResult, so any category type is accepted
        // as a source. A non-category, or null, fails instanceof and goes to the throw.
        if (object instanceof BaseCategory) {
            super.copyBasicInfo(object);
        } else {
            throw new NotValidTreeObjectException("Copy data for BaseCategory only supports the same type copy");
        }
    }


    @Override
    protected List<Class<? extends TreeObject>> getAllowedChildren() {
        return ALLOWED_CHILDREN;
    }
}
