package com.fennovel.utilities;

import android.content.Context;
import android.widget.Scroller;

/**
 * A scroller for a ViewPager that takes the same fixed time for every page change, so slides move
 * gently whatever distance they cover.
 */
public class FixedSlowViewpager extends Scroller {
    private final int duration;

    public FixedSlowViewpager(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        // The duration the pager asks for is ignored; every page change takes this.duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This overload would otherwise use Scroller's default duration, so it is fixed too.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
