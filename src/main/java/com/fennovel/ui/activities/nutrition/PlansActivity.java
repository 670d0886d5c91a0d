/*
 * Shows the logged-in customer's plans as a vertical list with pull-to-refresh. initialization
 * sets up the toolbar and, only when a customer is logged in, starts the fetch, builds the adapter
 * and wires the refresh gesture. getPlans refills the same plansRespArrayList that setUpPlans
 * handed to the adapter, then notifies it and shows or hides the list. Tapping a plan opens
 * PlansDetailsActivity with that plan's id.
 */
package com.fennovel.ui.activities.nutrition;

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
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.PlansResp;
import com.fennovel.data.response.PlansResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.plans.PlansDaysAdapter;
import com.fennovel.ui.interfaces.OnPlansClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout)
public class PlansActivity extends AppActivity {

    public PlansActivity() {
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.title)
    TextView title;


    PlansDaysAdapter plansDaysViewAdapter;

    ArrayList<PlansResp> plansRespArrayList = new ArrayList<>();

    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are injected here, so this must run before initialization; otherwise every
        // @BindView field is still null.
        Spork.bind(PlansActivity.this);

        initialization();
    }


    private void initialization() {

        // Clears the window's background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);


        title.setText(getResources().getString(R.string.Plans));


        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Plans));
        }


        // When no customer is logged in, nothing is fetched, no adapter is set and pulling to
        // refresh has no listener.
        if (settings.isCustomerLogin()) {

            // getPlans runs before setUpPlans, but its results come back through the main-thread
            // scheduler, so onNext runs only after this method has set the adapter.
            getPlans();

            setUpPlans();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The old rows are dropped and the list is hidden before the reload; onNext fills
                // the list again and makes it visible if anything came back.
                plansRespArrayList.clear();

                recyclerview.setVisibility(View.GONE);

                getPlans();
            });
        }
    }

    private void getPlans() {

        // The spinner is shown before the request starts; onNext, onError and onCompleted each
        // turn it off.
        swipeRefreshLayout.setRefreshing(true);

        // The request sends the bearer token, an MD5 of the gym id, the gym id itself, the value
        // from Tools.getID and the language. The call runs on a new thread and its callbacks run
        // on the main thread.
        subscription = WebService.getInstance().getRouter().getPlansList
                (settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), "" + Tools.getID(PlansActivity.this), settings.getLanguage())
                .subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PlansResponse>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {

                swipeRefreshLayout.setRefreshing(false);

                ErrorMessage errorMessage = Tools.errorMessage(e);
                // A 503 fully signs out: the gym is unselected, the login flag is cleared and the
                // gym list replaces this screen. A 401 goes through Tools.logout, and any other
                // code only shows its message.
                if (errorMessage.getCode() == 503) {

                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);
                    Intent intent = new Intent(PlansActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();

                } else if (errorMessage.getCode() == 401) {

                    Tools.logout(PlansActivity.this);

                } else {

                    snack("" + errorMessage.getMessage());
                }

            }

            @Override
            public void onNext(PlansResponse workoutPlanResponse) {
                swipeRefreshLayout.setRefreshing(false);

                // The list is refilled in place rather than reassigned, because this field is the
                // list object that setUpPlans passed to the adapter.
                plansRespArrayList.clear();
                plansRespArrayList.addAll(workoutPlanResponse.getResponse());

                plansDaysViewAdapter.notifyDataSetChanged();

                // An empty response leaves the list hidden.
                if (plansRespArrayList.size() > 0) {

                    recyclerview.setVisibility(View.VISIBLE);

                } else {

                    recyclerview.setVisibility(View.GONE);
                }

            }
        });
    }

    private void setUpPlans() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PlansActivity.this, RecyclerView.VERTICAL, false);

        recyclerview.setLayoutManager(linearLayoutManager);

        // Only onClick acts; add, edit and delete do nothing on this screen.
        plansDaysViewAdapter = new PlansDaysAdapter(plansRespArrayList, PlansActivity.this, new OnPlansClickListener() {
            @Override
            public void onAdd(PlansResp plansResp) {

            }

            @Override
            public void onEdit(PlansResp plansResp, Plans plans) {

            }

            @Override
            public void onClick(PlansResp plansResp, Plans plans) {
                Intent intent = new Intent(PlansActivity.this, PlansDetailsActivity.class);
                // The id is sent as a string built by concatenation, so an id of 7 becomes "7".
                intent.putExtra("plan_id", "" + plans.getId());
                startActivity(intent);
            }

            @Override
            public void onDelete(PlansResp plansResp, Plans plans) {

            }
        });
        recyclerview.setAdapter(plansDaysViewAdapter);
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
            // The toolbar's up arrow uses the same path as the back key.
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
