/*
 * Names the entrance animations that the dialog builders map to theme styles.
 */
package com.fennovel.utilities.dialog;

public enum Animation {
    POP,
    SIDE,
    SLIDE,
    ZOOM
}
