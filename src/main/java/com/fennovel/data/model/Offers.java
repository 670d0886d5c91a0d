/*
 * Holds one offer with its name, description, image, url and video, an expire_date kept as an
 * unparsed string, and a user_id. There are no setters, so every field comes from deserialisation.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Offers implements Serializable {
    private String created_at;
    private String desc;
    private String expire_date;
    private int id;
    private String image;
    private String name;
    private String url;
    /**
     * user_id is an int, so a missing key reads as 0.
     */
    private int user_id;
    private String video;

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpire_date() {
        return expire_date;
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

    public int getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }
}
