/*
 * Holds one gallery item with a name, description, image, url and created_at time. Every field is
 * a string except the int id. Customer lists these in its images field.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Gallery implements Serializable {
    private String created_at;
    private String desc;
    private int id;
    private String image;
    private String name;
    private String url;

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
