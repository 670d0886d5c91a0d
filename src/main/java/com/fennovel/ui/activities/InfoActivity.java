/*
 * Shows the selected gym's profile screen: it fetches the gym settings from the web service,
 * caches a successful result in the shared settings object, and fills cards for name, cover,
 * about, story, address, email, rating, phones and social links. Each card is hidden when its
 * value is null or empty. getSettings is the single loading path; it runs on creation, on
 * pull-to-refresh and after the update screen reports a change. Its onNext stores the payload in
 * settingsResponse before setUp reads it, and the click handlers read that same field, so they do
 * nothing until a load has produced a non-null response.
 */
package com.fennovel.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Phone;
import com.fennovel.data.model.Setting;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.gym.GymUpdateActivity;
import com.fennovel.ui.adapters.gym.PhoneAdapter;
import com.fennovel.ui.interfaces.OnPhoneClickListener;
import com.fennovel.utilities.AppActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout named by BindLayout is applied when Spork.bind runs in onCreate, so every BindView
 * field below stays null until that call.
 */
@BindLayout(R.layout.activity_info)
public class InfoActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rate)
    AppCompatRatingBar rate;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.updateGym)
    FloatingActionButton updateGym;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.gym_name)
    TextView gym_name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.facebook_btn)
    ImageView facebook_btn;
    @BindView(R.id.instagram_btn)
    ImageView instagram_btn;
    @BindView(R.id.youtube_btn)
    ImageView youtube_btn;
    @BindView(R.id.whatsapp_btn)
    ImageView whatsapp_btn;
    @BindView(R.id.email_lay)
    CardView email_lay;
    @BindView(R.id.desc_lay)
    CardView desc_lay;
    @BindView(R.id.address_lay)
    CardView address_lay;
    @BindView(R.id.mobile_lay)
    CardView mobile_lay;
    @BindView(R.id.story_lay)
    CardView story_lay;
    @BindView(R.id.story)
    TextView story;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.login_form)
    View login_form;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Rebuilt by setUp on every load that returns a non-empty phone list; it is not reused across
     * reloads.
     */
    PhoneAdapter phoneAdapter;
    Subscription subscription;
    /**
     * Last settings payload received; null until the first onNext, and replaced by every reload,
     * which is why each click handler null-checks it first.
     */
    Setting settingsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which immediately uses toolbar, title,
        // updateGym and swipeRefreshLayout.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.info));
        // The update button appears only when a customer is logged in and that account is an
        // admin; any other combination hides it completely.
        if (settings.isCustomerLogin() && settings.isAdmin()) {
            updateGym.setVisibility(View.VISIBLE);
        } else {
            updateGym.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout
                .setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Hides the content while reloading; only onNext makes it visible
                                // again, so after a failed refresh the content stays hidden.
                                login_form.setVisibility(View.GONE);
                                getSettings();
                            }
                        }
                );
        getSettings();
    }

    public void getSettings() {
        // The spinner is turned on here and each of the three subscriber callbacks turns it off,
        // so a finished request always ends with the spinner stopped.
        swipeRefreshLayout.setRefreshing(true);
        // The gym id from the cached settings is sent three times, once hashed with Tools.md5,
        // together with the inherited language value; the request runs on a new thread and results
        // arrive on the main thread, where views may be touched.
        subscription = WebService.getInstance().getRouter().
                getSettings(Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), settings.getGymSetting().getId(), language).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login and gym-selection flags and restarts at the
                        // gym list, finishing this screen so back does not return to it; code 401
                        // goes through Tools.logout; any other code shows the message in a
                        // snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(InfoActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(InfoActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse ownerResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a payload whose error status is true is cached into settings; the
                        // screen still renders any non-null payload, so one with status false is
                        // shown but not cached.
                        if (ownerResponse.getError().isStatus()) {
                            settings.setGymSetting(ownerResponse.getResponse());
                        }
                        login_form.setVisibility(View.VISIBLE);
                        settingsResponse = ownerResponse.getResponse();
                        // setUp dereferences settingsResponse without its own null check, so it is
                        // called only when the payload is non-null.
                        if (settingsResponse != null) setUp();
                    }
                });
    }

    private void setUp() {
        if (settingsResponse.getName() != null && !settingsResponse.getName().isEmpty()) {
            gym_name.setText(settingsResponse.getName());
        } else {
            gym_name.setVisibility(View.GONE);
        }
        // The cover path is appended to Constants.APP_BASE_IMAGE_URL, so a cover value of "a.jpg"
        // loads that base URL followed by "a.jpg"; a null or empty path hides the image instead.
        if (settingsResponse != null && settingsResponse.getCover() != null && !settingsResponse.getCover().isEmpty()) {
            // Load the cover from cache first, then from the network
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + settingsResponse.getCover())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(cover, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (settingsResponse != null && settingsResponse.getCover() != null && !settingsResponse.getCover().isEmpty()) {
                                Picasso.with(InfoActivity.this).load(Constants.APP_BASE_IMAGE_URL + settingsResponse.getCover()).placeholder(R.drawable.logo).into(cover, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        cover.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    });
        } else {
            cover.setVisibility(View.GONE);
        }


        // Each text card follows the same rule: set the text and show the card for a non-empty
        // value, otherwise hide the whole card, so stale text from an earlier load is never
        // visible.
        if (settingsResponse.getAbout() != null && !settingsResponse.getAbout().isEmpty()) {
            desc.setText(settingsResponse.getAbout());
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        if (settingsResponse.getStory() != null && !settingsResponse.getStory().isEmpty()) {
            story.setText(settingsResponse.getStory());
            story_lay.setVisibility(View.VISIBLE);
        } else {
            story_lay.setVisibility(View.GONE);
        }


        if (settingsResponse.getAddress() != null && !settingsResponse.getAddress().isEmpty()) {
            address.setText(settingsResponse.getAddress());
            address_lay.setVisibility(View.VISIBLE);
        } else {
            address_lay.setVisibility(View.GONE);
        }
        if (settingsResponse.getEmail() != null && !settingsResponse.getEmail().isEmpty()) {
            email.setText(settingsResponse.getEmail());
            email_lay.setVisibility(View.VISIBLE);
        } else {
            email_lay.setVisibility(View.GONE);
        }
        // The rating is applied whatever its value; there is no hidden state for the rating bar.
        rate.setRating(settingsResponse.getRate());

        // A non-empty phone list takes precedence and is shown in the RecyclerView; only when the
        // list is null or empty does the single mobile string fill the text view, and with neither
        // the phone card is hidden.
        if (settingsResponse.getMobiles() != null && settingsResponse.getMobiles().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(InfoActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            phoneAdapter = new PhoneAdapter(settingsResponse.getMobiles(), this, new OnPhoneClickListener() {
                @Override
                public void onItemClick(Phone item, int position) {
                    // Empty or null numbers are ignored; otherwise the number is prefixed with the
                    // string "+2" and passed to Tools.call.
                    if (item.getPhone() != null && !item.getPhone().isEmpty()) {
                        Tools.call(InfoActivity.this, "+2" + item.getPhone());
                    }
                }

                @Override
                public void onDeleteClick(Phone item, int position) {

                }

                @Override
                public void onEditClick(Phone item, int position) {

                }
            });
            recyclerview.setAdapter(phoneAdapter);
            mobile_lay.setVisibility(View.VISIBLE);
        } else if (settingsResponse.getMobile() != null && !settingsResponse.getMobile().isEmpty()) {
            mobile.setText(settingsResponse.getMobile());
            mobile_lay.setVisibility(View.VISIBLE);
        } else {
            mobile_lay.setVisibility(View.GONE);
        }


        // Social buttons are shown only for non-empty links; the click handlers below check only
        // for null, so this hiding is what keeps an empty link from being opened.
        if (settingsResponse.getFacebook() != null && !settingsResponse.getFacebook().isEmpty()) {
            facebook_btn.setVisibility(View.VISIBLE);
        } else {
            facebook_btn.setVisibility(View.GONE);
        }

        if (settingsResponse.getInstagram() != null && !settingsResponse.getInstagram().isEmpty()) {
            instagram_btn.setVisibility(View.VISIBLE);
        } else {
            instagram_btn.setVisibility(View.GONE);
        }

        if (settingsResponse.getYoutube() != null && !settingsResponse.getYoutube().isEmpty()) {
            youtube_btn.setVisibility(View.VISIBLE);
        } else {
            youtube_btn.setVisibility(View.GONE);
        }

        if (settingsResponse.getWhats() != null && !settingsResponse.getWhats().isEmpty()) {
            whatsapp_btn.setVisibility(View.VISIBLE);
        } else {
            whatsapp_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the email text view, which sits inside email_lay and is hidden when the email is
     * empty.
     */
    @BindClick(R.id.email)
    private void emailSend() {
        if (settingsResponse != null && settingsResponse.getEmail() != null) {
            Tools.sendEmail(InfoActivity.this, settingsResponse.getEmail());
        }
    }

    @BindClick(R.id.facebook_btn)
    private void facebook() {
        if (settingsResponse != null && settingsResponse.getFacebook() != null) {
            Tools.openSocial(InfoActivity.this, settingsResponse.getFacebook());
        }
    }

    @BindClick(R.id.instagram_btn)
    private void instagram() {
        if (settingsResponse != null && settingsResponse.getInstagram() != null) {
            Tools.openSocial(InfoActivity.this, settingsResponse.getInstagram());
        }
    }

    @BindClick(R.id.youtube_btn)
    private void youtube() {
        if (settingsResponse != null && settingsResponse.getYoutube() != null) {
            Tools.openSocial(InfoActivity.this, settingsResponse.getYoutube());
        }
    }

    /**
     * The stored value becomes the phone query parameter of the WhatsApp send link and is opened
     * with a plain VIEW intent.
     */
    @BindClick(R.id.whatsapp_btn)
    private void whatsApp() {
        if (settingsResponse != null && settingsResponse.getWhats() != null) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + settingsResponse.getWhats()));
            startActivity(sendIntent);
        }
    }

    @BindClick(R.id.updateGym)
    private void updateGym() {
        // Request code 9 must match the check in onActivityResult, or the reload after an update
        // will not happen.
        startActivityForResult(new Intent(InfoActivity.this, GymUpdateActivity.class), 9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent responseData) {
        super.onActivityResult(requestCode, resultCode, responseData);
        // Reloads only when the update screen returns RESULT_OK with an "update" extra equal to
        // the string "true"; any other result leaves the shown data as it is.
        if (9 == requestCode && resultCode == RESULT_OK) {
            if (responseData.getStringExtra("update") != null && responseData.getStringExtra("update").equals("true")) {
                getSettings();
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed through onBackPressed, so both paths close the screen
        // the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes directly without calling super; the screen simply closes.
     */
    @Override
    public void onBackPressed() {
        InfoActivity.this.finish();
    }

}
