/*
 * A text view that sets its typeface from FontLib when it is built. The textStyle attribute gives
 * the base code, an optional textLanguage attribute picks the language, and the global
 * AppActivity.language is used when that attribute is missing.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennovel.utilities.AppActivity;

public class LocalFontTextView extends AppCompatTextView {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";



    public LocalFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // A per-view textLanguage wins over the app language, so a label marked en keeps the
            // base font in a screen that is not in English.
            String lang =attrs.getAttributeValue( ANDROID_SCHEMA,"textLanguage");
            if (lang == null)
            {
                lang = AppActivity.language;
            }
            // For example textStyle 2 gives 2 (Roboto-Bold) for en and 9 (Cairo-Bold) otherwise; a
            // null language counts as not en.
            Typeface typeface = FontLib.init(lang!=null&&lang.equals("en")?fontIndex:fontIndex+7,context);

            setTypeface(typeface);

        }

    }


    public LocalFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            String lang =attrs.getAttributeValue( ANDROID_SCHEMA,"textLanguage");
            if (lang == null)
            {
                lang = AppActivity.language;
            }
            Typeface typeface = FontLib.init(lang!=null&&lang.equals("en")?fontIndex:fontIndex+7, context);
            setTypeface(typeface);

        }

    }

    public LocalFontTextView(Context context) {
        super(context);
        if (!isInEditMode())
        {
            // This constructor has no attributes, so it uses base style 0 and the app language
            // alone.
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?0:7,context);
            setTypeface(typeface);
        }

    }
}
