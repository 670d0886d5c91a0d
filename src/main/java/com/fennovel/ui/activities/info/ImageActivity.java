/*
 * Chooses one of two modes from the launching intent. A non-empty video extra hides the picture
 * layout and plays the video, and it takes priority if both extras are given. Otherwise the
 * zoomable picture is loaded, and the progress view is hidden once Picasso reports success or
 * failure. The player is released when the screen is destroyed, in either mode.
 */
package com.fennovel.ui.activities.info;

import android.os.Bundle;
import android.view.View;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.photoview.PhotoView;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

/**
 * Shows one picture full screen, zoomable (extra image: a path on the gym's server, or a whole
 * address), or plays a YouTube video (extra video: its link or id).
 */
@BindLayout(R.layout.activity_image)
public class ImageActivity extends AppActivity {
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.video_lay)
    View video_lay;
    @BindView(R.id.product_image)
    PhotoView productImage;
    @BindView(R.id.product_progress)
    View progress;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        String video = getIntent().getStringExtra("video");
        String image = getIntent().getStringExtra("image");
        if (video != null && !video.isEmpty()) {
            image_lay.setVisibility(View.GONE);
            video_lay.setVisibility(View.VISIBLE);
            String videoId = video.replace("https://www.youtube.com/watch?v=", "").replace("https://youtu.be/", "");
            youTubePlayerView.initialize(player -> player.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // The video is loaded only once the player reports it is ready, and it starts
                    // at 0 seconds.
                    player.loadVideo(videoId, 0);
                }
            }), true);
        } else {
            video_lay.setVisibility(View.GONE);
            image_lay.setVisibility(View.VISIBLE);
            if (image != null && !image.isEmpty()) {
                // A value starting with "http" is used as a full address; anything else is treated
                // as a path and appended to APP_BASE_IMAGE_URL. The logo shows until the picture
                // arrives.
                Picasso.with(this).load(image.startsWith("http") ? image : Constants.APP_BASE_IMAGE_URL + image)
                        .placeholder(R.drawable.logo).into(productImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // A failed load also hides the progress, which leaves the
                                // placeholder logo in view.
                                progress.setVisibility(View.GONE);
                            }
                        });
            } else {
                // With no picture given there is nothing to load, so the progress is hidden at
                // once.
                progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        youTubePlayerView.release();
    }
}
