/*
 * Holds one progress entry with weight, height and bmi as strings, plus a description, an image
 * and a created_at time. bmi is read as sent; nothing here computes it from weight and height.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private String bmi;
    private String created_at;
    private String desc;
    private String height;
    private String image;
    private String weight;

    public String getBmi() {
        return bmi;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getWeight() {
        return weight;
    }
}
