/*
 * Groups a list of Classes under one days string; the list is null, not empty, when its key is
 * absent.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassSessions implements Serializable {
    private ArrayList<Classes> classes;
    private String days;

    public ArrayList<Classes> getClasses() {
        return classes;
    }

    public String getDays() {
        return days;
    }
}
