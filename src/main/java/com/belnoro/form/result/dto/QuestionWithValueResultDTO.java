/*
 * Result holder for a question with values: it adds the values, the answer labels and the label
 * translations to the tree fields of TreeObjectDTO.
 */
package com.belnoro.form.result.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answered question: its values, the answer labels and their translations.
 */
public class QuestionWithValueResultDTO extends TreeObjectDTO {
    /**
     * Both lists start empty, so a fresh instance returns no values instead of null. The setters
     * replace the lists and can set null.
     */
    private List<String> values = new ArrayList<>();

    private List<String> answerLabels = new ArrayList<>();

    /**
     * Null until set.
     */
    private Map<String, Map<String, String>> answerLabelTranslations;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getAnswerLabels() {
        return answerLabels;
    }

    public void setAnswerLabels(List<String> answerLabels) {
        this.answerLabels = answerLabels;
    }

    public Map<String, Map<String, String>> getAnswerLabelTranslations() {
        return answerLabelTranslations;
    }

    public void setAnswerLabelTranslations(Map<String, Map<String, String>> answerLabelTranslations) {
        this.answerLabelTranslations = answerLabelTranslations;
    }
}
