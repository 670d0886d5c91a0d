/*
 * Groups a list of Exercises under a days string and a second days_i string. Each is filled from
 * its own key, and nothing here derives one from the other.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Workout implements Serializable {
    private String days;
    private String days_i;
    private ArrayList<Exercises> exercises;

    public String getDays() {
        return days;
    }

    public String getDays_i() {
        return days_i;
    }

    public ArrayList<Exercises> getExercises() {
        return exercises;
    }
}
