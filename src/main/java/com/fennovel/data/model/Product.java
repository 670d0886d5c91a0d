/*
 * Holds one product with its name, description and image. price and price_after are strings, and
 * discount is an int. Each of the three is read from its own key, and nothing here derives one
 * from the others.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Product implements Serializable {
    private String created_at;
    private String desc;
    private int discount;
    private int id;
    private String image;
    private String name;
    private String price;
    private String price_after;

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getDiscount() {
        return discount;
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

    public String getPrice() {
        return price;
    }

    public String getPrice_after() {
        return price_after;
    }
}
