/*
 * Callbacks for tapping a product, or opening its options from an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Product;

public interface OnStoreClickListener {
    void onClick(Product product,int position);

    void onOption(Product product, int position, View view);
}
