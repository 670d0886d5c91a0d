/*
 * Click, delete and edit callbacks for plan rows; edit also receives the anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Plans;

public interface NutritionGeneralClickListener {
    void onClick(Plans plans, int position);

    void onDelete(Plans plans, int position);

    void onEdit(Plans plans, int position, View view);
}
