package com.belnoro.form.submitted;

import java.util.List;

/**
 * Element of a submitted form, named by its tag; its text is the label shown for it.
 */
public interface ISubmittedObject {

	List<ISubmittedObject> getChildren();

	/**
	 * The tags from below the form down to this element, joined by '/'.
	 */
	String getPathName();

	void setText(String text);

	String getText();

	/**
	 * Sets the parent and adds this element to the parent's children.
	 */
	void setParent(ISubmittedObject parent);
}
