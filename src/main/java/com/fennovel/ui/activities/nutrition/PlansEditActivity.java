/*
 * Edits one meal of a plan. The name, time and description fields are prefilled from the Plans
 * object in the intent. Pressing the button checks the network and the required fields, then sends
 * editMeal with the customer id, the day index from the PlansResp extra, the meal id and the
 * entered text. A successful response sets status to "true" and leaves through onBackPressed.
 * Every exit returns RESULT_OK with an "update" extra, which holds "false" unless an edit
 * succeeded, and the caller uses that value to decide whether to reload.
 */
package com.fennovel.ui.activities.nutrition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fennovel.data.response.PlansResp;
import com.fennovel.data.response.TokenResponse;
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
 * Reuses the add-plan layout: the day picker is hidden and the button is relabelled as update.
 */
@BindLayout(R.layout.activity_plans_add)
public class PlansEditActivity extends AppActivity {

    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.mealName)
    EditText mealName;
    @BindView(R.id.mealTime)
    EditText mealTime;
    @BindView(R.id.mealDesc)
    EditText mealDesc;
    @BindView(R.id.add)
    TextView add;
    /**
     * Returned as the "update" extra; it becomes "true" only after a successful edit response.
     */
    String status = "false";
    String customer_id = "0";
    PlansResp plansResp;
    Plans plans;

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
        selectDay.setVisibility(View.GONE);
        Glide.with(this).load(R.raw.loader2).into(progress);
        add.setText(getResources().getString(R.string.update));

        // plansResp and the title are set only when the intent carries a customer_id extra.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            plans = (Plans) getIntent().getSerializableExtra("plans");
            plansResp = (PlansResp) getIntent().getSerializableExtra("plansResp");
            title.setText(plansResp.getDays() + " - " + plans.getName());
        }

        // plans is read again here, so the fields are prefilled whenever a plans extra exists,
        // even without a customer_id.
        if (getIntent().getSerializableExtra("plans") != null) {
            plans = (Plans) getIntent().getSerializableExtra("plans");
            updateViews();
        }

    }

    private void updateViews() {
        mealName.setText(plans.getName());
        // Adding "" makes a null time or description appear in the field as the text "null".
        mealTime.setText(plans.getTime() + "");
        mealDesc.setText(plans.getDesc() + "");
    }

    @BindClick(R.id.add)
    private void addMeal() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, a snackbar is shown and nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext()))
            snackInternet();
        else {
            // Reset errors.
            mealName.setError(null);
            mealTime.setError(null);
            mealDesc.setError(null);

            // Store the entered values.
            String name = mealName.getText().toString();
            String time = mealTime.getText().toString();
            String desc = mealDesc.getText().toString();

            // Both checks always run, so an empty name and an empty description are flagged
            // together. Time has no check and may be sent empty.
            boolean cancel = false;
            View focusView = null;

            // Name and description are required; time is optional.
            if (TextUtils.isEmpty(name)) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }

            if (TextUtils.isEmpty(desc)) {
                mealDesc.setError(getString(R.string.error_field_required));
                focusView = mealDesc;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the last invalid field.
                focusView.requestFocus();
            } else {
                // Show progress and send the update.
                progress.setVisibility(View.VISIBLE);

                // The entered text is sent as typed, without trimming, together with the plan's
                // day index and the meal id.
                subscription = WebService.getInstance()
                        .getRouter()
                        .editMeal(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                settings.getGymSetting().getId(),
                                customer_id,
                                plansResp.getDays_i(),
                                plans.getId(),
                                name,
                                time,
                                desc
                        )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {

                                progress.setVisibility(View.GONE);
                                // On success, onBackPressed returns the result. On failure, the
                                // server's description is shown and the screen stays open with the
                                // fields intact.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A child result with request code 4 and update "true" closes this screen through
     * onBackPressed, which reports this screen's own status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (4 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                onBackPressed();
            }
        }
    }

    /**
     * Every exit comes through here and always sets RESULT_OK with the status and the "meal
     * edited" text. The caller shows that text only when update is "true".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("text", getResources().getString(R.string.mealEdited));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
