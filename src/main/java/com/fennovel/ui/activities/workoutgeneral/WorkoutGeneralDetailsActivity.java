/*
 * Shows one exercise passed in the launching intent as a serializable "exercises" extra: name,
 * sets, reps, rest, HTML description, creation date, image and video. A video path plays in the
 * VideoView. A URL plays in an embedded YouTube player when it looks like a YouTube link and is
 * otherwise streamed in the VideoView. The image is loaded with Picasso from the base image URL,
 * and its container is resized to keep the aspect ratio at screen width; tapping it opens
 * ImageActivity. Leaving stops VideoView playback and releases the YouTube player.
 */
package com.fennovel.ui.activities.workoutgeneral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Exercises;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.utilities.AppActivity;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_workout_general_details)
public class WorkoutGeneralDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.image_indicator)
    ProgressBar image_indicator;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.sets)
    TextView sets;
    @BindView(R.id.repeat)
    TextView repeat;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.OfferLay)
    ScrollView OfferLay;
    @BindView(R.id.login_progress)
    ProgressBar loading;

    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;

    @BindView(R.id.youtube_lay)
    View youtube_lay;

    @BindView(R.id.videoView_lay)
    View videoView_lay;

    @BindView(R.id.videoView)
    VideoView videoView;

    /**
     * Created lazily and only for a non-YouTube URL, then reused.
     */
    MediaController mediaControls;

    /**
     * After setUpExercises this holds the YouTube id with its prefix stripped, or the raw URL
     * otherwise; the YouTube icon click builds its link from it.
     */
    String videoLink;

    /**
     * Stays null when the intent has no "exercises" extra, and then only the plain title is shown.
     */
    Exercises exercises;

    Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getResources().getString(R.string.workout));
        }
        title.setText(getResources().getString(R.string.workout));

        if (getIntent().hasExtra("exercises")) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            // The toolbar title becomes the workout label followed by the exercise name.
            title.setText(getResources().getString(R.string.workout) + "  -  " + exercises.getName());
            setUpExercises();
        }

    }

    private void setUpExercises() {

        // Sets, reps, rest and description are filled only when the exercise has a non-empty name.
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            name.setText("" + exercises.getName());

            sets.setText(exercises.getSets() + " " + getResources().getString(R.string.sets));
            repeat.setText(exercises.getRepeat() + " " + getResources().getString(R.string.repeat));
            rest.setText("" + exercises.getRest());

            description.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }

        if (exercises.getCreated_at() != null && !exercises.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.convertDateDriver(exercises.getCreated_at()));

        }

        // An uploaded video plays as soon as it is prepared. Its error listener hides the player
        // and returns true, marking the error handled so the VideoView does not report it itself.
        if (exercises.getVideo() != null && !exercises.getVideo().isEmpty()) {
            // playing uploaded video


            videoView.setVideoPath(exercises.getVideo());
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);

            videoView.setMediaController(mediaController);

            videoView.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            videoView.start();

                        }
                    });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    videoView_lay.setVisibility(View.GONE);
                    // video player error

                    return true;
                }
            });

        } else {
            videoView_lay.setVisibility(View.GONE);
        }


        // Runs after the uploaded-video branch and can override it. A YouTube URL hides the
        // VideoView layout, and any other URL replaces the VideoView's source.
        if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {

            videoView_lay.setVisibility(View.VISIBLE);
            videoLink = exercises.getUrl();

            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be")) {

                // youtube link

                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");

                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);

                // Captures the id now, so the player loads this value when it becomes ready.
                String videoLink2 = videoLink;

                // When the player is ready it loads the video from 0 seconds and hides the
                // fallback icon; on a player error the icon is shown so the video can be opened
                // outside the app.
                youTubePlayerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        String videoId = videoLink2;
                        float startSeconds = 0.0f;
                        youTubePlayer.loadVideo(videoId, startSeconds);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int error) {
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(error);
                    }
                }), true);


            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The controller is built once and anchored to the VideoView, then reused.
                if (mediaControls == null) {
                    // creating an object of media controller class
                    mediaControls = new MediaController(this);

                    // set the anchor view for the video view
                    mediaControls.setAnchorView(videoView);
                }

                // set the media controller for video view
                videoView.setMediaController(mediaControls);

                // set the uri for the video view
                videoView.setVideoURI(Uri.parse(videoLink));

                // start a video
                videoView.start();

                // implement on completion listener on video view
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
            }
        } else {
            // With no URL, the VideoView layout stays visible only if an uploaded video is
            // playing.
            if (exercises.getVideo() == null || exercises.getVideo().isEmpty()) {
                videoView_lay.setVisibility(View.GONE);
            }
            youtube_lay.setVisibility(View.GONE);
        }


        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);

            // A spinner shows until Picasso either delivers the bitmap or fails, in which case the
            // whole image area is hidden.
            image_indicator.setVisibility(View.VISIBLE);
            // The image value is a path relative to the base image URL. Picasso holds Target
            // objects only weakly, so this Target is kept in a field until its callbacks run.
            Picasso.with(WorkoutGeneralDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).into(imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    WorkoutGeneralDetailsActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    int height2 = bitmap.getHeight();
                    int width2 = bitmap.getWidth();
                    // scale the image height to the screen width
                    int newHeight = (height2 * width) / width2;
                    image.setImageBitmap(bitmap);

                    image_indicator.setVisibility(View.GONE);
                    image_lay.getLayoutParams().height = newHeight;


                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // here we get error drawable
                    image_lay.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });


        } else {
            // Without an image the logo is set, but the container is hidden anyway.
            image.setImageResource(R.drawable.logo);
            image_indicator.setVisibility(View.GONE);
            image_lay.setVisibility(View.GONE);
        }


        // The scroll content is revealed only after every field has been filled.
        OfferLay.setVisibility(View.VISIBLE);

    }


    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(i, 1234);
    }

    @BindClick(R.id.image_lay)
    private void displayImage() {
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            Intent i = new Intent(this, ImageActivity.class);
            i.putExtra("image", exercises.getImage());
            startActivity(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so playback is stopped the same way as with the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Stops the VideoView only if it is playing. The YouTube player is released only when its
        // layout is visible, which happens only in the YouTube branch.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        if (youTubePlayerView != null && youtube_lay.getVisibility() == View.VISIBLE) {
            youTubePlayerView.release();
        }

        finish();
    }

}
