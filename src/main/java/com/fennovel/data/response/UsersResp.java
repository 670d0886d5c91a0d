package com.fennovel.data.response;

import com.fennovel.data.model.Customer;

import java.util.ArrayList;

/**
 * One page of Customer records, as the server sends it.
 */
public class UsersResp {

    /**
     * Set only by deserialization, as there is no setter, so it can be null when the server sends
     * no data field.
     */
    private ArrayList<Customer> data;

    public ArrayList<Customer> getData() {
        return data;
    }
}
