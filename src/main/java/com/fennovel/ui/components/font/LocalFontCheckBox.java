/*
 * A check box whose typeface comes from FontLib when it is built. The textStyle attribute gives
 * the base code, an optional textLanguage attribute chooses the language, and the global
 * AppActivity.language fills in when that attribute is absent.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fennovel.utilities.AppActivity;

public class LocalFontCheckBox extends AppCompatCheckBox {
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";



    public LocalFontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // A per-view textLanguage wins over the app language, so a view marked en keeps the
            // base font even when the app is not in English.
            String lang =attrs.getAttributeValue( ANDROID_SCHEMA,"textLanguage");
            if (lang == null)
            {
                lang = AppActivity.language;
            }
            // For example textStyle 2 gives code 2 (Roboto-Bold) for en and 9 (Cairo-Bold) for any
            // other or null language.
            Typeface typeface = FontLib.init(lang!=null&&lang.equals("en")?fontIndex:fontIndex+7,context);
            setTypeface(typeface);

        }

    }


    public LocalFontCheckBox(Context context, AttributeSet attrs) {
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

    public LocalFontCheckBox(Context context) {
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
