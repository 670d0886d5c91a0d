/*
 * Shows a searchable, paged list of nutrition plans from the web service in a RecyclerView, with
 * add, edit and delete actions. The fields page, more, reload and keyword, plus the one list that
 * the adapter wraps, hold all paging state, and every path refetches through getNutritionGeneral.
 * These paths are the first load, each search change, the close button, a finished delete and a
 * returning add or edit screen. Each path that restarts sets page to 1 and more to false, so the
 * next response replaces the list instead of appending to it. Role 1 reads the public endpoint and
 * other roles read the private one; only roles 2 and 3 see the add button.
 */
package com.fennovel.ui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.NutritionGeneralResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.nutritiongeneral.NutritionDetailsActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralAddActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralEditActivity;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.nutritiongeneral.NutritionGeneralAdapter;
import com.fennovel.ui.interfaces.NutritionGeneralClickListener;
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

public class NutritionGeneralFragment extends Fragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.searchView)
    SearchView searchView;


    NutritionGeneralAdapter nutritionGeneralAdapter;
    /**
     * The adapter is built around this same list object, which is cleared and appended in place,
     * so notifyDataSetChanged is enough to show new data.
     */
    ArrayList<Plans> plansArrayList = new ArrayList<>();
    Settings settings;

    /**
     * Starts empty, so the first fetch is unfiltered; later fetches, including load-more pages,
     * reuse whatever was last typed.
     */
    String keyword = "";

    @BindView(R.id.progress)
    ImageView progress;


    Subscription subscription;

    private Subscription listSubscription;

    /**
     * page is the next page to request; team_id stays 0 unless the host is TeamProfileActivity.
     */
    int page = 1, team_id = 0;


    /**
     * True when the last response had 20 or more items; it also tells the next response to append
     * rather than replace.
     */
    boolean more = false;


    /**
     * True until the first response arrives, and set again by a non-empty search; while true, a
     * response rebuilds the adapter instead of only notifying it.
     */
    boolean reload = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Spork.bind(this);
        initialization();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_workout_general, container, false);
    }



    private void initialization() {

        settings = new Settings(getActivity());
        Glide.with(getActivity())
                .load(R.raw.loader2)
                .into(progress);

        // only roles 2 and 3 may add plans
        if (Tools.getRoleID(getActivity()) == 2 || Tools.getRoleID(getActivity()) == 3) {

            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);

        }


        // Matches the host's simple class name, so the cast below only runs when the host is
        // TeamProfileActivity.
        if (getActivity().getClass().getSimpleName().equals("TeamProfileActivity")) {
            team_id = ((TeamProfileActivity) getActivity()).getTeamId();
        }

        // Builds the adapter before the first fetch so it exists when a response arrives; because
        // reload starts true, the first response builds it again.
        setUpWorkout();
        getNutritionGeneral();

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);

        // listening to search query text change
        searchView.setQueryHint(getResources().getString(R.string.searchWorkout));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                keyword = query;
                // Every keystroke restarts from page 1 and refetches, including clearing the text
                // to empty.
                if (query.length() > 0) {
                    page = 1;
                    reload = true;
                    more = false;
                    getNutritionGeneral();
                    return false;
                }
                page = 1;
                more = false;
                getNutritionGeneral();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });


        // Looks up the SearchView's internal close button, icon and text field by their appcompat
        // ids so they can be tinted.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);

        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        icon.setColorFilter(getResources().getColor(R.color.back_color));
        // Set the text color
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);

        searchEditText.setHintTextColor(getResources().getColor(R.color.back_color));
        searchEditText.setTextColor(getResources().getColor(R.color.back_color));

        // Clears the query without submitting it, resets the keyword and paging, and loads page 1
        // unfiltered.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchWorkout));
                keyword = "";
                page = 1;
                more = false;
                getNutritionGeneral();
            }
        });


    }


    private void getNutritionGeneral() {
        progress.setVisibility(View.VISIBLE);

        Subscriber<NutritionGeneralResponse> subscriber = new Subscriber<NutritionGeneralResponse>() {
            @Override
            public void onCompleted() {
                progress.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                progress.setVisibility(View.GONE);


            }


            @Override
            public void onNext(NutritionGeneralResponse response) {
                progress.setVisibility(View.GONE);
                // Example: page 1 returns 20 plans, so more becomes true and page becomes 2. A
                // scroll to the end then appends page 2. If page 2 returns 7 plans, the list holds
                // 27, more becomes false, and further scrolling fetches nothing.
                if (!more) {
                    plansArrayList.clear();
                }
                if (response.getResponse() != null && response.getResponse().getData() != null) {
                    plansArrayList.addAll(response.getResponse().getData());
                }

                // 20 is the assumed page size; a short or missing page ends paging.
                more = (response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 20);
                // Advances after every response, so the next call asks for the following page.
                page++;

                if (reload) {

                    setUpWorkout();
                } else {
                    nutritionGeneralAdapter.notifyDataSetChanged();


                }

                reload = false;


                // Swaps the list for the empty view whenever the list has no plans, including
                // after a search with no matches.
                if (plansArrayList.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);

                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }


            }
        };


        Observable<NutritionGeneralResponse> observable = null;

        Router router = WebService.getInstance().getRouter();
        Log.e("team_id ", team_id + "");
        // Both endpoints take the hashed and raw gym id, the language, the keyword, the team and
        // the page.
        if (Tools.getRoleID(getActivity()) == 1) {
            observable = router.getNutritionGeneral(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id, page);

        } else {
            observable = router.getNutritionGeneralPrivate(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), keyword, team_id, page);

        }

        // Cancels the previous list request so an older, slower response cannot arrive after a
        // newer one and mix results for an old keyword or page into the list.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Stored in both fields; subscription is also overwritten by deleteNutrition, while
        // listSubscription tracks only list requests.
        subscription = listSubscription = observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * Each call makes a new layout manager and adapter over the same list, so scroll position
     * resets on a rebuild.
     */
    private void setUpWorkout() {

        // Set layout manager
        RecyclerView.LayoutManager workoutMangaer = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(workoutMangaer);


        nutritionGeneralAdapter = new NutritionGeneralAdapter(plansArrayList, getActivity(), new NutritionGeneralClickListener() {
            @Override
            public void onClick(Plans plans, int position) {
                Intent i = new Intent(getActivity(), NutritionDetailsActivity.class);
                i.putExtra("plan_id", plans.getId() + "");
                i.putExtra("plans", plans);
                startActivity(i);
            }

            @Override
            public void onEdit(final Plans plans, int position, View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit: {
                                Intent i = new Intent(getActivity(), NutritionGeneralEditActivity.class);
                                i.putExtra("plans", plans);
                                // Request code 3 is shared with the add screen, so
                                // onActivityResult handles both the same way.
                                startActivityForResult(i, 3);
                                return true;
                            }
                            case R.id.delete: {


                                // Asks for confirmation; only the positive button calls
                                // deleteNutrition, and cancel does nothing.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                                        .setType(10)
                                        .setTitle(getResources().getString(R.string.deletePlan))
                                        .setMessage(getResources().getString(R.string.deleteMealMessage))
                                        .setImage(R.drawable.ic_delete_comment)
                                        .setAnimation(Animation.POP)
                                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {

                                            @Override
                                            public void onClick() {


                                                deleteNutrition(plans);
                                            }
                                        });

                                alertDialog.build();


                                return true;
                            }
                        }
                        return false;
                    }
                });

                popupMenu.show();
            }

            @Override
            public void onDelete(Plans data, int position) {

            }
        });
        recyclerview.setAdapter(nutritionGeneralAdapter);

        // Removes the old listener first so rebuilds do not stack listeners that would each
        // trigger a load-more.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads more only when at least one full page is present and the last page was
                // full.
                if (plansArrayList != null && plansArrayList.size() >= 20 && more) {
                    getNutritionGeneral();
                }
            }
        });


    }


    private void deleteNutrition(Plans plans) {

        progress.setVisibility(View.VISIBLE);
        Subscriber<TokenResponse> subscriber = new Subscriber<TokenResponse>() {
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

                // Only a successful status triggers the refetch from page 1, which replaces the
                // list; otherwise onCompleted still hides the progress.
                if (response.getError().isStatus()) {
                    progress.setVisibility(View.GONE);
                    page = 1;
                    more = false;
                    getNutritionGeneral();

                }

            }
        };


        // Deleting also sends the customer's bearer token along with the hashed and raw gym id.
        subscription = WebService.getInstance().getRouter().deleteNutritionGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), plans.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @BindClick(R.id.add)
    private void add() {
        startActivityForResult(new Intent(getActivity(), NutritionGeneralAddActivity.class), 3);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {

                // Refreshes only when the returning screen sets "update" to "true"; the code
                // expects a result intent whenever RESULT_OK is returned.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    page = 1;
                    more = false;
                    getNutritionGeneral();

                }

            }
        }
    }


}
