/*
 * Click, edit and delete actions on a plan item, each passed along with its parent plan.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansItems;

public interface OnPlansItemsClickListener {
    void onClick(Plans plans, PlansItems plansItems);

    void onEdit(Plans plans, PlansItems plansItems);

    void onDelete(Plans plans, PlansItems plansItems);
}
