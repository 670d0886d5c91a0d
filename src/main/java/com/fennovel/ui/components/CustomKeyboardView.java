/*
 * A KeyboardView subclass that adds no behaviour and only passes the layout-inflation constructor
 * on to the platform keyboard view.
 */
package com.fennovel.ui.components;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
