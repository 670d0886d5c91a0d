/*
 * Holds one session's day and time as strings; Classes lists these in its sessions field.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Sessions implements Serializable {
    private String day;
    private String time;

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
