/*
 * Converts an HTML string into styled Spanned text, choosing the Html.fromHtml overload by API
 * level and returning empty text for null or empty input.
 */
package com.fennovel.tools;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

public class TextTransformer {

  public static Spanned fromHtml(String htmlString) {
    if (htmlString == null || htmlString.length() == 0)
      return new SpannedString("");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    else
      return Html.fromHtml(htmlString);
  }

}
