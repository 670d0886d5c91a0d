package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Setting implements Serializable {
    private String about;
    private String address;
    private ArrayList<Comment> comments;
    private String cover;
    private String email;
    private String facebook;
    private ArrayList<String> features;
    private int has_application;
    private int id;
    private String image;
    private String instagram;
    private String mobile;
    private ArrayList<Phone> mobiles;
    private String name;
    private float rate;
    private String story;
    private int teams;
    private int users;
    private String whats;
    private String youtube;

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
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
