/*
 * Callbacks for a customer row: open it, approve it or cancel it, each with a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Customer;

public interface OnClassUsersClickListener {
    void onItemClick(Customer object, int position);

    void onApproveClick(Customer object, int position);

    void onCancelClick(Customer object, int position);

}
