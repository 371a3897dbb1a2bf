package com.belnoro.form.submitted;

/**
 * Element of a submitted form that holds other elements.
 */
public interface ISubmittedGroup extends ISubmittedObject {
}
