/*
 * A single callback reporting which city was tapped and its position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.City;

public interface OnCityClickListener {
    void onItemClick(City city, int position);
}
