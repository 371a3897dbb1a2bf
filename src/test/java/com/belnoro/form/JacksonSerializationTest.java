/*
 * Checks that the Jackson mapper from ObjectMapperFactory writes and reads form trees, form
 * results and form metadata. Each tree is rebuilt and compared node by node. The JSON of a result
 * is also read as DTO classes, and each node's "class" field decides the type it is read as. The
 * last test shows that a child whose class is not allowed at its place makes reading fail.
 */
package com.belnoro.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoro.form.entity.BaseFormMetadata;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.InvalidSerializationException;
import com.belnoro.form.implementation.Answer;
import com.belnoro.form.implementation.Category;
import com.belnoro.form.implementation.Form;
import com.belnoro.form.implementation.Question;
import com.belnoro.form.implementation.QuestionWithValue;
import com.belnoro.form.implementation.RepeatableGroup;
import com.belnoro.form.jackson.serialization.ObjectMapperFactory;
import com.belnoro.form.result.CategoryResult;
import com.belnoro.form.result.FormResult;
import com.belnoro.form.result.QuestionWithValueResult;
import com.belnoro.form.result.RepeatableGroupResult;
import com.belnoro.form.result.SystemFieldResult;
import com.belnoro.form.result.dto.FormResultDTO;
import com.belnoro.form.result.dto.QuestionWithValueResultDTO;
import com.belnoro.form.result.dto.RepeatableGroupResultDTO;
import com.belnoro.form.result.dto.SystemFieldResultDTO;
import com.belnoro.form.result.dto.TreeObjectDTO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Jackson writing and reading forms, form results, their DTOs and form metadata.
 */
class JacksonSerializationTest {
	/**
	 * One mapper serves every test, and none of them changes its configuration.
	 */
	private final ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();

	/**
	 * The comparison recurses through both trees. At each node it checks the class, content
	 * equality (with the node's name as the failure message) and the child count, then compares
	 * the children pairwise by index, so child order must survive the round trip.
	 */
	private static void assertSameTree(TreeObject expected, TreeObject actual) {
		assertEquals(expected.getClass(), actual.getClass());
		assertTrue(actual.isContentEqual(expected), expected.getName());
		assertEquals(expected.getChildren().size(), actual.getChildren().size());
		for (int i = 0; i < expected.getChildren().size(); i++) {
			assertSameTree(expected.getChildren().get(i), actual.getChildren().get(i));
		}
	}

	/**
	 * Builds the result tree that two tests share. FormResult holds CategoryResult "personal"
	 * (hidden), which holds a repeatable RepeatableGroupResult with one QuestionWithValueResult,
	 * and then a SystemFieldResult as the category's second child.
	 */
	private static FormResult newFormResult() throws Exception {
		FormResult result = new FormResult();
		result.setVersion(2);
		CategoryResult category = new CategoryResult("personal");
		category.setHiddenElement(true);
		result.addChild(category);
		RepeatableGroupResult group = new RepeatableGroupResult();
		group.setRepeatable(true);
		category.addChild(group);
		QuestionWithValueResult question = new QuestionWithValueResult();
		question.setName("color");
		question.addQuestionValues("r", "g");
		question.addAnswerLabels("Red", "Green");
		// Answer label translations map each answer label to its translations by language.
		question.setAnswerLabelTranslations(Map.of("Red", Map.of("es", "Rojo")));
		group.addChild(question);
		SystemFieldResult systemField = new SystemFieldResult();
		systemField.setValue("2026");
		category.addChild(systemField);
		return result;
	}

	@Test
	void writesAndReadsAForm() throws Exception {
		Form form = new Form();
		form.setVersion(3);
		form.setOrganization("org");
		form.setLabel("Form");
		form.setId(5L);
		form.setCreatedBy(7L);
		// The update time has 123 milliseconds, so the equality check below also proves that
		// sub-second precision is kept.
		form.setUpdateTime(Timestamp.valueOf(LocalDateTime.of(2026, 12, 17, 10, 15, 30, 123_000_000)));
		Category category = new Category();
		category.setLabelTranslations(Map.of("es", "Categoría"));
		category.setOriginalReference("ref");
		form.addChild(category);
		RepeatableGroup group = new RepeatableGroup();
		category.addChild(group);
		Question question = new Question();
		group.addChild(question);
		question.addChild(new Answer());
		QuestionWithValue withValue = new QuestionWithValue();
		withValue.addQuestionValues("a", "b");
		category.addChild(withValue);

		Form read = mapper.readValue(mapper.writeValueAsString(form), Form.class);
		assertSameTree(form, read);
		assertEquals(3, read.getVersion());
		assertEquals("org", read.getOrganization());
		assertEquals(5L, read.getId());
		assertEquals(7L, read.getCreatedBy());
		// Besides the tree, the audit fields id, createdBy, comparationId, creationTime and
		// updateTime must come back equal.
		assertEquals(form.getComparationId(), read.getComparationId());
		assertEquals(form.getCreationTime(), read.getCreationTime());
		assertEquals(form.getUpdateTime(), read.getUpdateTime());
		assertEquals(List.of("a", "b"), read.getAll(QuestionWithValue.class).get(0).getQuestionValues());
	}

	@Test
	void writesAndReadsAFormResult() throws Exception {
		FormResult result = newFormResult();
		FormResult read = mapper.readValue(mapper.writeValueAsString(result), FormResult.class);
		assertSameTree(result, read);
		assertTrue(read.getAll(RepeatableGroupResult.class).get(0).isRepeatable());
		QuestionWithValueResult question = read.getAll(QuestionWithValueResult.class).get(0);
		assertEquals(List.of("Red", "Green"), question.getAnswerLabels());
		assertEquals(Map.of("Red", Map.of("es", "Rojo")), question.getAnswerLabelTranslations());
		assertEquals("2026", read.getAll(SystemFieldResult.class).get(0).getValue());
	}

	@Test
	void readsASubmittedFormResult() throws Exception {
		// The root type comes from "class". submittedAt is a local date-time with no zone, and
		// organizationId, a JSON integer, is read as a Long.
		String json = "{\"class\":\"com.belnoro.form.result.FormResult\",\"submittedBy\":\"ann\","
				+ "\"submittedAt\":\"2026-12-17T10:15:30\",\"organizationId\":7,\"children\":[]}";
		FormResult read = mapper.readValue(json, FormResult.class);
		assertEquals("ann", read.getSubmittedBy());
		assertEquals(LocalDateTime.of(2026, 12, 17, 10, 15, 30), read.getSubmittedAt());
		assertEquals(7L, read.getOrganizationId());
	}

	@Test
	void readsAFormResultAsDtos() throws Exception {
		// Reading the same JSON as TreeObjectDTO yields DTO subclasses matching each result class.
		// The question's values are exposed through getValues, and the system field is the
		// category's second child because it was added after the group.
		FormResultDTO form = (FormResultDTO) mapper.readValue(mapper.writeValueAsString(newFormResult()), TreeObjectDTO.class);
		assertEquals(2, form.getVersion());
		TreeObjectDTO category = form.getChildren().get(0);
		assertEquals("personal", category.getName());
		assertTrue(category.isHiddenElement());
		RepeatableGroupResultDTO group = assertInstanceOf(RepeatableGroupResultDTO.class, category.getChildren().get(0));
		assertTrue(group.isRepeatable());
		QuestionWithValueResultDTO question = (QuestionWithValueResultDTO) group.getChildren().get(0);
		assertEquals(List.of("r", "g"), question.getValues());
		assertEquals(List.of("Red", "Green"), question.getAnswerLabels());
		assertEquals("2026", ((SystemFieldResultDTO) category.getChildren().get(1)).getValue());
	}

	@Test
	void writesFormMetadata() throws Exception {
		BaseFormMetadata metadata = new BaseFormMetadata();
		metadata.setFormLabel("Form");
		metadata.setFormVersion(2);
		metadata.setLinkedVersions(List.of(1, 2));
		// The metadata's form label and form version are written under the keys "label" and
		// "version".
		assertEquals("{\"label\":\"Form\",\"version\":2,\"linkedVersions\":[1,2]}", mapper.writeValueAsString(metadata));
	}

	@Test
	void refusesChildrenThatAreNotAllowedTreeObjects() {
		String form = "{\"class\":\"com.belnoro.form.implementation.Form\",\"children\":[{\"class\":\"%s\"}]}";
		// The child's class is first java.lang.String, which is not a tree object, and then
		// Answer, which a Form does not accept. Both make reading fail with
		// InvalidSerializationException.
		assertThrows(InvalidSerializationException.class, () -> mapper.readValue(String.format(form, "java.lang.String"), Form.class));
		assertThrows(InvalidSerializationException.class,
				() -> mapper.readValue(String.format(form, Answer.class.getName()), Form.class));
	}
}
