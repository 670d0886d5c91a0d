/*
 * Shows the approved users that come with the logged-in customer's profile in a two-column grid,
 * inside a MainActivity parent that owns the title and tabs. When a customer is logged in,
 * initialization builds the adapter first and then fetches, so each reply can clear and refill
 * customerArrayList and notify the adapter. There is no paging or search. Tapping a user opens
 * their profile, and each user's popup menu offers edit, password change, a phone call and a
 * WhatsApp chat. Swipe to refresh repeats the same single request.
 */
package com.fennovel.ui.activities.team;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.users.UsersChangePasswordActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.activities.users.UsersUpdateActivity;
import com.fennovel.ui.adapters.users.UsersAdapter;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_team_userslist)
public class TeamUsersListActivity extends AppActivity {
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Created once in setUpUsers over customerArrayList before the first request, so onNext only
     * has to notify it.
     */
    UsersAdapter usersAdapter;
    /**
     * Replaced in full by every successful reply, so it holds only the latest approved-users list.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    Subscription subscription;
    /**
     * Shared by every navigation action below; each branch assigns a new Intent before starting
     * it.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * getParent is cast to MainActivity to set the title, so this activity must run as a child of
     * MainActivity, or the cast throws ClassCastException.
     */
    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.users));

        // Without a logged-in customer nothing is built or fetched, and the refresh gesture gets
        // no listener, so the screen stays empty.
        if (settings.isCustomerLogin()) {
            setUpUsers();
            getUsers();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh hides the grid and repeats the same request; with no paging there is
                    // no state to reset.
                    recyclerview.setVisibility(View.GONE);
                    getUsers();
                }
            });
        }
    }

    /**
     * Fetches the profile for the id from Tools.getID, sending the gym id raw and md5-hashed along
     * with the current language; the user list is read from that profile reply.
     */
    private void getUsers() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getUserProfile(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        Tools.getID(TeamUsersListActivity.this), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        // Error code 503 clears the login and gym selection and returns to the gym
                        // list, 401 calls Tools.logout, and other errors show the message and keep
                        // whatever list is already shown.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TeamUsersListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(TeamUsersListActivity.this);
                        } else {
                            Tools.snack("" + error.getMessage(), TeamUsersListActivity.this);
                            recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                            empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Every reply replaces the list, so a refresh that returns fewer users
                        // drops the missing ones; when the reply's list is null the list stays
                        // empty and empty_tv is shown.
                        customerArrayList.clear();
                        if (response.getResponse().getUsers_approvered() != null) {
                            customerArrayList.addAll(response.getResponse().getUsers_approvered());
                        }
                        // Notifying works because setUpUsers created the adapter before the first
                        // getUsers call in initialization.
                        usersAdapter.notifyDataSetChanged();
                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void setUpUsers() {
        recyclerview.setLayoutManager(new GridLayoutManager(TeamUsersListActivity.this, 2));
        usersAdapter = new UsersAdapter(customerArrayList, TeamUsersListActivity.this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                // The profile screen is keyed by getUser_id, while edit and password change below
                // pass getId together with the whole customer.
                intent = new Intent(TeamUsersListActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id", customer.getUser_id() + "");
                startActivity(intent);
            }

            @Override
            public void onMore(Customer customer, int position, View view) {
                PopupMenu popupMenu = new PopupMenu(TeamUsersListActivity.this, view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.user_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit_btn:
                                intent = new Intent(TeamUsersListActivity.this, UsersUpdateActivity.class);
                                intent.putExtra("customer_id", customer.getId() + "");
                                intent.putExtra("customer", customer);
                                startActivity(intent);
                                return true;
                            case R.id.change_password_btn:
                                intent = new Intent(TeamUsersListActivity.this, UsersChangePasswordActivity.class);
                                intent.putExtra("customer_id", customer.getId() + "");
                                intent.putExtra("customer", customer);
                                startActivity(intent);
                                return true;
                            case R.id.call_btn:
                                // A call needs a non-empty mobile number, which gets the fixed
                                // prefix "+2" before Tools.call; otherwise a snackbar says no
                                // mobile is attached.
                                if (customer.getMobile() != null && !customer.getMobile().isEmpty())
                                    Tools.call(TeamUsersListActivity.this, "+2" + customer.getMobile());
                                else
                                    snack(getResources().getString(R.string.noMobileAttached));

                                return true;
                            case R.id.whatsapp_btn:
                                // The WhatsApp chat opens as a view intent on a send link carrying
                                // the same "+2"-prefixed number, so the system picks the app that
                                // handles it.
                                if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                                    intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "+2" + customer.getMobile()));
                                    startActivity(intent);
                                } else
                                    snack(getResources().getString(R.string.noMobileAttached));

                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });
        recyclerview.setAdapter(usersAdapter);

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

    /**
     * Back switches the parent MainActivity to tab 0 instead of finishing this child activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) getParent()).switchTab(0);
    }
}
