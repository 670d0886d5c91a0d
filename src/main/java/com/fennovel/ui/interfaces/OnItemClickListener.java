/*
 * Position-only callbacks for tapping or deleting a list row.
 */
package com.fennovel.ui.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemDelete(int position);
}
