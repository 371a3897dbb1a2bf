/*
 * Root of a submitted tree that adds the application name. Because SubmittedObject stops path
 * names at a form, its children's paths leave out the form's tag.
 */
package com.belnoro.form.submitted.implementation;

import com.belnoro.form.submitted.ISubmittedForm;

/**
 * The form's name is its tag.
 */
public class SubmittedForm extends SubmittedObject implements ISubmittedForm {
	private final String applicationName;

	public SubmittedForm(String applicationName, String formName) {
		super(formName);
		this.applicationName = applicationName;
	}

	@Override
	public String getApplicationName() {
		return applicationName;
	}

	@Override
	public String getName() {
		return getTag();
	}
}
