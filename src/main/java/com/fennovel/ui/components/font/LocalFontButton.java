/*
 * A button that takes its typeface from FontLib when it is built: the textStyle attribute gives
 * the base code, and 7 is added unless the global AppActivity.language is en.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fennovel.utilities.AppActivity;

public class LocalFontButton extends AppCompatButton {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";



    public LocalFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode())
        {
            // Read from the res-auto namespace with 0 as the default; attrs must not be null. This
            // button reads no textLanguage attribute.
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?fontIndex:fontIndex+7,context);
            setTypeface(typeface);


        }

    }


    public LocalFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?fontIndex:fontIndex+7, context);
            setTypeface(typeface);

        }

    }

    public LocalFontButton(Context context) {
        super(context);
        if (!isInEditMode())
        {
            // With no attributes the code is 0 for en and 7 otherwise; a null language counts as
            // not en.
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?0:7,context);
            setTypeface(typeface);
        }

    }
}
