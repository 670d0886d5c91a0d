/*
 * Replacement for ShowMoreTextView (com.skyhope.showmoretextview), which no registry serves,
 * written from the app's calls: a text longer than the given number of lines is folded to them,
 * followed by a "show more" word; a tap shows it whole, followed by a "show less" word.
 */
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    private int showingLine = 1;
    private String showMore = "Show more";
    private String showLess = "Show less";
    private int showMoreColor;
    private int showLessColor;
    private CharSequence full = "";
    private boolean expanded;
    private boolean folding;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMoreColor = showLessColor = getCurrentTextColor();
        setOnClickListener(view -> {
            expanded = !expanded;
            fold();
        });
    }

    public void setShowingLine(int showingLine) {
        this.showingLine = showingLine;
    }

    public void addShowMoreText(String showMore) {
        this.showMore = showMore;
    }

    public void addShowLessText(String showLess) {
        this.showLess = showLess;
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!folding) {
            full = text == null ? "" : text;
            expanded = false;
            post(this::fold);
        }
    }

    private void fold() {
        folding = true;
        super.setText(full, BufferType.NORMAL);
        if (getLayout() != null && getLineCount() > showingLine) {
            SpannableStringBuilder shown = new SpannableStringBuilder();
            if (expanded) {
                shown.append(full).append(' ');
                append(shown, showLess, showLessColor);
            } else {
                int end = getLayout().getLineEnd(showingLine - 1);
                int cut = Math.max(0, end - showMore.length() - 4);
                shown.append(full.subSequence(0, cut)).append("... ");
                append(shown, showMore, showMoreColor);
            }
            super.setText(shown, BufferType.SPANNABLE);
        }
        folding = false;
    }

    private static void append(SpannableStringBuilder text, String word, int color) {
        int start = text.length();
        text.append(word);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
