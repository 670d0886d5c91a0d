package com.fennovel.data.response;

import com.fennovel.data.model.Services;

import java.util.ArrayList;

/**
 * One page of Services records, as the server sends it.
 */
public class ServicesResp {

    /**
     * Set only by deserialization, as there is no setter, so it can be null when the server sends
     * no data field.
     */
    private ArrayList<Services> data;

    public ArrayList<Services> getData() {
        return data;
    }
}
