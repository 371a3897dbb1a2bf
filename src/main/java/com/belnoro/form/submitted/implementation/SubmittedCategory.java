/*
 * Category node of a submitted form, built on SubmittedObject with just a tag.
 */
package com.belnoro.form.submitted.implementation;

import com.belnoro.form.submitted.ISubmittedCategory;

public class SubmittedCategory extends SubmittedObject implements ISubmittedCategory {

	public SubmittedCategory(String tag) {
		super(tag);
	}
}
