/*
 * Holds a country with its name, image, phone code, currency code and a list of City records.
 * Unlike most records here, code can build or change one, but only partly. Setters cover id, name,
 * image and currency_code. cities and phone_code have no setter, so they keep whatever
 * deserialisation left, or null in an instance made in code.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Country implements Serializable {
    private ArrayList<City> cities;
    private String currency_code;
    private int id;
    private String image;
    private String name;
    private String phone_code;

    public ArrayList<City> getCities() {
        return cities;
    }

    public String getCurrency_code() {
        return currency_code;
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

    public String getPhone_code() {
        return phone_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
