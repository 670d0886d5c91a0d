/*
 * Shows the details of a single nutrition plan: name, time, calories, description and a cover
 * image. The plan can arrive ready-made as a serialized "plans" intent extra, which is drawn at
 * once. It can also be fetched by id from "plan_id" through WebService, and the reply then
 * replaces plans and redraws the same views. When both extras are present the intent copy is drawn
 * first, because the request's result is delivered through the main thread after initialization
 * finishes. Swipe-to-refresh repeats the fetch only when a plan id was given.
 */
package com.fennovel.ui.activities.nutritiongeneral;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.MealResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_nutrition_details)
public class NutritionDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.image_indicator)
    ImageView image_indicator;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.name)
    TextView name;

    /**
     * OfferLay is made visible only once setUpPlanDetails has drawn a plan.
     */
    @BindView(R.id.OfferLay)
    View OfferLay;


    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.calories_lay)
    View calories_lay;

    @BindView(R.id.time_lay)
    View time_lay;


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    Subscription subscription;

    /**
     * The plan currently shown, set from the intent or replaced by each successful fetch.
     */
    Plans plans;
    /**
     * Defaults to "0" when no plan id is passed. A swipe refresh then requests nothing.
     */
    String plan_id = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Removes the window background, leaving the layout to paint the whole screen.
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Plans));
        }
        // The generic Plans title is a placeholder that setUpPlanDetails replaces with the plan
        // name.
        title.setText(getResources().getString(R.string.Plans));
        if (getIntent().getStringExtra("plan_id") != null) {
            plan_id = getIntent().getStringExtra("plan_id");
            getPlans();
        }


        if (getIntent().hasExtra("plans")) {
            plans = (Plans) getIntent().getSerializableExtra("plans");
            setUpPlanDetails();
        }


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The check reads the intent extra, not the plan_id field. Without it, the spinner
                // that the gesture started is stopped right away, since there is nothing to load.
                if (getIntent().getStringExtra("plan_id") != null)
                    getPlans();
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    /**
     * Each optional field is shown only when its string is non-null and non-empty, and its row is
     * hidden otherwise. A redraw after a refresh therefore also hides rows that became empty.
     * Calories get the kcal suffix, so "250" shows as "250 kcal".
     */
    private void setUpPlanDetails() {
        OfferLay.setVisibility(View.VISIBLE);
        title.setText(plans.getName());
        name.setText(plans.getName() + "");
        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
            time.setText(plans.getTime());
            time_lay.setVisibility(View.VISIBLE);
        } else {
            time_lay.setVisibility(View.GONE);
        }

        if (plans.getCalories() != null && !plans.getCalories().isEmpty()) {
            calories.setText(plans.getCalories() + " " + getResources().getString(R.string.kcal));
            calories_lay.setVisibility(View.VISIBLE);
        } else {
            calories_lay.setVisibility(View.GONE);
        }

        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
            desc.setText(plans.getDesc());
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        parentLay.setVisibility(View.VISIBLE);
        // The image name is appended to the APP_BASE_IMAGE_URL constant, and the loading indicator
        // is hidden on every outcome below.
        if (plans.getImage() != null && !plans.getImage().isEmpty()) {
            image_indicator.setVisibility(View.VISIBLE);
            // Try the cached image first, then fall back to the network.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover).
                    into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            image_indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // Runs when the cache-only load misses. The image name is checked
                            // again because a fetch may have replaced plans in the meantime.
                            if (plans.getImage() != null && !plans.getImage().isEmpty())
                                Picasso.with(NutritionDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage()).placeholder(R.drawable.cover).
                                        into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                image_indicator.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                // If the network load also fails, the cover drawable
                                                // is set explicitly and the indicator is hidden.
                                                image.setImageResource(R.drawable.cover);
                                                image_indicator.setVisibility(View.GONE);
                                            }
                                        });
                        }
                    });
        } else {
            // With no image name the cover drawable is used directly and no request is made.
            image.setImageResource(R.drawable.cover);
            image_indicator.setVisibility(View.GONE);
        }
    }


    private void getPlans() {
        Log.e("getPlans ", "true");
        // The spinner is turned on here, so a fetch started from onCreate shows it too, and every
        // callback below turns it off.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .getNutritionGeneralDetails(
                        Tools.md5(settings.getGymSetting().getId())
                        , settings.getGymSetting().getId(),
                        plan_id
                        , language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MealResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        swipeRefreshLayout.setRefreshing(false);

                        // Only an IOException, which is a network failure, reports a lost
                        // connection through AppActivity.showConnectionStatus. Other errors change
                        // nothing but the spinner.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                        } else {
                            if (e instanceof IOException)
                                AppActivity.showConnectionStatus(false);
                            else
                                e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(MealResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The reply's response object replaces the current plan, and the whole
                        // detail view is redrawn from it.
                        plans = response.getResponse();
                        setUpPlanDetails();

                    }
                });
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

        // The up arrow behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Closes without setting a result, so a caller gets no data back.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
