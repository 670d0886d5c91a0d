/*
 * Callbacks for tapping a customer, or for its more action with an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Customer;

public interface OnUsersClickListener {
    void onUser(Customer service, int position);

    void onMore(Customer service, int position, View view);
}
