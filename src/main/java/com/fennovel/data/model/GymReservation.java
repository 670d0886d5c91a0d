/*
 * Groups the GymSlots of one day under a day string; slots is null, not empty, when its key is
 * absent.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GymReservation implements Serializable {
    private String day;
    private ArrayList<GymSlots> slots;

    public String getDay() {
        return day;
    }

    public ArrayList<GymSlots> getSlots() {
        return slots;
    }
}
