/*
 * Drives the library end to end from main. It builds a small form tree in memory, copies one node,
 * and round-trips forms, results and metadata through the shared Jackson mapper and through Gson.
 * It then numbers and sorts elements, and saves, edits and deletes the form with BaseFormDao.
 * Last, it imports submitted XML against a definition served by OrbeonStandInServer. The later
 * steps reuse the form, category, age and color nodes built at the start, so those steps depend on
 * that tree.
 */
package com.belnoro.form.example;

import com.belnoro.form.entity.BaseFormMetadata;
import com.belnoro.form.entity.TreeObject;
import com.belnoro.form.exceptions.NotValidChildException;
import com.belnoro.form.implementation.Answer;
import com.belnoro.form.implementation.Category;
import com.belnoro.form.implementation.Form;
import com.belnoro.form.implementation.Question;
import com.belnoro.form.implementation.QuestionWithValue;
import com.belnoro.form.importer.OrbeonElementTranslator;
import com.belnoro.form.importer.OrbeonSubmittedFormImporter;
import com.belnoro.form.jackson.serialization.ObjectMapperFactory;
import com.belnoro.form.json.serialization.QuestionWithValueDeserializer;
import com.belnoro.form.json.serialization.QuestionWithValueSerializer;
import com.belnoro.form.persistence.dao.hibernate.BaseFormDao;
import com.belnoro.form.persistence.dao.hibernate.TreeObjectSort;
import com.belnoro.form.result.CategoryResult;
import com.belnoro.form.result.FormResult;
import com.belnoro.form.result.QuestionWithValueResult;
import com.belnoro.form.result.SystemFieldResult;
import com.belnoro.form.result.dto.TreeObjectDTO;
import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedObject;
import com.belnoro.orbeon.server.OrbeonStandInServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs every job of the library once, on data it makes itself, and prints what came back. It
 * needs nothing beyond the stubs: H2 in memory and the stand-in Orbeon server on a free local port.
 */
public final class FormExample {
	/**
	 * Form definition served to the translator: its English resources give "personal" the label
	 * "Personal data" and "age" the label "Age", and no other element a label.
	 */
	private static final String DEFINITION = "<xh:html xmlns:xh='http://www.w3.org/1999/xhtml' xmlns:xf='http://www.w3.org/2002/xforms'>"
			+ "<xh:head><xf:model><xf:instance id='fr-form-resources'><resources><resource xml:lang='en'>"
			+ "<personal><label>Personal data</label><age><label>Age</label></age></personal>"
			+ "</resource></resources></xf:instance></xf:model></xh:head></xh:html>";
	/**
	 * Besides personal and age, the submitted data holds grid-1 and color, which the definition
	 * gives no label.
	 */
	private static final String SUBMITTED = "<form><personal><age>41</age><grid-1><color>red</color></grid-1></personal></form>";

	private FormExample() {
	}

	/**
	 * Returns the names of every descendant, parent before its children, with the root left out;
	 * for the demo form that is the category, age, color and red nodes in that order.
	 */
	private static List<String> names(TreeObject element) {
		return element.getAll(TreeObject.class).stream().map(TreeObject::getName).toList();
	}

	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();

		Form form = new Form();
		form.setName("survey");
		form.setVersion(1);
		form.setOrganizationId(1L);
		Category category = new Category();
		category.setLabel("Personal data");
		form.addChild(category);
		QuestionWithValue age = new QuestionWithValue();
		age.setName("age");
		age.addQuestionValues("41");
		category.addChild(age);
		Question color = new Question();
		color.setName("color");
		category.addChild(color);
		Answer red = new Answer();
		red.setName("red");
		color.addChild(red);
		System.out.println("form tree: " + names(form));
		// The form refuses an Answer as a direct child; addChild throws before touching the
		// children list, so the tree is unchanged.
		try {
			form.addChild(new Answer());
		} catch (NotValidChildException e) {
			System.out.println("refused: " + e.getMessage());
		}

		QuestionWithValue copy = new QuestionWithValue();
		copy.copyData(age);
		System.out.println("copy of 'age' has the same content: " + copy.isContentEqual(age));

		String formJson = mapper.writeValueAsString(form);
		System.out.println("form as JSON: " + formJson);
		// Reading back into a new Form and printing its names shows whether the whole tree
		// survived the round trip.
		System.out.println("form read back: " + names(mapper.readValue(formJson, Form.class)));
		// Result tree built by hand: FormResult, then CategoryResult "personal", holding a
		// question result with value "red" and answer label "Red", and a system field.
		FormResult result = new FormResult();
		CategoryResult categoryResult = new CategoryResult("personal");
		result.addChild(categoryResult);
		QuestionWithValueResult colorResult = new QuestionWithValueResult();
		colorResult.setName("color");
		colorResult.addQuestionValues("red");
		colorResult.addAnswerLabels("Red");
		categoryResult.addChild(colorResult);
		SystemFieldResult systemField = new SystemFieldResult();
		systemField.setValue("2026");
		categoryResult.addChild(systemField);
		String resultJson = mapper.writeValueAsString(result);
		FormResult readResult = mapper.readValue(resultJson, FormResult.class);
		System.out.println("form result read back: " + names(readResult) + ", answer labels "
				+ readResult.getAll(QuestionWithValueResult.class).get(0).getAnswerLabels());

		// Hand-written result JSON that carries only submission fields and no children; the
		// "class" key holds the full class name of the target type.
		FormResult submitted = mapper.readValue("{\"class\":\"com.belnoro.form.result.FormResult\",\"submittedBy\":\"ann\","
				+ "\"submittedAt\":\"2026-12-17T10:15:30\",\"organizationId\":1}", FormResult.class);
		System.out.println("submitted by " + submitted.getSubmittedBy() + " at " + submitted.getSubmittedAt() + " for organization "
				+ submitted.getOrganizationId());

		// The same result JSON read as TreeObjectDTO; the printout gives the runtime class of the
		// root, of its first child and of that child's children.
		TreeObjectDTO dto = mapper.readValue(resultJson, TreeObjectDTO.class);
		System.out.println("DTOs: " + dto.getClass().getSimpleName() + " > " + dto.getChildren().get(0).getClass().getSimpleName()
				+ " > " + dto.getChildren().get(0).getChildren().stream().map(child -> child.getClass().getSimpleName()).toList());

		BaseFormMetadata metadata = new BaseFormMetadata();
		metadata.setFormLabel("Survey");
		metadata.setFormVersion(1);
		// Only the label, version and linked versions are set, so the other metadata fields stay
		// null.
		metadata.setLinkedVersions(List.of(1, 2));
		System.out.println("form metadata: " + mapper.writeValueAsString(metadata));

		Gson gson = new GsonBuilder().registerTypeAdapter(QuestionWithValue.class, new QuestionWithValueSerializer())
				.registerTypeAdapter(QuestionWithValue.class, new QuestionWithValueDeserializer()).create();
		String gsonJson = gson.toJson(age);
		System.out.println("Gson: " + gsonJson + " read back with values " + gson.fromJson(gsonJson, QuestionWithValue.class).getQuestionValues());

		// Runs before the sort and the save. The category's children age and color get sort
		// sequences 0 and 1, and red under color gets 0. The list below starts in the opposite
		// order.
		form.updateChildrenSortSeqs();
		List<TreeObject> elements = new ArrayList<>(List.of(color, age));
		elements.sort(new TreeObjectSort());
		System.out.println("sorted by sort sequence: " + elements.stream().map(TreeObject::getName).toList());

		BaseFormDao<Form> formDao = new BaseFormDao<>(Form.class);
		formDao.makePersistent(form);
		// Both steps are needed. Removing color from the list takes it out of the tree. Queuing it
		// in elementsToDelete lets the DAO delete its row, since the children mapping cascades
		// saves but not deletes.
		category.getChildren().remove(color);
		category.getElementsToDelete().add(color);
		formDao.makePersistent(form);
		System.out.println("saved, then saved without 'color': " + names(formDao.read(form.getId())));
		System.out.println("last version of 'survey': " + formDao.getLastVersion("survey", 1L) + ", version 2 exists: "
				+ formDao.exists("survey", 2, 1L));
		// The form is looked up again by name and organization before it is deleted, and getAll
		// then shows how many forms are left.
		formDao.makeTransient(formDao.getForm("survey", 1L));
		System.out.println("deleted, forms left: " + formDao.getAll().size());

		Path folder = Files.createTempDirectory("orbeon");
		// Builds the layout folder/demo/survey.xhtml, matching the "demo" and "survey" names
		// passed to the translator and the importer below.
		Path definition = Files.writeString(Files.createDirectory(folder.resolve("demo")).resolve("survey.xhtml"), DEFINITION);
		// Port 0 makes the server take a free port. getPort gives the port actually bound, which
		// is why the system property is set only after start.
		OrbeonStandInServer server = new OrbeonStandInServer(folder, 0);
		server.start();
		System.setProperty("orbeon.port", String.valueOf(server.getPort()));
		try {
			// "en" matches the xml:lang of the resources in the definition.
			OrbeonElementTranslator translator = new OrbeonElementTranslator("demo", "survey", "en");
			System.out.println("labels from the Orbeon server: " + translator.getFormTagsToName());
			ISubmittedForm submittedForm = new OrbeonSubmittedFormImporter().readXml("demo", "survey", SUBMITTED);
			List<ISubmittedObject> withoutLabel = translator.setLabels(submittedForm);
			ISubmittedObject personal = submittedForm.getChildren().get(0);
			System.out.println("imported '" + personal.getText() + "' > '" + personal.getChildren().get(0).getText() + "'; without label: "
					+ withoutLabel.stream().map(ISubmittedObject::getPathName).toList());
		} finally {
			server.stop();
			// Runs in this order because Files.delete fails on a directory that is not empty:
			// first the file, then demo, then the temp folder.
			Files.delete(definition);
			Files.delete(definition.getParent());
			Files.delete(folder);
		}
	}
}
