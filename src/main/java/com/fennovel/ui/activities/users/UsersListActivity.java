/*
 * Shows a two-column, paged list of a gym's users filtered by role and search keyword, and lets
 * the user open, edit, call, message, re-subscribe or delete each one. initialization wires the
 * toolbar, role radios, swipe refresh and search box, and each of them resets the paging fields
 * and calls getUsers. getUsers fetches one page of 25 and either rebuilds the adapter through
 * setUpUsers or appends to the shared customerArrayList, while the scroll listener asks for the
 * next page. Popup actions route to other screens with request code 12, to update() for
 * subscriptions and to deleteTeam, and onActivityResult refetches when a screen reports a change.
 */
package com.fennovel.ui.activities.users;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.users.UsersAdapter;
import com.fennovel.ui.fragments.SubscriptionUpdateFragment;
import com.fennovel.ui.interfaces.OnUsersClickListener;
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

@BindLayout(R.layout.activity_userslist)
public class UsersListActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
     SearchView searchView;
    @BindView(R.id.empty_tv)
     View empty_tv;

    @BindView(R.id.control)
     View control;

    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.radio_user)
    RadioButton radio_user;
    @BindView(R.id.radio_admin)
    RadioButton radio_admin;
    @BindView(R.id.radio_reception)
    RadioButton radio_reception;


    @BindView(R.id.swiperefresh)
     SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
     RecyclerView recyclerview;

    @BindView(R.id.add)
     FloatingActionButton add;

    /**
     * Backing list shared with the adapter; getUsers clears it for a fresh first page and appends
     * to it when loading more, and deleteTeam removes from it in place.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Holds the latest request of any kind (users, subscription update or delete); only
     * usersSubscription is checked and cancelled before a new users request.
     */
    Subscription subscription;
    Subscription usersSubscription;
    UsersAdapter usersAdapter;
    /**
     * Next page to request, 1-based; every reset sets it to 1 and each successful users response
     * advances it by one.
     */
    int page = 1;
    /**
     * Role filter sent to the server: the radios map user to 1, reception to 4 and admin to 2.
     */
    int role_id = 1;
    /**
     * True only when the last response held a full page of 25 items; while false, onNext clears
     * the list instead of appending and the scroll listener will not load more.
     */
    boolean more = false;
    /**
     * When true, the next successful response builds a new adapter and scroll listener; when false
     * it only notifies the existing adapter.
     */
    boolean reload = true;

    String keyword = "";

    Intent intent;
    SubscriptionUpdateFragment subscriptionUpdateFragment;
    /**
     * Customer whose popup menu was last opened; update() sends its id.
     */
    Customer customer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        this.getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.Users));

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Users));
        }


        // Role 2, the same value the admin radio filters by, is the only one that sees the add
        // button and the role radios.
        if (Tools.getRoleID(this) == 2) {
            add.setVisibility(View.VISIBLE);
            control.setVisibility(View.VISIBLE);
        } else {
            control.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }


        // Every branch resets paging and fetches the first page for the chosen role, so switching
        // roles never appends to the previous role's list.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_user) {
                    role_id = 1;
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                } else if (checkedId == R.id.radio_reception) {
                    role_id = 4;
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                } else if (checkedId == R.id.radio_admin) {
                    role_id = 2;
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                }
            }
        });

        // The extra "1" selects user, "2" selects reception and any other value selects admin.
        // Checking a button that was not already checked fires the group listener above, which
        // performs the first fetch, so that listener must be attached before this block.
        if (getIntent().hasExtra("radio_selection")) {
            if (getIntent().getStringExtra("radio_selection").equals("1")) {
                role_id = 1;
                page = 1;
                reload = true;
                more = false;

                radio_user.setChecked(true);
                radio_reception.setChecked(false);
                radio_admin.setChecked(false);

            } else if (getIntent().getStringExtra("radio_selection").equals("2")) {
                role_id = 4;
                page = 1;
                reload = true;
                more = false;

                radio_user.setChecked(false);
                radio_reception.setChecked(true);
                radio_admin.setChecked(false);
            } else {
                role_id = 2;
                page = 1;
                reload = true;
                more = false;

                radio_user.setChecked(false);
                radio_reception.setChecked(false);
                radio_admin.setChecked(true);
            }
        } else {
            radio_user.setChecked(true);
            radio_reception.setChecked(false);
            radio_admin.setChecked(false);
        }


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Hides the list until the fresh first page arrives; onNext shows it again, or shows the
        // empty view if nothing came back.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            recyclerview.setVisibility(View.GONE);
            page = 1;
            reload = true;
            more = false;
            getUsers();
        });


        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        // Fetching happens on every text change, so submit only consumes the event.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                keyword = query;

                // A non-empty query restarts from page 1 with the new keyword. Clearing the text
                // by typing only stores the empty keyword without refetching; the close button
                // below does the full reset.
                if (query.length() > 0) {

                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();

                    return false;
                }
                return true;
            }
        });


        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);

        // Tints the close icon, search icon, hint and text with back_color.
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.back_color));

        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setHintTextColor(getResources().getColor(R.color.back_color));

        txtSearch.setTextColor(getResources().getColor(R.color.back_color));


        // Clears the query and keyword, then reloads the unfiltered first page for the current
        // role.
        closeButton.setOnClickListener(view -> {

            searchView.setQuery("", false);
            searchView.setQueryHint(UsersListActivity.this.getResources().getString(R.string.searchUser));

            keyword = "";

            page = 1;
            reload = true;
            more = false;
            getUsers();

        });
    }

    /**
     * Request code 12 is the one onActivityResult watches for a refetch.
     */
    @BindClick(R.id.add)
    private void add() {

        Intent intent = new Intent(UsersListActivity.this, UserAddActivity.class);
        startActivityForResult(intent, 12);
    }


    private void getUsers() {

        // Each start of a users request sets the spinner, and every callback path stops it.
        swipeRefreshLayout.setRefreshing(true);


        // Cancels a users request still in flight so an older page cannot arrive after the reset
        // and mix into the new list.
        if (usersSubscription != null && !usersSubscription.isUnsubscribed()) {
            usersSubscription.unsubscribe();
        }

        // The role is sent as a one-element bracketed list, e.g. role_id 4 becomes "[4]", with the
        // current page, keyword and a fixed page size of 25. Work runs on a new thread and results
        // come back on the main thread.
        subscription = usersSubscription = WebService.getInstance().getRouter()
                .getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        language, "[" + role_id + "]", page, keyword, 25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(e);

                        // A 503 clears the gym selection and login in settings, opens the gym list
                        // and closes this screen; a 401 goes through Tools.logout; any other code
                        // is shown as a snackbar.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);

                            Intent intent = new Intent(UsersListActivity.this, GymListActivity.class);
                            startActivity(intent);

                            finish();
                        } else if (message.getCode() == 401) {

                            Tools.logout(UsersListActivity.this);
                        } else {
                            Tools.snack("" + message.getMessage(), UsersListActivity.this);
                        }

                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // more is false on every reset and after any short or failed page, so in
                        // those cases the list is replaced rather than extended.
                        if (!more) {
                            customerArrayList.clear();
                        }


                        // page advances before the items are added. For example, a first page of
                        // 25 sets page to 2 and more to true, and a following page of 10 sets page
                        // to 3 and more to false, which ends further loading.
                        page++;
                        customerArrayList.addAll(usersResponse.getResponse().getData());

                        more = usersResponse.getResponse() != null &&
                                usersResponse.getResponse().getData() != null &&
                                usersResponse.getResponse().getData().size() >= 25;


                        // The adapter is built only when reload is set; later pages reuse it.
                        // reload is cleared afterwards so the next scroll-triggered page appends.
                        if (reload)
                            setUpUsers();
                        else {
                            usersAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // Visibility follows the whole accumulated list, not just the last page.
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

    /**
     * Called on every reload. Each call sets a new layout manager and adapter and replaces the
     * scroll listener.
     */
    private void setUpUsers() {

        // Two columns; the endless scroll listener below is built from this manager.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        usersAdapter = new UsersAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                // The id is passed as a string extra.
                intent = new Intent(UsersListActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id", "" + customer.getId());
                startActivity(intent);
            }

            @Override
            public void onMore(Customer customer, int position, View view) {

                // Stored so update() can use it after the subscription dialog returns.
                UsersListActivity.this.customer = customer;

                PopupMenu popup = new PopupMenu(UsersListActivity.this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.user_popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {

                    switch (item.getItemId()) {

                        // Edit and change-password share request code 12 with add, so any of them
                        // can trigger a refetch on return.
                        case R.id.change_password_btn: {
                            intent = new Intent(UsersListActivity.this, UsersChangePasswordActivity.class);
                            intent.putExtra("customer_id", "" + customer.getId());
                            intent.putExtra("customer", customer);
                            startActivityForResult(intent, 12);
                            return true;
                        }
                        case R.id.edit_btn: {
                            intent = new Intent(UsersListActivity.this, UsersUpdateActivity.class);
                            intent.putExtra("customer_id", "" + customer.getId());
                            intent.putExtra("customer", customer);
                            startActivityForResult(intent, 12);
                            return true;
                        }
                        case R.id.call_btn: {
                            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                                // Only runs with a non-empty mobile number, which is prefixed with
                                // "+2" before dialling; otherwise a snackbar says no number is
                                // attached.
                                Tools.call(UsersListActivity.this, "+2" + customer.getMobile());
                            } else {
                                snack(getResources().getString(R.string.noMobileAttached));
                            }
                            return true;
                        }
                        case R.id.whatsapp_btn: {
                            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                                intent = new Intent(Intent.ACTION_VIEW);
                                // Opens a web link carrying the same "+2"-prefixed number, handled
                                // by whatever app accepts the view intent.
                                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+2" + customer.getMobile()));
                                startActivity(intent);
                            } else {
                                snack(getResources().getString(R.string.noMobileAttached));
                            }
                            return true;
                        }
                        case R.id.update_subscription_btn: {
                            // The dialog keeps its reference in subscriptionUpdateFragment so
                            // close() and update() can dismiss it.
                            subscriptionUpdateFragment = new SubscriptionUpdateFragment(customer);
                            subscriptionUpdateFragment.show(getSupportFragmentManager(), subscriptionUpdateFragment.getTag());
                            return true;
                        }
                        case R.id.delete_user_btn: {

                            deleteTeam(customer);
                            return true;
                        }
                    }

                    // Unhandled menu ids report the click as not consumed.
                    return false;
                });

                popup.show();
            }
        });

        recyclerview.setAdapter(usersAdapter);
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads more only when at least one full page is held and the last page was full;
                // with fewer than 25 items or more false the scroll is ignored.
                if (customerArrayList != null && customerArrayList.size() >= 25 && more) {
                    reload = false;
                    getUsers();
                }
            }
        });
    }

    /**
     * Expects the subscription dialog to have been shown; subscriptionUpdateFragment is only set
     * from the popup menu.
     */
    public void close() {
        subscriptionUpdateFragment.dismiss();
    }

    /**
     * Dismisses the dialog and posts the new dates and notes for the customer last picked in the
     * popup; the list itself is not refetched, and success only shows a confirmation snackbar.
     */
    public void update(String fromdate, String todate, String notes) {
        subscriptionUpdateFragment.dismiss();
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance().getRouter()
                .updateSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        customer.getId(), fromdate, todate, notes)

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
                        ErrorMessage message = Tools.errorMessage(e);

                        // Same error handling as getUsers: 503 resets the gym selection and login,
                        // 401 logs out, and anything else is shown as a snackbar.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);

                            Intent intent = new Intent(UsersListActivity.this, GymListActivity.class);
                            startActivity(intent);

                            finish();
                        } else if (message.getCode() == 401) {

                            Tools.logout(UsersListActivity.this);
                        } else {
                            UsersListActivity.this.snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        snack(getResources().getString(R.string.subscribeDateAdded));

                    }
                });
    }

    /**
     * Sends a delete request for the customer. Errors only stop the spinner without a message, and
     * the list changes only when the response's status flag is true.
     */
    private void deleteTeam(Customer customer) {

        swipeRefreshLayout.setRefreshing(true);


        subscription = WebService.getInstance().getRouter()
                .deleteTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId())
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

                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {

                        swipeRefreshLayout.setRefreshing(false);

                        if (tokenResponse.getError().isStatus()) {
                            // Removes the item locally instead of refetching, so paging state and
                            // the scroll position stay as they are.
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 12 comes from add, edit and change-password. A refetch from page 1 happens only
        // on RESULT_OK with an "update" extra equal to "true"; on RESULT_OK the returned data is
        // read without a null check.
        if (12 == requestCode) {


            if (resultCode == RESULT_OK) {

                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    reload = true;
                    more = false;
                    page = 1;
                    getUsers();
                }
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

        // The toolbar up arrow goes through onBackPressed, which simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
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
