/*
 * Keeps the crop window as one rectangle in view coordinates. onSizeChanged centres a square
 * there, onTouchEvent shifts it by each move's step clamped to the view's edges, and onDraw paints
 * dim bands around it with a border. The window's size is set only on resize; touches change just
 * its position.
 */
package com.fennovel.utilities.cropping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the picture: the part outside it is dimmed, and a drag moves the
 * window within the view.
 */
public class CropOverlayView extends View {
    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(128, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1000 by 600 view gets a 480 px square running from x 260 to 740 and from y 60 to 540.
        float side = Math.min(w, h) * 0.8f;
        window.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Clamps the step so the window stops at the edges: with its left edge at 260, a
            // leftward step of 300 becomes 260.
            float dx = Math.max(-window.left, Math.min(getWidth() - window.right, event.getX() - lastX));
            float dy = Math.max(-window.top, Math.min(getHeight() - window.bottom, event.getY() - lastY));
            window.offset(dx, dy);
            invalidate();
        }
        // These are updated on every event, the down included, so the first move is measured from
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands that don't overlap, above, below, left and right of the window, so no area is
        // dimmed twice.
        canvas.drawRect(0, 0, getWidth(), window.top, dim);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, window.top, window.left, window.bottom, dim);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, dim);
        canvas.drawRect(window, border);
    }
}
