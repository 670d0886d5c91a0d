package com.fennovel.data.response;

import com.fennovel.data.model.Chat;

import java.util.ArrayList;

/**
 * One page of Chat records, as the server sends it.
 */
public class ChatDetailsResp {

    /**
     * Null when the response has no data key, so check before iterating.
     */
    private ArrayList<Chat> data;

    public ArrayList<Chat> getData() {
        return data;
    }
}
