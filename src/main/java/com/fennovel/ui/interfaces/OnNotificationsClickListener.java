/*
 * Reports a tapped notification together with its position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Notifications;

public interface OnNotificationsClickListener {
    void onNotification(Notifications notification, int position);
}
