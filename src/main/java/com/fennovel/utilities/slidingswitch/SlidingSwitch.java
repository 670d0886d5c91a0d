/*
 * Stores only which half is highlighted and the two labels; onDraw works out everything else from
 * the width and the layout direction on each draw. When a finger lifts, the switch picks the half
 * the finger left from and maps that side to an option through firstOnRight. The same physical
 * side therefore means the first option in one direction and the second in the other. The labels
 * are read once, when the view is built.
 */
package com.fennovel.utilities.slidingswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennovel.R;

/**
 * A switch between two options shown side by side, the chosen one highlighted. The first option
 * (android:textOff) is on the left in a left-to-right layout and on the right in a right-to-left
 * one; the second is android:textOn. A tap on a side picks it and tells the SlideListener;
 * setRight moves the highlight without telling it.
 */
public class SlidingSwitch extends View {
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String first;
    private final String second;
    /**
     * True when the right-hand half is highlighted; this is a physical side, not which option is
     * chosen.
     */
    private boolean right;
    private SlideListener slideListener;

    public SlidingSwitch(Context context) {
        this(context, null);
    }

    public SlidingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        first = label(context, attrs, "textOff");
        second = label(context, attrs, "textOn");
        track.setColor(ContextCompat.getColor(context, R.color.gray_calender));
        thumb.setColor(ContextCompat.getColor(context, R.color.back_color));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    private static String label(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return "";
        }
        // A resource reference is looked up as a string; otherwise the literal attribute text is
        // used, and a missing attribute gives an empty label.
        int id = attrs.getAttributeResourceValue(ANDROID_SCHEMA, name, 0);
        String value = id != 0 ? context.getString(id) : attrs.getAttributeValue(ANDROID_SCHEMA, name);
        return value != null ? value : "";
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setRight(boolean right) {
        this.right = right;
        invalidate();
    }

    private boolean firstOnRight() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // On a 200 px switch a lift at x 130 is past the middle at 100, so the right half is
            // chosen.
            setRight(event.getX() > getWidth() / 2f);
            if (slideListener != null) {
                // In left-to-right the first option is on the left, so right being false means
                // first; in right-to-left the comparison flips.
                if (right == firstOnRight()) {
                    slideListener.onFirstOptionSelected();
                } else {
                    slideListener.onSecondOptionSelected();
                }
            }
            // Reports the tap as a click, so click listeners and accessibility still see it.
            performClick();
        }
        // Consumes every event, the down included, so that the lift is delivered here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        canvas.drawRect(right ? half : 0, 0, right ? getWidth() : half, getHeight(), thumb);
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent sets the baseline below the middle by half the glyph height.
        float baseline = getHeight() / 2f - (text.descent() + text.ascent()) / 2;
        String left = firstOnRight() ? second : first;
        String rightLabel = firstOnRight() ? first : second;
        // The highlighted half shows white text and the other half black, so each colour pair
        // swaps with right.
        text.setColor(ContextCompat.getColor(getContext(), right ? R.color.black : R.color.white));
        canvas.drawText(left, half / 2, baseline, text);
        text.setColor(ContextCompat.getColor(getContext(), right ? R.color.white : R.color.black));
        canvas.drawText(rightLabel, half * 1.5f, baseline, text);
    }
}
