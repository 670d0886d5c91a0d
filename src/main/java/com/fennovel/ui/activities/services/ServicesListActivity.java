/*
 * Shows the gym's services as a two-column grid fetched page by page from the web service, with
 * pull-to-refresh and loading of further pages on scroll. getServices asks for the page held in
 * the page field, and its onNext either rebuilds the adapter through setUpServices or notifies the
 * existing one; page, more and reload together decide whether a response replaces or extends
 * servicesArrayList. Each card's popup menu leads to edit or delete, and when a customer id is
 * passed in, tapping a card can request that service for the customer. Child screens report
 * changes through an "update" extra, and this screen hands its own status string back the same way
 * when it closes.
 */
package com.fennovel.ui.activities.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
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
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.services.ServicesAdapter;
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

@BindLayout(R.layout.activity_service_list)
public class ServicesListActivity extends AppActivity {

    /**
     * Holds only the latest request, because getServices, deleteService and requestService each
     * overwrite it, so onDestroy can cancel only the most recent one.
     */
    Subscription subscription;
    ServicesAdapter servicesAdapter;

    /**
     * The same list object is handed to ServicesAdapter and then changed in place, with
     * notifyDataSetChanged after appends and removals, so it must not be replaced by a new list
     * without rebuilding the adapter.
     */
    ArrayList<Services> servicesArrayList = new ArrayList<>();

    /**
     * Becomes "true" after a successful service request or when ServicesHistoryActivity reports an
     * update; onBackPressed returns it as the "update" extra.
     */
    String status = "false";
    /**
     * Any value other than "false" from the intent hides the add button, even for admins.
     */
    String isSelect = "false";
    /**
     * Overwritten in initialization by the intent extra, so it is null when no extra was passed;
     * onService checks for both null and "0".
     */
    String customer_id = "0";

    /**
     * page is the next page to ask for and starts at 1. Example from launch: a response of 10
     * items moves page to 2 and keeps more true, so scrolling to the end fetches page 2; if that
     * returns 4 items, more becomes false and further scrolling fetches nothing.
     */
    int page = 1;
    boolean more = true;
    /**
     * When set, the next onNext builds a new adapter and scroll listener through setUpServices,
     * then clears the flag so later pages only notify the adapter.
     */
    boolean reload = true;

    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add)
    FloatingActionButton add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, since it fills the @BindView fields and wires the
        // @BindClick methods; until then the view fields are null.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // set toolbar's title
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        // set support action bar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // initialize your UI
        title.setText(getString(R.string.services));

        // The extra is read again below only to test for null, so the header shows exactly when a
        // customer id was passed.
        customer_id = getIntent().getStringExtra("customer_id");
        if (getIntent().getStringExtra("isSelect") != null)
            isSelect = getIntent().getStringExtra("isSelect");
        if (getIntent().getStringExtra("customer_id") != null)
            header.setVisibility(View.VISIBLE);
        else header.setVisibility(View.GONE);

        // The add button shows only for an admin who is not in selection mode; in every other case
        // it is hidden.
        if (settings.isAdmin())
            if (isSelect.equals("false")) add.setVisibility(View.VISIBLE);
            else add.setVisibility(View.GONE);
        else add.setVisibility(View.GONE);

        // The first fetch uses the field defaults: page 1, reload true, and more true, so nothing
        // is cleared, which is harmless because the list starts empty.
        getServices();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(),
                R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until onNext or onError shows it again, or the empty view
                // when it holds nothing.
                recyclerview.setVisibility(View.GONE);
                // Setting more to false makes the next onNext clear the list before appending, and
                // reload rebuilds the adapter, so page 1 replaces what was shown.
                page = 1;
                more = false;
                reload = true;
                getServices();
            }
        });
    }

    private void getServices() {
        swipeRefreshLayout.setRefreshing(true);
        // Sends the MD5 of the gym id together with the raw id, the page and the language; work
        // runs on a new thread and results come back on the main thread, so the callbacks can
        // touch views.
        subscription = WebService.getInstance().getRouter().getServices(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), page, language)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ServicesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login, gym selection and customer login, opens the gym
                        // list and finishes this screen.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intentGym = new Intent(ServicesListActivity.this, GymListActivity.class);
                            startActivity(intentGym);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            // A 401 is handled by the shared logout. Any other error only shows
                            // its message, with the list or the empty view shown in every error
                            // case.
                            Tools.logout(ServicesListActivity.this);
                        } else
                            Tools.snack(errorMessage.getMessage() + "", ServicesListActivity.this);
                        // These lines run after every branch, including the 503 one that has
                        // already called finish.
                        recyclerview.setVisibility(servicesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(servicesArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // more holds the value from before this response: false after a refresh or
                        // reload means this response replaces the list, true means it is a further
                        // page to append.
                        if (!more) servicesArrayList.clear();
                        // A page of 10 or more items is taken as a sign that another page may
                        // follow, so page moves on; fewer items mark the end.
                        if (servicesResponse.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }
                        servicesArrayList.addAll(servicesResponse.getResponse().getData());
                        // Only the first response after a reload builds a new adapter; later pages
                        // reuse the one from setUpServices.
                        if (reload) setUpServices();
                        else servicesAdapter.notifyDataSetChanged();
                        reload = false;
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

    private void setUpServices() {
        if (servicesArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
        // A new grid layout manager with two columns is set each time, along with a new adapter
        // over the same list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        servicesAdapter = new ServicesAdapter(servicesArrayList, this, new OnServiceClickListener() {
            @Override
            public void onService(final Services services, int position) {
                // The request dialog opens only when the role id is not 1 and a customer id other
                // than "0" was passed; otherwise a tap does nothing here.
                if (Tools.getRoleID(ServicesListActivity.this) != 1 &&
                        customer_id != null && !customer_id.equals("0"))
                    new AlertDialog.Builder(ServicesListActivity.this).setType(10).
                            setTitle(getResources().getString(R.string.requestService) +
                                    " (" + services.getName() + ")").
                            setMessage(getResources().getString(R.string.requestServiceMessage)).
                            setImage(R.drawable.ic_request).setAnimation(Animation.POP).
                            setNegativeButton(getResources().getString(R.string.cancel), null).
                            setPositiveButton(getResources().getString(R.string.request), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    requestService(services);
                                }
                            }).
                            build();
            }

            @Override
            public void onMore(final Services services, int position, View view) {
                // The popup is anchored to the view the adapter passes for the tapped card.
                PopupMenu myPopupMenu = new PopupMenu(ServicesListActivity.this, view);
                MenuInflater myMenuInflater = myPopupMenu.getMenuInflater();
                myMenuInflater.inflate(R.menu.option_popup_menu, myPopupMenu.getMenu());
                myPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.edit:
                                Intent intent = new Intent(ServicesListActivity.this, ServicesEditActivity.class);
                                intent.putExtra("services", services);
                                // Uses request code 12, shared with add, so onActivityResult
                                // reloads from page 1 when the editor returns "update" as "true".
                                startActivityForResult(intent, 12);
                                break;
                            case R.id.delete:
                                new AlertDialog.Builder(ServicesListActivity.this).setType(10).
                                        setTitle(getResources().getString(R.string.deleteService) +
                                                " (" + services.getName() + ")").
                                        setMessage(getResources().getString(R.string.deleteServiceMessage)).
                                        setImage(R.drawable.ic_delete_comment).setAnimation(Animation.POP).
                                        setNegativeButton(getResources().getString(R.string.cancel), null).
                                        setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                deleteService(services);
                                            }
                                        }).
                                        build();
                                break;
                            default:
                                // Returning false for unknown items leaves them unhandled by this
                                // listener.
                                return false;
                        }
                        return true;
                    }
                });
                myPopupMenu.show();
            }
        });
        recyclerview.setAdapter(servicesAdapter);
        // The scroll listener is replaced each time setUpServices runs, that is, once per
        // reload.
        recyclerview.clearOnScrollListeners();
        // The listener is built on the grid's layout manager, which is why it is added only after
        // setLayoutManager above.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Further pages load only when at least one full page of 10 is shown and the last
                // response said more may follow.
                if (servicesArrayList != null)
                    if (servicesArrayList.size() >= 10 && more) getServices();
            }
        });
    }

    /**
     * Removes the card locally only when the response reports success; a failed call just stops
     * the refresh spinner and shows nothing.
     */
    private void deleteService(final Services services) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteService(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<TokenResponse>() {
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
                            // List.remove matches by equals, so this removes the Services object
                            // that the menu was opened for; page and more are left unchanged.
                            servicesArrayList.remove(services);
                            servicesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends the customer id taken from the intent together with the service id; errors only stop
     * the spinner.
     */
    private void requestService(final Services services) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().requestService(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId(), customer_id)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<TokenResponse>() {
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
                        // On success a dialog confirms the request, and its OK button sets status
                        // to "true" before closing the screen, so the caller sees "update" as
                        // "true".
                        if (tokenResponse.getError().isStatus()) {
                            new AlertDialog.Builder(ServicesListActivity.this).setType(10).
                                    setTitle(services.getName()).
                                    setMessage(getResources().getString(R.string.serviceRequested)).
                                    setImage(R.drawable.ic_request).setAnimation(Animation.POP).
                                    setPositiveButton(getResources().getString(R.string.Ok), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            status = "true";
                                            onBackPressed();
                                        }
                                    }).
                                    build();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        // Request code 12 makes a returned "update" of "true" reload the list from the first page.
        startActivityForResult(new Intent(ServicesListActivity.this, ServicesAddActivity.class), 12);
    }

    @BindClick(R.id.UserServices)
    private void servicesHistory() {
        Intent intent = new Intent(ServicesListActivity.this, ServicesHistoryActivity.class);
        // String concatenation turns a null customer id into the text "null" rather than passing
        // null.
        intent.putExtra("customer_id", "" + customer_id);
        // Request code 15 only marks status as changed when the history screen reports an update;
        // the list here is not reloaded.
        startActivityForResult(intent, 15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add and edit return under code 12; only RESULT_OK with "update" set to "true"
        // triggers the reload.
        if (12 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data.getStringExtra("update") != null)
                    if (data.getStringExtra("update").equals("true")) {
                        // Reload rebuilds the adapter and starts again from the first page.
                        page = 1;
                        more = false;
                        reload = true;
                        getServices();
                    }
            }
        } else if (15 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data.getStringExtra("update") != null)
                    if (data.getStringExtra("update").equals("true")) status = "true";
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels only the request held in subscription, so the callbacks of that request no
        // longer reach views of the destroyed activity.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so the status result is set the same
        // way as for the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always answers RESULT_OK with the current status and finishes directly, without calling
        // the superclass method.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
