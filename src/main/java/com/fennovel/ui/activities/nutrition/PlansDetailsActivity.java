/*
 * Shows one meal plan loaded from the server by plan id: its day, name, optional time and
 * description, plus a list of its meal items. initialization reads the customer and plan ids from
 * the launching intent, then getPlans fetches the plan. Each response refills the shared item list
 * in place, builds a new adapter in setUpPlans, and fills the header in setUpPlanDetails. Viewing,
 * editing and adding an item open child screens with request code 4, and onActivityResult reloads
 * the plan when a child returns update "true". Deleting asks for confirmation, calls the server,
 * and removes the item locally without a reload.
 */
package com.fennovel.ui.activities.nutrition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Plans;
import com.fennovel.data.model.PlansItems;
import com.fennovel.data.response.MealResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.nutrition.meal.PlansItemAddActivity;
import com.fennovel.ui.activities.nutrition.meal.PlansItemDetailsActivity;
import com.fennovel.ui.activities.nutrition.meal.PlansItemEditActivity;
import com.fennovel.ui.adapters.plans.PlansMealsItemsAdapter;
import com.fennovel.ui.interfaces.OnPlansItemsClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for one plan; the Spork annotations supply the layout and the views.
 */
@BindLayout(R.layout.activity_plans_details)
public class PlansDetailsActivity extends AppActivity {

    /**
     * Holds the latest network call; each getPlans or deleteMeal call overwrites it.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.OfferLay)
    View OfferLay;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.time_lay)
    View time_lay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addItem)
    TextView addItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last plan received from the server; null until the first getPlans response arrives. The
     * header and the adapter both read it.
     */
    Plans plans;
    PlansMealsItemsAdapter plansMealsItemsAdapter;
    /**
     * Backing list handed to the adapter, so clearing and refilling it, or removing from it,
     * changes what the adapter shows.
     */
    ArrayList<PlansItems> plansItemsArrayList = new ArrayList<>();
    /**
     * Stays "0" when the intent carries no plan_id extra, and that value is then sent in the
     * request.
     */
    String plan_id = "0";
    /**
     * Customer the plan belongs to; forwarded to every child screen as the "customer_id" extra.
     */
    String customer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which uses the injected views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Plans));
        }
        title.setText(getResources().getString(R.string.Plans));

        // Only role id 3 sees the add button; every other role has it removed from the layout.
        if (Tools.getRoleID(this) == 3) {
            addItem.setVisibility(View.VISIBLE);
        } else {
            addItem.setVisibility(View.GONE);
        }

        // Without a customer_id extra, this falls back to the signed-in user's own id, converted
        // to a string.
        if (getIntent().getStringExtra("customer_id") != null)
            customer_id = getIntent().getStringExtra("customer_id");
        else
            customer_id = Tools.getID(this) + "";

        if (getIntent().getStringExtra("plan_id") != null)
            plan_id = getIntent().getStringExtra("plan_id");

        // First load; pull to refresh and returning child screens run the same method again.
        getPlans();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPlans();

            }
        });
    }

    private void setUpPlanDetails() {

        OfferLay.setVisibility(View.VISIBLE);

        // Day and name are joined with two spaces on each side of the dash, so day "Monday" and
        // name "Lunch" give "Monday  -  Lunch".
        title.setText(plans.getDay() + "  -  " + plans.getName());
        // Adding "" makes a null name show as the text "null".
        name.setText(plans.getName() + "" );

        // The time row is shown only when the time is non-null and non-empty; otherwise the whole
        // row is hidden, not just left blank.
        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
            time.setText(plans.getTime());
            time_lay.setVisibility(View.VISIBLE);
        } else {
            time_lay.setVisibility(View.GONE);
        }

        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
            desc.setText(plans.getDesc());
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        // The parent layout is revealed only after every field has been set.
        parentLay.setVisibility(View.VISIBLE);

    }

    private void getPlans() {
        // The spinner is turned on here; onNext, onError and onCompleted each turn it off again.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, the md5 of the gym id, the gym id itself, the signed-in user's
        // id from Tools.getID (not customer_id), plan_id and language. Work runs on a new thread,
        // and the callbacks run on the main thread because they touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getMealDetails(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this), plan_id, language
                )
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
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                        } else if (e instanceof IOException) {
                            // An IOException is treated as a lost connection and reported through
                            // AppActivity's connection status.
                            AppActivity.showConnectionStatus(false);
                        } else {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(MealResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The response body is the plan itself; its eats list becomes the item
                        // list.
                        plans = response.getResponse();
                        plansItemsArrayList.clear();
                        plansItemsArrayList.addAll(plans.getEats());
                        // The adapter is built before the header is filled, on every response.
                        setUpPlans();
                        setUpPlanDetails();
                    }
                });
    }

    /**
     * Creates a new layout manager and adapter on each call, so a reload replaces the adapter
     * instead of notifying the old one. The listener receives the plan and the tapped item from
     * the adapter.
     */
    private void setUpPlans() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        plansMealsItemsAdapter = new PlansMealsItemsAdapter(plans, plansItemsArrayList, this, new OnPlansItemsClickListener() {
            @Override
            public void onClick(Plans plans, PlansItems plansItems) {
                Intent intent = new Intent(PlansDetailsActivity.this, PlansItemDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("plans", plans);
                intent.putExtra("plansItems", plansItems);
                // Request code 4 is shared by the detail, edit and add screens, so one branch in
                // onActivityResult handles all of them.
                startActivityForResult(intent, 4);
            }

            @Override
            public void onEdit(Plans plans, PlansItems plansItems) {
                Intent intent = new Intent(PlansDetailsActivity.this, PlansItemEditActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("plans", plans);
                intent.putExtra("plansItems", plansItems);
                startActivityForResult(intent, 4);
            }

            @Override
            public void onDelete(Plans plans, PlansItems plansItems) {
                // Deletion happens only from the positive button; the cancel button has no
                // listener.
                new AlertDialog.Builder(PlansDetailsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deletePlan))
                        .setMessage(getResources().getString(R.string.deleteMealMessage))
                        .setImage(R.drawable.ic_delete_comment)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteMeal(plansItems);
                            }
                        })
                        .build();
            }
        });
        recyclerView.setAdapter(plansMealsItemsAdapter);
    }

    /**
     * Deletes by item id and does not reload the plan. The local list is changed only when the
     * server reports success.
     */
    private void deleteMeal(PlansItems plansItems) {
        subscription = WebService.getInstance().getRouter().deleteMeal(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), plansItems.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TokenResponse response) {
                // Only a true status inside the response's error block counts as success; any
                // other response leaves the list and the adapter unchanged.
                if (response.getError().isStatus()) {
                    plansItemsArrayList.remove(plansItems);
                    plansMealsItemsAdapter.notifyDataSetChanged();
                    snack(getResources().getString(R.string.mealDeleted));
                }
            }
        });
    }

    /**
     * Reached only through the add button, which is visible for role 3. Passes the currently
     * loaded plan to the add screen.
     */
    @BindClick(R.id.addItem)
    private void addItem() {
        Intent intent = new Intent(PlansDetailsActivity.this, PlansItemAddActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("plans", plans);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 4 with RESULT_OK and update exactly "true". An optional
        // text extra is shown as a snackbar first.
        if (4 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getStringExtra("text") != null)
                    snack(data.getStringExtra("text"));
                getPlans();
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
     * Both back and the toolbar home button close the screen without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
