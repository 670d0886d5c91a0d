/*
 * Stand-in for the YouTube player library (com.pierfrancescosoffritti.youtubeplayer), which no
 * registry serves: a video player is a renderer that isn't rebuilt here. The player takes the
 * app's calls and its view shows which video it was given.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void addListener(AbstractYouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);
}
