package com.fennovel.data.response;

import com.fennovel.data.model.Gallery;

import java.util.ArrayList;

/**
 * One page of Gallery records, as the server sends it.
 */
public class GalleryResponse {

    /**
     * Null when the response has no data key, so check before iterating.
     */
    private ArrayList<Gallery> data;

    public ArrayList<Gallery> getData() {
        return data;
    }
}
