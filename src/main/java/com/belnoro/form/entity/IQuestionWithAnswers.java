/*
 * Exposes a question's distinct answers and its location, both as a path name and as a path list.
 */
package com.belnoro.form.entity;

import java.util.List;
import java.util.Set;

public interface IQuestionWithAnswers {

    Set<String> getAnswers();

    String getPathName();

    List<String> getPath();
}
