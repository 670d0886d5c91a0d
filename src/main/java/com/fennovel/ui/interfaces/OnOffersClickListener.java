/*
 * Callbacks for tapping an offer, or opening its options from an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Offers;

public interface OnOffersClickListener {
    void onClick(Offers gallery,int position);

    void onOption(Offers gallery, int position, View view);
}
