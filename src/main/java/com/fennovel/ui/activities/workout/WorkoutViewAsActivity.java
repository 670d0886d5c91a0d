/*
 * Shows a customer's workouts in a swipe-to-refresh list and lets the user open, edit, add to, or
 * delete from them. Workouts are fetched only when the launching intent carries a customer_id and
 * a customer is logged in. The fetch sends the customer's bearer token, the gym id with its MD5
 * hash, the customer id and the language. The adapter reads workoutArrayList directly, so every
 * reload refills that same list in place and then notifies the adapter. Deletions and results
 * returning under request code 3 both end by calling getWorkout() again.
 */
package com.fennovel.ui.activities.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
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
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.WorkoutResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.workout.WorkoutAdapter;
import com.fennovel.ui.interfaces.OnWorkoutClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_plans_viewas)
public class WorkoutViewAsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder shown instead of the RecyclerView whenever a fetch returns zero workouts.
     */
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Read from the launching intent, then passed on to every details, edit and add screen this
     * activity opens.
     */
    String customer_id;

    /**
     * The adapter holds this exact instance, so code clears and refills it rather than replacing
     * it; replacing it would leave the adapter showing the old list.
     */
    ArrayList<Workout> workoutArrayList = new ArrayList<>();

    /**
     * Holds only the most recent request; each new fetch or delete overwrites it.
     */
    Subscription subscription;
    WorkoutAdapter workoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initialization(), which uses the bound toolbar, title and refresh views.
        Spork.bind(this);

        initialization();
    }


    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getResources().getString(R.string.workout));

        // Without this extra, or without a customer login, neither the adapter nor the refresh
        // listener is set up and the list stays empty.
        customer_id = getIntent().getStringExtra("customer_id");
        if (customer_id != null) {

            if (settings.isCustomerLogin()) {
                // getWorkout() runs before setUpWorkout() creates the adapter, which its onNext
                // uses. This works because observeOn(mainThread) posts delivery to the main
                // thread, so it cannot run until this method has returned.
                getWorkout();
                setUpWorkout();

                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Clearing and notifying first removes the stale rows while the new
                        // request is loading.
                        workoutArrayList.clear();
                        workoutAdapter.notifyDataSetChanged();
                        getWorkout();
                    }
                });
            }

        }


    }


    private void getWorkout() {

        // Shows the spinner for programmatic loads too, such as the first load or a reload after a
        // delete or edit, not just for a user's swipe.
        swipeRefreshLayout.setRefreshing(true);

        // The gym id is sent both as is and as its MD5 hash. Results are delivered on the main
        // thread so the callbacks can touch views.
        subscription = WebService.getInstance().getRouter().getWorkout(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),customer_id,settings.getLanguage())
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);


                        // A 503 ends the whole session: it logs out, clears the gym selection and
                        // customer login, and sends the user to the gym list, closing this screen.
                        // A 401 goes through Tools.logout, and any other error is shown as a
                        // snackbar. The "" + concatenation turns a null message into the text
                        // "null" rather than throwing.
                        if (errorMessage.getCode() == 503) {

                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);

                            Intent intent = new Intent(WorkoutViewAsActivity.this, GymListActivity.class);

                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401)
                            Tools.logout(WorkoutViewAsActivity.this);
                        else
                            snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(WorkoutResponse workoutResponse) {

                        // The spinner is stopped here as well as in onCompleted, so it stops as
                        // soon as data arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is cleared again because a reload started by a delete or an
                        // activity result did not clear it first.
                        workoutArrayList.clear();
                        workoutArrayList.addAll(workoutResponse.getResponse());
                        workoutAdapter.notifyDataSetChanged();

                        // Switches between the list and the empty placeholder based on the
                        // refreshed count.
                        if (workoutArrayList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }


                    }
                });

    }

    // Adds only the workouts that contain at least one exercise.
    private void filterEmptyWorkout(ArrayList<Workout> workoutArrayList1) {

        for(int i=0;i<workoutArrayList1.size();i++){

            if(workoutArrayList1.get(i).getExercises()!=null && workoutArrayList1.get(i).getExercises().size()>0){
                workoutArrayList.add(workoutArrayList1.get(i));
            }
        }


        workoutAdapter.notifyDataSetChanged();

        if (workoutArrayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

    }

    private void setUpWorkout() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the shared list, a true flag and this activity. Its callbacks receive
        // the tapped workout and, where relevant, the exercise.
        workoutAdapter = new WorkoutAdapter(workoutArrayList, true, this, new OnWorkoutClickListener() {
            @Override
            public void onClick(Workout workout, Exercises exercises) {
                Intent intent = new Intent(WorkoutViewAsActivity.this, WorkoutDetailsActivity.class);
                intent.putExtra("customer_id",customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", exercises);
                startActivity(intent);
            }

            @Override
            public void onEdit(final Workout workout, final Exercises exercises) {


                // The popup is anchored to the toolbar title, not to the tapped row, so it always
                // opens at the same spot.
                PopupMenu popupMenu = new PopupMenu(WorkoutViewAsActivity.this, title);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        // Delete asks for confirmation, Edit opens WorkoutEditActivity, and any
                        // other item returns false so the click is not treated as handled.
                        if (itemId != R.id.delete) {

                            if (itemId == R.id.edit) {
                                Intent intent = new Intent(WorkoutViewAsActivity.this, WorkoutEditActivity.class);
                                intent.putExtra("customer_id", customer_id);
                                intent.putExtra("workout", workout);
                                intent.putExtra("exercises", exercises);
                                // Uses request code 3, the same as onAdd, so onActivityResult
                                // handles both the same way.
                                startActivityForResult(intent, 3);
                                return true;
                            }
                            return false;

                        } else {
                            // Calling build() appears to both create and show the dialog, since
                            // nothing else displays it. Only the positive button deletes, and
                            // cancel passes a null listener.
                            new AlertDialog.Builder(WorkoutViewAsActivity.this)
                                    .setType(10)
                                    .setTitle(getResources().getString(R.string.deleteExercises))
                                    .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                                    .setImage(R.drawable.ic_delete_comment)
                                    .setAnimation(Animation.POP)
                                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            deleteExercises(exercises);

                                        }
                                    })
                                    .build();
                            return true;
                        }
                    }
                });
                popupMenu.show();
            }

            @Override
            public void onDelete(Workout workout, final Exercises exercises) {


                // Same confirmation as the popup's Delete item, reached directly from the adapter;
                // the workout argument is not used, only the exercise.
                new AlertDialog.Builder(WorkoutViewAsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deleteExercises))
                        .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                        .setImage(R.drawable.ic_delete_comment)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteExercises(exercises);

                            }
                        })
                        .build();
            }

            @Override
            public void onAdd(Workout workout) {
                // Unlike the edit path, no exercise is passed, only the workout to add to.
                Intent intent = new Intent(WorkoutViewAsActivity.this, WorkoutAddActivity.class);
                intent.putExtra("workout", workout);
                intent.putExtra("customer_id", customer_id);

                startActivityForResult(intent, 3);
            }
        });

        recyclerView.setAdapter(workoutAdapter);
    }

    private void deleteExercises(final Exercises exercises) {

        swipeRefreshLayout.setRefreshing(true);

        // The delete is keyed only by the exercise id, with the same token and gym id pair used by
        // the fetch.
        subscription = WebService.getInstance().getRouter().deleteExercise(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId())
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


                        // The list is reloaded only when the response's error object reports a
                        // true status; otherwise the rows stay as they were. The reload resets the
                        // spinner itself.
                        if (tokenResponse.getError().isStatus()) {

                            swipeRefreshLayout.setRefreshing(false);
                            getWorkout();

                        }

                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 3 covers both the edit and add screens. A reload happens only on RESULT_OK with an
        // "update" extra equal to the string "true".
        if (3 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {


                    // The optional "text" extra carries a message from the child screen to show as
                    // a snackbar before reloading.
                    if (data.getStringExtra("text") != null) {
                        Tools.snack(data.getStringExtra("text"), this);
                    }

                    getWorkout();

                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow, enabled in initialization(), behaves exactly like the back
        // button.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always just finishes this activity, with no extra navigation.
        finish();
    }



}
