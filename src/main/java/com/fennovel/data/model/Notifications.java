/*
 * Holds one notification with a title, image, url, action and created_at time. object_type and
 * object_id refer to a related record.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Notifications implements Serializable {
    private String action;
    private String created_at;
    private String image;
    /**
     * object_id is a String, unlike the int id fields of the other records, so matching it against
     * them needs conversion.
     */
    private String object_id;
    private String object_type;
    private String title;
    private String url;

    public String getAction() {
        return action;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getObject_type() {
        return object_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
