/*
 * Shows a horizontally scrolling, paged list of customers fetched from the web service, lets the
 * user pick some or all of them, and sends a titled message to that pick. onCreate binds the
 * views, then initialization sets up the toolbar and the adapter before the first page request,
 * because the request's callback notifies that adapter. customerArrayList backs the adapter and
 * holds each customer's selected flag, page and more drive paging, and allMembers decides which
 * member list is sent. After a successful send the form is cleared and the selection reset through
 * selectAll.
 */
package com.fennovel.ui.activities.users;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.users.UsersPushAdapter;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.fennovel.utilities.AppActivity;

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

@BindLayout(R.layout.activity_user_chat)
public class UsersChatActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Holds the latest request; each getUsers or sendMessage call replaces it.
     */
    Subscription subscription;
    UsersPushAdapter usersAdapter;
    /**
     * Backing list of the adapter, appended page by page; selection lives in each Customer's
     * selected flag.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<Customer>();
    /**
     * Scratch list rebuilt on every send from the selected customers' member ids.
     */
    ArrayList<String> usersArray = new ArrayList<String>();
    /**
     * "[]" in all-members mode, otherwise the ArrayList.toString form of the chosen ids, e.g.
     * "[12, 34]".
     */
    String member_ids = "[]";

    String keyword = "";
    /**
     * Next page to request; starts at 1 and advances only after a full page arrives.
     */
    int page = 1;
    /**
     * Cleared after a short page or any error, which stops the scroll listener from asking for
     * more.
     */
    boolean more = true;

    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;


    @BindView(R.id.title_body)
    EditText title_body;

    @BindView(R.id.enquiry)
    EditText enquiry;

    @BindView(R.id.selectAll_img)
    ImageView selectAll_img;

    @BindView(R.id.login_progress)
    ProgressBar loading;

    /**
     * Starts true; a tap on a single user clears it and selectAll flips it.
     */
    boolean allMembers = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.sendMessageUsers));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setUpUsers();
        // Must follow setUpUsers, since onNext calls usersAdapter.notifyDataSetChanged and the
        // adapter would otherwise be null.
        getUsers();
    }

    private void getUsers() {
        loading.setVisibility(View.VISIBLE);
        // Requests page `page` with up to 25 entries for the selected gym, sending both its id and
        // the md5 of the id, with the current keyword (empty here).
        subscription = WebService.getInstance().getRouter().getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, "[1]", page, keyword, 25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops paging so later scrolls don't retry the failed page.
                        more = false;
                        loading.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // 503 clears gym selection and login and returns to the gym list; 401 goes
                        // through Tools.logout; anything else shows the message in a snackbar,
                        // where appending "" turns a null message into the text "null".
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersChatActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersChatActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", UsersChatActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        loading.setVisibility(View.GONE);
                        customerArrayList.addAll(usersResponse.getResponse().getData());
                        // A full page means more may follow: 25 results move page from 1 to 2 and
                        // keep more true; 12 results set more false and leave page unchanged.
                        if (usersResponse.getResponse().getData().size() >= 25) {
                            more = true;
                            page = page + 1;
                        } else {
                            more = false;
                        }

                        usersAdapter.notifyDataSetChanged();
                        // The list is hidden while no customers have been loaded.
                        if (customerArrayList.size() > 0) {
                            recyclerview_users.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview_users.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setUpUsers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_users.setLayoutManager(layoutManager);
        usersAdapter = new UsersPushAdapter(customerArrayList, UsersChatActivity.this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer obj, int position) {
                // Any single tap switches to explicit selection and clears the select-all icon,
                // then copies the tapped customer's selected state into the list by position.
                allMembers = false;
                selectAll_img.setImageResource(R.drawable.ic_unchecked_radio);
                customerArrayList.get(position).setSelected(obj.isSelected());
            }

            @Override
            public void onMore(Customer obj, int position, View v) {

            }
        });
        recyclerview_users.setAdapter(usersAdapter);
        recyclerview_users.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview_users.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for more only once at least one full page is loaded and the last response
                // allowed more.
                if (customerArrayList != null && customerArrayList.size() >= 25 && more) {
                    getUsers();
                }
            }
        });
    }

    @BindClick(R.id.selectAll)
    private void selectAll() {
        // Sets every loaded customer to the opposite of the current mode, then flips the mode, so
        // flags and icon agree: from false, all become selected and allMembers becomes true with
        // the checked icon.
        for (int yy = 0; yy < customerArrayList.size(); yy++) {
            customerArrayList.get(yy).setSelected(!allMembers);
        }
        allMembers = !allMembers;
        usersAdapter.notifyDataSetChanged();
        selectAll_img.setImageResource(allMembers ? R.drawable.ic_checked_radio : R.drawable.ic_unchecked_radio);
    }

    @BindClick(R.id.sendMessage)
    private void sendMessage() {
        usersArray.clear();
        // In all-members mode the individual flags are ignored.
        if (allMembers) {
            member_ids = "[]";
        } else {
            if (customerArrayList.size() > 0) {
                for (int yy = 0; yy < customerArrayList.size(); yy++) {
                    if (customerArrayList.get(yy).isSelected()) {
                        usersArray.add(customerArrayList.get(yy).getMember_id());
                    }
                }
            }

            // If nothing is selected this yields "[]", the same string sent in all-members mode.
            member_ids = usersArray.toString();
        }
        hideKeyboard(this, findViewById(R.id.login_form));
        // Offline, only the connection status is shown and nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            // Reset errors.
            title_body.setError(null);
            enquiry.setError(null);


            // Read the entered title and message.
            String title = title_body.getText().toString();
            String body = enquiry.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Both fields are required.
            if (TextUtils.isEmpty(title)) {
                // Both fields are checked so both can show errors at once.
                title_body.setError(getString(R.string.error_field_required));
                focusView = title_body;
                cancel = true;
            }

            if (TextUtils.isEmpty(body)) {
                enquiry.setError(getString(R.string.error_field_required));
                focusView = enquiry;
                cancel = true;
            }

            // Since body is checked second, focus lands on it when both fields are empty.
            if (cancel) {
                // There was an error; don't send and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {
                loading.setVisibility(View.VISIBLE);
                // Sends the member_ids string built above together with the title and body.
                subscription = WebService.getInstance().getRouter().sendUserMessage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), member_ids, title, body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                loading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loading.setVisibility(View.GONE);
                                if (e instanceof HttpException) {
                                    HttpException response = (HttpException) e;
                                } else if (e instanceof IOException) {
                                    showConnectionStatus(false);
                                } else {
                                    String message = e.getMessage();
                                }
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                loading.setVisibility(View.GONE);
                                title_body.setText("");
                                enquiry.setText("");
                                snack(getResources().getString(R.string.messageSent));
                                // Setting true first makes selectAll clear every flag and flip the
                                // mode to false, leaving explicit selection with nobody selected
                                // and the unchecked icon.
                                allMembers = true;
                                selectAll();
                            }
                        });

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back only finishes this activity, without calling the superclass.
        finish();
    }

}
