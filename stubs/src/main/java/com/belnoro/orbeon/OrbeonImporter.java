package com.belnoro.orbeon;

import com.belnoro.form.submitted.ISubmittedCategory;
import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedGroup;
import com.belnoro.form.submitted.ISubmittedObject;
import com.belnoro.form.submitted.ISubmittedQuestion;

import java.io.StringReader;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Stand-in for the outside Orbeon library's importer: reads the XML of a submitted form and builds
 * its tree through the factory methods. The elements under the root are categories; below them,
 * an element holding elements is a group and a leaf is a question.
 */
public abstract class OrbeonImporter {

	public abstract ISubmittedForm createForm(String applicationName, String formName);

	public abstract ISubmittedCategory createCategory(ISubmittedObject parent, String tag);

	public abstract ISubmittedGroup createGroup(ISubmittedObject parent, String tag);

	public abstract ISubmittedQuestion createQuestion(ISubmittedObject parent, String tag);

	public ISubmittedForm readXml(String applicationName, String formName, String submittedXml) throws DocumentException {
		Element root = new SAXReader().read(new StringReader(submittedXml)).getRootElement();
		ISubmittedForm form = createForm(applicationName, formName);
		for (Element category : root.elements()) {
			readChildren(createCategory(form, category.getName()), category);
		}
		return form;
	}

	private void readChildren(ISubmittedObject parent, Element element) {
		for (Element child : element.elements()) {
			if (child.elements().isEmpty()) {
				createQuestion(parent, child.getName());
			} else {
				readChildren(createGroup(parent, child.getName()), child);
			}
		}
	}
}
