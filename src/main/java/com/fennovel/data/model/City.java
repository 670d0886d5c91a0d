/*
 * Holds a city's id and name; Country lists these in its cities field.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class City implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
