/*
 * Shows a paged, searchable list of general workouts and lets permitted roles add, edit and delete
 * them. getWorkout fetches the current page, and its onNext merges results into the shared
 * workoutArrayList, then either rebuilds the adapter through setUpWorkout or only notifies it. The
 * fields page, more, reload and keyword carry the paging state between calls. A search change, the
 * close button, a successful delete or an edit or add result resets them to page 1 and fetches
 * again. The endless scroll listener asks for the next page only while the last page came back
 * full.
 */
package com.fennovel.ui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Exercises;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.WorkoutGeneralResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralAddActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralDetailsActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralEditActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.workout.WorkoutGeneralAdapter;
import com.fennovel.ui.interfaces.OnExercisesClickListener;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkoutGeneralFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.progress)
    ImageView progress;

    /**
     * Holds the delete call separately from listSubscription, so a delete never unsubscribes a
     * list fetch.
     */
    Subscription subscription;

    private Subscription listSubscription;

    WorkoutGeneralAdapter workoutAdapter;

    /**
     * The adapter gets this same list instance, which is changed in place so notifyDataSetChanged
     * shows new items.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();

    /**
     * Sent as the search parameter on every fetch, and empty until the user types.
     */
    String keyword = "";

    /**
     * Next page to request. It starts at 1 and goes up after every response, even an empty one.
     */
    int page = 1;

    /**
     * Stays 0 unless the host is TeamProfileActivity, and is sent with every list request.
     */
    int team_id = 0;

    /**
     * True only when the last response held at least 20 items. It decides both whether onNext
     * appends or replaces and whether scrolling loads more.
     */
    boolean more = false;
    /**
     * When true, onNext rebuilds the adapter instead of notifying it, and it is cleared after each
     * response.
     */
    boolean reload = true;

    Settings settings;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_workout_general, container, false);
    }

    private void initialization() {

        settings = new Settings(getActivity());
        Glide.with(getActivity()).load(R.raw.loader2).into(progress);

        // The add button is shown only for role ids 2 and 3.
        if (Tools.getRoleID(getActivity())==2||Tools.getRoleID(getActivity())==3)
        {
            add.setVisibility(View.VISIBLE);
        }else
        {
            add.setVisibility(View.GONE);
        }

        // team_id is read from the host only when its simple class name matches.
        if (getActivity().getClass().getSimpleName().equals("TeamProfileActivity")) {

            team_id = ((TeamProfileActivity) getActivity()).getTeamId();
        }

        // The recycler gets an adapter and scroll listener before the first response arrives.
        setUpWorkout();
        getWorkout();

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchWorkout));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing more, since each text change has already started a
                // fetch.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing, or clearing the text, resets paging and fetches page 1.
                keyword = newText;
                page = 1;
                reload = true;
                more = false;
                getWorkout();
                // Reports the change as handled only when the text is empty.
                return newText.length() == 0;
            }
        });

        // These ids belong to the inner views of the appcompat SearchView, and they are looked up
        // here only to recolor them.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);

        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        searchIcon.setColorFilter(getResources().getColor(R.color.back_color));

        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.back_color));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.back_color));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the query and paging state so the full list comes back from page 1.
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
     * Fetches the current page. Role 1 uses the private endpoint and every other role uses the
     * public one, with the gym id and its md5 sent as parameters. A new call unsubscribes the one
     * before it, so only the latest delivers results.
     */
    private void getWorkout() {
        // Each subscriber callback hides the progress view again.
        progress.setVisibility(View.VISIBLE);

        Router router =WebService.getInstance().getRouter();

        Observable<WorkoutGeneralResponse> workouts=null;

        if (Tools.getRoleID(getActivity())==1)
        {
            workouts =router.getWorkoutGeneralPrivate(Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),
                    settings.getLanguage(), keyword, team_id, page);

        }else
        {
            workouts =router.getWorkoutGeneral(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                    settings.getLanguage(), keyword, team_id, page);
        }
        // Unsubscribing the earlier fetch stops a slower, older response from overwriting newer
        // results, for example while the user types quickly.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // The request runs on a new thread, and the callbacks run on the main thread because they
        // touch views.
        listSubscription = workouts.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WorkoutGeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(WorkoutGeneralResponse response) {
                        progress.setVisibility(View.GONE);
                        // When more is false the results are a fresh set and the list is cleared,
                        // and otherwise the page is appended. For example, page 1 returns 20
                        // items, so more is true. Scrolling then fetches page 2, and if it returns
                        // 7 items the list holds 27 and more turns false.
                        if (!more) {
                            workoutArrayList.clear();
                        }
                        // Items are added only when the response and its data are present.
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            workoutArrayList.addAll(response.getResponse().getData());
                        }
                        // A page counts as full at 20 items. A missing response or missing data
                        // counts as the last page.
                        more = response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 20;
                        page++;
                        // The adapter is rebuilt on the first response and after a search change,
                        // and other responses only refresh it.
                        if (reload) {
                            setUpWorkout();
                        } else {
                            workoutAdapter.notifyDataSetChanged();
                        }
                        reload = false;

                        // An empty list hides the recycler and shows the empty-state view.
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
     * Rebuilds the layout manager and adapter over the shared list. Each call also replaces
     * earlier scroll listeners with a new one.
     */
    private void setUpWorkout() {
        // Every rebuild replaces the layout manager, so the scroll position starts again at the
        // top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, getActivity(), new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises exercises, int position) {
                Intent intent = new Intent(getActivity(), WorkoutGeneralDetailsActivity.class);
                intent.putExtra("exercises", exercises);
                startActivity(intent);
            }

            @Override
            public void onEdit(Exercises exercises, int position, View view) {

                PopupMenu popup = new PopupMenu(getActivity(), view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.option_popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                Intent intent = new Intent(getActivity(), WorkoutGeneralEditActivity.class);
                                intent.putExtra("exercises", exercises);
                                // Request code 3 is shared with add(), so onActivityResult handles
                                // both.
                                startActivityForResult(intent, 3);
                                return true;
                            case R.id.delete:
                                // The delete request is sent only from the positive button of this
                                // confirmation dialog.
                                new AlertDialog.Builder(getActivity())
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
                            default:
                                return false;
                        }
                    }
                });
                popup.show(); //showing popup menu
            }

            @Override
            public void onDelete(Exercises exercises, int position) {

            }
        });
        recyclerview.setAdapter(workoutAdapter);

        // Without this, each rebuild would add another listener and one scroll could trigger
        // several fetches.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the list holds at least 20 items and the last page
                // was full.
                if (workoutArrayList != null && workoutArrayList.size() >= 20 && more)
                    getWorkout();
            }
        });

    }

    private void deleteExercises(Exercises exercises) {

        progress.setVisibility(View.VISIBLE);

        // Unlike the list fetches, the delete sends the customer bearer token along with the gym
        // id, its md5 and the exercise id.
        subscription = WebService.getInstance().getRouter().deleteWorkoutGeneral(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), exercises.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // The list is refetched only when the response status is set. The page is
                        // reset here, so the list is reloaded from the start.
                        if (response.getError().isStatus()) {
                            progress.setVisibility(View.GONE);
                            page = 1;
                            more = false;
                            getWorkout();
                        }
                    }
                });
    }


    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(getActivity(), WorkoutGeneralAddActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The list is refetched only for request code 3 with RESULT_OK and an "update" extra equal
        // to "true", and any other result leaves it as it is.
        if (3 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                page = 1;
                more = false;
                getWorkout();
            }
        }
    }
}
