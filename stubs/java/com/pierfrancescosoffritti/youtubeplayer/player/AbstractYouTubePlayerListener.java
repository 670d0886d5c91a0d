/*
 * Stand-in for the YouTube player library's listener (see YouTubePlayer in this folder): told when
 * the stand-in player is ready, and of errors (which it never has).
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }

    public void onError(int error) {
    }
}
