/*
 * Shows the details of one exercise: it reads an Exercises object, and optionally a Workout, from
 * the launching Intent, fills the text fields and chooses which media panels to show. Media is set
 * up in a fixed order: the exercise's video path first, then a URL that is either played in the
 * YouTube player by id or streamed in the VideoView, then an image loaded by Picasso and sized to
 * the screen width. The exercise and the extracted video link are kept in fields so the click
 * handlers can reuse them later.
 */
package com.fennovel.ui.activities.workout;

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
import com.fennovel.data.model.Workout;
import com.fennovel.tools.TextTransformer;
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

@BindLayout(R.layout.activity_workout_details)
public class WorkoutDetailsActivity extends AppActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_progress)
    ProgressBar loading;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.repeat)
    TextView repeat;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.sets)
    TextView sets;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.image_indicator)
    ProgressBar image_indicator;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_lay)
    View videoView_lay;
    @BindView(R.id.youtube_lay)
    View youtube_lay;
    @BindView(R.id.OfferLay)
    ScrollView OfferLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;

    Exercises exercises;
    Workout workout;
    MediaController mediaControls;
    String videoLink;
    /**
     * Kept in a field because Picasso holds its Target only weakly; without this strong reference
     * the callback could be collected before the bitmap arrives.
     */
    Target imageTarget;


    public WorkoutDetailsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because it injects the bound views and click handlers;
        // without it every view field used below would still be null.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.workout));
        }
        title.setText(getResources().getString(R.string.workout));

        // Everything after this runs only when the "exercises" extra is present; otherwise the
        // screen keeps the plain title and the layout as inflated.
        if (getIntent().getSerializableExtra("exercises") != null) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            if (getIntent().hasExtra("workout")) {
                workout = (Workout) getIntent().getSerializableExtra("workout");
                // The title suffix comes from the workout's days when a workout is passed, and
                // from the exercise name otherwise.
                title.setText(getResources().getString(R.string.workout) + "  -  " + workout.getDays());
            } else
                title.setText(getResources().getString(R.string.workout) + "  -  " + exercises.getName());

            setUpExercises();
        }
    }

    private void setUpExercises() {
        // Appending "" turns each getter result into a string whatever its type, so a null value
        // shows as the text "null".
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            name.setText(exercises.getName() + "");
            sets.setText(exercises.getSets() + "");
            repeat.setText(exercises.getRepeat() + "");
            rest.setText(exercises.getRest() + "");
            description.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }

        // With a video path, playback starts once the player is prepared. The error listener hides
        // the panel and returns true, so VideoView treats the error as handled and shows no error
        // dialog of its own.
        if (exercises.getVideo() != null && !exercises.getVideo().isEmpty()) {
            videoView.setVideoPath(exercises.getVideo());
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(mp -> {
                videoView.start();
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                videoView_lay.setVisibility(View.GONE);
                return true;
            });

        } else
            videoView_lay.setVisibility(View.GONE);

        // This URL branch runs after the path branch and can override it: a non-empty URL either
        // replaces the VideoView source or switches to the YouTube panel.
        if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
            videoView_lay.setVisibility(View.VISIBLE);
            videoLink = exercises.getUrl();
            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be")) {
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);
                // A local copy fixes the id at this moment for use inside the anonymous listener.
                String finalVideoLink = videoLink;
                youTubePlayerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Loads the video from second 0 and hides the fallback icon once the
                        // player is ready.
                        youTubePlayer.loadVideo(finalVideoLink, 0);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int i) {
                        // Showing the icon gives the user the click handler below, which opens the
                        // same id outside the app.
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(i);
                    }
                }), true);
            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The controller is created once and reused if this branch runs again.
                if (mediaControls == null) {
                    mediaControls = new MediaController(this);
                    mediaControls.setAnchorView(videoView);
                }
                videoView.setMediaController(mediaControls);
                // VideoView accepts start before it is prepared and begins playback as soon as
                // preparation finishes.
                videoView.setVideoURI(Uri.parse(videoLink));
                videoView.start();
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
            }
        } else {
            // Without a URL, the VideoView panel is hidden only when there is also no video path,
            // so a path-based video set up above stays visible; the YouTube panel is always hidden
            // here.
            if (exercises.getVideo() == null || exercises.getVideo().isEmpty())
                videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            image_indicator.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                    .into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            int width = displaymetrics.widthPixels;
                            // Scales the height to keep the aspect ratio at full screen width: an
                            // 800x600 bitmap on a 1080-pixel-wide screen gives 600*1080/800 = 810.
                            // Multiplying before dividing keeps integer precision.
                            int height = (bitmap.getHeight() * width) / bitmap.getWidth();
                            image.setImageBitmap(bitmap);
                            image_indicator.setVisibility(View.GONE);
                            image_lay.getLayoutParams().height = height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // On a failed load the whole image panel is hidden rather than left
                            // with its progress indicator.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
        } else {
            // The logo is set, but the panel is hidden anyway, so it is not seen here.
            image.setImageResource(R.drawable.logo);
            image_indicator.setVisibility(View.GONE);
            image_lay.setVisibility(View.GONE);
        }
        // The content scroll view is made visible only after every panel's visibility has been
        // decided.
        OfferLay.setVisibility(View.VISIBLE);
    }

    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        // Uses the id stored in videoLink by the YouTube branch and opens the mobile watch page in
        // whatever app handles the view intent.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(appIntent, 1234);
    }

    @BindClick(R.id.image)
    private void displayImage() {
        // Opens the full-screen image screen only when an image exists, passing the raw image name
        // rather than the full URL built with the base address.
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", exercises.getImage());
            startActivity(intent);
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
        // The toolbar's up arrow goes through onBackPressed, so it also stops video playback
        // before closing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Stops the VideoView so it releases its player, then finishes directly instead of calling
        // the superclass back handling.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        finish();
    }
}
