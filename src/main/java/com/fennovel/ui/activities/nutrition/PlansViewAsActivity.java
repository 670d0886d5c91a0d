/*
 * Shows a customer's nutrition plans as a pull-to-refresh list and sends each row action to a
 * view, edit, add or delete flow. The customer id comes from the launching intent, and nothing is
 * loaded unless that extra is present and a customer is logged in. getPlans refills
 * plansRespArrayList, the list handed to PlansDaysAdapter, in place and then notifies the adapter.
 * Edit and add screens start with request code 4, and when they return update "true" the plans are
 * fetched again. A confirmed, successful delete also triggers a refetch.
 */
package com.fennovel.ui.activities.nutrition;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.PlansResp;
import com.fennovel.data.response.PlansResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.plans.PlansDaysAdapter;
import com.fennovel.ui.interfaces.OnPlansClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_plans_viewas)
public class PlansViewAsActivity extends AppActivity {
    /**
     * The same list instance is passed to the adapter, so the code only clears and refills it, and
     * never reassigns it, before notifying the adapter.
     */
    ArrayList<PlansResp> plansRespArrayList = new ArrayList<>();
    /**
     * Stays null when the launching intent has no "customer_id" extra, and in that case no loading
     * or list setup happens.
     */
    String customer_id;
    /**
     * Holds only the latest request: each call to getPlans or deletePlan overwrites it.
     */
    Subscription subscription;
    PlansDaysAdapter plansDaysViewAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;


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
        title.setText(getResources().getString(R.string.Plans));
        // With no customer id, or without a customer login, the screen keeps its empty list, has
        // no adapter and has no refresh listener.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            if (settings.isCustomerLogin()) {
                // getPlans can run before setUpPlans creates the adapter because its results are
                // delivered on the main thread, after this method returns, and by then
                // plansDaysViewAdapter is set.
                getPlans();
                setUpPlans();
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The list is emptied and the adapter notified before the request, so
                        // stale rows disappear while the new data loads.
                        plansRespArrayList.clear();
                        plansDaysViewAdapter.notifyDataSetChanged();
                        getPlans();
                    }

                });


            }
        }





    }

    /**
     * Shows the refresh spinner, requests the plan list off the main thread and handles the reply
     * on the main thread, where onNext or onError stops the spinner.
     */
    private void getPlans() {
        swipeRefreshLayout.setRefreshing(true);
        // The arguments are the bearer token, an MD5 of the gym id, the gym id itself, the
        // customer id and the current language.
        subscription = WebService.getInstance()
                .getRouter().getPlansList(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        customer_id,
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlansResponse>() {


                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the login, the gym selection and the customer flag, then
                        // returns to gym selection. A 401 goes through Tools.logout, and any other
                        // code only shows its message.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(PlansViewAsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(PlansViewAsActivity.this);
                        } else {
                            // If the message is null, the concatenation shows the text "null".
                            snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PlansResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The whole list is replaced by the response, so rows deleted on the
                        // server disappear rather than piling up.
                        plansRespArrayList.clear();
                        plansRespArrayList.addAll(response.getResponse());
                        plansDaysViewAdapter.notifyDataSetChanged();


                    }
                });
    }

    private void setUpPlans() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlansViewAsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each adapter callback receives the day group (PlansResp) and the plan; view, edit and
        // add pass customer_id on to the next screen.
        plansDaysViewAdapter = new PlansDaysAdapter(plansRespArrayList, PlansViewAsActivity.this, new OnPlansClickListener() {
            @Override
            public void onClick(PlansResp plansResp, Plans plans) {

                Intent intent = new Intent(PlansViewAsActivity.this, PlansDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                // The plan id is sent as a String extra, built by appending it to an empty string.
                intent.putExtra("plan_id", plans.getId() + "");
                startActivity(intent);


            }

            @Override
            public void onEdit(PlansResp plansResp, Plans plans) {

                Intent intent = new Intent(PlansViewAsActivity.this, PlansEditActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("plans", plans);
                intent.putExtra("plansResp", plansResp);
                // Edit and add share request code 4, so onActivityResult handles both returns the
                // same way.
                startActivityForResult(intent, 4);

            }

            @Override
            public void onDelete(PlansResp plansResp, Plans plans) {

                // The plan is deleted only from the dialog's positive button; cancel has no
                // listener and only closes the dialog.
                new AlertDialog.Builder(PlansViewAsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deletePlan))
                        .setMessage(getResources().getString(R.string.deleteMealMessage))
                        .setImage(R.drawable.ic_delete_comment)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deletePlan(plans);

                            }
                        })
                        .build();

            }

            @Override
            public void onAdd(PlansResp plansResp) {

                Intent intent = new Intent(PlansViewAsActivity.this, PlansAddActivity.class);
                intent.putExtra("plansResp", plansResp);
                intent.putExtra("customer_id", customer_id);
                startActivityForResult(intent, 4);

            }
        });
        recyclerView.setAdapter(plansDaysViewAdapter);

    }

    /**
     * Deletes the given plan on the server, then reloads the list only if the reply reports
     * success.
     */
    private void deletePlan(Plans plans) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deletePlan(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                plans.getId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            // A failed delete only stops the spinner: no message is shown and the list is left as
            // it is.
            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onNext(TokenResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                // When the status is false, nothing happens, and the plan stays in the list.
                if (response.getError().isStatus()) {
                    getPlans();
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only for request code 4 with RESULT_OK and update exactly "true".
        // The optional "text" extra is shown first as a snackbar.
        if (4 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        if (data.getStringExtra("text") != null) {
                            Tools.snack(data.getStringExtra("text"), PlansViewAsActivity.this);
                        }
                        getPlans();
                    }
                }
            }
        }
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

    /**
     * Closes without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
