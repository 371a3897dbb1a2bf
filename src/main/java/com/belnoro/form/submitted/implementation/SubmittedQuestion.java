/*
 * Question node of a submitted form, built on SubmittedObject with just a tag.
 */
package com.belnoro.form.submitted.implementation;

import com.belnoro.form.submitted.ISubmittedQuestion;

public class SubmittedQuestion extends SubmittedObject implements ISubmittedQuestion {

	public SubmittedQuestion(String tag) {
		super(tag);
	}
}
