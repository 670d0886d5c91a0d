package com.fennovel.data.response;

import com.fennovel.data.model.Plans;

import java.util.ArrayList;

/**
 * One page of Plans records, as the server sends it.
 */
public class NutritionGeneralResp {

    /**
     * Null when the response has no data key, so check before iterating.
     */
    private ArrayList<Plans> data;

    public ArrayList<Plans> getData() {
        return data;
    }
}
