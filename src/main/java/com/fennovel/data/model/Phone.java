package com.fennovel.data.model;

import java.io.Serializable;

public class Phone implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
