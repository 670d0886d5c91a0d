/*
 * Holds one exercise with its name, description, image, url and video links. sets, repeat and rest
 * are kept as strings, not numbers, so any arithmetic on them needs parsing. is_public is an int,
 * so a missing key reads as 0. There are no setters, so fields change only through
 * deserialisation.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Exercises implements Serializable {
    private String created_at;
    private String desc;
    private int id;
    private String image;
    private int is_public;
    private String name;
    private String repeat;
    private String rest;
    private String sets;
    private String url;
    private String video;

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

    public int getIs_public() {
        return is_public;
    }

    public String getName() {
        return name;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getRest() {
        return rest;
    }

    public String getSets() {
        return sets;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }
}
