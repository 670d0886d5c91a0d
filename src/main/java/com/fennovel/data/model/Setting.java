/*
 * Holds one settings record with names, about, story and address texts, contact and social links,
 * position, rate, counts, features, terms, phone numbers and comments. name, about, story and
 * address each have a plain form plus ar_ and en_ forms, and every form is filled from its own
 * key. Nothing here picks a form by language. All fields are read-only.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Setting implements Serializable {
    private String about;
    private String address;
    private String ar_about;
    private String ar_address;
    private String ar_name;
    private String ar_story;
    private String capacity;
    private ArrayList<Comment> comments;
    private String cover;
    private String email;
    private String en_about;
    private String en_address;
    private String en_name;
    private String en_story;
    private String facebook;
    /**
     * features is a list of plain strings. It and the other lists here are null, not empty, when
     * their key is missing.
     */
    private ArrayList<String> features;
    /**
     * has_application is an int, so a missing key reads as 0.
     */
    private int has_application;
    private int id;
    private String image;
    private String instagram;
    /**
     * lat and lng are strings here, unlike the doubles in Branch, so showing this position on a
     * map needs parsing and a null check.
     */
    private String lat;
    private String lng;
    private String mobile;
    private ArrayList<Phone> mobiles;
    private String name;
    /**
     * rate is a float read as sent, 0.0 when absent. Nothing here averages it from comments.
     */
    private float rate;
    private String story;
    /**
     * teams and users are int counts, not the Customer lists that share these names elsewhere.
     */
    private int teams;
    private ArrayList<Terms> terms;
    private String twitter;
    private int users;
    private String whats;
    private String youtube;

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getAr_about() {
        return ar_about;
    }

    public String getAr_address() {
        return ar_address;
    }

    public String getAr_name() {
        return ar_name;
    }

    public String getAr_story() {
        return ar_story;
    }

    public String getCapacity() {
        return capacity;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public String getCover() {
        return cover;
    }

    public String getEmail() {
        return email;
    }

    public String getEn_about() {
        return en_about;
    }

    public String getEn_address() {
        return en_address;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getEn_story() {
        return en_story;
    }

    public String getFacebook() {
        return facebook;
    }

    public ArrayList<String> getFeatures() {
        return features;
    }

    public int getHas_application() {
        return has_application;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public ArrayList<Phone> getMobiles() {
        return mobiles;
    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public String getStory() {
        return story;
    }

    public int getTeams() {
        return teams;
    }

    public ArrayList<Terms> getTerms() {
        return terms;
    }

    public String getTwitter() {
        return twitter;
    }

    public int getUsers() {
        return users;
    }

    public String getWhats() {
        return whats;
    }

    public String getYoutube() {
        return youtube;
    }
}
