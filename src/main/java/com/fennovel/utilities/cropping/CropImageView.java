package com.fennovel.utilities.cropping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fennovel.R;

/**
 * The picture to crop with the crop window over it: partial_crop_image_view's image, overlay and
 * progress bar, merged into this frame.
 */
public class CropImageView extends FrameLayout {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this frame instead of
        // being returned detached.
        LayoutInflater.from(context).inflate(R.layout.partial_crop_image_view, this, true);
    }
}
