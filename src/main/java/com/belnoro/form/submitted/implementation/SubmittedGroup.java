/*
 * Group node of a submitted form, built on SubmittedObject with just a tag.
 */
package com.belnoro.form.submitted.implementation;

import com.belnoro.form.submitted.ISubmittedGroup;

public class SubmittedGroup extends SubmittedObject implements ISubmittedGroup {

	public SubmittedGroup(String tag) {
		super(tag);
	}
}
