/*
 * Groups an ArrayList of Plans under the meals field with two String values, days and days_i, and
 * is Serializable; it has no ErrorResp and serves as an element of PlansResponse's list.
 */
package com.fennovel.data.response;

import com.fennovel.data.model.Plans;

import java.io.Serializable;
import java.util.ArrayList;

public class PlansResp implements Serializable {

    private ArrayList<Plans> meals;

    private String days;

    private String days_i;

    public ArrayList<Plans> getMeals() {
        return meals;
    }

    public void setMeals(ArrayList<Plans> meals) {
        this.meals = meals;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays_i() {
        return days_i;
    }

    public void setDays_i(String days_i) {
        this.days_i = days_i;
    }
}
