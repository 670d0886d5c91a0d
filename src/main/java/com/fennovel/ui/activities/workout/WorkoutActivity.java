/*
 * Shows the logged-in customer's workouts in a vertical list loaded from the server, with
 * pull-to-refresh. initialization sets up the toolbar and then, only for a logged-in customer,
 * builds the adapter over workoutArrayList before starting the first load. getWorkout runs the
 * request on a new thread and delivers callbacks on the main thread. There it replaces the list
 * contents and switches between the list and the empty view. A 503 error resets gym and login
 * state and returns to the gym list, a 401 logs out, and any other error shows a snackbar; tapping
 * a row opens the details screen.
 */
package com.fennovel.ui.activities.workout;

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

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Exercises;
import com.fennovel.data.model.Workout;
import com.fennovel.data.response.WorkoutResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.workout.WorkoutAdapter;
import com.fennovel.ui.interfaces.OnWorkoutClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout)
public class WorkoutActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.title)
    TextView title;
    /**
     * Built in setUpWorkout over workoutArrayList; it must exist before getWorkout delivers
     * results, because onNext notifies it.
     */
    WorkoutAdapter workoutAdapter;
    /**
     * Passed to the adapter in setUpWorkout; onNext refills it in place and then notifies the
     * adapter.
     */
    ArrayList<Workout> workoutArrayList = new ArrayList<>();
    /**
     * Holds the subscription of the most recent request; each call to getWorkout replaces it.
     */
    Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }
    private void initialization() {
        // Drops the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.workout));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.workout));
        }

        // Without a customer login, no adapter, load or refresh listener is set up, so the screen
        // shows only the toolbar.
        if(settings.isCustomerLogin()){
            // The adapter is set up first because the load's onNext calls
            // workoutAdapter.notifyDataSetChanged.
            setUpWorkout();
            getWorkout();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hides the old rows while the reload runs; onNext or onError decides
                    // afterwards which view to show.
                    workoutArrayList.clear();
                    recyclerview.setVisibility(View.GONE);
                    getWorkout();
                }
            });
        }
    }
    private void getWorkout() {
        // The spinner is shown for both the first load and pull-to-refresh, and every callback
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an MD5 of the gym id, the raw gym id, the device id from
        // Tools.getID as a string, and the language. The work runs on a new thread, and results
        // come back on the main thread so the callbacks can touch views.
        subscription = WebService.getInstance().getRouter()
                .getWorkout(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),(Tools.getID(WorkoutActivity.this)+"")
                        ,settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Keeps showing any rows loaded earlier; after a pull-to-refresh has
                        // cleared the list, the empty view appears instead.
                        recyclerview.setVisibility(workoutArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(workoutArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage err = Tools.errorMessage(e);
                        // A 503 clears login, gym selection and customer login, opens the gym list
                        // and closes this screen.
                        if (err.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(WorkoutActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (err.getCode() == 401) {
                            Tools.logout(WorkoutActivity.this);
                        } else {
                            snack("" + err.getMessage());
                        }
                    }
                    @Override
                    public void onNext(WorkoutResponse result) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Replaces the contents rather than appending, so repeated loads never
                        // duplicate rows.
                        workoutArrayList.clear();
                        workoutArrayList.addAll(result.getResponse());
                        workoutAdapter.notifyDataSetChanged();
                        // An empty response shows empty_tv in place of the list.
                        if (workoutArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    private void filterEmptyWorkout(ArrayList<Workout> workouts) {
        for (int i = 0; i < workouts.size(); i++) {
            if (workouts.get(i).getExercises() != null && workouts.get(i).getExercises().size() > 0) {
                workoutArrayList.add(workouts.get(i));
            }
        }
        workoutAdapter.notifyDataSetChanged();
        if (workoutArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
    }
    private void setUpWorkout() {
        // Vertical list, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(WorkoutActivity.this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // Only onClick acts; it opens WorkoutDetailsActivity with the tapped workout and exercise.
        // The edit, add and delete callbacks do nothing here.
        workoutAdapter = new WorkoutAdapter(workoutArrayList, false, WorkoutActivity.this, new OnWorkoutClickListener() {
            @Override
            public void onClick(Workout item, Exercises exercises) {
                Intent intent = new Intent(WorkoutActivity.this, WorkoutDetailsActivity.class);
                intent.putExtra("workout", item);
                intent.putExtra("exercises", exercises);
                startActivity(intent);
            }
            @Override
            public void onEdit(Workout workout, Exercises exercises) {
            }
            @Override
            public void onAdd(Workout workout) {
            }
            @Override
            public void onDelete(Workout workout, Exercises exercises) {

            }
        });
        recyclerview.setAdapter(workoutAdapter);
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
        // The toolbar's up arrow behaves the same as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result.
        finish();
    }
}
