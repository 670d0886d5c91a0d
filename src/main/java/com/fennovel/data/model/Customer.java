/*
 * Holds one person record with profile, contact, membership dates and wallet data. The type nests
 * inside itself through team, user, users and users_approvered, so one record can carry a tree of
 * others, and Java serialization writes that whole graph. Every field is read-only except
 * selected.
 */
package com.fennovel.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Customer implements Serializable {
    private String bio;
    /**
     * birth_date, created_at, expire_date and subscribe_date stay unparsed strings, so any date
     * comparison needs parsing and a null check first.
     */
    private String birth_date;
    private String created_at;
    private String email;
    private String expire_date;
    /**
     * gender, is_notification, is_request, role_id, status and user_id are ints, so a missing key
     * reads as 0, the same as a real 0.
     */
    private int gender;
    private int id;
    private String image;
    /**
     * images is a list of Gallery records and is null, not empty, when its key is absent.
     */
    private ArrayList<Gallery> images;
    private int is_notification;
    private int is_request;
    private String member_id;
    private String member_type;
    private String mobile;
    private String name;
    private String position;
    private String price;
    private int role_id;
    private int status;
    private String subscribe_date;
    private Customer team;
    private Customer user;
    private int user_id;
    private String user_name;
    private ArrayList<Customer> users;
    private ArrayList<Customer> users_approvered;
    /**
     * wallet is a plain String, while wallet_object holds a full Recharge record; each is filled
     * from its own key.
     */
    private String wallet;
    private Recharge wallet_object;
    /**
     * If the JSON has no selected key, this starts false. setSelected is the only setter in the
     * class, so it is the one field that code here can change after the record is built.
     */
    private boolean selected;

    public String getBio() {
        return bio;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEmail() {
        return email;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<Gallery> getImages() {
        return images;
    }

    public int getIs_notification() {
        return is_notification;
    }

    public int getIs_request() {
        return is_request;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public Customer getTeam() {
        return team;
    }

    public Customer getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public ArrayList<Customer> getUsers() {
        return users;
    }

    public ArrayList<Customer> getUsers_approvered() {
        return users_approvered;
    }

    public String getWallet() {
        return wallet;
    }

    public Recharge getWallet_object() {
        return wallet_object;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
