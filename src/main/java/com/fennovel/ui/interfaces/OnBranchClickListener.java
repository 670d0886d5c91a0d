/*
 * Callbacks for tapping a branch, or for its more action with an anchor view.
 */
package com.fennovel.ui.interfaces;

import android.view.View;

import com.fennovel.data.model.Branch;

public interface OnBranchClickListener {
    void onBranch(Branch branch, int position);

    void onMore(Branch branch, int position, View view);
}
