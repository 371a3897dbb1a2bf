package com.belnoro.form.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoro.form.importer.exceptions.ElementNameWithoutTranslation;
import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedObject;
import com.belnoro.form.submitted.implementation.SubmittedForm;
import com.belnoro.orbeon.server.OrbeonStandInServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Labels of an Orbeon form, from its XML text or from the stand-in Orbeon server, and
 * a submitted form imported and labelled.
 */
class OrbeonImporterTest {
	private static final Path FORMS = Path.of("src/test/resources/orbeon");
	private static final Map<String, String> ENGLISH = Map.of("personal", "Personal data", "personal/name", "Name");
	private static final Map<String, String> SPANISH = Map.of("personal", "Datos personales", "personal/name", "Nombre");
	private static OrbeonStandInServer server;
	private static String definition;

	/**
	 * Port 0 lets the server take a free port. The real port is then put into orbeon.port so that
	 * code reading the port from configuration reaches this server.
	 */
	@BeforeAll
	static void startServer() throws Exception {
		definition = Files.readString(FORMS.resolve("test-app/person.xhtml"));
		server = new OrbeonStandInServer(FORMS, 0);
		server.start();
		System.setProperty("orbeon.port", String.valueOf(server.getPort()));
	}

	@AfterAll
	static void stopServer() {
		// Clearing the property keeps the port from leaking into later test classes.
		server.stop();
		System.clearProperty("orbeon.port");
	}

	@Test
	void readsLabelsFromTheXmlText() throws Exception {
		assertEquals(ENGLISH, new OrbeonElementTranslator(definition, "en").getFormTagsToName());
		assertEquals(SPANISH, new OrbeonElementTranslator(definition, "es").getFormTagsToName());
		// A language the definition has no labels for gives an empty map, not an exception.
		assertTrue(new OrbeonElementTranslator(definition, "fr").getFormTagsToName().isEmpty());
	}

	@Test
	void readsLabelsFromTheServer() throws Exception {
		ISubmittedForm form = new SubmittedForm("test-app", "person");
		// Every way of reading, whether with an explicit host and port or from configuration, must
		// give the same map for the same language.
		OrbeonElementTranslator given = new OrbeonElementTranslator("http", "localhost", server.getPort(), "test-app", "person", "es");
		assertEquals(SPANISH, given.getFormTagsToName());
		assertEquals(SPANISH, given.readXml(form));
		assertEquals(SPANISH, given.readFormElementsTranslation("http", "localhost", server.getPort(), form));
		OrbeonElementTranslator configured = new OrbeonElementTranslator("test-app", "person", "en");
		assertEquals(ENGLISH, configured.getFormTagsToName());
		assertEquals(ENGLISH, configured.readFormElementsTranslation(form));
		assertEquals(ENGLISH, configured.readXml("http", "localhost", server.getPort(), "test-app", "person"));
	}

	@Test
	void importsAndLabelsASubmittedForm() throws Exception {
		// "personal" becomes a category, and "name" becomes a question under it. "grid-1" has
		// child elements, so it becomes a group, with "age" as a question inside it.
		String submitted = "<form><personal><name>Ann</name><grid-1><age>41</age></grid-1></personal></form>";
		ISubmittedForm form = new OrbeonSubmittedFormImporter().readXml("test-app", "person", submitted);
		List<ISubmittedObject> withoutLabel = new OrbeonElementTranslator(definition, "en").setLabels(form);

		ISubmittedObject category = form.getChildren().get(0);
		assertEquals("Personal data", category.getText());
		assertEquals("Name", category.getChildren().get(0).getText());
		// setLabels returns the objects it found no label for, here the group and its question, in
		// tree order by path.
		assertEquals(List.of("personal/grid-1", "personal/grid-1/age"), withoutLabel.stream().map(ISubmittedObject::getPathName).toList());
	}

	@Test
	void refusesTranslationsBeforeAnyXml() {
		OrbeonElementTranslator translator = new OrbeonElementTranslator();
		// A translator built without any XML throws on both calls.
		assertThrows(ElementNameWithoutTranslation.class, () -> translator.translateXml("en"));
		assertThrows(ElementNameWithoutTranslation.class, () -> translator.setLabels(new SubmittedForm("test-app", "person")));
	}
}
