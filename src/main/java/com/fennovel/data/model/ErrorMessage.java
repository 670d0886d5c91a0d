/*
 * Holds an int code and a message, each with a setter, so code can build one itself as well as
 * read one from the server.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class ErrorMessage implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
