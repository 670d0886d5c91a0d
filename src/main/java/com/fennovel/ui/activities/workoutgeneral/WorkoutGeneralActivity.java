/*
 * Shows a searchable, team-filterable, paged list of general workout exercises fetched from the
 * server, either to open an exercise's details or, when started with select "true", to return the
 * tapped exercise to the caller. initialization() wires the views and search box, and
 * setUpWorkout() builds the adapter and endless-scroll listener. getWorkout() then requests the
 * page held in the shared page field with the current keyword and team_id. Its response handler
 * clears or appends to workoutArrayList depending on more, recomputes more from the page size,
 * advances page, and rebuilds or notifies the adapter depending on reload. Every refresh path
 * (pull, search, clear, team filter, reset, delete, edit or add result) resets page to 1 and more
 * to false before calling getWorkout(), so the next response replaces the list instead of
 * appending.
 */
package com.fennovel.ui.activities.workoutgeneral;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Exercises;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.WorkoutGeneralResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.team.TeamSelectActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.workout.WorkoutGeneralAdapter;
import com.fennovel.ui.interfaces.OnExercisesClickListener;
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

@BindLayout(R.layout.activity_workout_general)
public class WorkoutGeneralActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.selectTeam)
    TextView selectTeam;
    @BindView(R.id.reset)
    TextView reset;
    WorkoutGeneralAdapter workoutAdapter;
    /**
     * The adapter holds this same list instance, so clearing or appending here and then notifying
     * changes what it shows.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    /**
     * Sent unchanged as the search term in every request; set from the search box and emptied by
     * the close button.
     */
    String keyword = "";
    /**
     * Kept as a string and compared with "true" when an item is tapped, to decide between
     * returning a result and opening details.
     */
    String select = "false";
    /**
     * Page number of the next request; each successful response increments it, and every refresh
     * sets it back to 1.
     */
    int page = 1;
    Subscription subscription;
    /**
     * Kept so a newer getWorkout() call can unsubscribe the previous request before starting its
     * own.
     */
    Subscription workoutSubscription;
    /**
     * Team filter sent with each request; set from the TeamSelectActivity result and put back to 0
     * by reset().
     */
    int team_id = 0;
    /**
     * True when the last page held at least 20 items; it decides both whether the next response
     * appends and whether scrolling loads another page.
     */
    boolean more = false;
    /**
     * Starts true so the first response goes through setUpWorkout(); each response sets it false
     * again.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        // Removing the window background leaves only the layout's own backgrounds to draw.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.workout_general));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.workout_general));
        }

        if (getIntent().hasExtra("select")) {
            select = getIntent().getStringExtra("select");
        }

        // Only users with role id 2 or 3 see the add button; every other role gets it hidden.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        // The adapter and scroll listener must exist before the first response arrives, because a
        // response with reload false only notifies the existing adapter.
        setUpWorkout();
        getWorkout();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        // Pull-to-refresh sets reload so the response rebuilds the adapter, and clears more so the
        // list is replaced rather than appended to.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                reload = true;
                more = false;
                getWorkout();
            }
        });
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Without an unbounded maximum width the search view does not stretch across the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Keeping the view expanded means the text field is always shown instead of a collapsed
        // icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(this.getResources().getString(R.string.searchWorkout));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true consumes the submit, since onQueryTextChange has already run a
                // search for every edit of the text.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change of the text, clearing it too, reloads from page 1.
                keyword = newText;
                page = 1;
                reload = true;
                more = false;
                getWorkout();
                // True is returned only when the text is empty; for any other text the listener
                // reports the change as not handled.
                return newText.length() == 0;
            }
        });

        // The stock close and magnifier icons and the inner text field are looked up by their
        // support-library ids so they can take the app's colour.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchButton.setColorFilter(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.back_color));
        // Tapping close empties the query without submitting it and requests page 1 with an empty
        // keyword.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchWorkout));

                keyword = "";
                page = 1;
                more = false;
                getWorkout();
            }
        });
    }


    /**
     * Only one listing request is live at a time: the previous subscription is cancelled here, so
     * a response for an older keyword or page never reaches onNext after a newer call. Role id 1
     * uses the private endpoint; every other role uses the general one, both with the same
     * arguments: an md5 of the gym id, the gym id itself, language, keyword, team_id and page.
     */
    private void getWorkout() {
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();
        Observable<WorkoutGeneralResponse> call;
        if (Tools.getRoleID(this) == 1) {
            call = router.getWorkoutGeneralPrivate(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id ,page);
        } else {
            call = router.getWorkoutGeneral(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id ,page);
        }
        if (workoutSubscription != null) {
            workoutSubscription.unsubscribe();
        }
        // The request runs on a new thread and its callbacks are delivered on the main thread,
        // because they touch views.
        workoutSubscription = call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutGeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 code logs the user out, clears the gym selection and customer
                        // login, and sends the user to the gym list, finishing this screen.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            final Intent intent = new Intent(WorkoutGeneralActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(WorkoutGeneralActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WorkoutGeneralResponse workoutResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // With more false (first load or any refresh) the list is replaced; with
                        // more true the new page is appended.
                        if (!more) {
                            workoutArrayList.clear();
                        }
                        if (workoutResponse.getResponse() != null && workoutResponse.getResponse().getData() != null) {
                            workoutArrayList.addAll(workoutResponse.getResponse().getData());
                        }
                        // Example: page 1 returns 20 items, so more becomes true and page becomes
                        // 2; scrolling to the end loads page 2, which returns 7 items, so more
                        // becomes false and page becomes 3, and no further page is requested. A
                        // missing response or data also leaves more false.
                        more = (workoutResponse.getResponse() != null && workoutResponse.getResponse().getData() != null && workoutResponse.getResponse().getData().size() >= 20);
                        page++;
                        // reload keeps the rebuild to the first load, refreshes and searches, and
                        // later pages only notify the adapter.
                        if (reload) {
                            setUpWorkout();
                        } else {
                            workoutAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // The list and the empty placeholder swap visibility after every response,
                        // so an empty result shows the placeholder.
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


    /**
     * Each call creates a new layout manager, a new adapter over workoutArrayList and a new scroll
     * listener. The listener builds on the new layout manager, so the old one is removed first.
     */
    private void setUpWorkout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercises, int position) {
                // In select mode the tapped exercise is returned to the caller as the "exercises"
                // extra with RESULT_OK and the screen closes; otherwise its details screen opens.
                if (select.equals("true")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("exercises", exercises);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Intent intent = new Intent(WorkoutGeneralActivity.this, WorkoutGeneralDetailsActivity.class);
                    intent.putExtra("exercises", exercises);
                    startActivity(intent);
                }
            }

            @Override
            public void onEdit(final Exercises exercises, int position, View view) {
                PopupMenu popupMenu = new PopupMenu(WorkoutGeneralActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu
                        .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.delete:
                                        // The delete option only shows a confirmation dialog; the
                                        // request is made when the dialog's positive button is
                                        // pressed.
                                        new AlertDialog.Builder(WorkoutGeneralActivity.this)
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
                                                }).build();
                                        return true;
                                    case R.id.edit:
                                        Intent intent = new Intent(WorkoutGeneralActivity.this, WorkoutGeneralEditActivity.class);
                                        intent.putExtra("exercises", exercises);
                                        // Request code 3 is shared with the add screen, so
                                        // onActivityResult handles both results the same way.
                                        startActivityForResult(intent, 3);
                                        return true;
                                    default:
                                        return false;
                                }
                            }
                        });
                popupMenu.show();
            }

            @Override
            public void onDelete(Exercises exercises, int position) {

            }
        });
        recyclerview.setAdapter(workoutAdapter);
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A further page is fetched only when the list holds at least 20 items and the
                // last page was full; otherwise scrolling to the end does nothing.
                if (workoutArrayList != null) {
                    if (workoutArrayList.size() >= 20 && more) {
                        getWorkout();
                    }
                }
            }
        };

        // Listeners from earlier setups are removed so only the one bound to the current layout
        // manager fires.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(scrollListener);
    }

    private void deleteExercises(Exercises exercises) {
        swipeRefreshLayout.setRefreshing(true);
        // Unlike the listing request, this one sends the customer bearer token along with the md5
        // of the gym id, the gym id and the exercise id.
        subscription = WebService.getInstance().getRouter().deleteWorkoutGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only stops the spinner; no message is shown and the list
                        // stays as it was.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        // The list is reloaded only when the response's error object reports a
                        // true status; otherwise the spinner keeps its state until onCompleted.
                        if (tokenResponse.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The reload restarts from page 1, as the other reloads do.
                            page = 1;
                            more = false;
                            getWorkout();
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        final Intent intent = new Intent(this, WorkoutGeneralAddActivity.class);
        startActivityForResult(intent, 3);
    }

    @BindClick(R.id.reset)
    private void reset() {
        // Hiding the label and the reset button restores the unfiltered header before team_id 0 is
        // requested.
        selectTeam.setVisibility(View.GONE);
        reset.setVisibility(View.GONE);
        team_id = 0;
        page = 1;
        more = false;
        getWorkout();
    }

    @BindClick(R.id.filter)
    private void filter() {
        // Request code 18 marks the team picker's result in onActivityResult.
        final Intent intent = new Intent(this, TeamSelectActivity.class);
        startActivityForResult(intent, 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with code 3 come from both the add and the edit screen; only RESULT_OK with
        // "update" set to "true" reloads from page 1.
        if (3 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    page = 1;
                    more = false;
                    getWorkout();
                }
            }
        } else {
            if (18 == requestCode) {
                if (RESULT_OK == resultCode) {
                    // A team picker result needs "update" set to "true"; team_id is then parsed
                    // from the "team_id" extra and "team_name" is shown in the filter label before
                    // page 1 is requested.
                    if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                        team_id = Integer.parseInt(data.getStringExtra("team_id"));
                        selectTeam.setText(getResources().getString(R.string.filter_by) + ": " + data.getStringExtra("team_name"));
                        selectTeam.setVisibility(View.VISIBLE);
                        reset.setVisibility(View.VISIBLE);
                        page = 1;
                        more = false;
                        getWorkout();
                    }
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
            // The toolbar's up arrow takes the same path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives a select-mode caller RESULT_CANCELED, so backing out
        // never returns an exercise.
        finish();
    }
}
