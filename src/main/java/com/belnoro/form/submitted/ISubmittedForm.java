package com.belnoro.form.submitted;

/**
 * Root of a submitted form: the form's name and the application that holds it.
 */
public interface ISubmittedForm extends ISubmittedObject {

	String getApplicationName();

	String getName();
}
