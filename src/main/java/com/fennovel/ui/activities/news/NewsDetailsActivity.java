/*
 * Displays one news item fetched from the server by the id given in the "news_id" intent extra.
 * getNewsDetails hides the content, starts the swipe-refresh spinner and requests the item on a
 * new thread with results on the main thread; onNext stores the Gallery model and setUp fills in
 * name, date, HTML description and image. Pull-to-refresh reruns the same request. The image is
 * loaded with Picasso into a Target kept in imageTarget and sized to the screen width, and tapping
 * featured_img opens ImageActivity with the image path.
 */
package com.fennovel.ui.activities.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Gallery;
import com.fennovel.data.response.GalleryDetailsResponse;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.utilities.AppActivity;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_news_details)
public class NewsDetailsActivity extends AppActivity {

    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.youtube_lay)
    View youtube_lay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.description_lay)
    CardView description_lay;
    @BindView(R.id.parentLay)
    ScrollView parentLay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.videoView_lay)
    View videoView_lay;
    Subscription subscription;

    /**
     * Replaced on every successful load; null until the first response, which displayImage guards
     * against.
     */
    Gallery gallery;
    /**
     * Picasso keeps only a weak reference to a Target, so holding the anonymous one in this field
     * stops it being collected before the bitmap arrives.
     */
    Target imageTarget;
    /**
     * Stays 0 when the extra is missing; then nothing loads at start, but a pull-to-refresh would
     * request id 0.
     */
    int news_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }

    private void initialization() {

        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.newsDetails));
        }

        title.setText(getResources().getString(R.string.newsDetails));
        // Glide plays the raw loader animation in the progress view while the image downloads.
        Glide.with(this).load(R.raw.loader2).into(progress);

        if (getIntent().getStringExtra("news_id") != null) {
            // The id arrives as a string extra, so a non-numeric value makes parseInt throw during
            // onCreate.
            news_id = Integer.parseInt(getIntent().getStringExtra("news_id"));
            getNewsDetails();
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewsDetails();
            }
        });
    }

    private void getNewsDetails() {
        Tools.log("news ", settings.getGymSetting().getId() + " - " + news_id);

        // The content stays hidden until setUp reveals it; on error only the spinner stops, so the
        // screen remains empty until a successful refresh.
        parentLay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getNewsDetails(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), news_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryDetailsResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(GalleryDetailsResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        gallery = response.getResponse();

                        setUp();
                    }
                });
    }

    private void setUp() {

        // Name and date are only written when non-empty, so after a refresh that returns empty
        // values the earlier text stays on screen.
        if (gallery.getName() != null && !gallery.getName().isEmpty()) {
            name.setText("" + gallery.getName());
        }

        if (gallery.getCreated_at() != null && !gallery.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.convertDateDriver(gallery.getCreated_at()));
        }

        if (gallery.getDesc() != null && !gallery.getDesc().isEmpty()) {
            description.setText(TextTransformer.fromHtml(gallery.getDesc()));
            description_lay.setVisibility(View.VISIBLE);
        } else {
            description_lay.setVisibility(View.GONE);
        }
        // The server gives a relative image path, which is appended to the base image URL.
        if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            progress.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + gallery.getImage())
                    .into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            DisplayMetrics displaymetrics = new DisplayMetrics();

                            // Scale the image to the screen width, keeping its aspect ratio.
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            int hh = bitmap.getHeight();
                            int ww = bitmap.getWidth();
                            int final_width = displaymetrics.widthPixels;
                            // Height keeps the aspect ratio at full screen width: an 800x600
                            // bitmap on a 1080-pixel-wide screen gives 600*1080/800 = 810.
                            // Multiplying before dividing avoids losing precision in integer
                            // division.
                            int final_height = (hh * final_width / ww);
                            image.setImageBitmap(bitmap);
                            progress.setVisibility(View.GONE);

                            // The container, not the image view, is resized to the computed width
                            // and height.
                            image_lay.getLayoutParams().width = final_width;
                            image_lay.getLayoutParams().height = final_height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // A failed download hides the whole image area instead of leaving an
                            // empty frame.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });

        } else {
            image_lay.setVisibility(View.GONE);
        }

        // Shown whatever fields were present, so an item with only a name still displays.
        parentLay.setVisibility(View.VISIBLE);
    }


    @BindClick(R.id.featured_img)
    private void displayImage() {
        // Guards taps that arrive before the first response or for items without an image.
        if (gallery != null && gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            Intent displayImage = new Intent(this, ImageActivity.class);
            // Passes the relative image path, not the full URL built with the base address.
            displayImage.putExtra("image", gallery.getImage());
            startActivity(displayImage);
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the add screen.
        finish();
    }
}
