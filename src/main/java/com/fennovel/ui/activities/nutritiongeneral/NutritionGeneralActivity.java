/*
 * Lists meal plans from the server in pages and keeps them in plansArrayList, the list the adapter
 * shows. Every fetch goes through getNutritionGeneral, which replaces the list for page 1 and
 * appends for later pages. reload resets paging and cancels the pending request. It runs on
 * pull-to-refresh, on every change of the search text, after a successful delete, and when a
 * returning add or edit screen reports an update. The scroll listener's onLoadMore fetches the
 * next page only while the last page came back full. The role id picks between the public and
 * private list calls and decides whether the add button shows.
 */
package com.fennovel.ui.activities.nutritiongeneral;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.NutritionGeneralResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.nutritiongeneral.NutritionGeneralAdapter;
import com.fennovel.ui.interfaces.NutritionGeneralClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The nutrition library, searchable, 20 meals a page: members see the public meals, staff their
 * own. A meal opens NutritionDetailsActivity, or, with select = "true" (PlansAddActivity picking a
 * template), goes back to the caller as "plans". Trainers and admins add, edit and delete meals.
 */
@BindLayout(R.layout.activity_nutrition_general)
public class NutritionGeneralActivity extends AppActivity {
    /**
     * A response with at least this many rows means another page may follow; fewer rows mark the
     * end of the list.
     */
    private static final int PAGE = 20;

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
    @BindView(R.id.add)
    View add;

    /**
     * The adapter is given this same list, so it is changed in place and never replaced.
     */
    final ArrayList<Plans> plansArrayList = new ArrayList<>();
    NutritionGeneralAdapter nutritionGeneralAdapter;
    Subscription subscription;
    /** Ends a request's progress, whatever its answer. */
    final Runnable done = () -> swipeRefreshLayout.setRefreshing(false);
    /**
     * Set once from the intent; the click handler reads it to return the meal instead of opening
     * it.
     */
    boolean select;
    String keyword = "";
    /**
     * The next page to request, starting at 1; it rises after every response handled in onNext.
     */
    int page = 1;
    /**
     * False until a full page has arrived, so no further page is requested before the first
     * answer.
     */
    boolean more = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.Plans));
        select = "true".equals(getIntent().getStringExtra("select"));
        int role = Tools.getRoleID(this);
        // Only role ids 2 and 3 see the add button; every other id hides it.
        add.setVisibility(role == 2 || role == 3 ? View.VISIBLE : View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        nutritionGeneralAdapter = new NutritionGeneralAdapter(plansArrayList, this, new NutritionGeneralClickListener() {
            @Override
            public void onClick(Plans plans, int position) {
                if (select) {
                    // In select mode the tapped meal is handed back as the "plans" extra, and the
                    // screen closes without opening the details.
                    setResult(RESULT_OK, new Intent().putExtra("plans", plans));
                    finish();
                } else {
                    // The id is passed as a String built by concatenation, alongside the whole
                    // meal object.
                    startActivity(new Intent(NutritionGeneralActivity.this, NutritionDetailsActivity.class)
                            .putExtra("plan_id", plans.getId() + "").putExtra("plans", plans));
                }
            }

            @Override
            public void onEdit(Plans plans, int position, View view) {
                PopupMenu popupMenu = new PopupMenu(NutritionGeneralActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.option_popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        // Edit uses request code 3, the same code as add, so onActivityResult
                        // treats both alike.
                        startActivityForResult(new Intent(NutritionGeneralActivity.this, NutritionGeneralEditActivity.class)
                                .putExtra("plans", plans), 3);
                        return true;
                    } else if (item.getItemId() == R.id.delete) {
                        // Deleting asks for confirmation first; cancel does nothing, and only the
                        // positive button calls delete.
                        new AlertDialog.Builder(NutritionGeneralActivity.this)
                                .setType(10)
                                .setTitle(getString(R.string.deletePlan))
                                .setMessage(getString(R.string.deleteMealMessage))
                                .setImage(R.drawable.ic_delete_comment)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.delete), () -> delete(plans))
                                .build();
                        return true;
                    }
                    return false;
                });
                popupMenu.show();
            }

            @Override
            public void onDelete(Plans plans, int position) {
            }
        });
        recyclerview.setAdapter(nutritionGeneralAdapter);
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Fetches only while more is true, so once a short page has arrived, scrolling
                // requests nothing further.
                if (more) {
                    getNutritionGeneral();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.searchWorkout));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because every text change has already reloaded the
                // list.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke starts a new search from page 1, and reload cancels the previous
                // request so its rows cannot mix into the new results.
                keyword = query;
                reload();
                return true;
            }
        });
        getNutritionGeneral();
    }

    private void reload() {
        // Cancelling matters because a late answer from an older request would otherwise clear or
        // extend the list after the reset, adding rows for an old keyword, for example.
        if (subscription != null) subscription.unsubscribe();
        page = 1;
        more = false;
        getNutritionGeneral();
    }

    private void getNutritionGeneral() {
        swipeRefreshLayout.setRefreshing(true);
        // Captured when the request starts, because page changes only when the answer arrives;
        // page 1 replaces the list and later pages add to it.
        final boolean append = page > 1;
        Router router = WebService.getInstance().getRouter();
        int gymId = settings.getGymSetting().getId();
        // Role id 1 uses the public call, and any other role uses the private one; the 0 argument
        // goes unchanged to both.
        Observable<NutritionGeneralResponse> call = Tools.getRoleID(this) == 1
                ? router.getNutritionGeneral(Tools.md5(gymId), gymId, language, keyword, 0, page)
                : router.getNutritionGeneralPrivate(Tools.md5(gymId), gymId, language, keyword, 0, page);
        subscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<NutritionGeneralResponse>(NutritionGeneralActivity.this, done) {
                    @Override
                    public void onNext(NutritionGeneralResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (!append) {
                            plansArrayList.clear();
                        }
                        ArrayList<Plans> data = response.getResponse() != null ? response.getResponse().getData() : null;
                        if (data != null) {
                            plansArrayList.addAll(data);
                        }
                        // For example, 20 rows set more to true and page to 2, so the next
                        // onLoadMore fetches page 2; 7 rows, or a missing list, set more to false.
                        more = data != null && data.size() >= PAGE;
                        page++;
                        nutritionGeneralAdapter.notifyDataSetChanged();
                        // The empty message and the list swap visibility, so exactly one of them
                        // shows.
                        recyclerview.setVisibility(plansArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                        empty_tv.setVisibility(plansArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void delete(Plans plans) {
        swipeRefreshLayout.setRefreshing(true);
        // The delete call sends the customer's bearer token, which the list calls do not, together
        // with the hashed and plain gym id and the meal id.
        subscription = WebService.getInstance().getRouter().deleteNutritionGeneral(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), plans.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(NutritionGeneralActivity.this, done) {
                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // On success the whole list is fetched again from page 1 instead of
                            // the row being removed locally.
                            reload();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void addMeal() {
        startActivityForResult(new Intent(this, NutritionGeneralAddActivity.class), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both come back with code 3. The list reloads only when the result carries
        // update "true", so a screen closed without saving changes nothing.
        if (3 == requestCode && resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("update"))) {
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
}
