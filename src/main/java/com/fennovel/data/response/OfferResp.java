package com.fennovel.data.response;

import com.fennovel.data.model.Offers;

import java.util.ArrayList;

/**
 * One page of Offers records, as the server sends it.
 */
public class OfferResp {

    /**
     * Null when the response has no data key, so check before iterating.
     */
    private ArrayList<Offers> data;

    public ArrayList<Offers> getData() {
        return data;
    }
}
