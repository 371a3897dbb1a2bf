/*
 * Contract for a form that lists its questions together with their answers.
 */
package com.belnoro.form.entity;

import java.util.List;

public interface IFormWithAnswers {

    List<IQuestionWithAnswers> getQuestionsWithAnswers();
}
