/*
 * Shows a customer's service history as a paged list with swipe-to-refresh, and lets the customer
 * ask for a refund on any entry. getServicesHistory fetches one page off the main thread and
 * handles the result on the main thread. Its onNext either replaces or appends rows, moves the
 * page counter forward, and on a fresh load builds the adapter and endless-scroll listener through
 * setUp. A pull-to-refresh and a successful refund both reset page, more and reload and then fetch
 * again from page one. The status field records whether any refund succeeded and goes back to the
 * caller as the "update" extra when the screen closes.
 */
package com.fennovel.ui.activities.services;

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
import com.fennovel.data.model.Services;
import com.fennovel.data.response.ServicesHistoryResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.services.ServicesHistoryAdapter;
import com.fennovel.ui.interfaces.OnServiceClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_notifications_list)
public class ServicesHistoryActivity extends AppActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the most recent request; every history or refund call overwrites it.
     */
    Subscription subscription;
    ArrayList<Services> servicesArrayList = new ArrayList<>();
    ServicesHistoryAdapter servicesHistoryAdapter;
    /**
     * Next page number to request; onNext increments it only after a full page.
     */
    int page = 1;
    /**
     * more is true when the last page held at least 10 rows, so another page may exist; when
     * false, the next response clears the list instead of appending. reload makes the next
     * response rebuild the adapter through setUp.
     */
    boolean more = true, reload = true;
    String customer_id;
    /**
     * Stays "false" until a refund succeeds, then becomes "true"; onBackPressed returns it to the
     * caller.
     */
    String status = "false";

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

        title.setText(getResources().getString(R.string.servicesHistory));
        // An explicit customer_id extra wins; otherwise the value from Tools.getID is turned into
        // a string by concatenating it with "".
        if (getIntent().hasExtra("customer_id"))
            customer_id = getIntent().getStringExtra("customer_id");
        else customer_id = Tools.getID(this) + "";
        // History is fetched and the refresh listener attached only for a logged-in customer;
        // otherwise the list stays empty.
        if (settings.isCustomerLogin()) {
            getServicesHistory();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Setting more to false makes onNext clear the old rows, and reload rebuilds
                    // the adapter, so the list restarts from page one instead of growing.
                    page = 1;
                    more = false;
                    reload = true;
                    recyclerview.setVisibility(View.GONE);
                    getServicesHistory();
                }
            });
        }
    }

    private void getServicesHistory() {
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an md5 of the gym id, the gym id itself, the customer id, the
        // current page and the language; the work runs on a new thread and callbacks arrive on the
        // main thread.
        subscription = WebService.getInstance().getRouter().getServicesHistoryList(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id, page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        ErrorMessage messageError = Tools.errorMessage(e);
                        // A 503 clears the login and gym selection, opens the gym list and
                        // finishes this screen; a 401 is passed to Tools.logout; any other code
                        // shows its message.
                        if (messageError.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ServicesHistoryActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (messageError.getCode() == 401)
                            Tools.logout(ServicesHistoryActivity.this);
                        else snack("" + messageError.getMessage());
                        // After a failure, the list or the empty view is shown based on the rows
                        // already loaded, so earlier pages stay visible.
                        recyclerview.setVisibility(servicesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesHistoryResponse trainingSessionsListResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clears only when more is false, as after a refresh, a refund or a short
                        // last page; on the first load more starts true but the list is already
                        // empty.
                        if (!more) {
                            servicesArrayList.clear();
                        }
                        // Ten rows is treated as a full page. Example: page 1 returns 10 rows, so
                        // more becomes true and page becomes 2; page 2 then returns 4 rows, so
                        // more becomes false and page stays 2.
                        if (trainingSessionsListResponse.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else more = false;
                        servicesArrayList.addAll(trainingSessionsListResponse.getResponse().getData());

                        // reload is set back to false after a rebuild, so later pages only notify
                        // the existing adapter.
                        if (reload) {
                            // setUp gives the adapter this same servicesArrayList instance, which
                            // is why later pages only need notifyDataSetChanged.
                            setUp();
                            reload = false;
                        } else servicesHistoryAdapter.notifyDataSetChanged();

                        if (servicesArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds a vertical layout manager, an adapter with a refund-on-tap listener and an
     * endless-scroll listener; it is called each time onNext sees reload set to true.
     */
    private void setUp() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        servicesHistoryAdapter = new ServicesHistoryAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(final Services services, int position) {
                // Tapping a row asks for confirmation first; only the refund button calls
                // refundService, and cancel passes a null listener.
                new AlertDialog.Builder(ServicesHistoryActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.refundService) + " (" + services.getName() + ")")
                        .setMessage(getResources().getString(R.string.refundServiceMessage))
                        .setImage(R.drawable.ic_request)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.refund), new com.fennovel.utilities.dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                refundService(services);
                            }
                        })
                        .build();
            }

            @Override
            public void onMore(Services services, int position, View view) {

            }

        });
        recyclerview.setAdapter(servicesHistoryAdapter);
        // Removes the endless listener from an earlier setUp so that repeated rebuilds don't stack
        // listeners and fire duplicate page requests.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when at least one full page is loaded and the last
                // response was full; page was already advanced in onNext.
                if (servicesArrayList != null && servicesArrayList.size() >= 10 && more) {
                    getServicesHistory();
                }
            }
        });
    }

    private void refundService(Services services) {
        swipeRefreshLayout.setRefreshing(true);
        // Refunds one service by its id for the current customer, using the same token and gym
        // parameters as the history request.
        subscription = WebService.getInstance().getRouter().refundService(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId(), customer_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage messageError = Tools.errorMessage(e);
                        snack("" + messageError.getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A refund counts as done only when the response's error object reports
                        // status true; any other response ends silently apart from stopping the
                        // spinner.
                        if (response.getError().isStatus()) {
                            snack(getResources().getString(R.string.serviceRefunded));
                            // Marks the result as changed for the caller, then resets paging
                            // exactly as a refresh does so the list reloads from page one.
                            status = "true";
                            page = 1;
                            more = false;
                            reload = true;
                            recyclerview.setVisibility(View.GONE);
                            getServicesHistory();
                        }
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

        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed so the result extra is set here
            // too.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and puts status in the "update" extra, so the caller can
        // tell whether any refund succeeded.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(RESULT_OK, i);
        finish();
    }
}
