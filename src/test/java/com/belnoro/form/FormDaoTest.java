/*
 * Tests BaseFormDao end to end. newForm builds a form with a category, a repeatable group holding
 * a question and an answer, and a question with values. The tests save such trees, change and
 * delete them, look forms up by name, version and organization, and store a FormResult. Each test
 * checks the effect by reading back through a DAO, often a fresh GenericDao for a single node
 * type.
 */
package com.belnoro.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.implementation.Answer;
import com.belnoro.form.implementation.Category;
import com.belnoro.form.implementation.Form;
import com.belnoro.form.implementation.Question;
import com.belnoro.form.implementation.QuestionWithValue;
import com.belnoro.form.implementation.RepeatableGroup;
import com.belnoro.form.persistence.dao.hibernate.BaseFormDao;
import com.belnoro.form.result.CategoryResult;
import com.belnoro.form.result.FormResult;
import com.belnoro.form.result.SystemFieldResult;

import com.belnoro.persistence.dao.hibernate.GenericDao;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Saving, reading, deleting and looking up forms against H2 in memory, through the DAOs the
 * library offers.
 */
class FormDaoTest {
	private final BaseFormDao<Form> formDao = new BaseFormDao<>(Form.class);

	/**
	 * Tree: form → category → (repeatable group → question "q1" → answer "a1"), plus question "q2"
	 * with values "x" and "y" directly under the category.
	 */
	private static Form newForm(String name, int version, long organizationId) throws Exception {
		Form form = new Form();
		form.setName(name);
		form.setVersion(version);
		form.setOrganizationId(organizationId);
		Category category = new Category();
		form.addChild(category);
		RepeatableGroup group = new RepeatableGroup();
		group.setRepeatable(true);
		category.addChild(group);
		Question question = new Question();
		question.setName("q1");
		group.addChild(question);
		Answer answer = new Answer();
		answer.setName("a1");
		question.addChild(answer);
		QuestionWithValue withValue = new QuestionWithValue();
		withValue.setName("q2");
		withValue.addQuestionValues("x", "y");
		category.addChild(withValue);
		return form;
	}

	@Test
	void savesUpdatesReadsAndDeletesATree() throws Exception {
		Form form = newForm("dao-tree", 1, 1L);
		formDao.makePersistent(form);
		// The assertions below rely on children coming back in the order they were added.
		Form read = formDao.read(form.getId());
		TreeObject category = read.getChildren().get(0);
		assertEquals(List.of("group", "q2"), category.getChildren().stream().map(TreeObject::getName).toList());
		assertEquals("a1", read.getAll(Answer.class).get(0).getName());
		assertEquals(List.of("x", "y"), read.getAll(QuestionWithValue.class).get(0).getQuestionValues());
		assertTrue(((RepeatableGroup) category.getChildren().get(0)).isRepeatable());

		// Removing the group from the list only detaches it in memory. Queuing it in
		// elementsToDelete is what lets makePersistent delete it, with its question and answer,
		// after saving.
		TreeObject group = category.getChildren().remove(0);
		category.getElementsToDelete().add(group);
		formDao.makePersistent(read);
		Form updated = formDao.read(form.getId());
		assertEquals(List.of("q2"), updated.getChildren().get(0).getChildren().stream().map(TreeObject::getName).toList());
		// The detached group still holds its children in memory, so its answer's id can be used to
		// confirm that row is gone.
		assertNull(new GenericDao<>(Answer.class).read(group.getAll(Answer.class).get(0).getId()));
		assertNull(new GenericDao<>(RepeatableGroup.class).read(group.getId()));

		// makeTransient queues the remaining children, purges them with their descendants and then
		// deletes the form.
		formDao.makeTransient(updated);
		assertNull(formDao.read(form.getId()));
		assertNull(new GenericDao<>(Category.class).read(category.getId()));
		assertNull(new GenericDao<>(QuestionWithValue.class).read(read.getAll(QuestionWithValue.class).get(0).getId()));
	}

	@Test
	void looksFormsUpByNameVersionAndOrganization() throws Exception {
		Form first = formDao.makePersistent(newForm("lookup", 1, 10L));
		Form second = formDao.makePersistent(newForm("lookup", 2, 10L));
		Form other = formDao.makePersistent(newForm("lookup", 1, 20L));

		// Three forms are stored: "lookup" versions 1 and 2 in organization 10, and version 1 in
		// organization 20. A null organization searches both, so the highest is 2; an unknown name
		// gives 0.
		assertEquals(2, formDao.getLastVersion("lookup", 10L));
		assertEquals(1, formDao.getLastVersion(other));
		assertEquals(2, formDao.getLastVersion("lookup", null));
		assertEquals(0, formDao.getLastVersion("missing", null));

		Form highest = formDao.getForm("lookup", 10L);
		assertEquals(second.getId(), highest.getId());
		// The category's two children are readable because find loads whole trees before
		// returning.
		assertEquals(2, highest.getChildren().get(0).getChildren().size());
		assertEquals(other.getId(), formDao.getForm("lookup", 1, 20L).getId());
		assertNull(formDao.getForm("lookup", 3, null));

		assertTrue(formDao.exists("lookup", 20L));
		assertFalse(formDao.exists("lookup", 2, 20L));
		assertTrue(formDao.exists("lookup", 1, null));
		// The only version 2 in organization 10 is excluded by its own id, so nothing matches.
		assertFalse(formDao.exists("lookup", 2, 10L, second.getId()));
		assertFalse(formDao.exists("missing", null));

		assertEquals(2, formDao.getAll(10L).size());
		// Version 1 in organization 10 is the first saved form.
		assertEquals(first.getId(), formDao.getId("lookup", 10L, 1));
		assertNull(formDao.getId("missing", null, 1));
	}

	@Test
	void savesAFormResultWithASystemField() throws Exception {
		FormResult result = new FormResult();
		result.setSubmittedBy("ann");
		CategoryResult category = new CategoryResult("personal");
		result.addChild(category);
		SystemFieldResult systemField = new SystemFieldResult();
		systemField.setValue("2026");
		category.addChild(systemField);

		// The same generic DAO serves FormResult, since it extends BaseForm.
		BaseFormDao<FormResult> resultDao = new BaseFormDao<>(FormResult.class);
		resultDao.makePersistent(result);
		FormResult read = resultDao.read(result.getId());
		assertEquals("ann", read.getSubmittedBy());
		assertEquals("2026", read.getAll(SystemFieldResult.class).get(0).getValue());
	}
}
