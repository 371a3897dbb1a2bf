package com.belnoro.form.importer;

import com.belnoro.form.importer.exceptions.ElementNameWithoutTranslation;
import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedObject;
import com.belnoro.logger.BiitCommonLogger;
import com.belnoro.orbeon.configuration.OrbeonConfigurationReader;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.XPathException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Reads elements name translation for a the specified language. Only
 * recommended for a specific submitted form.
 */
public class OrbeonElementTranslator {
	/**
	 * Number of leading characters cut from every node path to form a translation key. A path
	 * shorter than this makes substring throw, which translateXml logs, leaving the map empty.
	 */
	private static final int HEADER_LENGTH = 57;
	private Map<String, String> formTagsToName;
	private String formXml;
	private String orbeonLanguage;

	/**
	 * Leaves formXml null, so translateXml(language) throws until getXml has filled it.
	 */
	public OrbeonElementTranslator() {
		formTagsToName = new HashMap<String, String>();
	}

	/**
	 * Reads the form's tag name translations for the specified language.
	 * 
	 * @param protocol
	 * @param server
	 * @param port
	 * @param orbeonLanguage
	 *            language to get the elements name
	 * @throws MalformedURLException
	 * @throws DocumentException
	 * @throws ElementNameWithoutTranslation
	 */
	public OrbeonElementTranslator(String protocol, String server, int port,
			String orbeonApplication, String orbeonFormName, String orbeonLanguage)
			throws MalformedURLException, DocumentException,
			ElementNameWithoutTranslation {
		super();
		formTagsToName = new HashMap<String, String>();
		this.orbeonLanguage = orbeonLanguage;
		// Must run before translateXml, which reads the formXml that getXml stores.
		getXml(protocol, server, port, orbeonApplication, orbeonFormName);
		translateXml(orbeonLanguage);
	}

	/**
	 * Reads the form's tag name translations for the specified language. Using
	 * configured protocol, server and port.
	 * 
	 * @param orbeonLanguage
	 *            language to get the elements name
	 * @throws MalformedURLException
	 * @throws DocumentException
	 * @throws ElementNameWithoutTranslation
	 */
	public OrbeonElementTranslator(String orbeonApplication,
			String orbeonFormName, String orbeonLanguage)
			throws MalformedURLException, DocumentException,
			ElementNameWithoutTranslation {
		super();
		formTagsToName = new HashMap<String, String>();
		this.orbeonLanguage = orbeonLanguage;
		getXml(orbeonApplication, orbeonFormName);
		translateXml(orbeonLanguage);
	}

	/**
	 * Reads form's xml and the tag name translations for the specified
	 * language.
	 * 
	 * @param formXml
	 *            xml of a specified form
	 * @param orbeonLanguage
	 *            language of the text obtained
	 * @throws MalformedURLException
	 * @throws DocumentException
	 * @throws ElementNameWithoutTranslation
	 */
	public OrbeonElementTranslator(String formXml, String orbeonLanguage)
			throws MalformedURLException, DocumentException,
			ElementNameWithoutTranslation {
		super();
		// Set first so translateXml uses this text, and later getXml calls return it without
		// fetching.
		this.formXml = formXml;
		formTagsToName = new HashMap<String, String>();
		this.orbeonLanguage = orbeonLanguage;
		translateXml(orbeonLanguage);
	}

	/**
	 * Reads the elements tag names translation of a submitted form. Only used
	 * for a specific submitted form.
	 * 
	 * @param form
	 * @return map where key is the name tag and value the translation.
	 * @throws MalformedURLException
	 * @throws DocumentException
	 * @throws ElementNameWithoutTranslation
	 */
	public Map<String, String> readFormElementsTranslation(ISubmittedForm form)
			throws MalformedURLException, DocumentException,
			ElementNameWithoutTranslation {
		return translateXml(getXml(form.getApplicationName(), form.getName()), orbeonLanguage);
	}

	public Map<String, String> readFormElementsTranslation(String protocol,
			String server, int port, ISubmittedForm form)
			throws MalformedURLException, DocumentException,
			ElementNameWithoutTranslation {
		return translateXml(getXml(protocol, server, port,
				form.getApplicationName(), form.getName()), orbeonLanguage);
	}

	/**
	 * Gets XML using default configured values of protocol, server and port.
	 * 
	 * @param orbeonApplication
	 * @param orbeonFormName
	 * @return
	 * @throws MalformedURLException
	 * @throws DocumentException
	 */
	public String getXml(String orbeonApplication, String orbeonFormName)
			throws MalformedURLException, DocumentException {
		return getXml(
				OrbeonConfigurationReader.getInstance().getOrbeonProtocol(),
				OrbeonConfigurationReader.getInstance().getOrbeonServer(),
				OrbeonConfigurationReader.getInstance().getOrbeonPort(),
				orbeonApplication, orbeonFormName);
	}

	/**
	 * Gets XML with specified values of protocol, server and port.
	 * 
	 * @param protocol
	 * @param server
	 * @param port
	 * @param orbeonApplication
	 * @param orbeonFormName
	 * @return
	 * @throws MalformedURLException
	 * @throws DocumentException
	 */
	public String getXml(String protocol, String server, int port,
			String orbeonApplication, String orbeonFormName)
			throws MalformedURLException, DocumentException {
		// Once any XML is held, it is returned whatever the arguments, so one instance serves one
		// form only.
		if (formXml != null) {
			return formXml;
		}
		String xmlURL = protocol + "://" + server + ":" + port
				+ "/orbeon/fr/service/persistence/crud/" + orbeonApplication
				+ "/" + orbeonFormName + "/form/form.xhtml";
		SAXReader xmlReader = createXmlReader();
		Document xmlResponse = xmlReader.read(new URL(xmlURL));
		// On a null document formXml stays null and null is returned.
		if (xmlResponse != null) {
			formXml = xmlResponse.asXML();
			return formXml;
		}
		return null;
	}

	/**
	 * Analyses the given XML text for the specified language. xmlText is
	 * UTF-8.
	 *
	 * @param orbeonLanguage
	 * @param xmlText
	 * @return
	 * @throws ElementNameWithoutTranslation
	 */
	public Map<String, String> translateXml(String xmlText, String orbeonLanguage)
			throws ElementNameWithoutTranslation {
		return translateXml(xmlText, StandardCharsets.UTF_8, orbeonLanguage);
	}

	/**
	 * Analyses the already obtained XML for the specified language.
	 *
	 * @param orbeonLanguage
	 * @return
	 * @throws DocumentException
	 * @throws ElementNameWithoutTranslation
	 */
	public Map<String, String> translateXml(String orbeonLanguage)
			throws DocumentException, ElementNameWithoutTranslation {
		// Needs XML from getXml or the (formXml, language) constructor first.
		if (formXml != null) {
			return translateXml(formXml, StandardCharsets.UTF_8, orbeonLanguage);
		}
		throw new ElementNameWithoutTranslation(
				"Element xml data not initialized. Call 'getXml()' method first.");
	}

	public Map<String, String> translateXml(String xmlText, Charset encoding, String orbeonLanguage)
			throws ElementNameWithoutTranslation {
		// A new map on every call. Maps handed out earlier by getFormTagsToName keep the old
		// content.
		formTagsToName = new HashMap<String, String>();
		// Null or empty text yields an empty map, not an exception.
		if (xmlText != null && xmlText.length() > 0) {
			try {
				// Remove characters before the xml start tag '<'. Just in
				// case!
				if (xmlText.indexOf("<") > 0) {
					xmlText = xmlText.substring(xmlText.indexOf("<"));
				}

				// The parser sees only bytes, so this charset should agree with any encoding the
				// XML text declares.
				byte[] xmlBytes = xmlText.getBytes(encoding);
				ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(
						xmlBytes);
				SAXReader xmlReader = createXmlReader();
				Document xmlResponse = xmlReader.read(arrayInputStream);
				Node formElement = xmlResponse.getRootElement();

				// Resolving the xf prefix needs its namespace declared in the document. With no
				// match this is null, and the next line's failure is logged, not thrown.
				Node resourcesSection = formElement
						.selectSingleNode("//xf:instance[@id='fr-form-resources']");

				// The leading "//" searches the whole document, not just resourcesSection. A
				// language containing an apostrophe makes the expression invalid and raises
				// XPathException.
				Node language = resourcesSection.selectSingleNode("//resources/resource[@xml:lang='"
						+ orbeonLanguage + "']");
				// No resource for the language gives a null node, which readNode turns into an
				// empty map.
				formTagsToName.putAll(readNode(language));
			} catch (XPathException xpe) {
				throw new ElementNameWithoutTranslation(
						"XML is invalid or not found!");
			} catch (Exception spe) {
				BiitCommonLogger.errorMessageNotification(this.getClass(), spe);
				BiitCommonLogger.severe(getClass(), "XML content: " + xmlText);
			}
		}
		return formTagsToName;
	}

	/**
	 * Creates a reader that does not resolve external entities.
	 */
	private SAXReader createXmlReader() {
		SAXReader xmlReader = new SAXReader();
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			BiitCommonLogger.errorMessageNotification(getClass(), e);
		}
		return xmlReader;
	}

	/**
	 * Collects path-to-label pairs recursively, descending only into nodes that have a direct
	 * label child. Unlabelled containers hide their descendants.
	 */
	private Map<String, String> readNode(Node root) {
		if (root == null) {
			return new HashMap<>();
		}
		HashMap<String, String> tagsToName = new HashMap<String, String>();
		// Select all nodes under root.
		List<Node> nodes = root.selectNodes("child::node()");

		for (Node node : nodes) {
			Node label = node.selectSingleNode("./label");
			// label is tested before getName, so nameless nodes such as text never reach getName.
			// Elements named "item" and their subtrees are skipped.
			if (node != null && label != null && !node.getName().equals("item")) {
				// Duplicate paths keep the last label read.
				tagsToName.put(getFilteredPath(node), label.getStringValue());
				tagsToName.putAll(readNode(node));
			}
		}
		return tagsToName;
	}

	/**
	 * Keys must match ISubmittedObject.getPathName() as used in setLabels.
	 */
	private String getFilteredPath(Node node) {
		String path = node.getPath();
		return path.substring(HEADER_LENGTH);
	}

	/**
	 * Reads xml of an orbeon form and saves values in globals. Returns a
	 * hashMap where key is the name tag and value the translation.
	 * 
	 * @param protocol
	 * @param server
	 * @param port
	 * @param orbeonApplication
	 * @param orbeonFormName
	 * @return
	 * @throws DocumentException
	 * @throws MalformedURLException
	 * @throws ElementNameWithoutTranslation
	 */
	public Map<String, String> readXml(String protocol, String server, int port,
			String orbeonApplication, String orbeonFormName)
			throws DocumentException, MalformedURLException,
			ElementNameWithoutTranslation {
		return translateXml(getXml(protocol, server, port, orbeonApplication,
				orbeonFormName), orbeonLanguage);
	}

	/**
	 * Reads xml of an orbeon form and saves values in globals. Returns a
	 * hashMap where key is the name tag and value the translation. Uses default
	 * configured protocol, server and port.
	 * 
	 * @param form
	 * @return
	 * @throws DocumentException
	 * @throws MalformedURLException
	 * @throws ElementNameWithoutTranslation
	 */
	public Map<String, String> readXml(ISubmittedForm form)
			throws DocumentException, MalformedURLException,
			ElementNameWithoutTranslation {
		return translateXml(getXml(form.getApplicationName(), form.getName()), orbeonLanguage);
	}

	/**
	 * Get the translation of the element name.
	 * 
	 * @param form
	 * @param elementTag
	 * @return
	 * @throws ElementNameWithoutTranslation
	 */
	public String getElementName(ISubmittedForm form, String elementTag)
			throws ElementNameWithoutTranslation {
		// An empty map throws even after a successful read that found nothing. An unknown tag
		// returns null.
		if (!formTagsToName.isEmpty()) {
			return formTagsToName.get(elementTag);
		}
		throw new ElementNameWithoutTranslation(
				"Element translations not initialized. Call 'translateXml()' method first.");
	}

	/**
	 * Sets the labels to all the elements. Labels are the name of the elements
	 * on a specific language.
	 * 
	 * @param root
	 * @throws ElementNameWithoutTranslation
	 */
	public List<ISubmittedObject> setLabels(ISubmittedObject root)
			throws ElementNameWithoutTranslation {
		// The root itself is never labelled, only its descendants. Returns every unmatched element
		// in depth-first order, each before its own descendants.
		if (root == null) {
			return new ArrayList<>();
		}
		List<ISubmittedObject> elementsWithError = new ArrayList<>();
		// Checked on every recursive call, but the map is non-empty once the top call passes.
		if (!formTagsToName.isEmpty()) {
			for (ISubmittedObject element : root.getChildren()) {
				String text = formTagsToName.get(element.getPathName());
				if (text != null) {
					element.setText(text);
				} else {
					elementsWithError.add(element);
				}
				elementsWithError.addAll(setLabels(element));
			}
		} else {
			throw new ElementNameWithoutTranslation(
					"Element translations not initialized. Call 'translateXml()' method first.");
		}
		return elementsWithError;
	}

	/**
	 * The live map, replaced on each translateXml call.
	 */
	public Map<String, String> getFormTagsToName() {
		return formTagsToName;
	}
}
