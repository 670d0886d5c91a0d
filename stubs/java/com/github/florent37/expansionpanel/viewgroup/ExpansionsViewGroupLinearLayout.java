/*
 * Replacement for the expansion panel library's ExpansionsViewGroupLinearLayout
 * (com.github.florent37.expansionpanel), which no registry serves, written from the app's layouts:
 * a vertical group whose header (the rest of its children) expands and collapses its
 * ExpansionLayout when tapped.
 */
package com.github.florent37.expansionpanel.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.florent37.expansionpanel.ExpansionLayout;

public class ExpansionsViewGroupLinearLayout extends LinearLayout {

    public ExpansionsViewGroupLinearLayout(Context context) {
        this(context, null);
    }

    public ExpansionsViewGroupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(view -> {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ExpansionLayout) {
                    ((ExpansionLayout) child).toggle();
                }
            }
        });
    }
}
