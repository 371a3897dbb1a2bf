package com.belnoro.form.entity;

/**
 * Element that can be referenced from drools rules by name or by path.
 */
public interface IDroolsExecutableElement {

    /**
     * Gets the xpath name, used when creating or parsing drools rules.
     *
     * @return question path
     */
    String getDroolsXPathName();

    String getXPath();

}
