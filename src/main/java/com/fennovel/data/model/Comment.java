/*
 * Holds one comment with its text, a float rate, a created_at time kept as an unparsed string, and
 * its author as a nested Customer. Setting lists these in its comments field.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Comment implements Serializable {
    private String comment;
    private String created_at;
    private float rate;
    private Customer user;

    public String getComment() {
        return comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public float getRate() {
        return rate;
    }

    public Customer getUser() {
        return user;
    }
}
