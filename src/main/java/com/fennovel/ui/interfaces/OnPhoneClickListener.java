/*
 * Click, edit and delete callbacks for phone entries, each with a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Phone;

public interface OnPhoneClickListener {
    void onItemClick(Phone phone, int position);
    void onEditClick(Phone phone, int position);
    void onDeleteClick(Phone phone, int position);
}
