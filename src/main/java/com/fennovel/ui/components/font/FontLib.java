/*
 * Maps an integer style code to a typeface loaded from the app's fonts assets, and falls back to
 * the platform default for any unmapped code or failed load.
 */
package com.fennovel.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLib {

    /**
     * Codes 0 to 6 (there is no 4) are the base styles, and the widgets add 7 for text that is not
     * English. So 0 becomes 7 (Cairo-Regular) and 2 becomes 9 (Cairo-Bold), but 3 becomes 10 and 5
     * becomes 12, which load Roboto again. Each call reads the asset anew.
     */
    public static Typeface init(int Style,Context context)
    {
        Typeface font;

        try {
            switch (Style)
            {
                //Roboto
                case 0:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                    break;
                case 1:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                    break;
                case 2:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
                    break;
                case 3:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                    break;
                case 5:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Bebas.ttf");
                    break;
                case 6:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                    break;
                case 7:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Cairo-Regular.ttf");
                    break;
                case 8:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Cairo-Light.ttf");
                    break;
                case 9:
                    font = Typeface.createFromAsset(context.getAssets(),"fonts/Cairo-Bold.ttf");
                    break;
                case 10:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                    break;
                case 12:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                    break;
                case 43:
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/Cairo-SemiBold.ttf");
                    break;
                case 13:
                    font = Typeface.createFromAsset(context.getAssets(),"fonts/Cairo-SemiBold.ttf");
                    break;
                // Unmapped codes such as 4, 11 or any negative value land here, so style 4 gives
                // the default font in both languages.
                default:
                    font = Typeface.DEFAULT;
            }
        }
        catch (RuntimeException e)
        {
            // createFromAsset throws a RuntimeException when the asset cannot be loaded; returning
            // the default keeps view inflation from failing.
            font = Typeface.DEFAULT;
        }

        return font;
    }

}
