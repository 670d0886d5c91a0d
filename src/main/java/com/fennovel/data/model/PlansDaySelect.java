/*
 * Pairs a name with a value string and a selected flag, all three with setters, so code can build
 * and toggle these itself. selected starts false in a new instance.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class PlansDaySelect implements Serializable {
    private String name;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
