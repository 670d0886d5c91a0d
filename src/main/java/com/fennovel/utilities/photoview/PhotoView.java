/*
 * Keeps the user's zoom and pan in a matrix of its own and a scale number, and rebuilds the image
 * matrix each time by fitting the drawable to the view's centre and then applying that zoom. Pinch
 * and double tap both go through zoomBy, which clamps the scale. Drags pan only while zoomed in. A
 * new drawable resets the zoom, and a new frame refits the picture.
 */
package com.fennovel.utilities.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom: pinch to scale between one and four times, drag to move the
 * zoomed picture, double tap to switch between twice the size and the whole picture.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The zoom factor over the fitted picture, kept between 1 and MAX_SCALE; the zoom matrix holds
     * this factor plus any panning.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At scale 3 the factor is 1/3, bringing the picture back to 1; at scale 1 the
                // factor 2 doubles it around the tap.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // The scroll distances point against the finger's motion, so they are negated
                    // to move the picture along with the finger.
                    zoom.postTranslate(-dx, -dy);
                    setImageMatrix(fitted());
                }
                return true;
            }
        });
    }

    private void zoomBy(float factor, float x, float y) {
        // At scale 3 a pinch factor of 2 targets 6, which is clamped to 4, so the matrix scales by
        // 4/3 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(target / scale, target / scale, x, y);
        scale = target;
        // Back at scale 1 any leftover pan is dropped, so the picture returns exactly to its
        // fitted place.
        if (scale == 1f) {
            zoom.reset();
        }
        setImageMatrix(fitted());
    }

    /** The picture fitted to the view's centre, then zoomed. */
    private Matrix fitted() {
        Matrix matrix = new Matrix();
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
            // Fitting keeps the aspect ratio: a 400 by 200 picture in a 200 by 200 view scales by
            // 0.5 and sits 50 px down.
            float fit = Math.min(getWidth() / w, getHeight() / h);
            matrix.postScale(fit, fit);
            matrix.postTranslate((getWidth() - w * fit) / 2, (getHeight() - h * fit) / 2);
        }
        // The zoom is applied after the fit, so its focus points are in view coordinates.
        matrix.postConcat(zoom);
        return matrix;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        setImageMatrix(fitted());
        return changed;
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run from the superclass constructor before zoom is assigned, so zoom may still
        // be null here.
        if (zoom == null) {
            return;
        }
        zoom.reset();
        scale = 1f;
        setImageMatrix(fitted());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consumes every touch so that both detectors see the whole gesture.
        return true;
    }
}
