/*
 * Shows who reserved one gym slot. onCreate reads the GymSlots extra and the optional day, fills
 * the header, attaches the adapter to the users list and then calls getUsers; pulling down calls
 * getUsers again. getUsers asks the server for the slot's reservers and, back on the main thread,
 * replaces the contents of users in place, which the adapter reads from, then shows or hides
 * users_lay. Tapping a row opens UsersProfileActivity for that member; the adapter's approve and
 * cancel callbacks do nothing here.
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
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.GymSlots;
import com.fennovel.data.response.GymReservationUsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.classes.ClassesUsersAdapter;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Who reserved a slot (extra gymSlots; day and section_id narrow it when given): each member opens
 * the member's profile.
 */
@BindLayout(R.layout.activity_gym_reservation_users)
public class GymReservationUsersActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview;
    @BindView(R.id.users_lay)
    View users_lay;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.time)
    TextView time;

    /**
     * Handed to ClassesUsersAdapter once and afterwards only cleared and refilled, never replaced,
     * so the adapter always sees the current rows.
     */
    final ArrayList<Customer> users = new ArrayList<>();
    GymSlots gymSlots;
    String dayValue;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.gymReservations));
        gymSlots = (GymSlots) getIntent().getSerializableExtra("gymSlots");
        // A missing day extra becomes the empty string, so later code can call isEmpty and the
        // request always gets a non-null day.
        dayValue = getIntent().getStringExtra("day") != null ? getIntent().getStringExtra("day") : "";
        // An empty day leaves the day label blank instead of formatting it.
        day.setText(dayValue.isEmpty() ? "" : Tools.convertDateExpire(dayValue, this));
        // With from "08:00", to "09:00" and time 0 the label reads "08:00 : 09:00", then two tabs
        // and the morning label; any time other than 0 takes the evening label.
        time.setText(gymSlots.getFrom() + " : " + gymSlots.getTo() + "\t\t"
                + getString(gymSlots.getTime() == 0 ? R.string.startMorning : R.string.startEvening));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(new ClassesUsersAdapter(users, this, false, new OnClassUsersClickListener() {
            @Override
            public void onItemClick(Customer customer, int position) {
                // The profile screen gets the member id as a string extra, hence the concatenation
                // with an empty string.
                startActivity(new Intent(GymReservationUsersActivity.this, UsersProfileActivity.class)
                        .putExtra("customer_id", "" + customer.getId()));
            }

            @Override
            public void onApproveClick(Customer customer, int position) {
            }

            @Override
            public void onCancelClick(Customer customer, int position) {
            }
        }));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        // Pull-to-refresh runs the same request as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::getUsers);
        getUsers();
    }

    private void getUsers() {
        // The spinner shows on the first load too, not only after a pull; each callback below
        // turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, Tools.md5 of the gym id, the gym id, the slot id, the day
        // (possibly empty) and section_id, which is 0 when that extra is absent; the work runs on
        // a new thread and the answer arrives on the main thread.
        subscription = WebService.getInstance().getRouter().getGymReservationsUsers(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gymSlots.getId(),
                dayValue, getIntent().getIntExtra("section_id", 0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymReservationUsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 401 ends the session through Tools.logout instead of showing the
                        // message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(GymReservationUsersActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(GymReservationUsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing first means a null response leaves an empty list rather than
                        // the previous rows.
                        users.clear();
                        if (response.getResponse() != null) {
                            users.addAll(response.getResponse());
                        }
                        recyclerview.getAdapter().notifyDataSetChanged();
                        // With no reservers the whole list area is hidden.
                        users_lay.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
