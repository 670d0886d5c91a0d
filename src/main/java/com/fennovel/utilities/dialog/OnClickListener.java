/*
 * No-argument callback that the dialogs call when a confirm button is pressed.
 */
package com.fennovel.utilities.dialog;

public interface OnClickListener {
    void onClick();
}
