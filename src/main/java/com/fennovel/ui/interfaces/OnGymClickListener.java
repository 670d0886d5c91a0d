/*
 * Reports a tapped Setting entry together with its position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Setting;

public interface OnGymClickListener {
    void onItemClick(Setting setting, int position);
}
