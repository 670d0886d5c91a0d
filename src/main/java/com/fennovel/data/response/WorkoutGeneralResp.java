package com.fennovel.data.response;

import com.fennovel.data.model.Exercises;

import java.util.ArrayList;

/**
 * One page of Exercises records, as the server sends it.
 */
public class WorkoutGeneralResp {

    /**
     * Set only by deserialization, as there is no setter, so it can be null when the server sends
     * no data field.
     */
    private ArrayList<Exercises> data;

    public ArrayList<Exercises> getData() {
        return data;
    }
}
