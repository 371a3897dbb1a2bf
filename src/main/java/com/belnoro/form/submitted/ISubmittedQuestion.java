package com.belnoro.form.submitted;

/**
 * Answered control of a submitted form.
 */
public interface ISubmittedQuestion extends ISubmittedObject {
}
