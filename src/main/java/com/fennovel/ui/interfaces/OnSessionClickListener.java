/*
 * Edit and delete callbacks that take a Sessions entry, with no position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Sessions;

public interface OnSessionClickListener {
    void onEdit(Sessions sessions);

    void onDelete(Sessions sessions);
}
