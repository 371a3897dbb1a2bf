/*
 * Shared base of the submitted tree nodes: each holds a fixed tag, a mutable text, its children
 * list and a parent link.
 */
package com.belnoro.form.submitted.implementation;

import com.belnoro.form.submitted.ISubmittedForm;
import com.belnoro.form.submitted.ISubmittedObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Element of a submitted form, linked both ways to its parent.
 */
public abstract class SubmittedObject implements ISubmittedObject {
	private final String tag;
	private final List<ISubmittedObject> children = new ArrayList<>();
	private ISubmittedObject parent;
	private String text;

	protected SubmittedObject(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public List<ISubmittedObject> getChildren() {
		return children;
	}

	@Override
	public String getPathName() {
		// A form parent ends the path. Example: form → category "c" → question "q" gives "c/q" for
		// the question and "c" for the category.
		if (parent == null || parent instanceof ISubmittedForm) {
			return tag;
		}
		return parent.getPathName() + "/" + tag;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setParent(ISubmittedObject parent) {
		// Does not remove this element from an earlier parent's children; setting the same parent
		// twice lists it twice.
		this.parent = parent;
		if (parent != null) {
			parent.getChildren().add(this);
		}
	}
}
