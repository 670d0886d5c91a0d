/*
 * Lists the gym's trainers in a two-column grid, filtered by the search text and loaded 25 at a
 * time. Every keystroke in the search view calls reload, which restarts at page 1. getTeams first
 * unsubscribes any request still in flight, so only the newest answer fills the shared teamList.
 * Scrolling to the end loads the next page while more is set. Returning from an edit with "update"
 * = "true" also reloads from page 1.
 */
package com.fennovel.ui.activities.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.users.TeamsAdapter;
import com.fennovel.ui.interfaces.OnUsersClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The gym's trainers, searchable, a page of 25 at a time. A trainer opens TeamProfileActivity;
 * with isSelect = "true" (a class picking its trainer) the tapped trainer is handed back as
 * team_id and team_name with "update" = "true". An admin's row menu edits the trainer.
 */
@BindLayout(R.layout.activity_userslist)
public class TeamListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.empty_tv)
    View empty_tv;

    TeamsAdapter teamsAdapter;
    /**
     * The adapter reads this same list; answers clear and fill it in place.
     */
    ArrayList<Customer> teamList = new ArrayList<>();
    Subscription subscription;
    /**
     * True only when the "isSelect" extra is exactly "true".
     */
    boolean isSelect;
    /**
     * The current search text, sent with every page; it starts empty.
     */
    String keyword = "";
    int page = 1;
    /**
     * Set only by a page of 25 or more trainers; the scroll listener loads nothing while false.
     */
    boolean more = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        isSelect = "true".equals(getIntent().getStringExtra("isSelect"));
        title.setText(getString(isSelect ? R.string.selectTeam : R.string.coach));
        // The role filter and the add button belong to the users list that shares this layout.
        findViewById(R.id.control).setVisibility(View.GONE);
        findViewById(R.id.add).setVisibility(View.GONE);

        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        teamsAdapter = new TeamsAdapter(teamList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                // In select mode a tap returns the trainer and closes this screen; otherwise it
                // opens the trainer's profile.
                if (isSelect) {
                    setResult(RESULT_OK, new Intent().putExtra("team_id", customer.getId() + "")
                            .putExtra("team_name", customer.getName()).putExtra("update", "true"));
                    finish();
                } else {
                    startActivity(new Intent(TeamListActivity.this, TeamProfileActivity.class)
                            .putExtra("team_id", customer.getId() + ""));
                }
            }

            @Override
            public void onMore(Customer customer, int position, View view) {
                // Request code 12 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(TeamListActivity.this, TeamEditActivity.class)
                        .putExtra("customer", customer), 12);
            }
        });
        recyclerview.setAdapter(teamsAdapter);
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (more) {
                    getTeams();
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.searchTeam));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra because each text change has already searched.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each change restarts at page 1. For example, typing "an" sends one request for
                // "a" and one for "an", and only the second answer survives.
                keyword = query;
                reload();
                return true;
            }
        });
        getTeams();
    }

    private void reload() {
        page = 1;
        more = false;
        getTeams();
    }

    private void getTeams() {
        // Cancelling the older request keeps a late answer, such as one for a previous keyword,
        // from clearing or appending to the newer list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Captured before the request because the answer increments page: page 1 replaces the
        // list, higher pages append.
        final boolean append = page > 1;
        // Asks for the "[3]" role filter, the given page, the keyword, and 25 rows per page; the
        // size check in the answer uses the same 25.
        subscription = WebService.getInstance().getRouter().getTeams(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                language, "[3]", page, keyword, 25)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<UsersResponse>(TeamListActivity.this, () -> swipeRefreshLayout.setRefreshing(false)) {
                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (!append) {
                            teamList.clear();
                        }
                        // A missing response or data counts as an empty page: nothing is added and
                        // more becomes false.
                        ArrayList<Customer> data = response.getResponse() != null ? response.getResponse().getData() : null;
                        if (data != null) {
                            teamList.addAll(data);
                        }
                        // For example, 25 trainers keep paging and move page from 1 to 2; 12
                        // trainers end it.
                        more = data != null && data.size() >= 25;
                        ++page;
                        teamsAdapter.notifyDataSetChanged();
                        // Exactly one of the grid and the empty message is visible.
                        recyclerview.setVisibility(teamList.isEmpty() ? View.GONE : View.VISIBLE);
                        empty_tv.setVisibility(teamList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit that returns RESULT_OK with "update" = "true" reloads the list.
        if (12 == requestCode && resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("update"))) {
            reload();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Cancels any pending load before closing. No result is set here, so a caller in select
        // mode gets RESULT_CANCELED without data.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        finish();
    }
}
