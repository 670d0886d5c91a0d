/*
 * Stand-in for the YouTube player library's init listener (see YouTubePlayer in this folder):
 * handed the player once YouTubePlayerView.initialize has made it.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer player);
}
