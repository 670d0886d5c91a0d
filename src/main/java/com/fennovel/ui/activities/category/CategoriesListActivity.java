/*
 * Shows the gym's categories in a two-column grid loaded page by page from the server, with
 * pull-to-refresh, loading of further pages on scroll, and a popup on each item to edit or delete
 * it. getCategories fills the shared categoriesArrayList, and page, more and reload decide whether
 * a response appends to the list or replaces it, and whether setUp rebuilds the adapter. Tapping
 * an item, editing one or adding one all start a child activity with request code 12. When that
 * child reports update as "true", onActivityResult refetches from page 1. Server errors 503 and
 * 401 end the session instead of showing a message.
 */
package com.fennovel.ui.activities.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Services;
import com.fennovel.data.response.ServicesResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.gym.GymReservationListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.category.CategoriesAdapter;
import com.fennovel.ui.interfaces.OnServiceClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_category_list)
public class CategoriesListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.empty_tv)
    View empty_tv;

    Subscription subscription;

    /**
     * Backing list handed to the adapter by setUp. It is changed in place, so notifyDataSetChanged
     * picks up additions and removals.
     */
    ArrayList<Services> categoriesArrayList = new ArrayList<>();
    CategoriesAdapter categoriesAdapter;
    /**
     * Read from the "isSelect" extra. Any value other than "false" hides the add button, even for
     * admins.
     */
    String isSelect = "false";

    String customer_id = "0";


    /**
     * Next page to request. It starts at 1 and advances only when a response carries 10 or more
     * items.
     */
    int page = 1;
    /**
     * True while another page may exist. When it is false, the next response replaces the list
     * instead of appending to it, which is why every refresh path sets it to false before
     * fetching.
     */
    boolean more = true;
    /**
     * When true, the next response rebuilds the adapter through setUp. It is cleared after every
     * successful response.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.categories));

        customer_id = getIntent().getStringExtra("customer_id");

        if (getIntent().getStringExtra("isSelect") != null)
            isSelect = getIntent().getStringExtra("isSelect");

        // The add button shows only for an admin who is browsing, not selecting. For example, an
        // admin who opens the screen with isSelect "true" sees no button.
        if (settings.isAdmin()) {

            if (isSelect.equals("false"))
                add.setVisibility(View.VISIBLE);
            else
                add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.GONE);
        }

        // The first load runs with page 1, more true and reload true, so the empty list is filled
        // and setUp builds the adapter.
        getCategories();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the grid until the response arrives, and onNext or onError restores it
                // from the list size. Setting more to false makes the page-1 response replace the
                // old items rather than add to them.
                recyclerview.setVisibility(View.GONE);
                page = 1;
                more = false;
                reload = true;
                getCategories();
            }
        });

    }

    private void getCategories() {
        swipeRefreshLayout.setRefreshing(true);
        // Sends the current page with the customer's bearer token and the gym id, both raw and
        // MD5-hashed. The request runs on a new thread and its callbacks return to the main
        // thread, so they may touch views. The next request overwrites the Subscription field.
        subscription = WebService.getInstance().getRouter().getCategories(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServicesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // 503 clears the session and the gym choice and restarts at the gym list.
                        // 401 goes through Tools.logout. Any other error is shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(CategoriesListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(CategoriesListActivity.this);
                        } else
                            Tools.snack("" + errorMessage.getMessage(), CategoriesListActivity.this);
                        // A failed request leaves the earlier items in place, so the grid shows
                        // again if any remain.
                        recyclerview.setVisibility(categoriesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(categoriesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // After a refresh or a returning child, more is false, so the old items
                        // are dropped before the new page is added.
                        if (!more) {
                            categoriesArrayList.clear();
                        }

                        // A full page of 10 or more items suggests another page exists. For
                        // example, 10 items on page 1 move page to 2. A later page with 4 items
                        // sets more to false, leaving 14 items and stopping further loads.
                        if (response.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }

                        categoriesArrayList.addAll(response.getResponse().getData());

                        // The first response after a reset rebuilds the adapter. Later pages only
                        // notify the existing one.
                        if (reload)
                            setUp();
                        else
                            categoriesAdapter.notifyDataSetChanged();

                        reload = false;

                        if (categoriesArrayList.size() > 0) {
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
     * Builds a new two-column adapter over the shared list and attaches an endless-scroll
     * listener. Each call removes the scroll listeners attached before.
     */
    private void setUp() {

        if (categoriesArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets categoriesArrayList itself rather than a separate list, so changes made
        // here appear once it is notified.
        categoriesAdapter = new CategoriesAdapter(categoriesArrayList, this,
                new OnServiceClickListener() {
                    @Override
                    public void onService(Services services, int position) {


                        Intent intent = new Intent(CategoriesListActivity.this, GymReservationListActivity.class);
                        intent.putExtra("services", services);
                        // Request code 12 is shared with edit and add, so a reservation screen
                        // that returns update "true" also refetches the list.
                        startActivityForResult(intent, 12);
                    }

                    @Override
                    public void onMore(Services services, int position, View view) {

                        PopupMenu popup = new PopupMenu(CategoriesListActivity.this, view);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.option_popup_menu, popup.getMenu());

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                switch (menuItem.getItemId()) {
                                    case R.id.edit:
                                        Intent intent = new Intent(CategoriesListActivity.this, CategoryEditActivity.class);
                                        intent.putExtra("services", services);
                                        startActivityForResult(intent, 12);
                                        return true;
                                    case R.id.delete:
                                        // Deletion runs only from the dialog's positive button.
                                        // The cancel button has no listener.
                                        new AlertDialog.Builder(CategoriesListActivity.this)
                                                .setType(10)
                                                .setTitle(getResources().getString(R.string.deleteCategory) + " (" + services.getName() + ")")
                                                .setMessage(getResources().getString(R.string.deleteCategoryMessage))
                                                .setImage(R.drawable.ic_delete_comment)
                                                .setAnimation(Animation.POP)
                                                .setNegativeButton(getResources().getString(R.string.cancel), null)
                                                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        deleteService(services);
                                                    }
                                                })
                                                .build();

                                        return true;
                                }
                                // Menu items other than edit and delete are reported as not
                                // handled.
                                return false;
                            }
                        });

                        popup.show();
                    }
                });
        recyclerview.setAdapter(categoriesAdapter);
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when at least one full page is present and the last
                // response said more may follow. Because reload is false after the first response,
                // that page is appended and the adapter is only notified.
                if (categoriesArrayList != null && categoriesArrayList.size() >= 10 && more) {
                    getCategories();
                }
            }
        });
    }

    /**
     * Deletes on the server, then removes locally only when the response status is true. A failed
     * call shows its message, or leaves on a 503 or 401, as getCategories does.
     */
    private void deleteService(final Services services) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteCategory(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId())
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            startActivity(new Intent(CategoriesListActivity.this, GymListActivity.class));
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(CategoriesListActivity.this);
                        } else
                            Tools.snack("" + errorMessage.getMessage(), CategoriesListActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // ArrayList.remove drops the first element equal to services. A false
                            // status leaves the list unchanged and shows no message.
                            categoriesArrayList.remove(services);
                            categoriesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, CategoryAddActivity.class);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Resets paging and refetches from page 1, rebuilding the adapter. A null data makes
        // getStringExtra throw, so callers must return an intent with RESULT_OK.
        if (12 == requestCode && resultCode == Activity.RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            page = 1;
            more = false;
            reload = true;
            getCategories();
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

    /**
     * Switches the parent MainActivity to its first tab instead of calling super, so pressing back
     * does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) getParent()).switchTab(0);
    }

}
