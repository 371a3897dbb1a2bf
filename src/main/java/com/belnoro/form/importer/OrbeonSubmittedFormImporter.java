/*
 * Builds the submitted-form implementation objects for the inherited Orbeon import logic: a form
 * from its application and form names, and questions, categories and groups from a tag. Each child
 * factory links the new object to the given parent before returning it, so callers get nodes
 * already attached to the tree.
 */
package com.belnoro.form.importer;

import com.belnoro.form.submitted.ISubmittedCategory;
import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedGroup;
import com.belnoro.form.submitted.ISubmittedObject;
import com.belnoro.form.submitted.ISubmittedQuestion;
import com.belnoro.form.submitted.implementation.SubmittedCategory;
import com.belnoro.form.submitted.implementation.SubmittedForm;
import com.belnoro.form.submitted.implementation.SubmittedGroup;
import com.belnoro.form.submitted.implementation.SubmittedObject;
import com.belnoro.form.submitted.implementation.SubmittedQuestion;
import com.belnoro.orbeon.OrbeonImporter;

public class OrbeonSubmittedFormImporter extends OrbeonImporter {

	@Override
	public ISubmittedForm createForm(String applicationName, String formName) {
		return new SubmittedForm(applicationName, formName);
	}

	@Override
	public ISubmittedQuestion createQuestion(ISubmittedObject parent, String tag) {
		ISubmittedQuestion question = new SubmittedQuestion(tag);
		// The parent must be a SubmittedObject instance. Any other ISubmittedObject implementation
		// makes this cast throw ClassCastException, and the same holds in the category and group
		// factories.
		question.setParent((SubmittedObject) parent);
		return question;
	}

	@Override
	public ISubmittedCategory createCategory(ISubmittedObject parent, String tag) {
		ISubmittedCategory category = new SubmittedCategory(tag);
		category.setParent((SubmittedObject) parent);
		return category;
	}

	@Override
	public ISubmittedGroup createGroup(ISubmittedObject parent, String tag) {
		ISubmittedGroup group = new SubmittedGroup(tag);
		group.setParent((SubmittedObject) parent);
		return group;
	}
}
