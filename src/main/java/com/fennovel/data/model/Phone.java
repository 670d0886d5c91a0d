package com.fennovel.data.model;

import java.io.Serializable;

/**
 * One entry of Setting's mobiles list.
 */
public class Phone implements Serializable {
    private int id;
    private String phone;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
