/*
 * Builds a trainer home dashboard for the selected gym: it fetches statistics to fill twelve count
 * labels, loads a news slider that advances on its own, and routes taps on each tile to another
 * screen or to a tab of the hosting MainActivity. onCreate binds views and then runs
 * initialization, which starts both RxJava requests and sets up the pager and timer. Both requests
 * run on a new thread and deliver results on the main thread. Their errors are handled the same
 * way: a 503 resets the gym choice and reopens the gym list, a 401 logs out, and any other code
 * shows a snackbar. The slider list, currentPage and the timer are shared by the pager listener,
 * the handler and the news callback, so all changes to them happen on the main thread.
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

@BindLayout(R.layout.activity_home_trainer)
public class HomeTrainerActivity extends AppActivity {

    @BindView(R.id.members_active_count)
    TextView members_active_count;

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

    @BindView(R.id.home_slider_image)
    ImageView home_slider_image;

    /**
     * Rebuilt on each call to setUpPager, which the handler runs again each time a slide cycle
     * ends.
     */
    HomeSliderAdapter mSliderViewPager;
    @BindView(R.id.home_slider_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    /**
     * The one list instance handed to the slider adapter; the news callback refills it in place
     * instead of replacing it.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();
    /**
     * Set only after a first statistics response arrives, so onResume refreshes only from then on
     * and does not repeat the request that onCreate already started.
     */
    boolean settingCalled = false;
    Subscription subscription;
    Timer timer;
    Handler handler;
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Written by the page listener as pages scroll and by the handler on each tick, so it tracks
     * both user swipes and automatic advances.
     */
    int currentPage;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // getParent is the activity that embeds this one, so this screen must be hosted inside
        // MainActivity or the cast fails.
        MainActivity mAct = (MainActivity) getParent();
        mAct.changeTitle(getResources().getString(R.string.Home));
        getSettings();
        // The pager and adapter must exist before getNewsSlider runs, because its onNext calls
        // notifyDataSetChanged on mSliderViewPager.
        setUpPager();
        setUpTimer();
        getNewsSlider();
    }

    public void getSettings() {
        // Both the hashed and the plain gym id are sent, and settings must already hold a selected
        // gym or this line cannot build the request.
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
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeTrainerActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeTrainerActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse statisticsResponse) {
                        // The flag is raised before the labels are filled, so later resumes will
                        // refresh even if setUp throws.
                        settingCalled = true;
                        setUp(statisticsResponse);
                    }
                });
    }

    private void setUp(StatisticsResponse statisticsResponse) {
        // Prefixing an empty string turns each count into text, so an int value is never taken as
        // a string resource id by setText.
        members_active_count.setText("" + statisticsResponse.getResponse().getActive_users_count());
        offers_count.setText("" + statisticsResponse.getResponse().getOffers_count());
        news_count.setText("" + statisticsResponse.getResponse().getNews_count());
        classes_count.setText("" + statisticsResponse.getResponse().getClasses_count());
        workout_count.setText("" + statisticsResponse.getResponse().getWorkout_count());
        nutrition_count.setText("" + statisticsResponse.getResponse().getNutrition_count());
        branches_count.setText("" + statisticsResponse.getResponse().getBranches_count());
        membership_count.setText("" + statisticsResponse.getResponse().getPlanes_count());
        gallery_count.setText("" + statisticsResponse.getResponse().getImages_count());
        video_count.setText("" + statisticsResponse.getResponse().getVideos_count());
        wallet_count.setText("" + statisticsResponse.getResponse().getWallets_count());
        services_count.setText("" + statisticsResponse.getResponse().getServices_count());
    }

    private void setUpPager() {
        mSliderViewPager = new HomeSliderAdapter(getSupportFragmentManager(), newsArrayList);
        mViewPager.setAdapter(mSliderViewPager);
        circlePageIndicator.setViewPager(mViewPager);
        // The limit follows the list size at the time of the call, so it only covers all slides on
        // a rebuild made after the news has loaded.
        mViewPager.setOffscreenPageLimit(newsArrayList.size());
        // Swap the pager's internal scroller for a slower one via reflection
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSlowViewpager scroller = new FixedSlowViewpager(mViewPager.getContext(), 3000);
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }

        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // setUpPager runs again on every finished cycle, so the old listener is removed first;
        // otherwise the indicator would get each scroll event once per rebuild.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
                circlePageIndicator.onPageScrolled(i, v, i2);
                // Tracking the position during scrolls as well keeps the handler's next increment
                // relative to the page the user actually left the pager on.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                circlePageIndicator.onPageScrollStateChanged(i);
            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setUpTimer() {
        timer = new Timer();
        // The task runs on the timer's own thread every 3000 ms starting at once, and it only
        // posts a message, so the pager itself is always touched on the main looper.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The first run can fire before handler is assigned below, and this check
                    // skips that tick instead of throwing.
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 3000);


        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // onDestroy sets timer to null, so a message still queued when the screen closes
                // changes nothing.
                if (timer != null) {
                    // With 3 slides, ticks move currentPage from 0 to 1, 2 and then 3; the pager
                    // cannot show an index past its last item, and the next tick finds 3 not below
                    // 3, resets to 0 and rebuilds the pager from the first slide. With an empty
                    // list every tick takes the rebuild branch.
                    if (currentPage < newsArrayList.size()) {
                        currentPage++;
                        mViewPager.setCurrentItem(currentPage, true);
                    } else {
                        currentPage = 0;
                        setUpPager();
                    }
                }
            }
        };
    }

    private void getNewsSlider() {
        subscription = WebService.getInstance().getRouter().getNewsSlider(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeTrainerActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(HomeTrainerActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(NewsResp newsResp) {
                        // The list is cleared even for an empty response, so stale slides
                        // disappear and the placeholder image shows in their place.
                        newsArrayList.clear();
                        if (newsResp.getResponse().getData() != null && newsResp.getResponse().getData().size() > 0) {
                            newsArrayList.addAll(newsResp.getResponse().getData());
                            home_slider_image.setVisibility(View.GONE);
                        } else {
                            home_slider_image.setVisibility(View.VISIBLE);
                        }
                        // Runs in both branches, so the pager always reflects the list as refilled
                        // above.
                        mSliderViewPager.notifyDataSetChanged();
                    }
                });
    }


    @BindClick(R.id.active_users_lay)
    private void active_users_lay() {
        Intent intent = new Intent(this, UsersListActivity.class);
        // UsersListActivity reads this extra to choose its starting selection.
        intent.putExtra("radio_selection", "1");
        startActivity(intent);
    }

    @BindClick(R.id.offers_lay)
    private void offers_lay() {
        MainActivity mAct = (MainActivity) getParent();
        // Team users have one more tab before offers, so the offers tab is at index 2 for them and
        // at 1 for everyone else.
        if (settings.isTeam()) {
            mAct.switchTab(2);
        } else {
            mAct.switchTab(1);
        }
    }

    @BindClick(R.id.news_lay)
    private void news_lay() {
        Intent intent = new Intent(this, NewsListActivity.class);
        startActivity(intent);
    }

    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        MainActivity mAct = (MainActivity) getParent();
        // One tab less for each of the offers and reserve tabs that the gym's features leave out.
        int missing = (Tools.checkFeature(this, "offers") ? 0 : 1)
                + (Tools.checkFeature(this, "reserve") || Tools.checkFeature(this, "reservation") ? 0 : 1);
        if (settings.isTeam()) {
            mAct.switchTab(4 - missing);
        } else {
            mAct.switchTab(3 - missing);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts when returning from a detail screen that may have changed them; the
        // first resume after onCreate is skipped because the flag is still false.
        if (settingCalled) {
            getSettings();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and cleared before the handler is emptied, so any message posted in
        // between still sees a null timer and does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, dropping
            // ticks that are already queued.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens a confirmation dialog where cancel only
        // dismisses it and yes finishes the activity.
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
