/*
 * Click, edit, delete and add actions for a Classes item, passed without a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Classes;

public interface OnClassesClickListener {
    void onClick(Classes object);

    void onEdit(Classes object);

    void onDelete(Classes object);

    void onAdd(Classes object);
}
