/*
 * Displays a single notification handed over by the list screen as the Serializable extra
 * "notifications": its date, title, action text and optional image. The image is first loaded from
 * Picasso's cache only, and then from the network if that fails. If both loads fail, the image
 * area is hidden. Tapping the image opens ImageActivity with the full image URL. If the extra is
 * absent, no field is filled and notifications stays null.
 */
package com.fennovel.ui.activities.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Notifications;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.utilities.AppActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscription;

@BindLayout(R.layout.activity_notifications_details)
public class NotificationsDetailsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_indicator)
    ProgressBar image_indicator;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.body)
    TextView body;
    Subscription subscription;
    Notifications notifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Drops the window background, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.notificationsDetails));
        }
        title.setText(getResources().getString(R.string.app_name));
        // Without this extra, the screen shows only the toolbar and layout defaults.
        if (getIntent().getSerializableExtra("notifications") != null) {
            notifications = (Notifications) getIntent().getSerializableExtra("notifications");
            setUpOffers();
        }
    }

    private void setUpOffers() {
        // Each field is set only when its value is non-empty, so blank values leave the layout's
        // default text in place.
        if (notifications.getCreated_at() != null && !notifications.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.timeStamp(notifications.getCreated_at()));
        }
        if (notifications.getTitle() != null && !notifications.getTitle().isEmpty()) {
            text.setText("" + notifications.getTitle());
        }
        if (notifications.getAction() != null && !notifications.getAction().isEmpty()) {
            body.setText("" + notifications.getAction());
        }
        if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
            // The progress indicator stays visible until one of the load attempts succeeds or both
            // fail.
            image_indicator.setVisibility(View.VISIBLE);
            image_lay.setVisibility(View.VISIBLE);
            // NetworkPolicy.OFFLINE limits this first attempt to cached data; a cache miss goes to
            // onError.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + notifications.getImage()).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    placeholder(R.drawable.logo)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            image_indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The second attempt has no offline policy, so it may fetch the image
                            // over the network.
                            if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
                                Picasso.with(NotificationsDetailsActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + notifications.getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                image_indicator.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                // When both attempts fail, the whole image area is
                                                // hidden rather than leaving the placeholder
                                                // showing.
                                                image_lay.setVisibility(View.GONE);
                                                image_indicator.setVisibility(View.GONE);
                                            }
                                        });

                            }
                        }
                    });
        } else {
            // A notification with no image shows no image area at all.
            image_lay.setVisibility(View.GONE);
        }
    }

    @BindClick(R.id.image)
    private void displayImage() {
        // The stored image is a relative path, so the base URL is prefixed, just as it is for
        // loading.
        if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
            Intent intent = new Intent(NotificationsDetailsActivity.this, ImageActivity.class);
            intent.putExtra("image", Constants.APP_BASE_IMAGE_URL + notifications.getImage());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
