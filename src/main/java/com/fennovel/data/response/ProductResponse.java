package com.fennovel.data.response;

import com.fennovel.data.model.Product;

import java.util.ArrayList;

/**
 * One page of Product records, as the server sends it.
 */
public class ProductResponse {

    /**
     * Null when the response has no data key, so check before iterating.
     */
    private ArrayList<Product> data;

    public ArrayList<Product> getData() {
        return data;
    }
}
