/*
 * Shows a paged list of news items for the selected gym: getNews fetches one page at a time and
 * appends it to newsArrayList, which NewsAdapter displays. The page, more and reload fields are
 * shared by pull-to-refresh, the endless scroll listener and getNews: more decides whether a
 * response is appended or replaces the list, and reload decides whether the adapter is rebuilt or
 * just notified. Admins see an add button; a row opens its details, and its menu opens the edit
 * screen or a confirmed delete. Add and edit both start with request code 5, and an "update"
 * result of "true" reloads from page one.
 */
package com.fennovel.ui.activities.news;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Gallery;
import com.fennovel.data.response.GalleryResp;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.gallery.NewsAdapter;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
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

@BindLayout(R.layout.activity_news_list)
public class NewsListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_tv)
    View empty_tv;

    NewsAdapter newsAdapter;
    Subscription subscription;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * built in setUp keeps seeing it.
     */
    ArrayList<Gallery> newsArrayList = new ArrayList<>();

    /**
     * Next page to request; starts at 1 and only advances after a full page.
     */
    int page = 1;
    /**
     * True while the last page was full; it also tells onNext to append rather than clear, which
     * is why refresh sets it to false.
     */
    boolean more = true;
    /**
     * True when the next response must rebuild the adapter through setUp instead of notifying it;
     * it starts true for the first load.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        title.setText(getString(R.string.news));
        // Only admins see the add button; while it is GONE it takes no clicks.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        getNews();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; more set to false makes the response clear the list,
                // and reload makes it rebuild the adapter. The list stays hidden until the
                // response picks between it and the empty view.
                page = 1;
                reload = true;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getNews();
            }
        });
    }

    private void getNews() {
        swipeRefreshLayout.setRefreshing(true);
        // The request carries the Tools.md5 value of the gym id, the gym id, the current language
        // and the page; results arrive on the main thread.
        subscription = WebService.getInstance().getRouter().getNews(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure the items already loaded stay visible if there are any;
                        // otherwise the empty view shows.
                        recyclerview.setVisibility(newsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(newsArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the session and the gym choice and returns to the gym list;
                        // a 401 goes through Tools.logout; any other error is only shown.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(NewsListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(NewsListActivity.this);
                        } else {
                            snack(message.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(GalleryResp response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Replaces instead of appending when the previous state said no more pages
                        // remain, as after a refresh.
                        if (!more) {
                            newsArrayList.clear();
                        }

                        // A page of 10 or more items counts as full: page 1 with 10 items sets
                        // more and moves page to 2; a later page with 4 items clears more, so the
                        // list ends at 14 and page stays at 2.
                        if (response.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }

                        newsArrayList.addAll(response.getResponse().getData());

                        // reload is set back to false once setUp has rebuilt the adapter and
                        // added the scroll listener.
                        if (reload) {
                            setUp();
                            reload = false;
                        } else {
                            newsAdapter.notifyDataSetChanged();
                        }

                        // Visibility follows the combined list, so an empty first page shows the
                        // empty view.
                        if (newsArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUp() {
        // Runs again on each refresh, so the layout manager and adapter are replaced each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        newsAdapter = new NewsAdapter(newsArrayList, this, new OnGalleryClickListener() {
            @Override
            public void onClick(Gallery galleryModel, int position) {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailsActivity.class);
                // The details screen gets the id as a string under "news_id".
                intent.putExtra("news_id", "" + galleryModel.getId());
                startActivity(intent);
            }

            @Override
            public void onOption(final Gallery gallery, int position, View menu) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(NewsListActivity.this, menu);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.option_popup_menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                Intent intent = new Intent(NewsListActivity.this, NewsEditActivity.class);
                                // The whole Gallery goes as a serializable extra under "gallery",
                                // the key NewsEditActivity reads.
                                intent.putExtra("gallery", gallery);
                                // The edit result reloads the list, as the add result does.
                                startActivityForResult(intent, 5);
                                return true;
                            case R.id.delete:
                                // Deleting asks for confirmation first; cancel closes the dialog
                                // with no action, and only the positive button calls deleteNews.
                                new AlertDialog.Builder(NewsListActivity.this).setType(10)
                                        .setTitle(NewsListActivity.this.getResources().getString(R.string.deleteNews)).setMessage(NewsListActivity.this.getResources().getString(R.string.deleteNewsMessage))
                                        .setImage(R.drawable.ic_delete_address)
                                        .setAnimation(Animation.POP).setNegativeButton(NewsListActivity.this.getResources().getString(R.string.cancel), null)
                                        .setPositiveButton(NewsListActivity.this.getResources().getString(R.string.delete), new OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                deleteNews(gallery);
                                            }
                                        }).build();
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
        recyclerview.setAdapter(newsAdapter);
        // Removes the listener added by any earlier setUp, so refreshes do not stack listeners
        // that would each load the next page.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the list holds at least 10 items and the last page
                // was full; with 14 items and more false nothing more is requested.
                if (newsArrayList != null && newsArrayList.size() >= 10 && more) {
                    getNews();
                }
            }
        });
    }

    /**
     * Removes the item from the list by object identity or equals once the server reports success.
     * The error path shows the error message and keeps the item.
     */
    private void deleteNews(final Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        // Sent with the customer token bearer, the Tools.md5 value of the gym id, the gym id and
        // the item id.
        subscription = WebService.getInstance().getRouter().deleteNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gallery.getId()).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // When the server reports no success, the list stays unchanged and no
                        // message is shown.
                        if (response.getError().isStatus()) {
                            newsArrayList.remove(gallery);
                            newsAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.newsDeleted));
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, NewsAddActivity.class);
        // Request code 5 is the one onActivityResult handles, for add and edit.
        startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (5 == requestCode && resultCode == RESULT_OK) {
            // Only an "update" of "true" reloads; "false" or a missing value, as when the edit
            // screen closes unchanged, keeps the list.
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    // The list is emptied and the adapter notified at once, then page 1 is
                    // fetched; reload is not set, so the existing adapter is reused and sees the
                    // refilled list.
                    page = 1;
                    newsArrayList.clear();
                    // The adapter is still null only if no response has yet arrived to run setUp.
                    if (newsAdapter != null) {
                        newsAdapter.notifyDataSetChanged();
                    }
                    getNews();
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

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result.
        finish();
    }
}
