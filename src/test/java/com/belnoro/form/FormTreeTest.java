/*
 * Tests the form tree model. They cover which parent and child types the tree accepts, the rules
 * on names and labels, how sort sequences are numbered and ordered, and how data is copied and
 * compared between nodes of the same class. Each test builds its own objects, so the tests share
 * no state.
 */
package com.belnoro.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.CharacterNotAllowedException;
import com.belnoro.form.exceptions.NotValidChildException;
import com.belnoro.form.exceptions.NotValidParentException;
import com.belnoro.form.exceptions.NotValidTreeObjectException;
import com.belnoro.form.implementation.Answer;
import com.belnoro.form.implementation.Category;
import com.belnoro.form.implementation.Form;
import com.belnoro.form.implementation.Question;
import com.belnoro.form.implementation.QuestionWithValue;
import com.belnoro.form.implementation.RepeatableGroup;
import com.belnoro.form.persistence.dao.hibernate.TreeObjectSort;
import com.belnoro.form.result.CategoryResult;
import com.belnoro.form.result.QuestionWithValueResult;
import com.belnoro.form.result.SystemFieldResult;
import com.belnoro.persistence.entity.exceptions.FieldTooLongException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Tree rules, copy and content equality, and sort order.
 */
class FormTreeTest {

	@Test
	void buildsATreeWithItsRules() throws Exception {
		Form form = new Form();
		Category category = new Category();
		RepeatableGroup group = new RepeatableGroup();
		RepeatableGroup inner = new RepeatableGroup();
		Question question = new Question();
		Answer answer = new Answer();
		// The chain is built from the top down, with each addChild checking the child type against
		// its new parent: Form, then Category, then RepeatableGroup, then a nested
		// RepeatableGroup, then Question, then Answer.
		form.addChild(category);
		category.addChild(group);
		group.addChild(inner);
		inner.addChild(question);
		question.addChild(answer);

		// A Form that was never given a name reports "form".
		assertEquals("form", form.getName());
		assertSame(category, group.getParent());
		// getAll leaves out the node it is called on. It lists matching descendants in
		// depth-first, parent-before-child order, so the outer group comes before the nested one.
		assertEquals(List.of(group, inner), form.getAll(RepeatableGroup.class));
		assertEquals(List.of(category, group, inner, question, answer), form.getAll(TreeObject.class));

		// Each rejected pair throws before the tree changes: a Question directly under a Form, an
		// Answer under an Answer, an Answer under a QuestionWithValue, and a Question under a
		// CategoryResult. The next line shows that a CategoryResult accepts a SystemFieldResult.
		assertThrows(NotValidChildException.class, () -> form.addChild(new Question()));
		assertThrows(NotValidChildException.class, () -> answer.addChild(new Answer()));
		assertThrows(NotValidChildException.class, () -> new QuestionWithValue().addChild(new Answer()));
		assertThrows(NotValidChildException.class, () -> new CategoryResult().addChild(new Question()));
		new CategoryResult().addChild(new SystemFieldResult());

		// setParent runs the same type check from the child's side. A Form is refused as a
		// Question's parent, a RepeatableGroup is accepted, and null leaves the question with no
		// parent.
		assertThrows(NotValidParentException.class, () -> question.setParent(form));
		question.setParent(group);
		question.setParent(null);
		assertNull(question.getParent());
	}

	@Test
	void refusesNamesWithOtherCharactersOrTooLong() throws Exception {
		Question question = new Question();
		// Letters, digits, underscore, hyphen, dot and space are all accepted in a name.
		question.setName("Name_1-a.b c");
		assertThrows(CharacterNotAllowedException.class, () -> question.setName("a/b"));
		assertThrows(FieldTooLongException.class, () -> question.setName("a".repeat(TreeObject.MAX_NAME_LENGTH + 1)));
		assertThrows(FieldTooLongException.class, () -> question.setLabel("a".repeat(TreeObject.MAX_LABEL_LENGTH + 1)));
		// The failed setName calls leave the last valid name in place.
		assertEquals("Name_1-a.b c", question.getName());
	}

	@Test
	void numbersChildrenDownTheTreeAndSortsThem() throws Exception {
		Category category = new Category();
		Question first = new Question();
		Question second = new Question();
		Answer answer = new Answer();
		category.addChild(first);
		category.addChild(second);
		second.addChild(new Answer());
		second.addChild(answer);
		// Children are numbered from 0 under each parent, at every depth. The second question is
		// index 1 under the category, and the answer is index 1 under that question. Both
		// therefore hold 1, and TreeObjectSort reports them as equal.
		category.updateChildrenSortSeqs();
		assertEquals(1, second.getSortSeq());
		assertEquals(1, answer.getSortSeq());
		assertEquals(0, new TreeObjectSort().compare(second, answer));

		List<TreeObject> elements = new ArrayList<>(List.of(second, first));
		// The first question has sortSeq 0 and the second has 1, so sorting [second, first] gives
		// [first, second].
		elements.sort(new TreeObjectSort());
		assertEquals(List.of(first, second), elements);
	}

	@Test
	void copiesDataAndComparesContent() throws Exception {
		QuestionWithValue source = new QuestionWithValue();
		source.setName("age");
		source.setLabel("Age");
		source.setLabelTranslations(Map.of("es", "Edad"));
		source.setHiddenElement(true);
		source.setOriginalReference("ref");
		source.addQuestionValues("42");

		QuestionWithValue copy = new QuestionWithValue();
		// copyData carries over the name, label, label translations, hidden flag, original
		// reference and question values. After the copy, isContentEqual is true until the label
		// changes.
		copy.copyData(source);
		assertTrue(copy.isContentEqual(source));
		assertEquals(List.of("42"), copy.getQuestionValues());
		copy.setLabel("Other");
		assertFalse(copy.isContentEqual(source));
		// Copying from a node of another class throws NotValidTreeObjectException.
		assertThrows(NotValidTreeObjectException.class, () -> copy.copyData(new Question()));

		Form form = new Form();
		form.setVersion(3);
		form.setOrganization("org");
		form.addChild(new Category());
		Form formCopy = new Form();
		// Version and organization are copied, but the child category is not.
		formCopy.copyData(form);
		assertEquals("org", formCopy.getOrganization());
		assertEquals(3, formCopy.getVersion());
		assertTrue(formCopy.getChildren().isEmpty());

		QuestionWithValueResult result = new QuestionWithValueResult();
		result.addQuestionValues("1");
		result.addAnswerLabels("One");
		QuestionWithValueResult resultCopy = new QuestionWithValueResult();
		resultCopy.copyData(result);
		// Result content equality includes the question values, so adding "2" to the source makes
		// the copy differ.
		assertTrue(resultCopy.isContentEqual(result));
		result.addQuestionValues("2");
		assertFalse(resultCopy.isContentEqual(result));
	}
}
