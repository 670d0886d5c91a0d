/*
 * Shows the team requests for the logged-in customer's gym, in a pending tab and an all tab, as a
 * paged list. getTeamRequests fetches one page of ten. It either replaces or extends
 * customerArrayList, depending on the shared fields page, more and reload. Swipe-to-refresh and
 * both tab handlers reset those fields together before fetching again. Approve and cancel taps on
 * a row open a confirmation dialog, and a yes sends the chosen request type to the server through
 * updateRequest.
 */
package com.fennovel.ui.activities.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.users.TeamRequestsAdapter;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_team_requests)
public class TeamRequestsActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.title)
    TextView title;


    /**
     * Passed to the adapter in setUpUsers and changed in place with clear and addAll, never
     * replaced, so notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<Customer>customerArrayList=new ArrayList<>();
    /**
     * One-based number of the next page to request. It goes up after each successful response and
     * is reset to 1 on refresh or tab change.
     */
    int page=1;
    /**
     * True only when the last response held a full page of at least ten items. It decides whether
     * the next response appends or replaces, and whether scrolling asks for another page.
     */
    boolean more=false;
    /**
     * True when the next response must build a new adapter and scroll listener; it is cleared
     * after the first successful response.
     */
    boolean reload=true;
    TeamRequestsAdapter usersAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds only the most recent request; each new fetch or update overwrites it.
     */
    Subscription subscription;
    /**
     * Chooses the endpoint. It starts true, so the first load shows pending requests, matching the
     * new_Requests tab.
     */
    boolean tab_pending=true;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.all_Requests)
    TextView all_Requests;



    @BindView(R.id.new_Requests)
    TextView new_Requests;

    @BindView(R.id.all_Requests_line)
    View all_Requests_line;

    @BindView(R.id.new_Requests_line)
    View new_Requests_line;


    String keyword="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initialization, because the bound views are null until Spork has filled
        // them.
        Spork.bind(this);

        initialization();
    }


    private void initialization() {
        // Drops the window's own background drawable, so only the layout's background is drawn.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.team_requests));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.team_requests));


        }



             // Without a customer login nothing is fetched and no refresh listener is attached.
             if (settings.isCustomerLogin()){
                 getTeamRequests();

                 swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
                 swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                     @Override
                     public void onRefresh() {
                         // Resets paging so the next response replaces the list (more false) and
                         // builds a new adapter (reload true). onNext or onError then restores the
                         // list's visibility.
                         recyclerview.setVisibility(View.GONE);
                         page=1;
                         reload=true;
                         more=false;
                         getTeamRequests();
                     }
                 });
             }
    }



    private void getTeamRequests(){
        // The spinner shows for every load, including scroll loads, and every subscriber callback
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        Router router=WebService.getInstance().getRouter();

        Observable modelObservable = null;
        // Both endpoints ask for ten items per page, the same number that onNext and onLoadMore
        // treat as a full page. The pending call passes an extra 0 before that size.
        if (tab_pending)
        {
            // The gym id is sent both as it is and as its MD5 hash from Tools.md5.
            modelObservable =router.getTeamRequestsPending(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),language,page,0,10);
        }else {
            modelObservable =router.getTeamRequests(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),language,page,10);
        }


        // The call runs on a new thread, and its callbacks come back on the main thread so they
        // can change views.
        subscription= modelObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops onLoadMore from asking for further pages after a
                        // failure.
                        more=false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage error= Tools.errorMessage(e);
                        // A 503 clears the login and gym selection and returns to GymListActivity.
                        // A 401 only calls Tools.logout. Any other error shows its message and
                        // keeps whatever rows are already loaded.
                        if (error.getCode()==503){
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent=new Intent(TeamRequestsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (error.getCode()==401){
                            Tools.logout(TeamRequestsActivity.this);
                        }else {
                            Tools.snack(""+error.getMessage(),TeamRequestsActivity.this);
                            recyclerview.setVisibility(customerArrayList.size()>0 ? View.VISIBLE : View.GONE);
                            empty_tv.setVisibility(customerArrayList.size()>0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse classesResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // For example, on a fresh load more is false, so the list is cleared. Ten
                        // items arrive, page becomes 2 and more becomes true. A scroll then
                        // fetches page 2, whose four items are appended (fourteen in all), and
                        // more turns false, which ends paging.
                        if (!more){
                            customerArrayList.clear();
                        }
                        page++;
                        if (classesResponse.getResponse()!=null && classesResponse.getResponse().getData()!=null) {
                            customerArrayList.addAll(classesResponse.getResponse().getData());
                        }

                        // A null response or null data counts as the end of the list.
                        more = classesResponse.getResponse()!=null && classesResponse.getResponse().getData()!=null  &&  classesResponse.getResponse().getData().size() >= 10;
                        // A new adapter is built only on the first response after a reset.
                        // Otherwise usersAdapter already exists from an earlier response and is
                        // just told the list changed.
                        if (reload){
                            setUpUsers();
                        }else {
                            usersAdapter.notifyDataSetChanged();
                        }
                        reload=false;
                        if (customerArrayList.size()>0){
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        }else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }



    private void setUpUsers() {
        // A span count of 1 lays the rows out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        usersAdapter=new TeamRequestsAdapter(customerArrayList, this, new OnClassUsersClickListener() {
            @Override
            public void onItemClick(Customer customer, int position) {
                // The profile screen receives the row's user_id as a string under "customer_id".
                Intent intent=new Intent(TeamRequestsActivity.this, UsersProfileActivity.class);
                intent.putExtra("customer_id",""+customer.getUser_id());
                startActivity(intent);
            }

            @Override
            public void onApproveClick(Customer customer, int position) {
                // Only the yes button calls updateRequest, with type 1 to approve. The no button
                // has a null listener and simply closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(TeamRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.approvedTrainerTitle))
                        .setMessage(getResources().getString(R.string.approvedTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(1,customer);
                            }
                        });


                builder.build();
            }

            @Override
            public void onCancelClick(Customer customer, int position) {
                // Same dialog as approve, but a yes sends type 3 to cancel the request.
                AlertDialog.Builder builder = new AlertDialog.Builder(TeamRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.cancelTrainerTitle))
                        .setMessage(getResources().getString(R.string.cancelTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(3,customer);
                            }
                        });


                builder.build();
            }
        });
        recyclerview.setAdapter(usersAdapter);

        // Each rebuild adds a new EndlessRecyclerOnScrollListener. Clearing the old ones first
        // keeps a single scroll from starting several loads.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Paging needs at least one full page already loaded and more still true, so a
                // short list never asks for a second page.
                if (customerArrayList!=null&&customerArrayList.size()>=10&&more){
                    getTeamRequests();
                }
            }
        });
    }

    // request_type: 1 approves the request, 3 cancels it
    private void updateRequest(int request_type,Customer customer) {
        // If the customer is not logged in, Tools.goLogin2 sends them to log in. When offline, a
        // connection status shows in coordinatorLayout and nothing is sent.
        if (settings.isCustomerLogin()){
            hideKeyboard(this,findViewById(R.id.login_form));
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout,this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                // The request carries the row's user id, team id and its own id together with the
                // type. All three callbacks only stop the spinner and leave customerArrayList as
                // it is.
                subscription= WebService.getInstance().getRouter().subscribeUpdateTeam(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),customer.getUser().getId(),customer.getTeam().getId(),customer.getId(),request_type,language)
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
                            public void onNext(TokenResponse loginResponse) {
                                swipeRefreshLayout.setRefreshing(false);

                            }
                        });
            }

        }else {
            Tools.goLogin2(this);
        }
    }

    /**
     * Switches to the all tab by swapping the highlight colours and setting tab_pending false. It
     * resets paging, empties the list and notifies the adapter at once, so old rows disappear
     * before the new fetch. The null check covers a tap before any response has built the adapter.
     */
    @BindClick(R.id.all_Requests)
    void all_Requests(){
        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.back_color2));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.back_color));
        all_Requests.setTextColor(getResources().getColor(R.color.white));
        new_Requests.setTextColor(getResources().getColor(R.color.gray));
        tab_pending=false;
        page=1;
        more=false;
        reload=true;
        customerArrayList.clear();
        if (usersAdapter!=null) usersAdapter.notifyDataSetChanged();
        getTeamRequests();
    }


    /**
     * Mirror of all_Requests for the pending tab: it sets tab_pending true with the same reset and
     * refetch.
     */
    @BindClick(R.id.new_Requests)
    void new_Requests(){
        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.back_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.back_color2));
        all_Requests.setTextColor(getResources().getColor(R.color.gray));
        new_Requests.setTextColor(getResources().getColor(R.color.white));
        tab_pending=true;
        page=1;
        more=false;
        reload=true;
        customerArrayList.clear();
        if (usersAdapter!=null) usersAdapter.notifyDataSetChanged();
        getTeamRequests();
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
        // The toolbar's up arrow enabled in initialization is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }
}
