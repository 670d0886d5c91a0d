/*
 * Switches the locale of a context's resources, and the process default locale, to the given
 * language code.
 */
package com.fennovel.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language to the resources of a context.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the default for the whole process, so formatting that uses
        // Locale.getDefault() follows this language too.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A right-to-left language such as "ar" also flips the layout direction.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
