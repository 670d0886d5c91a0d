/*
 * Holds one plan with its name, day, time, calories and a list of PlansItems in eats. created_by
 * nests a full Customer record. is_public is an int and reads as 0 when its key is absent.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Plans implements Serializable {
    /**
     * calories is a String here and in each PlansItems, so any total over eats must parse every
     * value and handle null. Nothing here checks that the plan figure matches its items.
     */
    private String calories;
    private String created_at;
    private Customer created_by;
    private String day;
    private String desc;
    private ArrayList<PlansItems> eats;
    private int id;
    private String image;
    private int is_public;
    private String name;
    private String time;

    public String getCalories() {
        return calories;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public String getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<PlansItems> getEats() {
        return eats;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_public() {
        return is_public;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
