/*
 * Actions on a plan within its PlansResp group; onAdd receives only the group, since no plan
 * exists yet.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Plans;
import com.fennovel.data.response.PlansResp;

public interface OnPlansClickListener {
    void onClick(PlansResp plansResp, Plans plans);

    void onEdit(PlansResp plansResp, Plans plans);

    void onDelete(PlansResp plansResp, Plans plans);

    void onAdd(PlansResp plansResp);
}
