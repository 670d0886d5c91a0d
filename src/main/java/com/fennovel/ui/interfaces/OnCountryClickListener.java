/*
 * A single callback passing the selected country, without a position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Country;

public interface OnCountryClickListener {
    void onCountry(Country country);
}
