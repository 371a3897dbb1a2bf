/*
 * Defines the persisted, cached repeatable group node of a form result. Its allowed children are
 * question-with-value results and further repeatable groups, so groups can nest to any depth.
 */
package com.belnoro.form.result;

import com.belnoro.form.entity.BaseRepeatableGroup;
import com.belnoro.form.entity.TreeObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Entity;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity(name = "tree_form_result_group")
@Cacheable
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "com.belnoro.form.result.RepeatableGroupResult")
public class RepeatableGroupResult extends BaseRepeatableGroup {

	private static final long serialVersionUID = 2582368025662623067L;

	/**
	 * One static list shared by every instance. Unlike a category, a group does not allow system
	 * field results as children.
	 */
	private static final List<Class<? extends TreeObject>> ALLOWED_CHILDREN = new ArrayList<>(
			Arrays.asList(QuestionWithValueResult.class, RepeatableGroupResult.class));

	@Override
	protected List<Class<? extends TreeObject>> getAllowedChildren() {
		return ALLOWED_CHILDREN;
	}
}
