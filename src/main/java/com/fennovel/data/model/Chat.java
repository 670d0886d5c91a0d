/*
 * Holds one chat message with its text, an image, a created_at time kept as an unparsed string,
 * and its sender and receiver as nested Customer records. sender_id repeats the sender as a plain
 * int. is_seen is an int rather than a boolean, so callers compare numbers.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Chat implements Serializable {
    private String created_at;
    private String image;
    private int is_seen;
    private String message;
    private Customer receiver;
    private Customer sender;
    private int sender_id;

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public int getIs_seen() {
        return is_seen;
    }

    public String getMessage() {
        return message;
    }

    public Customer getReceiver() {
        return receiver;
    }

    public Customer getSender() {
        return sender;
    }

    public int getSender_id() {
        return sender_id;
    }
}
