/*
 * Shows one gym offer, taking its id from either a serialized Offers extra or an "offer_id" string
 * extra and fetching the full record from WebService off the main thread. The response replaces
 * the offers field and setUpOffers fills the text views. It then shows a YouTube player, a plain
 * VideoView or no video, depending on the URL. The image is loaded through Picasso and its
 * container is stretched to screen width. Swipe-to-refresh repeats the fetch, and the back and
 * home actions release the YouTube player before finishing.
 */
package com.fennovel.ui.activities.offer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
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
import com.fennovel.data.model.Offers;
import com.fennovel.data.response.OfferDetailsResponse;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.utilities.AppActivity;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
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

@BindLayout(R.layout.activity_offer_details)
public class OffersDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.image_indicator)
    ImageView image_indicator;

    @BindView(R.id.image_lay)
    View image_lay;

    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.valid_lay)
    View valid_lay;

    @BindView(R.id.valid)
    TextView valid;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.desc_lay)
    CardView desc_lay;

    @BindView(R.id.videoView_lay)
    View videoView_lay;

    @BindView(R.id.youtube_lay)
    View youtube_lay;

    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.OfferLay)
    View OfferLay;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reassigned on every fetch, so it only refers to the most recent request.
     */
    Subscription subscription;
    /**
     * Zero means no id was supplied; in that case no fetch runs when the screen opens.
     */
    int offer_id;

    /**
     * Starts as the intent's offer, if any, and is overwritten by each successful response;
     * displayImage reads it on tap.
     */
    Offers offers;
    /**
     * Created lazily on the first non-YouTube video and reused on later refreshes.
     */
    MediaController mediaControls;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target, which could
     * otherwise be collected before the bitmap arrives.
     */
    Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialization reads the bound views, so binding must happen first.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar ( );
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.offerDetails));
        }

        title.setText(getResources().getString(R.string.offerDetails));

        // The animated loader plays in the indicator until onBitmapLoaded hides it.
        Glide.with(this).load(R.raw.loader2).into(image_indicator);

        if (getIntent().getSerializableExtra("offer")!=null){
            offers = (Offers)getIntent().getSerializableExtra("offer");
            offer_id = offers.getId();
        }

        // Checked after the serialized offer, so when both extras exist this id wins; "42" becomes
        // 42.
        if (getIntent().getStringExtra("offer_id")!=null){
            offer_id = Integer.parseInt(getIntent().getStringExtra("offer_id"));
        }

        if (offer_id!=0){
            getOfferDetails();
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // The refresh listener is set even when offer_id is 0, so pulling down then requests offer
        // 0.
        swipeRefreshLayout.setOnRefreshListener(() -> getOfferDetails());
    }

    private void getOfferDetails() {
        // The content stays hidden until setUpOffers reveals it; after an error it remains hidden.
        OfferLay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on a new thread and results arrive on the main thread, where views may
        // be touched; the gym id is sent both as its md5 and in plain form.
        subscription = WebService.getInstance()
                .getRouter()
                .getOfferDetails(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), offer_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfferDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(OfferDetailsResponse activitiesResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // This discards any offer passed in the intent in favour of the server
                        // copy.
                        offers = activitiesResponse.getResponse();
                        setUpOffers();
                    }
                });
    }

    private void setUpOffers() {

        // A missing or empty name leaves whatever text the view already holds; the created date
        // below behaves the same way.
        if(offers.getName()!=null&& !offers.getName().isEmpty()){
            name.setText(""+offers.getName());
        }

        if(offers.getDesc()!=null&& !offers.getDesc().isEmpty()){
            description.setText(TextTransformer.fromHtml(offers.getDesc()));
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        if(offers.getCreated_at()!=null&& !offers.getCreated_at().isEmpty()){
            String date = Tools.convertDateDriver(offers.getCreated_at());
            date_tv.setText(date);
        }

        if(offers.getExpire_date()!=null&& !offers.getExpire_date().isEmpty()){
            String date = Tools.convertDateDriver(offers.getExpire_date());
            valid.setText(getResources().getString(R.string.expireIn)+" "+date);
            valid_lay.setVisibility(View.VISIBLE);
        } else {
            valid_lay.setVisibility(View.GONE);
        }

        if(offers.getUrl()!=null&& !offers.getUrl().isEmpty()){
            videoView_lay.setVisibility(View.VISIBLE);
            String url = offers.getUrl();

            if (url.contains("https://www.youtube")||url.contains("https://youtu.be")){
                String videoID = url.replace("https://www.youtube.com/watch?v=", "")
                        .replace("https://youtu.be/", "");
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);

                // The video can only be loaded once the player reports onReady; the second
                // loadVideo argument is the start position, 0 seconds.
                youTubePlayerView.initialize(player -> player.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        player.loadVideo(videoID, 0);
                    }
                }), true);

            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The controller is anchored to the VideoView so its playback bar appears over the
                // video.
                if (mediaControls == null) {
                    mediaControls = new MediaController(this);
                    mediaControls.setAnchorView(videoView);
                }
                videoView.setMediaController(mediaControls);
                videoView.setVideoURI(Uri.parse(url));
                videoView.start();
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        } else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        if(offers.getImage()!=null&&!offers.getImage().isEmpty()){
            image_indicator.setVisibility(View.VISIBLE);
            // The stored image is a relative path appended to the base image URL.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL +offers.getImage()).into(
                    imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);

                            int width   = metrics.widthPixels;
                            // Scales the height to keep the aspect ratio at full screen width; a
                            // 800x600 bitmap on a 1080-pixel-wide screen gives 600*1080/800 = 810.
                            // Multiplying before dividing keeps integer precision.
                            int height  = bitmap.getHeight () * width / bitmap.getWidth ( );

                            image.setImageBitmap(bitmap);
                            image_indicator.setVisibility(View.GONE);

                            image_lay.getLayoutParams().width =  metrics.widthPixels;
                            image_lay.getLayoutParams().height =  height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // Hiding the container on failure also removes the tap target that
                            // opens ImageActivity.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override public void onPrepareLoad(Drawable placeHolderDrawable) { }
                    });
        } else {
            image_lay.setVisibility(View.GONE);
        }

        // Runs whether or not the image has loaded, because the image arrives later through the
        // Target.
        OfferLay.setVisibility(View.VISIBLE);
    }

    @BindClick(R.id.image_lay)
    private void displayImage(){
        // Guards against a tap before any offer is set or when there is no image.
        if(offers==null||offers.getImage()==null||offers.getImage().isEmpty()){
            return;
        }

        Intent intent = new Intent(this, ImageActivity.class);
        // Passes the relative path, not the full URL.
        intent.putExtra("image",offers.getImage());
        startActivity(intent);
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

        if (id == android.R.id.home) {
            // Home goes through onBackPressed, so both exits release the player.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Releases the YouTube player before the activity finishes.
        if(youTubePlayerView!=null) {
            youTubePlayerView.release();
        }
        finish();
    }
}
