/*
 * Tracks a sideways drag in two stages. onInterceptTouchEvent watches touches headed for the row's
 * children and claims the gesture once it moves past the touch slop. From then on, onTouchEvent
 * moves the surface through translationX, clamped between closed and open, and on release animates
 * it to whichever end is nearer. The fields downX, startOffset and dragging carry the gesture
 * across these calls, and a row with fewer than two children never moves.
 */
package com.fennovel.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) slides sideways to uncover the first child (the actions,
 * such as edit and delete) lying behind it at the row's end. A drag past half the actions' width
 * leaves the row open; close() slides the surface back.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * How many pixels the finger may wander before the row takes the gesture as a swipe rather
     * than a tap.
     */
    private final int touchSlop;
    private float downX;
    /**
     * The surface's translation when the finger went down, so a drag on a row that is already open
     * continues from its open position.
     */
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** How far the surface moves to uncover the actions: left in left-to-right, right otherwise. */
    private float openOffset() {
        float width = getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? width : -width;
    }

    public void open() {
        if (getChildCount() > 1) {
            surface().animate().translationX(openOffset()).setDuration(150).start();
        }
    }

    public void close() {
        if (getChildCount() > 1) {
            surface().animate().translationX(0).setDuration(150).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = getChildCount() > 1 ? surface().getTranslationX() : 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1 && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps parents such as a scrolling list from taking the gesture away in the
                    // middle of a swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once this returns true the rest of the gesture goes to onTouchEvent; until then the
        // children get the touches, so taps on the surface still reach them.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        float open = openOffset();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = surface().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = startOffset + event.getX() - downX;
                // Keeps the offset between zero and the open offset. In left-to-right with 200 px
                // of actions, open is -200, so a raw -250 becomes -200 and a raw 30 becomes 0.
                surface().setTranslationX(open < 0 ? Math.max(open, Math.min(0, offset)) : Math.min(open, Math.max(0, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With open at -200, a release at -120 opens the row, while a release at -80
                // closes it.
                if (Math.abs(surface().getTranslationX()) > Math.abs(open) / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
