/*
 * Shows a paged, searchable three-column grid of teams fetched from the web service, and hands the
 * tapped team back to the calling activity as a result. Every load goes through getUsers. Its
 * reply either replaces the list or appends to it, depending on the shared fields page, more and
 * reload. Refreshing, searching, closing the search and a returned edit all reset those fields so
 * loading starts again from page 1. setUpUsers builds the adapter, a popup menu for each team with
 * edit and delete, and an endless-scroll listener that asks for further pages.
 */
package com.fennovel.ui.activities.team;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.users.TeamsSelectAdapter;
import com.fennovel.ui.interfaces.OnUsersClickListener;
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

@BindLayout(R.layout.activity_userslist)
public class TeamSelectActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Built by setUpUsers over customerArrayList on each reload and only notified when later pages
     * are appended; it stays null until the first successful reply arrives.
     */
    TeamsSelectAdapter usersAdapter;
    /**
     * Holds every team loaded so far for the current keyword; the first reply of each new search
     * or reload clears it, and later pages extend it.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * The latest list or delete request; getUsers unsubscribes whatever it holds before starting a
     * new load.
     */
    Subscription subscription;

    String isSelect = "false";
    /**
     * The search text sent with each request; onQueryTextChange compares new text against it to
     * tell whether the search changed.
     */
    String keyword = "";
    /**
     * Next page number to request; reset to 1 for a fresh load and incremented after every
     * successful reply, including a short last page.
     */
    int page = 1;
    /**
     * True only when the last reply filled a whole page of 25; it lets onLoadMore ask for another
     * page and tells onNext to append instead of clear.
     */
    boolean more = false;
    /**
     * When true, the next successful reply rebuilds the layout manager and adapter through
     * setUpUsers; it starts true so the first reply creates them, and onNext sets it back to
     * false.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and views declared by the Spork annotations; initialization reads those
        // fields, so it must run after this.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.selectTeam));
        // Hidden on this screen, so the add handler bound to it is not shown to the user here.
        add.setVisibility(View.GONE);

        // The first load runs with reload true, page 1 and an empty keyword, so its reply builds
        // the adapter.
        getUsers();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh clears more and sets page back to 1 so the reply replaces the
                // list with the first page; the keyword stays as it is.
                recyclerview.setVisibility(View.GONE);
                reload = true;
                more = false;
                page = 1;
                getUsers();
            }
        });

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Links the search view to this activity's searchable configuration; the next lines let it
        // span the full toolbar and keep it expanded instead of collapsed to an icon.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchTeam));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent; results already follow each text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // The keyword is stored even when it is empty; a non-empty keyword, or any change
                // of keyword such as clearing the text, starts a new search from page 1.
                boolean changed = !keyword.equals(TeamSelectActivity.this.keyword);
                TeamSelectActivity.this.keyword = keyword;
                // Example: typing "a" then "ab" fires two changes, and the second getUsers cancels
                // the first request, so only the "ab" reply fills the list.
                if (keyword.length() > 0 || changed) {
                    page = 1;
                    reload = true;
                    more = false;
                    getUsers();
                    return false;
                }
                return true;
            }
        });

        // These ids name the close button, magnifier icon and text field inside the AppCompat
        // SearchView layout; they are looked up only to tint them with back_color.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.back_color));

        EditText et = searchView.findViewById(R.id.search_src_text);
        et.setHintTextColor(getResources().getColor(R.color.back_color));
        et.setTextColor(getResources().getColor(R.color.back_color));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button clears the keyword and reloads page 1 of the full list.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchTeam));
                keyword = "";
                page = 1;
                reload = true;
                more = false;
                getUsers();
            }
        });
    }

    private void getUsers() {
        // Cancelling the previous request means only the newest keyword or page can reach onNext,
        // so a slow reply cannot mix old results into the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Requests the current page and keyword with a page size of 25 for the selected gym,
        // sending the gym id both raw and as its md5 hash; the work runs on a new thread and the
        // callbacks return on the main thread, where the views are touched.
        subscription = WebService.getInstance().getRouter()
                .getUsers(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        language, "[2,3]", page, keyword, 25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops onLoadMore from asking for further pages after a
                        // failure, until a reset loads page 1 again.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage error = Tools.errorMessage(e);
                        // Error code 503 clears the login and gym selection and returns to the gym
                        // list, 401 goes through Tools.logout, and any other error only shows its
                        // message and keeps the current list on screen.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TeamSelectActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(TeamSelectActivity.this);
                        } else {
                            Tools.snack("" + error.getMessage(), TeamSelectActivity.this);
                            recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                            empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // more still holds the previous reply's value: false after any reset, so
                        // the first page replaces the list, and true while paging, so later pages
                        // append.
                        if (!more) {
                            customerArrayList.clear();
                        }

                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            customerArrayList.addAll(response.getResponse().getData());
                        }
                        // Example: page 1 returns 25 teams, so the list holds 25, more is true and
                        // page becomes 2; scrolling to the end loads page 2, which returns 10,
                        // giving 35 teams, more false and page 3, after which onLoadMore asks for
                        // nothing. A null response or data counts as an empty, final page.
                        more = (response.getResponse() != null &&
                                response.getResponse().getData() != null && response.getResponse().getData().size() >= 25);
                        ++page;

                        // setUpUsers also replaces the scroll listener each time it runs, so the
                        // RecyclerView keeps one listener across reloads.
                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }

                        // Cleared after each reply so later pages reuse the adapter; every reset
                        // sets it true again.
                        reload = false;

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
        // A new GridLayoutManager is attached on each rebuild, and the scroll listener below is
        // built from that same manager, so it measures the current grid.
        recyclerview.setLayoutManager(new GridLayoutManager(TeamSelectActivity.this, 3));
        usersAdapter = new TeamsSelectAdapter(customerArrayList, TeamSelectActivity.this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                // The caller receives the team name, the id turned into a string and update set to
                // "true"; the screen then closes with RESULT_OK.
                Intent data = new Intent();
                data.putExtra("team_name", customer.getName());
                data.putExtra("team_id", customer.getId() + "");
                data.putExtra("update", "true");
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onMore(Customer customer, int position, View view) {
                PopupMenu popupMenu = new PopupMenu(TeamSelectActivity.this, view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                // Edit opens the editor with the team and request code 12;
                                // onActivityResult reloads page 1 when the editor reports an
                                // update.
                                Intent intent = new Intent(TeamSelectActivity.this, TeamEditActivity.class);
                                intent.putExtra("customer", customer);
                                startActivityForResult(intent, 12);
                                return true;
                            case R.id.delete:
                                // Delete asks for confirmation first: only the positive button
                                // calls deleteTeam, and the cancel button gets no listener.
                                new AlertDialog.Builder(TeamSelectActivity.this)
                                        .setType(10)
                                        .setTitle(getResources().getString(R.string.deleteTeam))
                                        .setMessage(getResources().getString(R.string.deleteTeamMessage))
                                        .setImage(R.drawable.ic_delete_comment)
                                        .setAnimation(Animation.POP)
                                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                deleteTeam(customer);
                                            }
                                        })
                                        .build();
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

        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for another page only when at least one full page is loaded and the last
                // reply was full; page does not change until a reply arrives, so a repeated scroll
                // callback during a load restarts the same page instead of adding it twice.
                if (customerArrayList != null && customerArrayList.size() >= 25 && more) {
                    getUsers();
                }
            }
        });
    }

    /**
     * Sends a delete for this team's id with the same gym credentials as getUsers; it does not
     * reload the list, and on success it only removes the team from the current list.
     */
    private void deleteTeam(Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .deleteTeam(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        customer.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A failed delete only stops the spinner; no message is shown and the list is
                    // left unchanged.
                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The team is removed only when the response's error object reports a true
                        // status; ArrayList.remove(Object) finds the entry by equals.
                        if (response.getError().isStatus()) {
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(TeamSelectActivity.this, TeamAddActivity.class);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 covers both adding and editing; the list reloads from page 1 only when the
        // child finished with RESULT_OK and set update to "true".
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, so no team is returned.
        finish();
    }
}
