/*
 * Represents a persisted, cached question answer within a form result. It adds answer labels and
 * their translations to the values held by BaseQuestionWithValue. Both additions are transient, so
 * JPA does not store them, and the class uses its own Jackson serializer and deserializer.
 * copyData and isContentEqual first delegate to the base class and then deal with the labels.
 */
package com.belnoro.form.result;

import com.belnoro.form.entity.BaseQuestionWithValue;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.jackson.serialization.QuestionWithValueResultDeserializer;
import com.belnoro.form.jackson.serialization.QuestionWithValueResultSerializer;
import com.belnoro.persistence.entity.StorableObject;
import com.belnoro.persistence.entity.exceptions.NotValidStorableObjectException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.persistence.Cacheable;
import javax.persistence.Entity;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@JsonDeserialize(using = QuestionWithValueResultDeserializer.class)
@JsonSerialize(using = QuestionWithValueResultSerializer.class)
@Entity(name = "tree_form_result_question_with_value")
@Cacheable
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "com.belnoro.form.result.QuestionWithValueResult")
public class QuestionWithValueResult extends BaseQuestionWithValue {

	private static final long serialVersionUID = -4854162190083808058L;

	/**
	 * Not stored by JPA. It starts as an empty list in the no-argument constructor, so
	 * addAnswerLabels can append at once.
	 */
	@Transient
	private List<String> answerLabels;
	/**
	 * Also transient, but it starts as null rather than empty, so readers must allow for null.
	 */
	@Transient
	private Map<String, Map<String, String>> answerLabelTranslations;

	public QuestionWithValueResult() {
		super();
		this.answerLabels = new ArrayList<>();
	}

	@Override
	public void copyData(StorableObject object) throws NotValidStorableObjectException {
		super.copyData(object);
		if (object instanceof QuestionWithValueResult) {
			// The labels are copied into a new list, so later edits to either object's list do not
			// affect the other. The translations map is shared by reference.
			answerLabels = new ArrayList<>(((QuestionWithValueResult) object).getAnswerLabels());
			answerLabelTranslations = ((QuestionWithValueResult) object).getAnswerLabelTranslations();
		}
	}


	public List<String> getAnswerLabels() {
		return answerLabels;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so a later addAnswerLabels appends into that
	 * same list.
	 */
	public void setAnswerLabels(List<String> answerLabels) {
		this.answerLabels = answerLabels;
	}

	public void addAnswerLabels(String... answerLabels) {
		Collections.addAll(this.answerLabels, answerLabels);
	}

	public Map<String, Map<String, String>> getAnswerLabelTranslations() {
		return answerLabelTranslations;
	}

	public void setAnswerLabelTranslations(Map<String, Map<String, String>> answerLabelTranslations) {
		this.answerLabelTranslations = answerLabelTranslations;
	}

	/**
	 * Labels and values must hold the same items both ways; order and duplicates are ignored.
	 * Non-results give false.
	 */
	@Override
	public boolean isContentEqual(TreeObject treeObject) {
		if (treeObject instanceof QuestionWithValueResult comparison) {
			if (!super.isContentEqual(treeObject)) {
				return false;
			}

			// Copies the other side's labels and removes every one present here; anything left
			// over is a label missing here. For example, other [a, a, b] and this [b, a] leave []
			// and containsAll holds, so they match. Other [a] and this [a, c] also leave [], but
			// containsAll fails on c.
			List<String> sourceList = new ArrayList<>(comparison.getAnswerLabels());
			sourceList.removeAll(getAnswerLabels());
			if (!sourceList.isEmpty() || !comparison.getAnswerLabels().containsAll(getAnswerLabels())) {
				return false;
			}

			// The same two-way check runs on the question values, reusing sourceList. The method
			// returns true only when both checks pass.
			sourceList = new ArrayList<>(comparison.getQuestionValues());
			sourceList.removeAll(getQuestionValues());
			return sourceList.isEmpty() && comparison.getQuestionValues().containsAll(getQuestionValues());
		}
		return false;
	}
}
