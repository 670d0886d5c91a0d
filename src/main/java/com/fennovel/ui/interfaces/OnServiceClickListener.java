/*
 * Callbacks for tapping a service, or for its more action with an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Services;

public interface OnServiceClickListener {
    void onService(Services services, int position);

    void onMore(Services services, int position, View view);
}
