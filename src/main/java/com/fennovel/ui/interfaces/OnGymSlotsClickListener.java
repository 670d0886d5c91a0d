/*
 * Click, delete and edit callbacks for gym slot rows, each with a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.GymSlots;

public interface OnGymSlotsClickListener {
    void onItemClick(GymSlots gymSlots, int position);

    void onItemDelete(GymSlots gymSlots, int position);

    void onItemEdit(GymSlots gymSlots, int position);
}
