/*
 * Holds one class with its schedule (date, time and a Sessions list), capacity, duration, price, a
 * team Customer and a list of users. All fields are read-only once filled. book, book_id and
 * is_booked are ints, so each reads as 0 when its key is missing.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Classes implements Serializable {
    private int book;
    private int book_id;
    private int capacity;
    private String date;
    private String desc;
    private String duration;
    private int id;
    private String image;
    private int is_booked;
    private String name;
    /**
     * price is a String, so any sum or comparison must parse it first and handle null.
     */
    private String price;
    private ArrayList<Sessions> sessions;
    private Customer team;
    private String time;
    private ArrayList<Customer> users;

    public int getBook() {
        return book;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_booked() {
        return is_booked;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<Sessions> getSessions() {
        return sessions;
    }

    public Customer getTeam() {
        return team;
    }

    public String getTime() {
        return time;
    }

    public ArrayList<Customer> getUsers() {
        return users;
    }
}
