/*
 * Holds one item of a plan with its name, description, count, weight and calories. All of these
 * are strings except the int id, so any arithmetic on them needs parsing first.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class PlansItems implements Serializable {
    private String calories;
    private String count;
    private String desc;
    private int id;
    private String name;
    private String weight;

    public String getCalories() {
        return calories;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWeight() {
        return weight;
    }
}
