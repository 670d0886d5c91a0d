/*
 * Click, edit and delete callbacks that take a Progress entry without a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Progress;

public interface OnProgressClickListener {
    void onClick(Progress gallery);

    void onEdit(Progress gallery);

    void onDelete(Progress gallery);
}
