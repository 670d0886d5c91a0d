/*
 * Holds one titled block of terms text; Setting lists these in its terms field.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Terms implements Serializable {
    private String description;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
