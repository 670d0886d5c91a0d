/*
 * Full-screen launch screen that plays an animated loader and then takes one of two paths. When
 * the intent carries a non-null "action" extra, the notification extras are passed to
 * Tools.handleNotification. Otherwise, after a one-second delay, it fetches the gym settings and
 * opens MainActivity when a customer is logged in or LoginActivity when not. The settings object
 * is created only on the second path, and getSettings uses it, so the fetch must stay on that
 * path. A failed fetch shows the no-internet view and retries a limited number of times, counted
 * in x.
 */
package com.fennovel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.registration.LoginActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_splash)
public class SplashActivity extends Activity {
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.internet_lay)
    View internet_lay;
    Subscription subscription;
    Settings settings;
    /**
     * Retry counter for getSettings: it starts at 0 and allows two retries, so at most three
     * requests are made.
     */
    int x = 0;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The title bar and fullscreen flags are set before Spork.bind applies the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Spork.bind(this);

        // Load gif
        Glide.with(this).load(R.raw.loader2).into(progress);
        // The notification path needs an "action" extra that is present and non-null; otherwise
        // the normal startup path runs.
        if (getIntent().hasExtra("action") && getIntent().getExtras().get("action") != null) {
            handleNotification();
        } else {
            settings = new Settings(this);
            // A single one-second countdown; the tick interval equals the duration, so only
            // onFinish does any work.
            CountDownTimer startAnimation = new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    getSettings();
                }
            };
            startAnimation.start();
        }

    }

    private void handleNotification() {
        // Each extra is converted to a string, or to an empty string when absent, so the call
        // below never receives null for these values.
        String message = getIntent().getExtras().get("message") != null ? getIntent().getExtras().get("message").toString() : "";
        String object = getIntent().getExtras().get("object") != null ? getIntent().getExtras().get("object").toString() : "";
        String object_id = getIntent().getExtras().get("object_id") != null ? getIntent().getExtras().get("object_id").toString() : "";
        String order_type = getIntent().getExtras().get("order_type") != null ? getIntent().getExtras().get("order_type").toString() : "";
        String object_name = getIntent().getExtras().get("object_name") != null ? getIntent().getExtras().get("object_name").toString() : "";
        String url = getIntent().getExtras().get("url") != null ? getIntent().getExtras().get("url").toString() : "";
        String title = getIntent().getExtras().get("title") != null ? getIntent().getExtras().get("title").toString() : "";
        // Only a notification with a title is dispatched; without one, nothing else is started
        // from this screen.
        if (getIntent().getExtras().get("title") != null) {
            Tools.handleNotification(this,  title,message,object,object_id,order_type,object_id,object_name,url);
        }
    }

    private void getSettings() {
        // The request carries Tools.md5_2() and the fixed string "ocean"; results are delivered on
        // the main thread so views and activities can be started directly.
        subscription = WebService.getInstance().getRouter().
                getSettingsCode(Tools.md5_2(), "ocean").
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        internet_lay.setVisibility(View.VISIBLE);
                        // Worked trace: the first failure makes x 1 and retries, the second makes
                        // x 2 and retries, and the third fails the x < 2 check, leaving the
                        // no-internet view visible with no further requests.
                        if (x < 2) {
                            x++;
                            getSettings();
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse driverResponse) {
                        // Settings are cached only when the error status is true, but routing
                        // below happens for any response, using whatever login state settings
                        // already holds.
                        if (driverResponse.getError().isStatus()) {
                            settings.setGymSetting(driverResponse.getResponse());
                        }
                        if (settings.isCustomerLogin()) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            // CLEAR_TOP with NEW_TASK opens MainActivity with any activities above
                            // an existing copy of it removed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        }
                        // Finishing keeps the splash out of the back stack, so back from the next
                        // screen does not return here.
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
