/*
 * Holds one time slot with its from and to times as strings, an int time, a capacity, a total and
 * an int is_requested. A slot can come from deserialisation or be built in code with the
 * four-argument constructor.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class GymSlots implements Serializable {
    private int capacity;
    private String from;
    private int id;
    private int is_requested;
    private int time;
    private String to;
    private int total;

    /**
     * Declaring the constructor below removes Java's implicit default constructor, so this
     * no-argument one is kept so that plain construction stays possible.
     */
    public GymSlots() {
    }

    /**
     * Sets only id, time, from and to. capacity, is_requested and total stay 0, so a slot built
     * here shows no counts or request state.
     */
    public GymSlots(int id, int time, String from, String to) {
        this.id = id;
        this.time = time;
        this.from = from;
        this.to = to;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public int getIs_requested() {
        return is_requested;
    }

    public int getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }
}
