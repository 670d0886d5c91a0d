/*
 * Holds a desc text, a token and a boolean status; status reads as false whenever its key is
 * missing.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class ErrorResp implements Serializable {
    private String desc;
    private String token;
    private boolean status;

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public boolean isStatus() {
        return status;
    }
}
