/*
 * Edits one existing meal item of a customer's nutrition plan. The form is filled from the
 * PlansItems passed in the launching intent, and the update button sends the edited values to the
 * server through WebService. The intent also supplies customer_id and the parent Plans, and plans
 * is read only when customer_id is present. A successful reply sets status to "true" and leaves
 * through onBackPressed, which returns RESULT_OK with that status under "update" so the caller can
 * tell whether anything changed.
 */
package com.fennovel.ui.activities.nutrition.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansItems;
import com.fennovel.data.response.EatResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The add layout is reused here, and initialization relabels its add button as an update button.
 */
@BindLayout(R.layout.activity_plans_item_add)
public class PlansItemEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.mealName)
    EditText mealName;

    @BindView(R.id.mealCount)
    EditText mealCount;

    @BindView(R.id.mealWeight)
    EditText mealWeight;

    @BindView(R.id.mealCalories)
    EditText mealCalories;

    @BindView(R.id.mealDesc)
    EditText mealDesc;

    @BindView(R.id.moreDetails)
    TextView moreDetails;

    @BindView(R.id.Details_lay)
    View Details_lay;

    @BindView(R.id.moreDetails_arrow)
    ImageView moreDetails_arrow;


    Subscription subscription;
    /**
     * status becomes "true" only after the server accepts the edit and is sent back as the
     * "update" extra. customer_id stays "0" when the intent carries none.
     */
    String status = "false" ,customer_id = "0";
    Plans plans;
    PlansItems plansItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Glide loads the raw loader resource into the progress view, which addMeal shows while a
        // request runs.
        Glide.with(this).load(R.raw.loader2).into(progress);
        add.setText(getResources().getString(R.string.update));
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            plans = (Plans) getIntent().getSerializableExtra("plans");
            // The header joins day and name with a dash, so day "Monday" and name "Breakfast" give
            // "Monday - Breakfast".
            title.setText(plans.getDay() + " - " +plans.getName());
        }
        // Without a plansItems extra the form starts empty and plansItems stays null.
        if (getIntent().getSerializableExtra("plansItems") != null) {
            plansItems = (PlansItems) getIntent().getSerializableExtra("plansItems");
            updateViews();
        }
    }

    /**
     * Numeric values are turned into text by concatenating them with an empty string before they
     * fill the fields.
     */
    private void updateViews() {
        mealName.setText(plansItems.getName());
        mealCount.setText(plansItems.getCount() + "");
        mealWeight.setText(plansItems.getWeight() + "");
        mealCalories.setText(plansItems.getCalories() + "");
        mealDesc.setText(plansItems.getDesc());

    }

    /**
     * From GONE the details block becomes VISIBLE with the hide label and up arrow. From any other
     * state it becomes GONE with the more-details label and down arrow.
     */
    @BindClick(R.id.moreDetails_lay)
    private void moreDetails_lay() {

        if (Details_lay.getVisibility() == View.GONE) {
            Details_lay.setVisibility(View.VISIBLE);
            moreDetails.setText(getString(R.string.hideDetails));
            moreDetails_arrow.setImageResource(R.drawable.ic_arrow_up_gray);

        } else {
            Details_lay.setVisibility(View.GONE);
            moreDetails.setText(getString(R.string.moreDetails));
            moreDetails_arrow.setImageResource(R.drawable.ic_arrow_down_gray);

        }

    }

    @BindClick(R.id.add)
    private void addMeal() {


        // The keyboard is closed first. With no network the request is skipped and only the
        // connection snackbar is shown.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            // Reset errors.
            mealName.setError(null);


            // Store the entered values.
            String name = mealName.getText().toString();
            // Count, weight, calories and description are optional, and only the name is validated
            // below.
            String count = mealCount.getText().toString();
            String weight = mealWeight.getText().toString();
            String calories = mealCalories.getText().toString();
            String desc = mealDesc.getText().toString();


            boolean cancel = false;
            View focusView = null;

            // The meal name is required.
            if (name.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }

            // Empty numeric fields are sent as zero.
            if (count.isEmpty()){
                count = "0";
            }
            if (weight.isEmpty()){
                weight = "0";
            }
            if (calories.isEmpty()){
                calories = "0";
            }

            // cancel is only set together with focusView, so focusView is non-null in this branch.
            if (cancel) {
                // There was an error; focus the form field with the error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and send the update request.
                progress.setVisibility(View.VISIBLE);

                // Sends the bearer token and the md5 of the gym id next to the plain gym id, then
                // the customer, plan and item ids and the five field values. The call runs on a
                // new thread, and its callbacks run on the main thread, where they can update
                // views.
                subscription = WebService.getInstance().getRouter().editMealEat(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        customer_id,
                        plans.getId(),
                        plansItems.getId(),
                        name,
                        count,
                        weight,
                        calories,
                        desc).
                        subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<EatResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            // A failed request only hides the spinner, and the form stays open for
                            // another try.
                            @Override
                            public void onError(Throwable e) {
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(EatResponse response) {
                                progress.setVisibility(View.GONE);
                                // The reply's error object carries the outcome. When isStatus is
                                // true, status is flipped before onBackPressed builds the result.
                                // Otherwise its desc text is shown in a snackbar.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }

                            }
                        });

            }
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

        // The toolbar up arrow goes through onBackPressed, so it sets the same result intent as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 4 that reports update "true" closes this screen too. It
        // returns this screen's own status, which is still "false" unless an edit succeeded here.
        if (4 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit returns RESULT_OK, so the caller must read "update" to know whether the item
        // changed. "text" always carries the meal-edited message.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        returnIntent.putExtra("text", getResources().getString(R.string.mealEdited));
        setResult(RESULT_OK, returnIntent);
        finish();
    }


}
