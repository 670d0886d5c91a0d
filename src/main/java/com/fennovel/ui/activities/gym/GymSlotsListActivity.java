/*
 * Shows the time slots of one gym service in a list split into morning and evening tabs, and lets
 * an admin add, edit and delete slots. The service comes from the launching intent. Every server
 * call sends the bearer token, Tools.md5 of the gym setting id, that id and the service id; it
 * runs on a new thread and reports back on the main thread. Each successful change reloads the
 * list through getGymSlots, whose result refills the shared backing list and re-applies the
 * current tab's filter. Errors go through showError, and leaving the screen returns whether any
 * change succeeded.
 */
package com.fennovel.ui.activities.gym;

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
import com.fennovel.data.model.GymSlots;
import com.fennovel.data.model.Services;
import com.fennovel.data.response.GymSlotsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.gym.GymSlotsAdapter;
import com.fennovel.ui.interfaces.OnGymSlotsClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;
import com.fennovel.utilities.dialog.TimeSlotsDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_slot_list)
public class GymSlotsListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.morning)
    TextView morning;
    @BindView(R.id.evening)
    TextView evening;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addItem)
    TextView addItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built once in setUp over gymSlotsArrayList; it must exist before any response arrives or a
     * tab is chosen, because both call into it.
     */
    GymSlotsAdapter gymSlotsAdapter;
    /**
     * Handed to the adapter in setUp; responses clear and refill this same instance and then
     * notify the adapter, and the field is never assigned a new list.
     */
    ArrayList<GymSlots> gymSlotsArrayList = new ArrayList<>();

    /**
     * Selected tab: 0 for morning, 1 for evening. It picks the filter re-applied after each load
     * and is passed to the slot dialog when adding.
     */
    int time = 0;
    /**
     * Service whose slots are shown, read from the "services" intent extra; every request sends
     * its id, so it must be set before the first call.
     */
    Services services;
    /**
     * Holds only the most recently started request, since each call overwrites it.
     */
    Subscription subscription;
    /**
     * Stays the text "false" until an add, update or delete gets a true error status back, then
     * becomes "true"; onBackPressed returns it as the "update" extra.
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
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getResources().getString(R.string.reserveTime));

        // The add control is shown only to admin users.
        if (settings.isAdmin()) {
            addItem.setVisibility(View.VISIBLE);
        } else {
            addItem.setVisibility(View.GONE);
        }

        // services must be read and setUp must build the adapter before getGymSlots, since the
        // request uses services.getId() and its response notifies and filters through the adapter.
        services = (Services) getIntent().getSerializableExtra("services");
        setUp();
        getGymSlots();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh empties the list, then fetches again; the response clears it
                // once more before refilling.
                gymSlotsArrayList.clear();
                getGymSlots();
            }
        });
    }


    private void getGymSlots() {
        // The spinner stays on until one of the subscriber callbacks turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // Work runs on a new thread while results are observed on the main thread, because every
        // callback touches views.
        subscription = WebService.getInstance()
                .getRouter()
                .getGymSlots(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<GymSlotsResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);

                                showError(e);
                            }

                            @Override
                            public void onNext(GymSlotsResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                gymSlotsArrayList.clear();
                                gymSlotsArrayList.addAll(response.getResponse());
                                gymSlotsAdapter.notifyDataSetChanged();

                                // Re-applies the current tab's filter to the fresh data, so a
                                // reload keeps the same tab. Example: with time 1, a refresh ends
                                // in evening(), which filters on "1".
                                if (time == 0) {
                                    morning();
                                } else {
                                    evening();
                                }
                            }
                        }
                );
    }


    private void setUp() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tapping a slot opens GymReservationUsersActivity with the slot under the "gymSlots"
        // extra.
        gymSlotsAdapter = new GymSlotsAdapter(gymSlotsArrayList, this, new OnGymSlotsClickListener() {
            @Override
            public void onItemClick(GymSlots gymSlots, int position) {
                Intent intent = new Intent(GymSlotsListActivity.this, GymReservationUsersActivity.class);
                intent.putExtra("gymSlots", gymSlots);
                startActivity(intent);
            }

            @Override
            public void onItemEdit(GymSlots gymSlots, int position) {
                // The dialog is seeded with the tapped slot; on confirm, whatever slot the builder
                // holds goes to updateGymSlots, which sends its id, from, to and time.
                TimeSlotsDialog.Builder builder = new TimeSlotsDialog.Builder(GymSlotsListActivity.this);
                builder.setGymSlots(gymSlots).setPositiveButton(new OnClickListener() {
                    @Override
                    public void onClick() {
                        updateGymSlots(builder.getGymSlots());
                    }
                }).build();
            }

            @Override
            public void onItemDelete(GymSlots gymSlots, int position) {
                // Deletion waits for confirmation: the cancel button has no listener, and only the
                // delete button calls deleteGymSlots.
                new AlertDialog.Builder(GymSlotsListActivity.this).setType(10)
                        .setTitle(getResources().getString(R.string.deleteGymSlots))
                        .setMessage(getResources().getString(R.string.deleteGymSlotsMessage))
                        .setImage(R.drawable.ic_delete_comment)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteGymSlots(gymSlots);
                            }
                        }).build();
            }

        });
        recyclerView.setAdapter(gymSlotsAdapter);
    }


    /**
     * Sends the slot id and service id; the list reloads and status flips only when the response's
     * error object reports a true status.
     */
    private void deleteGymSlots(GymSlots gymSlots) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .deleteGymSlots(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        gymSlots.getId(),
                        services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure stops the spinner and is handled as in getGymSlots.
                                swipeRefreshLayout.setRefreshing(false);
                                showError(e);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A reply with a false status just stops the spinner, leaving the
                                // list and status unchanged.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    getGymSlots();
                                }
                            }
                        }
                );
    }


    /**
     * Sends from, to and time with the service but no slot id, since the slot is new; success
     * reloads the list and sets status.
     */
    private void addGymSlots(GymSlots gymSlots) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .addGymSlots(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        gymSlots.getFrom(),
                        gymSlots.getTo(),
                        gymSlots.getTime(),
                        services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                showError(e);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    getGymSlots();
                                }
                            }
                        }
                );
    }


    /**
     * Like addGymSlots but also sends the slot id, so the server can tell which slot to change.
     */
    private void updateGymSlots(GymSlots gymSlots) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance()
                .getRouter()
                .updateGymSlots(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        gymSlots.getId(),
                        gymSlots.getFrom(),
                        gymSlots.getTo(),
                        gymSlots.getTime(),
                        services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                                showError(e);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    getGymSlots();
                                }
                            }
                        }
                );
    }

    /**
     * Chooses one of three outcomes by the code Tools.errorMessage extracts. 503 logs out, clears
     * gym selection and customer login, opens GymListActivity and finishes this screen. 401 hands
     * off to Tools.logout, and any other code shows the message in a snackbar.
     */
    private void showError(Throwable e) {
        ErrorMessage errorMessage = Tools.errorMessage(e);
        if (errorMessage.getCode() == 503) {
            settings.logout();
            settings.setGymSelected(false);
            settings.setCustomerLogin(false);
            Intent intent = new Intent(GymSlotsListActivity.this, GymListActivity.class);
            startActivity(intent);
            finish();
        } else if (errorMessage.getCode() == 401) {
            Tools.logout(GymSlotsListActivity.this);
        } else {
            snack("" + errorMessage.getMessage());
        }
    }

    @BindClick(R.id.addItem)
    private void addItem() {

        // setGymSlots(null) opens the dialog empty and setGymTime(time) passes the current tab, 0
        // or 1; on confirm the builder's slot goes to addGymSlots.
        TimeSlotsDialog.Builder builder = new TimeSlotsDialog.Builder(this);
        builder.setGymSlots(null).setGymTime(time).setPositiveButton(new OnClickListener() {
            @Override
            public void onClick() {
                addGymSlots(builder.getGymSlots());
            }
        }).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 4 with RESULT_OK, an "update" extra equal to "true" and a
        // non-null "text" extra; the null check runs before equals so a missing extra does not
        // throw.
        if (4 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (
                        data.getStringExtra("update") != null &&
                                data.getStringExtra("update").equals("true") &&
                                data.getStringExtra("text") != null
                        ) {
                    getGymSlots();
                }
            }
        }
    }

    /**
     * Sets time to 0, styles morning as selected and evening as plain, swaps the heading text and
     * filters the adapter on "0"; getGymSlots also calls it after each load.
     */
    @BindClick(R.id.morning)
    void morning() {
        time = 0;
        evening.setBackgroundResource(R.drawable.round_white_right);
        morning.setBackgroundResource(R.drawable.round_appcolor_left);

        evening.setTextColor(getResources().getColor(R.color.back_color));
        morning.setTextColor(getResources().getColor(R.color.white));
        text.setText(getResources().getString(R.string.startMorning));

        gymSlotsAdapter.getFilter().filter("0");
    }


    /**
     * Mirror of morning: sets time to 1, highlights evening, shows the evening heading and filters
     * the adapter on "1".
     */
    @BindClick(R.id.evening)
    void evening() {
        time = 1;
        evening.setBackgroundResource(R.drawable.round_appcolor_right);
        morning.setBackgroundResource(R.drawable.round_white_left);

        evening.setTextColor(getResources().getColor(R.color.white));
        morning.setTextColor(getResources().getColor(R.color.back_color));
        text.setText(getResources().getString(R.string.startEvening));

        gymSlotsAdapter.getFilter().filter("1");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so the same result is set either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK; the caller learns from the "update" extra whether slots
        // changed: "true" after any successful add, update or delete, otherwise "false".
        Intent resultIntent = new Intent();
        resultIntent.putExtra("update", status);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


}
