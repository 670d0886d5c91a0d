/*
 * Lists a customer's body-progress records fetched from the server, with pull-to-refresh, an add
 * button and a button that opens the charts. getProgress loads the records into progressArrayList,
 * which the adapter displays, and keeps the whole response for the chart screen. Adding opens
 * ProgressAddActivity with request code 5, and the list reloads when that screen returns "update"
 * equal to "true". Tapping a record opens its image when it has one.
 */
package com.fennovel.ui.activities.body;

import android.app.Activity;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Progress;
import com.fennovel.data.response.ProgressResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.adapters.progress.ProgressAdapter;
import com.fennovel.ui.interfaces.OnProgressClickListener;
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

@BindLayout(R.layout.activity_body_progress_list)
public class ProgressListActivity extends AppActivity {

    //////views//////////////////////////////////////////////
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    FloatingActionButton add;
    //////////////////////////////////////////////

    @BindView(R.id.toolbarProgress)
    View toolbarProgress;

    ///////////////////////////////////////////////////
    Subscription subscription;
    /**
     * Taken from the "customer_id" intent extra when present; otherwise it is the signed-in user's
     * ID from Tools.getID.
     */
    String customer_id;
    ArrayList<Progress> progressArrayList = new ArrayList<>();
    /**
     * The adapter displays progressArrayList itself, so the list is changed in place and the
     * adapter is then told to refresh.
     */
    ProgressAdapter progressAdapter;
    /**
     * The last successful response, passed whole to ProgressChartActivity.
     */
    ProgressResponse progressResponse;

    //////////////////////////////////////////on create/////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /////////////////////////////initialization/////////////////////////////////
    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.bodyProgress));
        add.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else
            customer_id = Tools.getID(ProgressListActivity.this) + "";

        // getProgress runs before setUpPlans creates the adapter. Its result is delivered on the
        // main thread only after initialization returns, so progressAdapter exists by the time
        // onNext uses it.
        getProgress();

        setUpPlans();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Clears the list before reloading; onNext also clears it before adding
                        // the new records.
                        progressArrayList.clear();
                        getProgress();
                    }
                }
        );
    }

    ///////////////////////////////////////////Get Progress///////////////////////////
    private void getProgress() {
        // The list and the chart button stay hidden while loading and reappear only if records
        // arrive.
        recyclerView.setVisibility(View.GONE);
        toolbarProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getProgress(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id, settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProgressResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage ee = Tools.errorMessage(e);
                        // A 503 error signs the user out, clears the gym and login flags, and
                        // returns to the gym list. A 401 error goes through Tools.logout. Any
                        // other error shows its message in a snackbar.
                        if (ee.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent myIntent = new Intent(ProgressListActivity.this, GymListActivity.class);
                            startActivity(myIntent);
                            finish();
                        } else if (ee.getCode() == 401) {
                            Tools.logout(ProgressListActivity.this);
                        } else {
                            snack("" + ee.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProgressResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        progressResponse = response;
                        progressArrayList.clear();
                        progressArrayList.addAll(response.getResponse());
                        progressAdapter.notifyDataSetChanged();
                        // An empty response hides both the list and the chart button.
                        if (progressArrayList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            toolbarProgress.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            toolbarProgress.setVisibility(View.GONE);
                        }

                    }
                });
    }


    /////////////////////////////////////////set Up plans///////////////
    private void setUpPlans() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProgressListActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        progressAdapter = new ProgressAdapter(progressArrayList, ProgressListActivity.this, new OnProgressClickListener() {

            @Override
            public void onClick(Progress progress) {
                // Only records with a non-empty image open the image viewer; other taps do
                // nothing.
                if (progress.getImage() != null && !progress.getImage().isEmpty()) {
                    Intent intent = new Intent(ProgressListActivity.this, ImageActivity.class);
                    intent.putExtra("image", progress.getImage());
                    startActivity(intent);
                }
            }

            // Edit and delete callbacks do nothing on this screen.
            @Override
            public void onEdit(Progress progress) {

            }

            @Override
            public void onDelete(Progress progress) {

            }
        });
        recyclerView.setAdapter(progressAdapter);
    }

    ///////////////////////////add////////////////////////
    @BindClick(R.id.add)
    private void add() {
        // Request code 5 is matched in onActivityResult.
        startActivityForResult(new Intent(ProgressListActivity.this, ProgressAddActivity.class), 5);
    }

    ///////////////////////////// toolbarProgress ////////////////////////////////
    @BindClick(R.id.toolbarProgress)
    private void toolbarProgress() {
        // Guards against opening the charts with a missing or empty response; in that case a
        // snackbar says there is no progress.
        if (progressResponse != null && progressResponse.getResponse() != null && progressResponse.getResponse().size() > 0) {
            Intent intent = new Intent(ProgressListActivity.this, ProgressChartActivity.class);
            intent.putExtra("progressResponse", progressResponse);
            startActivity(intent);
        } else
            snack(getResources().getString(R.string.noProgress));

    }

    ///////////////////////////on activity result//////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (5):
                if (Activity.RESULT_OK == resultCode) {
                    // Reloads only when the add screen reports "true". Checking for null first
                    // keeps equals from being called on a missing extra.
                    if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                        getProgress();
                    }
                }
                break;
        }
    }

    /////////////////////////////////nn resume/////////////////////////
    @Override
    protected void onResume() {
        super.onResume();
    }

    //////////////////////////////////on destroy/////////////////////
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //////////////////////////////////on pause//////////////////////////////
    @Override
    protected void onPause() {
        super.onPause();
    }

    ////////////////////////////////////////action bar listener/////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /////////////////////back button///////////
    @Override
    public void onBackPressed() {
        // Only closes the screen; no result is set for the caller.
        finish();

    }

}
