/*
 * Comparator ranking tree objects by sort sequence alone.
 */
package com.belnoro.form.persistence.dao.hibernate;

import com.belnoro.form.entity.TreeObject;

import java.util.Comparator;

public class TreeObjectSort implements Comparator<TreeObject> {

	/**
	 * For example, sequence 2 versus 7 gives -1, and equal sequences give 0.
	 */
	@Override
	public int compare(TreeObject o1, TreeObject o2) {
		// Orders tree objects by ascending sort sequence.
		return (o1.getSortSeq() < o2.getSortSeq() ? -1 : (o1.getSortSeq() == o2.getSortSeq() ? 0 : 1));
	}
}
