/*
 * Callbacks for tapping a gallery item, or opening its options from an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Gallery;

public interface OnGalleryClickListener {
    void onClick(Gallery gallery,int position);

    void onOption(Gallery gallery, int position, View view);
}
