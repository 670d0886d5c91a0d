/*
 * Adds a meal entry for a customer on one or more selected weekdays. The days come from
 * Tools.getDaysList and are shown in a selectable grid. The user can prefill name, time and
 * description by picking an item in NutritionGeneralActivity (request code 4). addMeal checks the
 * network, the required fields and that at least one day is selected, then posts the entry; on
 * success it clears the form for another entry. On leaving, the screen returns whether any entry
 * was added in the "update" extra.
 */
package com.fennovel.ui.activities.nutrition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansDaySelect;
import com.fennovel.data.response.MealResponse;
import com.fennovel.data.response.PlansResp;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.fennovel.ui.adapters.plans.DaysSelectAdapter;
import com.fennovel.ui.interfaces.OnDaysSelectListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_plans_add)
public class PlansAddActivity extends AppActivity {

    public PlansAddActivity() {
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.mealName)
    EditText mealName;

    @BindView(R.id.mealTime)
    EditText mealTime;

    @BindView(R.id.mealDesc)
    EditText mealDesc;

    @BindView(R.id.title)
    TextView title;

    DaysSelectAdapter daysSelectAdapter;
    /**
     * One item per weekday. Each item's selected flag is the only record of what the user picked.
     */
    ArrayList<PlansDaySelect> daysArrayList = new ArrayList<>();

    /**
     * Rebuilt from the selected items each time addMeal runs.
     */
    ArrayList<String> daysIDList = new ArrayList<>();

    /**
     * Stays "0" unless the starting intent carries a customer_id extra.
     */
    String customer_id = "0";

    /**
     * Becomes "true" after the first successful add and is never reset, so the caller learns that
     * at least one entry was saved.
     */
    String status = "false";

    Subscription subscription;

    Plans plans;

    PlansResp plansResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(PlansAddActivity.this);

        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }


        // Loads the loader animation into the progress image, which is shown only while the add
        // request runs.
        Glide.with(PlansAddActivity.this).load(R.raw.loader2).into(progress);


        // customer_id and plansResp are read only when the customer_id extra is present.
        if (getIntent().getStringExtra("customer_id") != null) {

            customer_id = getIntent().getStringExtra("customer_id");

            plansResp = (PlansResp) getIntent().getSerializableExtra("plansResp");

        }

        title.setText(getString(R.string.addPlan));

        setUpDays();


    }


    private void setUpDays() {

        // This appends to the list and runs once, from initialization.
        daysArrayList.addAll(Tools.getDaysList(this));


        // Four day cells per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));

        // The select callback is empty; addMeal reads each item's isSelected flag instead of
        // tracking picks here.
        daysSelectAdapter = new DaysSelectAdapter(daysArrayList, PlansAddActivity.this, new OnDaysSelectListener() {
            @Override
            public void onSelect(PlansDaySelect component, int position) {
            }
        });

        recyclerview.setAdapter(daysSelectAdapter);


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
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // The result is always RESULT_OK, even if nothing was added, so the caller must check the
        // "update" value ("true" or "false").
        intent.putExtra("update", "" + status);


        setResult(Activity.RESULT_OK, intent);
        finish();


    }

    @BindClick(R.id.mealSelect)
    private void selectNutrition() {

        Intent intent = new Intent(PlansAddActivity.this, NutritionGeneralActivity.class);
        intent.putExtra("select", "true");
        // Request code 4 matches the only case handled in onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 4:
                if (Activity.RESULT_OK == resultCode) {

                    assert data != null;
                    if (data.getSerializableExtra("plans") != null) {

                        plans = (Plans) data.getSerializableExtra("plans");

                        // Only non-empty fields from the picked item overwrite the form, so an
                        // empty time keeps whatever the user had typed.
                        if (plans.getName() != null && !plans.getName().isEmpty()) {
                            mealName.setText("" + plans.getName());
                        }

                        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
                            mealTime.setText("" + plans.getTime());

                        }

                        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
                            mealDesc.setText("" + plans.getDesc());

                        }

                    }
                }
                break;
        }
    }

    @BindClick(R.id.addCatBTN)
    private void addMeal() {


        // Clearing first means days the user has since deselected are not sent. Gson turns two
        // selected items with values a and b into ["a","b"].
        daysIDList.clear();

        for (int i = 0; i < daysArrayList.size(); i++) {

            if (daysArrayList.get(i).isSelected()) {
                daysIDList.add(daysArrayList.get(i).getValue());
            }
        }

        Gson gson = new Gson();
        String daysJson = gson.toJson(daysIDList);


        hideKeyboard(this, findViewById(R.id.login_form));

        // Without a network connection, nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {

            snackInternet();

        } else {
            mealName.setError(null);
            mealTime.setError(null);
            mealDesc.setError(null);

            String catValue = mealName.getText().toString();
            String timeValue = mealTime.getText().toString();
            String desValue = mealDesc.getText().toString();

            View focusView = null;

            boolean cancel = false;


            // Meal name and description are required.
            if (catValue.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }
            // If both fields are empty, both show an error and focus goes to the description,
            // since it is assigned last. The time field is optional.
            if (desValue.isEmpty()) {
                mealDesc.setError(getString(R.string.error_field_required));
                focusView = mealDesc;
                cancel = true;
            }


            if (cancel) {
                focusView.requestFocus();
            } else {


                // The day check runs only after the text fields pass.
                if (daysIDList.size() > 0) {

                    progress.setVisibility(View.VISIBLE);
                    // Sends the customer id, the days JSON, the name, the time, the description
                    // and a fixed "[]" as the last argument.
                    subscription = WebService.getInstance().getRouter().addMealList
                            (settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                                    settings.getGymSetting().getId(), customer_id, daysJson, catValue, timeValue, desValue, "[]")
                            .subscribeOn(Schedulers.newThread()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MealResponse>() {
                        @Override
                        public void onCompleted() {

                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only hides the loader; the form keeps its contents.
                            progress.setVisibility(View.GONE);


                        }

                        @Override
                        public void onNext(MealResponse response) {

                            progress.setVisibility(View.GONE);

                            // The server reports success through getError().isStatus(); a false
                            // status shows the server's description.
                            if (response.getError().isStatus()) {

                                status = "true";

                                snack(getResources().getString(R.string.mealAdded));

                                // Clearing the form after success lets the user add the next entry
                                // right away.
                                resetFields();
                            } else {

                                snack(response.getError().getDesc());
                            }
                        }

                    });

                } else {

                    snack(getResources().getString(R.string.selectDay));
                }
            }
        }
    }

    /**
     * Clears errors and text, puts focus back on the name, and unselects every day.
     */
    private void resetFields() {
        mealDesc.setError(null);
        mealTime.setError(null);
        mealName.setError(null);

        mealDesc.setText(null);
        mealTime.setText(null);
        mealName.setText(null);

        mealName.requestFocus();

        daysIDList.clear();

        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysArrayList.get(i).setSelected(false);
            }
        }

        // The selected flags were changed directly on the items, so the adapter must be told to
        // redraw the grid.
        daysSelectAdapter.notifyDataSetChanged();
    }

}
