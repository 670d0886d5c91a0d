/*
 * Shows the slots of one reservation section for the morning or the evening, and lets the user
 * book or cancel them. onCreate reads the Services object from the intent and wires the adapter's
 * two callbacks. It then opens on the morning through showTime(0), which marks the chosen tab and
 * reloads through getReservations. reserve() picks a cancel or a book request from the slot's
 * is_requested flag, and on success sets status and reloads. status goes back to the caller in
 * onBackPressed, which both the back key and the toolbar's up arrow reach.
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
import com.fennovel.data.model.GymReservation;
import com.fennovel.data.model.GymSlots;
import com.fennovel.data.model.Services;
import com.fennovel.data.response.GymReservationResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.gym.reservation.GymReservationAdapter;
import com.fennovel.ui.interfaces.OnGymReservationClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One reservation section's slots (extra services), by day, morning or evening: a member reserves
 * a slot that has room and cancels an own reservation; a full slot is refused. Staff see who
 * reserved a slot (GymReservationUsersActivity); an admin's add button manages the section's slots
 * (GymSlotsListActivity). Returns "update" = "true" after a change.
 */
@BindLayout(R.layout.activity_gym_reservation_list)
public class GymReservationListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.morning)
    TextView morning;
    @BindView(R.id.evening)
    TextView evening;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.add)
    View add;

    /**
     * Shared with the adapter and refilled in place on each load.
     */
    final ArrayList<GymReservation> days = new ArrayList<>();
    GymReservationAdapter reservationAdapter;
    Services services;
    Subscription subscription;
    /** Ends a request's progress, whatever its answer. */
    final Runnable done = () -> swipeRefreshLayout.setRefreshing(false);
    /** 0 morning, 1 evening, as the slots store it. */
    int time = 0;
    /**
     * Sent back as the update extra. It becomes "true" after any successful book or cancel and
     * never returns to "false".
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        // The section is required: with no services extra the next line fails, and every request
        // here sends its id.
        services = (Services) getIntent().getSerializableExtra("services");
        title.setText(services.getName());
        text.setText(getString(R.string.reserveTime));
        morning.setText(getString(R.string.startMorning));
        evening.setText(getString(R.string.startEvening));
        // The add button needs both a login and an admin account.
        add.setVisibility(settings.isCustomerLogin() && settings.isAdmin() ? View.VISIBLE : View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        reservationAdapter = new GymReservationAdapter(days, this, new OnGymReservationClickListener() {
            @Override
            public void onReserve(GymReservation day, GymSlots slot) {
                // Booking goes through reserve(), which sends guests to the login screen first.
                reserve(day, slot);
            }

            @Override
            public void onClick(GymReservation day, GymSlots slot) {
                // Only roles above 1 open the list of who reserved; by getRoleID's values that
                // leaves out members (1) and guests (0).
                if (Tools.getRoleID(GymReservationListActivity.this) > 1) {
                    startActivity(new Intent(GymReservationListActivity.this, GymReservationUsersActivity.class)
                            .putExtra("gymSlots", slot).putExtra("day", day.getDay()).putExtra("section_id", services.getId()));
                }
            }
        });
        recyclerview.setAdapter(reservationAdapter);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::getReservations);
        // Starts on the morning; this is also the first load, since showTime ends in
        // getReservations.
        showTime(0);
    }

    @BindClick(R.id.morning)
    private void morning() {
        showTime(0);
    }

    @BindClick(R.id.evening)
    private void evening() {
        showTime(1);
    }

    private void showTime(int time) {
        // Stored before the reload because getReservations sends this field as the time to ask
        // for.
        this.time = time;
        // The chosen tab gets back_color behind white text and the other tab the reverse, so
        // exactly one looks selected.
        morning.setBackgroundColor(ContextCompat.getColor(this, time == 0 ? R.color.back_color : R.color.white));
        morning.setTextColor(ContextCompat.getColor(this, time == 0 ? R.color.white : R.color.back_color));
        evening.setBackgroundColor(ContextCompat.getColor(this, time == 1 ? R.color.back_color : R.color.white));
        evening.setTextColor(ContextCompat.getColor(this, time == 1 ? R.color.white : R.color.back_color));
        getReservations();
    }

    private void getReservations() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().getGymReservations(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this),
                time, services.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<GymReservationResponse>(GymReservationListActivity.this, done) {
                    @Override
                    public void onNext(GymReservationResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Each load replaces the days, so switching tabs never mixes morning and
                        // evening slots.
                        days.clear();
                        if (response.getResponse() != null) {
                            days.addAll(response.getResponse());
                        }
                        reservationAdapter.notifyDataSetChanged();
                        recyclerview.setVisibility(days.isEmpty() ? View.GONE : View.VISIBLE);
                        empty_tv.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void reserve(GymReservation day, GymSlots slot) {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
            return;
        }
        // A non-zero is_requested means this user already holds the slot, so the tap cancels it.
        boolean booked = slot.getIs_requested() != 0;
        // A new booking is refused before any request when getCapacity() is at least getTotal().
        // For example, capacity 10 and total 10 shows timeFull, while capacity 9 and total 10 goes
        // on. Cancelling is never blocked here.
        if (!booked && slot.getCapacity() >= slot.getTotal()) {
            snack(getString(R.string.timeFull));
            return;
        }
        int gymId = settings.getGymSetting().getId();
        // Both calls take the same arguments and differ only in endpoint, so the choice is made
        // once here.
        Observable<TokenResponse> request = booked
                ? WebService.getInstance().getRouter().cancelReserveGymTime(settings.getCustomerTokenBearer(), Tools.md5(gymId),
                gymId, Tools.getID(this), slot.getId(), day.getDay(), language, services.getId())
                : WebService.getInstance().getRouter().reserveGymTime(settings.getCustomerTokenBearer(), Tools.md5(gymId),
                gymId, Tools.getID(this), slot.getId(), day.getDay(), language, services.getId());
        swipeRefreshLayout.setRefreshing(true);
        subscription = request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(GymReservationListActivity.this, done) {
                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // Marks that the caller's data changed, then reloads so the slot's
                            // counts and flag come from the server.
                            status = "true";
                            // booked holds the state before the tap, so true means a cancel was
                            // just made.
                            snack(getString(booked ? R.string.bookCancel : R.string.timeBooked));
                            getReservations();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void manageSlots() {
        // Request code 12 is matched in onActivityResult.
        startActivityForResult(new Intent(this, GymSlotsListActivity.class).putExtra("services", services), 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, including a cancelled one, once the slot screen closes.
        if (12 == requestCode) {
            getReservations();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the overridden onBackPressed, so it returns the same
            // result as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Stops a request that is still running, so its answer does not reach a closing screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The result is always RESULT_OK; the caller tells a change from no change by the update
        // extra.
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        // Finishes directly, without calling super.onBackPressed().
        finish();
    }
}
