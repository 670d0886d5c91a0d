package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fennovel.utilities.AppActivity;

/**
 * A radio button whose typeface comes from FontLib when it is built. textStyle gives the base code
 * and an optional textLanguage attribute picks the language, with the global AppActivity.language
 * used when that attribute is missing.
 */
public class LocalFontRadioButton extends AppCompatRadioButton {
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode())
        {
            int fontIndex = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // A per-view textLanguage overrides the app language, so one radio button can keep its
            // English font inside a screen in another language.
            String lang =attrs.getAttributeValue( ANDROID_SCHEMA,"textLanguage");
            if (lang == null)
            {
                lang = AppActivity.language;
            }
            // For example textStyle 6 gives 6 (Roboto-Medium) for en and 13 (Cairo-SemiBold) for
            // any other or null language.
            Typeface typeface = FontLib.init(lang!=null&&lang.equals("en")?fontIndex:fontIndex+7,context);
            setTypeface(typeface);

        }

    }


    public LocalFontRadioButton(Context context, AttributeSet attrs) {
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

    public LocalFontRadioButton(Context context) {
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
