/*
 * Reports a selected day entry and its position in the list.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.PlansDaySelect;

public interface OnDaysSelectListener {
    void onSelect(PlansDaySelect daySelect, int position);
}
