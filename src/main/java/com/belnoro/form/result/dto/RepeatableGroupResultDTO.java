/*
 * Result holder for a group that adds only the repeatable flag to the tree fields; the flag is
 * false until set.
 */
package com.belnoro.form.result.dto;

/**
 * Group result with its repeatable flag.
 */
public class RepeatableGroupResultDTO extends TreeObjectDTO {
    private boolean repeatable;

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }
}
