/*
 * Collects a new meal entry for one plan, posts it to the server and reports back whether anything
 * was added. The target plan arrives as the serializable "plans" extra, and the customer id as
 * "customer_id". addMeal validates the form, fills blank numeric fields with "0" and sends the
 * request. A success sets status to "true" and offers either to close or to clear the form for
 * another entry. The back key, the home arrow, the dialog's cancel and a child's update all go
 * through onBackPressed, which returns RESULT_OK with "update" set to status.
 */
package com.fennovel.ui.activities.nutrition.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.EatResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_plans_item_add)
public class PlansItemAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.moreDetails)
    TextView moreDetails;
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
    @BindView(R.id.moreDetails_arrow)
    ImageView moreDetails_arrow;
    @BindView(R.id.Details_lay)
    View Details_lay;
    Plans plans;
    Subscription subscription;
    /**
     * Kept as the string "true" or "false" because it is returned as the "update" extra. Once one
     * add succeeds it stays "true", even if later adds fail.
     */
    String status = "false";
    /**
     * Sent as "0" when the launching intent has no "customer_id" extra.
     */
    String customer_id = "0";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Plays the loader animation in the progress view, which is shown only while a request is
        // running.
        Glide.with(this).load(R.raw.loader2).into(progress);

        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
        }

        if (getIntent().getSerializableExtra("plans") != null) {
            plans = (Plans) getIntent().getSerializableExtra("plans");

            // For example, day "Monday" and name "Breakfast" give the title "Monday - Breakfast".
            title.setText(plans.getDay() + " - " + plans.getName());
        }



    }

    /**
     * Toggles the optional details section, swapping the label text and the arrow icon to match
     * its visibility.
     */
    @BindClick(R.id.moreDetails)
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

    @BindClick(R.id.addMeal)
    private void addMeal() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Connectivity is checked before validation, so an offline user sees only the internet
        // message.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            mealName.setError(null);

            // Store values at the time of the add attempt.
            String nameStr = mealName.getText().toString();
            String countStr = mealCount.getText().toString();
            String weightStr = mealWeight.getText().toString();
            String caloriesStr = mealCalories.getText().toString();
            String descStr = mealDesc.getText().toString();
            View focusView = null;
            boolean cancel = false;


            // The name is the only required field, and only its error is reset above.
            if (nameStr.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }

            // Blank count, weight and calories are sent as "0", while the description is sent as
            // typed. For example, a meal with only the name "Oats" posts count "0", weight "0",
            // calories "0" and description "".
            if (countStr.isEmpty()) {
                countStr = "0";
            }

            if (weightStr.isEmpty()) {
                weightStr = "0";
            }

            if (caloriesStr.isEmpty()) {
                caloriesStr = "0";
            }

            if (cancel) {
                // There was an error; don't send the meal and focus the
                // form field with an error.
                focusView.requestFocus();
            } else {

                progress.setVisibility(View.VISIBLE);
                // This needs plans, set from the "plans" extra, because plans.getId() names the
                // plan the meal is added to.
                subscription = WebService.getInstance().getRouter().addMealEat(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), customer_id
                        ,
                        plans.getId(),
                        nameStr, countStr,
                        weightStr
                        , caloriesStr,
                        descStr).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<EatResponse>() {
                            @Override
                            public void onCompleted() {

                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {

                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(EatResponse response) {

                                progress.setVisibility(View.GONE);
                                // On success the dialog offers to leave or to add another. On
                                // failure the server's error description is shown, and status
                                // keeps its current value.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    new AlertDialog.Builder(PlansItemAddActivity.this)
                                            .setType(10)
                                            .setTitle(getResources().getString(R.string.mealAdded))
                                            .setMessage(getResources().getString(R.string.mealAddedMessage))
                                            .setImage(R.drawable.ic_add)
                                            .setAnimation(Animation.POP)
                                            .setNegativeButton(getResources().getString(R.string.cancel), new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    onBackPressed();
                                                }
                                            })
                                            .setPositiveButton(getResources().getString(R.string.addNew), new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    // Only the form is reset. plans, customer_id and
                                                    // status are kept, so the next entry goes to the
                                                    // same plan.
                                                    clearViews();

                                                }
                                            })
                                            .build();
                                } else
                                    snack(response.getError().getDesc());

                            }
                        });
            }
        }

    }

    /**
     * Removes any error markers and empties every input field, leaving the details section's
     * visibility unchanged.
     */
    private void clearViews() {

        mealName.setError(null);
        mealCount.setError(null);
        mealWeight.setError(null);
        mealCalories.setError(null);
        mealDesc.setError(null);

        mealName.setText(null);
        mealCount.setText(null);
        mealWeight.setText(null);
        mealCalories.setText(null);
        mealDesc.setText(null);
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

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with code 4 returns update "true", this screen closes as well and
        // passes its own status on.
        if (4 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        onBackPressed();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The "text" extra is always the meal-added string, even when status is "false".
        // PlansViewAsActivity.onActivityResult reads these same extras and shows text only when
        // update is "true".
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        returnIntent.putExtra("text", getResources().getString(R.string.mealAdded));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
