/*
 * Holds one service entry with its name, an int points value, a created_at time and the Customer
 * who created it. is_refunded is an int, so a missing key reads as 0.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Services implements Serializable {
    private String created_at;
    private Customer created_by;
    private int id;
    private int is_refunded;
    private String name;
    private int points;

    public String getCreated_at() {
        return created_at;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public int getId() {
        return id;
    }

    public int getIs_refunded() {
        return is_refunded;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }
}
