/*
 * Shows a paged, searchable list of expired users fetched from the web service and lets the user
 * act on each one through a popup menu. getUsers asks for one page of 25 at a time. Its result
 * handler either replaces or appends to customerArrayList, depending on the more flag, and then
 * either rebuilds the adapter through setUpUsers or just notifies it, depending on reload.
 * Pull-to-refresh, typing a search, clearing the search and a returned request-code-12 result all
 * reset page, reload and more before calling getUsers, so the next response starts a fresh list.
 * The popup menu stores the chosen customer, which the subscription update flow later sends
 * through update.
 */
package com.fennovel.ui.activities.users;

import android.app.Activity;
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
import com.fennovel.ui.adapters.users.UsersExpiredAdapter;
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
public class UsersExpiredActivity extends AppActivity {

    //region General
    @BindView(R.id.control)                 View control;
    /**
     * Reused for every navigation from this screen; each handler overwrites it before starting an
     * activity, so it carries nothing between actions.
     */
    Intent intent;
    /**
     * Backing list shared with UsersExpiredAdapter: the getUsers handler clears or appends to it
     * and deleteTeam removes from it, after which the adapter is notified rather than given a new
     * list.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    @BindView(R.id.add)                     FloatingActionButton add;
    @BindView(R.id.toolbar)                 Toolbar toolbar;
    @BindView(R.id.title)                   TextView title;
    @BindView(R.id.recyclerview)            RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)            SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.radio)                   RadioGroup radio;
    @BindView(R.id.empty_tv)                View empty_tv;
    UsersExpiredAdapter usersAdapter;
    /**
     * A new instance is created each time the popup's subscription item is chosen; close and
     * update dismiss whichever instance was last shown.
     */
    SubscriptionUpdateFragment subscriptionUpdateFragment;
    /**
     * The customer last picked from a row's popup menu; update sends its id, so a popup selection
     * must come before update.
     */
    Customer customer;
    /**
     * Holds whichever request was started last, whether from getUsers, deleteTeam or update.
     */
    Subscription subscription;
    /**
     * Tracks only the list request, so a new search can cancel an in-flight page before asking for
     * another.
     */
    private Subscription usersSubscription;
    @BindView(R.id.searchView)              SearchView searchView;
    //endregion

    //region Variables
    int page=1,role_id=1;
    /**
     * page is the next page to request, and role_id is sent unchanged as 1. more is true while the
     * last page came back full, and it also decides whether the next response appends (true) or
     * replaces the list (false). reload makes the next response rebuild the adapter.
     */
    boolean more=false,reload=true;
    /**
     * Current search text, sent with every list request and set back to empty by the close button.
     */
    String keyword="";
    //endregion

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initialization, which reads the bound views.
        Spork.bind(this);
        initialization();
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
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, which simply finishes the activity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Initialization
    private void initialization(){
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.Users));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Users));
        }
        // The add button is shown only when Tools.getRoleID returns 2.
        if (Tools.getRoleID(this)==2) add.setVisibility(View.VISIBLE); else add.setVisibility(View.GONE);
        control.setVisibility(View.GONE);
        // Without a customer login no list is fetched and pull-to-refresh gets no listener, though
        // the search view below is still set up.
        if (settings.isCustomerLogin()){
            getUsers();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Resetting page to 1, with more false and reload true, makes the next
                            // response clear the list and rebuild the adapter instead of
                            // appending.
                            recyclerview.setVisibility(View.GONE);
                            page = 1;
                            reload = true;
                            more = false;
                            getUsers();
                        }
                    }
            );
        }
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true consumes the submit, so SearchView does not fire its searchable
                // intent; results already follow each keystroke.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // The keyword is stored even when empty, but only a non-empty query starts a
                // fetch; the close button handles clearing.
                keyword=query;
                if (query.length()>0){
                    // Cancelling the pending list request stops a response for an older keyword
                    // from arriving after the new one.
                    if (usersSubscription != null && !usersSubscription.isUnsubscribed()) usersSubscription.unsubscribe();
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                    return false;
                }
                return true;
            }
        });
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.back_color));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the query to empty without submitting leaves onQueryTextChange doing
                // nothing, so this handler resets the paging state and fetches by itself.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchUser));
                keyword="";
                page = 1;
                reload = true;
                more = false;
                getUsers();
            }
        });
    }
    //endregion

    //region Get Users
    private void getUsers(){
        // Each call sends the token, the md5 of the gym id, the gym id, language, role_id, the
        // current page, the keyword and a page size of 25; the response is handled on the main
        // thread.
        swipeRefreshLayout.setRefreshing(true);
        // Both fields hold the new request, but the search listener checks only usersSubscription
        // for cancellation.
        subscription = usersSubscription = WebService.getInstance().getRouter().getUsersExpired(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                language,
                role_id,
                page,
                keyword,
                25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops onLoadMore from fetching and makes the next success
                        // replace the list.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login and gym selection and returns to the gym list,
                        // and a 401 goes through Tools.logout. Any other error keeps the current
                        // rows, shows the message and toggles the list or empty view by row count.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersExpiredActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersExpiredActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage()+"", UsersExpiredActivity.this);
                            recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                            empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // more still holds the previous page's result here: false after a reset
                        // means replace, and true means this is a follow-on page to append.
                        if (!more) customerArrayList.clear();
                        // Example: a first load returns 25 rows, so page becomes 2 and more
                        // becomes true. Scrolling to the end fetches page 2, which returns 10
                        // rows; they are appended for 35 in total, page becomes 3 and more becomes
                        // false, which ends paging.
                        page++;
                        if ((response.getResponse() != null) && (response.getResponse().getData()!=null)) customerArrayList.addAll(response.getResponse().getData());
                        // A page counts as full, meaning more rows are expected, only when it
                        // holds at least 25 rows; a null response or null data counts as the last
                        // page.
                        more = (response.getResponse() != null) && (response.getResponse().getData()!=null) && (response.getResponse().getData().size() >= 25);
                        // The first response after a reset builds a new adapter and scroll
                        // listener; later pages only notify the existing adapter.
                        if (reload ) setUpUsers(); else usersAdapter.notifyDataSetChanged();
                        reload = false;
                        // Exactly one of the list and the empty view is left visible, chosen by
                        // whether any rows are held.
                        if (customerArrayList.size()>0){recyclerview.setVisibility(View.VISIBLE);empty_tv.setVisibility(View.GONE);}
                        else {recyclerview.setVisibility(View.GONE);empty_tv.setVisibility(View.VISIBLE);}

                    }
                });
    }
    //endregion

    //region Set Up Users Data
    private void setUpUsers(){
        // A span count of 1 lays the rows out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter receives the same list object, so later changes to customerArrayList appear
        // after notifyDataSetChanged.
        usersAdapter = new UsersExpiredAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                intent = new Intent(UsersExpiredActivity.this, UsersProfileActivity.class);
                // The id goes to the profile screen as a string extra under customer_id.
                intent.putExtra("customer_id",customer.getId()+"");
                startActivity(intent);
            }
            @Override
            public void onMore(Customer customer, int position, View view) {
                // Stored on the activity so update can send this customer's id once the
                // subscription fragment calls back.
                UsersExpiredActivity.this.customer = customer;
                PopupMenu popup = new PopupMenu(UsersExpiredActivity.this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.user_popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            // Deletion starts at once, with no confirmation step.
                            case R.id.delete_user_btn:
                                deleteTeam(customer);
                                return true;
                            case R.id.edit_btn:
                                intent = new Intent(UsersExpiredActivity.this,UsersUpdateActivity.class);
                                intent.putExtra("customer_id",customer.getId()+"");
                                intent.putExtra("customer",customer);
                                // Edit, change password and add all use request code 12, so
                                // onActivityResult reloads the list after any of them returns the
                                // update flag.
                                startActivityForResult(intent,12);
                                return true;

                            case R.id.change_password_btn:
                                intent = new Intent(UsersExpiredActivity.this,UsersChangePasswordActivity.class);
                                intent.putExtra("customer_id",customer.getId()+"");
                                intent.putExtra("customer",customer);
                                startActivityForResult(intent,12);
                                return true;
                            case R.id.update_subscription_btn:
                                // The new fragment is kept in the field so close and update can
                                // dismiss it.
                                subscriptionUpdateFragment=new SubscriptionUpdateFragment(customer);
                                subscriptionUpdateFragment.show(getSupportFragmentManager(), subscriptionUpdateFragment.getTag());
                                return true;
                            case R.id.whatsapp_btn:
                                // Both contact actions need a non-empty mobile; otherwise a
                                // message is shown and the item still counts as handled.
                                if (customer.getMobile()!=null && !customer.getMobile().isEmpty()){
                                    intent=new Intent(Intent.ACTION_VIEW);
                                    // The stored mobile is appended after a fixed +2 prefix in a
                                    // messaging link opened with ACTION_VIEW; the call action uses
                                    // the same prefix.
                                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+2" + customer.getMobile()));
                                    startActivity(intent);
                                }else snack(getResources().getString(R.string.noMobileAttached));
                                return true;
                            case R.id.call_btn:
                                if (customer.getMobile()!=null && !customer.getMobile().isEmpty()){
                                    Tools.call(UsersExpiredActivity.this,"+2"+customer.getMobile());

                                }else snack(getResources().getString(R.string.noMobileAttached));
                                return true;
                            default:
                                // Returning false for unknown items leaves them unhandled by this
                                // listener.
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Each rebuild replaces the listener on the same RecyclerView.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A further page is requested only when the list already holds at least one full
                // page and the last response was full; the 25 here matches the page size that
                // getUsers sends.
                if ((customerArrayList != null) && (customerArrayList.size() >= 25) && (more)) getUsers();
            }
        });
    }
    //endregion

    //region Delete
    private void deleteTeam(Customer customer){
        // The spinner shows while the request runs; an error only stops it and leaves the list
        // unchanged.
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTeam(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                customer.getId())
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
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The row is removed locally only when the response's error object reports
                        // a true status. ArrayList.remove matches by equals, and the adapter is
                        // then notified of the change.
                        if (response.getError().isStatus()){
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Dismisses the subscription fragment, so that fragment must already have been created from
     * the popup menu.
     */
    public void close() {
        subscriptionUpdateFragment.dismiss();
    }


    /**
     * Dismisses the fragment, then sends the chosen subscription id, total and date for the
     * customer stored by the popup; success only shows a message and does not reload the list.
     */
    public void update(String sub_id,String tot,String date) {
        subscriptionUpdateFragment.dismiss();
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().updateSubscription(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                customer.getId(),
                sub_id,
                tot,
                date)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Error handling matches getUsers, except that a generic error only shows
                        // a message and changes no views.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersExpiredActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersExpiredActivity.this);
                        } else {
                            snack(errorMessage.getMessage()+"");
                        }
                    }
                    @Override
                    public void onNext(CustomerResponse customerAddResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack(getResources().getString(R.string.subscribeDateAdded));
                    }
                });
    }
    //endregion

    //region Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent client) {
        super.onActivityResult(requestCode, resultCode, client);
        // Only request code 12 with RESULT_OK and an update extra equal to the string true starts
        // a full reload from page 1.
        if (12 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (client.getStringExtra("update") != null && client.getStringExtra("update").equals("true")){
                    reload = true;
                    more = false;
                    page=1;
                    getUsers();
                }
            }
        }
    }
    //endregion

    //region On Back Pressed
    @Override
    public void onBackPressed() {
        finish();
    }
    //endregion

    @BindClick(R.id.add)
    private void add(){
        // Uses the shared request code 12, so a user added there refreshes this list when the
        // result reports an update.
        startActivityForResult(new Intent(this, UserAddActivity.class), 12);
    }

}
