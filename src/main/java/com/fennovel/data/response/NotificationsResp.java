package com.fennovel.data.response;

import com.fennovel.data.model.Notifications;

import java.util.ArrayList;

/**
 * One page of Notifications records, as the server sends it.
 */
public class NotificationsResp {

    /**
     * Null when the response has no data key. An empty page gives an empty list instead.
     */
    private ArrayList<Notifications> data;

    public ArrayList<Notifications> getData() {
        return data;
    }
}
