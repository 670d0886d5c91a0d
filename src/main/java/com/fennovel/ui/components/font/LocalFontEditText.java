/*
 * An edit text that takes its typeface from FontLib and its alignment from the global
 * AppActivity.language. en gives left alignment and the base font code; any other or null language
 * gives right alignment and the code plus 7. No textLanguage attribute is read here.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.fennovel.utilities.AppActivity;

public class LocalFontEditText extends AppCompatEditText {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";
    private static float fontSize;


    public LocalFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, where both the default font and the XML gravity
        // stay.
        if (!isInEditMode())
        {
            // Read from the res-auto namespace with 0 as the default; attrs must not be null.
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?fontIndex:fontIndex+7,context);
            setTypeface(typeface);
            // Set after super has applied the XML attributes, so it overrides any gravity given in
            // the layout; both branches keep the text centred vertically.
            this.setGravity(AppActivity.language!=null&&AppActivity.language.equals("en")? Gravity.CENTER_VERTICAL|Gravity.LEFT:Gravity.CENTER_VERTICAL|Gravity.RIGHT);

        }

    }


    public LocalFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?fontIndex:fontIndex+7, context);
            setTypeface(typeface);
            // Same rule as the three-argument constructor: for example language ar with textStyle
            // 1 gives code 8 (Cairo-Light) and right alignment.
            this.setGravity(AppActivity.language!=null&&AppActivity.language.equals("en")? Gravity.CENTER_VERTICAL|Gravity.LEFT:Gravity.CENTER_VERTICAL|Gravity.RIGHT);


        }

    }

    public LocalFontEditText(Context context) {
        super(context);
        if (!isInEditMode())
        {
            // With no attributes the base style is 0, so the code is 0 or 7 and the alignment
            // follows the same language check.
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?0:7,context);
            setTypeface(typeface);
            this.setGravity(AppActivity.language!=null&&AppActivity.language.equals("en")? Gravity.CENTER_VERTICAL|Gravity.LEFT:Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        }

    }
}
