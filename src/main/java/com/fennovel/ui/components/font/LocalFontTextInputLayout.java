/*
 * A text input layout that sets its typeface from FontLib when it is built, and so the font of its
 * hint and label views. textStyle gives the base code, textLanguage or else the global
 * AppActivity.language picks the language, and any language but en adds 7.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.fennovel.utilities.AppActivity;

public class LocalFontTextInputLayout extends TextInputLayout {
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";



    public LocalFontTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // A textLanguage on this view overrides the app language; only when it is absent does
            // the global value apply.
            String lang =attrs.getAttributeValue( ANDROID_SCHEMA,"textLanguage");
            if (lang == null)
            {
                 lang = AppActivity.language;
            }
            // For example textStyle 0 gives 0 (Roboto-Regular) for en and 7 (Cairo-Regular) for
            // any other or null language.
            Typeface typeface = FontLib.init(lang!=null&&lang.equals("en")?fontIndex:fontIndex+7,context);
            setTypeface(typeface);

        }

    }


    public LocalFontTextInputLayout(Context context, AttributeSet attrs) {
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

    public LocalFontTextInputLayout(Context context) {
        super(context);
        if (!isInEditMode())
        {
            // This constructor has no attributes, so it uses base style 0 and only the app
            // language.
            Typeface typeface = FontLib.init(AppActivity.language!=null&&AppActivity.language.equals("en")?0:7,context);
            setTypeface(typeface);
        }

    }
}
