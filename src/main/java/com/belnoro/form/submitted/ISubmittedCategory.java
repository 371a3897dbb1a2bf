package com.belnoro.form.submitted;

/**
 * Top section of a submitted form.
 */
public interface ISubmittedCategory extends ISubmittedObject {
}
