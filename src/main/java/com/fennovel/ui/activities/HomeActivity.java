/*
 * Shows a gym's home dashboard inside MainActivity: a timed slider of news items and a grid of
 * statistic counts. Each tile opens a related screen or switches a tab of the parent. On creation
 * it fetches statistics and slider news through WebService with Rx, subscribing on a new thread
 * and delivering results on the main thread, and both requests handle errors the same way. A Timer
 * ticks every 3000 ms and posts to a main-looper Handler that advances the pager, and the Handler
 * and the page listener share the slide index i. After a first fetch has succeeded, the statistics
 * are fetched again on each later resume.
 */
package com.fennovel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.GallerySlider;
import com.fennovel.data.response.NewsResp;
import com.fennovel.data.response.StatisticsResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.branch.BranchesListActivity;
import com.fennovel.ui.activities.gallery.GalleryListActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.news.NewsListActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.fennovel.ui.activities.recharge.RechargeListActivity;
import com.fennovel.ui.activities.services.ServicesListActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.ui.activities.team.TeamRequestsActivity;
import com.fennovel.ui.activities.users.UsersExpiredActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.videos.VideosListActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.fennovel.ui.adapters.HomeSliderAdapter;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.DepthPageTransformer;
import com.fennovel.utilities.FixedSlowViewpager;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;
import com.viewpagerindicator.CirclePageIndicator;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_home)
public class HomeActivity extends AppActivity {

    @BindView(R.id.home_slider_image)
    ImageView home_slider_image;
    @BindView(R.id.home_slider_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    HomeSliderAdapter mSliderViewPager;
    /**
     * Slides shown by the pager. The adapter is built over this list and getNewsSlider refills it
     * in place, so the field must not be reassigned.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();


    /**
     * Index of the current slide. The page listener sets it on scrolls and selections, and the
     * timer's Handler moves it forward. It can reach newsArrayList.size(), which the Handler takes
     * as the cue to start over.
     */
    int i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and click handlers are wired by Spork from the annotations, so this must run
        // before initialization touches any annotated view.
        Spork.bind(this);
        initialization();

    }

    /**
     * Requires the activity to be hosted by MainActivity, since getParent is cast to it.
     * setUpPager must run before getNewsSlider because the slider response calls
     * notifyDataSetChanged on the adapter that setUpPager creates.
     */
    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Home));
        getSettings();
        setUpPager();
        setUpTimer();
        getNewsSlider();
    }

    /**
     * Holds the most recent request; getSettings and getNewsSlider both assign it.
     */
    Subscription subscription;

    /**
     * Becomes true only after a statistics response arrives. This lets onResume skip the refetch
     * on the first resume, when onCreate has just started one.
     */
    boolean settingCalled = false;

    public void getSettings() {
        // Both arguments come from the selected gym's id, the first being that id passed through
        // Tools.md5.
        subscription = WebService.getInstance().getRouter().getStatistics(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login, the gym choice and the customer flag, then opens
                        // the gym list and finishes this screen. A 401 goes through Tools.logout,
                        // and any other error only has its message passed to snack.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse response) {
                        settingCalled = true;
                        setUp(response);
                    }
                });
    }

    @BindView(R.id.members_active_count)
    TextView members_active_count;
    @BindView(R.id.expired_users_count)
    TextView expired_users_count;
    @BindView(R.id.total_users_count)
    TextView total_users_count;
    @BindView(R.id.trainers_count)
    TextView trainers_count;
    @BindView(R.id.admin_count)
    TextView admin_count;
    @BindView(R.id.reception_count)
    TextView reception_count;
    @BindView(R.id.offers_count)
    TextView offers_count;
    @BindView(R.id.news_count)
    TextView news_count;
    @BindView(R.id.classes_count)
    TextView classes_count;
    @BindView(R.id.workout_count)
    TextView workout_count;
    @BindView(R.id.nutrition_count)
    TextView nutrition_count;
    @BindView(R.id.branches_count)
    TextView branches_count;
    @BindView(R.id.membership_count)
    TextView membership_count;
    @BindView(R.id.gallery_count)
    TextView gallery_count;
    @BindView(R.id.video_count)
    TextView video_count;
    @BindView(R.id.wallet_count)
    TextView wallet_count;
    @BindView(R.id.services_count)
    TextView services_count;
    @BindView(R.id.team_request_count)
    TextView team_request_count;

    /**
     * Writes each count from the statistics payload into its tile, with string concatenation
     * turning each number into text. Some tiles read a differently named getter: trainers from
     * getTeams_count, membership from getPlanes_count, gallery from getImages_count.
     */
    private void setUp(StatisticsResponse response) {
        members_active_count.setText("" + response.getResponse().getActive_users_count());
        expired_users_count.setText("" + response.getResponse().getExpired_users_count());
        total_users_count.setText("" + response.getResponse().getUsers());
        trainers_count.setText("" + response.getResponse().getTeams_count());
        admin_count.setText("" + response.getResponse().getAdmin_count());
        reception_count.setText("" + response.getResponse().getReceptions_count());

        offers_count.setText("" + response.getResponse().getOffers_count());
        news_count.setText("" + response.getResponse().getNews_count());
        classes_count.setText("" + response.getResponse().getClasses_count());
        workout_count.setText("" + response.getResponse().getWorkout_count());
        nutrition_count.setText("" + response.getResponse().getNutrition_count());
        branches_count.setText("" + response.getResponse().getBranches_count());
        membership_count.setText("" + response.getResponse().getPlanes_count());
        gallery_count.setText("" + response.getResponse().getImages_count());
        video_count.setText("" + response.getResponse().getVideos_count());
        wallet_count.setText("" + response.getResponse().getWallets_count());
        services_count.setText("" + response.getResponse().getServices_count());
        team_request_count.setText("" + response.getResponse().getRequests_count());
    }


    /**
     * Shared by setUpTimer and onDestroy. timer also acts as the flag that handleMessage checks
     * before moving the pager.
     */
    Timer timer;
    Handler handler;

    /**
     * Builds a new adapter and wires the pager and indicator. It runs once at start and again each
     * time the timer wraps past the last slide, which is why it first clears page-change listeners
     * so they do not pile up. The offscreen limit takes the list size at call time, which is zero
     * on the first call because slides have not arrived yet.
     */
    private void setUpPager() {
        mSliderViewPager = new HomeSliderAdapter(getSupportFragmentManager(), newsArrayList);
        mViewPager.setAdapter(mSliderViewPager);
        mViewPager.clearOnPageChangeListeners();
        circlePageIndicator.setViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(newsArrayList.size());
        // Swap the pager's private scroller for a slower one so slide changes animate gently
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSlowViewpager mScroll = new
                    FixedSlowViewpager(mViewPager.getContext(), 3000);
            mScroller.set(mViewPager, mScroll);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // Scroll and state events are forwarded to the indicator by hand. i follows the page, so
        // after a manual swipe the timer continues from the page the user chose.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                circlePageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                i = position;
            }

            @Override
            public void onPageSelected(int position) {
                i = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                circlePageIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void setUpTimer() {
        timer = new Timer();
        // Starts at once and repeats every 3000 ms on the Timer's own thread, so the task only
        // posts a message and the view work happens in the Handler on the main thread. The null
        // check covers the first tick, which can fire before handler is assigned below.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 3000);

        // Advances the slider on each tick; past the end the pager is rebuilt to start over
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // onDestroy sets timer to null, so a message that was already delivered does
                // nothing after teardown.
                if (timer != null) {
                    // Trace with three slides: ticks move i from 0 to 1, 2 and 3. At 3 the
                    // condition fails, so i resets to 0 and the pager is rebuilt on the first
                    // slide. With no slides, i stays 0 and neither branch runs.
                    if (i < newsArrayList.size()) {
                        i++;
                        mViewPager.setCurrentItem(i, true);
                    } else if (!newsArrayList.isEmpty()) {
                        i = 0;
                        setUpPager();
                    }
                }
            }
        };
    }

    private void getNewsSlider() {
        subscription = WebService.getInstance().getRouter().getNewsSlider(Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                language, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Same handling as the statistics request: a 503 resets the session and
                        // gym choice and returns to the gym list, a 401 logs out, and anything
                        // else is passed to snack.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(NewsResp response) {
                        // The list is cleared before filling, so a null or empty data set leaves
                        // no slides and shows home_slider_image instead of the slider. A non-empty
                        // set hides that image.
                        newsArrayList.clear();
                        if (response.getResponse().getData() != null && response.getResponse().getData().size() > 0) {
                            newsArrayList.addAll(response.getResponse().getData());
                            home_slider_image.setVisibility(View.GONE);
                        } else {
                            home_slider_image.setVisibility(View.VISIBLE);
                        }
                        // The adapter was built over newsArrayList, so notifying it is enough for
                        // the pager to pick up the refilled list.
                        mSliderViewPager.notifyDataSetChanged();
                    }
                });
    }

    /**
     * This tile and total_users_lay both open UsersListActivity with radio_selection set to "1".
     * The admin and reception tiles pass "3" and "2".
     */
    @BindClick(R.id.active_users_lay)
    private void active_users_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "1");
        startActivity(intent);
    }

    @BindClick(R.id.expired_users_lay)
    private void expired_users_lay() {
        Intent intent = new Intent(this, UsersExpiredActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.total_users_lay)
    private void total_users_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "1");
        startActivity(intent);
    }

    @BindClick(R.id.admin_lay)
    private void admin_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "3");
        startActivity(intent);
    }

    @BindClick(R.id.reception_lay)
    private void reception_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("radio_selection", "2");
        startActivity(intent);
    }

    @BindClick(R.id.trainers_lay)
    private void trainers_lay() {
        Intent intent = new Intent(this, TeamListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.team_request_lay)
    private void team_request_lay() {
        Intent intent = new Intent(this, TeamRequestsActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.offers_lay)
    private void offers_lay() {
        // Switches a tab of the parent MainActivity instead of starting an activity: index 2 for
        // team users, 1 otherwise.
        MainActivity mainActivity = (MainActivity) getParent();
        if (settings.isTeam()) {
            mainActivity.switchTab(2);
        } else {
            mainActivity.switchTab(1);
        }
    }

    @BindClick(R.id.news_lay)
    private void news_lay() {
        Intent intent = new Intent(this, NewsListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        MainActivity mainActivity = (MainActivity) getParent();
        // Same shift as offers: classes is tab 4 for team users and tab 3 otherwise, one less for
        // each of the offers and reserve tabs that the gym's features leave out.
        int missing = (Tools.checkFeature(this, "offers") ? 0 : 1)
                + (Tools.checkFeature(this, "reserve") || Tools.checkFeature(this, "reservation") ? 0 : 1);
        // Example: for a team user whose gym has the reservation feature but not offers, missing
        // is 1 and the tab is 3. With neither feature, missing is 2 and the tab is 2.
        if (settings.isTeam()) {
            mainActivity.switchTab(4 - missing);
        } else {
            mainActivity.switchTab(3 - missing);
        }
    }

    @BindClick(R.id.workout_lay)
    private void workout_lay() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.nutrition_lay)
    private void nutrition_lay() {
        Intent intent = new Intent(this, NutritionGeneralActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.branches_lay)
    private void branches_lay() {
        Intent intent = new Intent(this, BranchesListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.membership_lay)
    private void membership_lay() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.gallery_lay)
    private void gallery_lay() {
        Intent intent = new Intent(this, GalleryListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.video_lay)
    private void video_lay() {
        Intent intent = new Intent(this, VideosListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.wallet_lay)
    private void wallet_lay() {
        Intent intent = new Intent(this, RechargeListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.services_lay)
    private void services_Lay() {
        Intent intent = new Intent(this, ServicesListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.about_lay)
    private void about_lay() {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts when the user returns from a screen opened by a tile, but only once
        // the first load has succeeded.
        if (settingCalled) {
            getSettings();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops new ticks, and setting timer to null makes handleMessage ignore any
        // message already delivered. Removing callbacks and messages drops those still queued, so
        // no slide change runs on a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. The activity finishes only from the dialog's positive button,
        // and the negative button is given no listener.
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_you_want_to_exit))
                .setImage(R.drawable.ic_menu_sign_out)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).build();
    }
}
