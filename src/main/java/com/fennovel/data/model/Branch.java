/*
 * Holds one branch's name, address, mobile number, image and map position in plain fields with
 * getters only. If lat or lng is missing from the JSON, it stays 0.0, which looks the same as a
 * real zero coordinate.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Branch implements Serializable {
    private String address;
    private int id;
    private String image;
    private double lat;
    private double lng;
    private String mobile;
    private String name;

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
