/*
 * Stand-in for the YouTube player library's view (see YouTubePlayer in this folder): it plays
 * nothing; it shows the id of the video it was asked to load, and tells the listeners it is ready
 * once initialised.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer {
    private final TextView video;
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new TextView(context);
        video.setGravity(Gravity.CENTER);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onInitSuccess(this);
        post(() -> {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        });
    }

    @Override
    public void addListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        video.setText("YouTube video " + videoId);
    }

    public void release() {
        listeners.clear();
    }
}
