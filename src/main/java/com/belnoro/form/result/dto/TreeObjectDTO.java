/*
 * Serves as the Jackson-mapped base of the result DTO tree. Each node carries a name, a label with
 * string-keyed translations, a hidden flag, its parent and its ordered children. Deserialization
 * picks the concrete subclass from the type name, and the subclasses mirror the result entity
 * types.
 */
package com.belnoro.form.result.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "class" property holds the entity class name. For example,
 * "com.belnoro.form.result.CategoryResult" selects CategoryResultDTO, and names not listed fail to
 * deserialize.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "class")
@JsonSubTypes({
        @JsonSubTypes.Type(value =  FormResultDTO.class, name = "com.belnoro.form.result.FormResult"),
        @JsonSubTypes.Type(value =  CategoryResultDTO.class, name = "com.belnoro.form.result.CategoryResult"),
        @JsonSubTypes.Type(value =  RepeatableGroupResultDTO.class, name = "com.belnoro.form.result.RepeatableGroupResult"),
        @JsonSubTypes.Type(value =  QuestionWithValueResultDTO.class, name = "com.belnoro.form.result.QuestionWithValueResult"),
        @JsonSubTypes.Type(value =  SystemFieldResultDTO.class, name = "com.belnoro.form.result.SystemFieldResult")} )
public class TreeObjectDTO extends BaseStorableObjectDTO{
    private String name;

    private String label;

    // Starts as an empty map rather than null, so a fresh object returns an empty map.
    // setLabelTranslations can still replace it with null.
    private Map<String, String> labelTranslations = new HashMap<>();

    // Nothing here links the parent and children fields: setting one does not update the other, so
    // callers must keep them consistent.
    private TreeObjectDTO parent;

    private List<TreeObjectDTO> children = new ArrayList<>();

    // Appears in JSON as "hidden", while the Java accessors use the name hiddenElement.
    @JsonProperty("hidden")
    private boolean hiddenElement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Map<String, String> getLabelTranslations() {
        return labelTranslations;
    }

    public void setLabelTranslations(Map<String, String> labelTranslations) {
        this.labelTranslations = labelTranslations;
    }

    public TreeObjectDTO getParent() {
        return parent;
    }

    public void setParent(TreeObjectDTO parent) {
        this.parent = parent;
    }

    public List<TreeObjectDTO> getChildren() {
        return children;
    }

    // Replaces the list itself, not a copy, so later changes to the caller's list show up here.
    public void setChildren(List<TreeObjectDTO> children) {
        this.children = children;
    }

    public boolean isHiddenElement() {
        return hiddenElement;
    }

    public void setHiddenElement(boolean hiddenElement) {
        this.hiddenElement = hiddenElement;
    }
}
