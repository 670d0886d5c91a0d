/*
 * Shows the logged-in customer's notifications as a paged list with pull-to-refresh and endless
 * scrolling, and opens a screen that matches the type of each tapped notification.
 * getNotifications fetches one page on a background thread and delivers it on the main thread,
 * where onNext either replaces or extends notificationsArrayList and then moves page forward. The
 * shared fields page, more and reload steer this flow. A refresh resets them so the next result
 * clears the list and rebuilds the adapter, while the scroll listener reads them to decide whether
 * to ask for the next page. When no customer is logged in, nothing is fetched and refresh is never
 * wired.
 */
package com.fennovel.ui.activities.notification;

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
import com.fennovel.data.model.Notifications;
import com.fennovel.data.response.NotificationsResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.classes.ClassesDetailsActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.offer.OffersDetailsActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.NotificationsAdapter;
import com.fennovel.ui.interfaces.OnNotificationsClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_notifications_list)
public class NotificationsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Object-type strings matched by the switch in setUpNotifications; a tapped notification whose
     * type is none of these does nothing.
     */
    private static final String NOTIFICATIONS = "notifications";
    private static final String OFFERS = "offers";
    private static final String PLAN = "plan";
    private static final String PRODUCT = "products";
    private static final String NOTIFICATION_TAG = "PushMessage";
    private static final String TEAM = "team";
    private static final String CLASS = "class";
    private static final String GALLERY = "gallery";
    private static final String VIDEO = "video";
    private static final String MEALS = "meals";
    private static final String NEWS = "news";

    Subscription subscription;
    ArrayList<Notifications> notificationsArrayList = new ArrayList<>();
    NotificationsAdapter notificationsAdapter;
    Intent intent;
    /**
     * Next page to request; it starts at 1 and advances only after a page of at least 10 items
     * arrives.
     */
    int page = 1;
    /**
     * True while the last page was full, so more may exist. When it is false, onNext clears the
     * list before adding, which is how a refresh replaces old items instead of appending to them.
     */
    boolean more = true;
    /**
     * When true, the next result builds a new adapter and scroll listener instead of only
     * notifying the existing adapter; starting true makes the first load set the list up.
     */
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated layout and views, so it must run before initialization touches
        // toolbar, title or the list.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getResources().getString(R.string.Notification));
        // Only a logged-in customer gets a fetch and a refresh listener; otherwise the list stays
        // empty.
        if (settings.isCustomerLogin()) {
            getNotifications();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Page 1 restarts paging, and more set to false makes the next onNext clear
                    // the list. It also blocks onLoadMore from firing a second request while this
                    // reload is pending.
                    page = 1;
                    more = false;
                    // The reload rebuilds the adapter, and with it the scroll listener replaces the
                    // previous one on the same RecyclerView.
                    reload = true;
                    // Hidden until the reload answers; onNext or onError decides whether to show
                    // it again.
                    recyclerview.setVisibility(View.GONE);
                    getNotifications();
                }
            });
        }
    }

    private void getNotifications() {
        // The spinner shows for both the first load and each later page.
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an md5 of the gym id along with the raw id, the device id, the
        // page and the language. Work runs on a new thread and callbacks on the main thread, so
        // they can touch views.
        subscription = WebService.getInstance().getRouter().getNotificationsList(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                Tools.getID(this), page,
                language).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationsResponse>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage error = Tools.errorMessage(e);
                // A 503 clears the login and gym selection, sends the user back to the gym list
                // and closes this screen.
                if (error.getCode() == 503) {
                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);
                    Intent intent = new Intent(NotificationsActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (error.getCode() == 401) {
                    Tools.logout(NotificationsActivity.this);
                } else {
                    snack("" + error.getMessage());
                }
                // After a failed page, items already loaded stay visible; the list hides only if
                // nothing was loaded.
                recyclerview.setVisibility(notificationsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNext(NotificationsResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                if (!more) {
                    notificationsArrayList.clear();
                }
                // Example: page 1 returns 10 items, so more is true and page becomes 2. Page 2
                // returns 4, so more is false and the list holds 14. A last page of exactly 10
                // still causes one more request, whose shorter result stops paging.
                if (response.getResponse().getData().size() >= 10) {
                    more = true;
                    page++;
                } else {
                    more = false;
                }
                notificationsArrayList.addAll(response.getResponse().getData());
                if (reload) {
                    setUpNotifications();
                    reload = false;
                } else {
                    notificationsAdapter.notifyDataSetChanged();
                }
                // The badge is set to the number of items loaded so far, across all fetched pages.
                Settings.setBadgeCount(NotificationsActivity.this, notificationsArrayList.size());
                ShortcutBadger.applyCount(NotificationsActivity.this, notificationsArrayList.size());
                if (notificationsArrayList.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setUpNotifications() {
        // Runs on every reload and creates a new layout manager and adapter over the same shared
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        notificationsAdapter = new NotificationsAdapter(notificationsArrayList, this, new OnNotificationsClickListener() {
            @Override
            public void onNotification(Notifications notification, int pos) {
                // A null type reopens this activity, and an unknown type falls to the default case
                // and does nothing.
                if (notification.getObject_type() != null) {
                    switch (notification.getObject_type()) {
                        // Each branch turns the object id into a string, passes it under a key for
                        // the target screen, and passes the same id again as pnflag.
                        case PLAN:
                            intent = new Intent(NotificationsActivity.this, SubscriptionActivity.class);
                            intent.putExtra("plan_id", "" + notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case PRODUCT:
                            intent = new Intent(NotificationsActivity.this, ProductsListActivity.class);
                            intent.putExtra("product_id", "" + notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case OFFERS:
                            intent = new Intent(NotificationsActivity.this, OffersDetailsActivity.class);
                            intent.putExtra("offer_id", "" + notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case TEAM:
                            intent = new Intent(NotificationsActivity.this, UsersProfileActivity.class);
                            intent.putExtra("customer_id", "" + notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        // This case passes the whole notification, which
                        // NotificationsDetailsActivity reads back as the Serializable extra
                        // "notifications".
                        case NOTIFICATIONS:
                            intent = new Intent(NotificationsActivity.this, NotificationsDetailsActivity.class);
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            intent.putExtra("notifications", notification);
                            startActivity(intent);
                            break;
                        case NEWS:
                            intent = new Intent(NotificationsActivity.this, NewsDetailsActivity.class);
                            intent.putExtra("news_id", "" + notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        // Gallery, video, class and meals screens get the notification's URL when
                        // it has one, and otherwise the object id.
                        case GALLERY:
                            intent = new Intent(NotificationsActivity.this, ImageActivity.class);
                            intent.putExtra("object_id", "" + notification.getObject_id());
                            intent.putExtra("image", notification.getUrl() != null ?
                                    notification.getUrl() : notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case VIDEO:
                            intent = new Intent(NotificationsActivity.this, ImageActivity.class);
                            intent.putExtra("object_id", "" + notification.getObject_id());
                            intent.putExtra("video", notification.getUrl() != null ?
                                    notification.getUrl() : notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case CLASS:
                            intent = new Intent(NotificationsActivity.this, ClassesDetailsActivity.class);
                            intent.putExtra("class_id", "" + notification.getObject_id());
                            intent.putExtra("image", notification.getUrl() != null ?
                                    notification.getUrl() : notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        case MEALS:
                            intent = new Intent(NotificationsActivity.this, PlansActivity.class);
                            intent.putExtra("class_id", "" + notification.getObject_id());
                            intent.putExtra("image", notification.getUrl() != null ?
                                    notification.getUrl() : notification.getObject_id());
                            intent.putExtra("pnflag", "" + notification.getObject_id());
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } else {
                    intent = new Intent(NotificationsActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(notificationsAdapter);
        // Clearing first keeps repeated reloads from stacking listeners that would each request
        // the next page.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A new page is asked for only when at least one full page is loaded and the last
                // one was full.
                if (notificationsArrayList != null && notificationsArrayList.size() >= 10 && more) {
                    getNotifications();
                }
            }
        });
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
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this activity.
        finish();
    }
}
