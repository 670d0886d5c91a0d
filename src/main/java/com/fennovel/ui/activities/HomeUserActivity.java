/*
 * Home screen shown as a child of MainActivity: it fills tile counters from a gym statistics
 * request, runs an auto-advancing news slider, and sends each tile tap to another screen or parent
 * tab. After Spork binds the views, initialization fetches statistics, builds the pager, starts
 * the timer and then fetches the slider news into the list the adapter already holds. A background
 * Timer ticks every 3000 ms and posts to a main-thread Handler, which moves the pager forward or
 * rebuilds it to wrap around. The page listener and the handler share the index i, and onDestroy
 * stops the timer and drops queued ticks.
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
import com.fennovel.ui.activities.info.BMICalculationActivity;
import com.fennovel.ui.activities.news.NewsListActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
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

@BindLayout(R.layout.activity_home_user)
public class HomeUserActivity extends AppActivity {
    @BindView(R.id.home_slider_pager)
    ViewPager mViewPager;

    /**
     * Built over newsArrayList itself, so items added in the news callback appear once
     * notifyDataSetChanged runs.
     */
    HomeSliderAdapter mSliderViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.home_slider_image)
    ImageView home_slider_image;
    @BindView(R.id.trainers_count)
    TextView trainers_count;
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
    
    /**
     * The one list shared by the adapter, the timer handler and the news callback; it is empty
     * until the news response arrives.
     */
    ArrayList<GallerySlider> newsArrayList = new ArrayList<>();
    /**
     * Current slider page, written by the page listener and advanced by the handler; it ranges
     * from 0 up to newsArrayList.size().
     */
    int i;
    /**
     * Set to null in onDestroy, which the handler checks before moving the pager.
     */
    Timer timer;
    Handler handler;
    /**
     * Holds only the latest request: getNewsSlider replaces the value that getSettings stored.
     */
    Subscription subscription;
    ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because the annotated view fields stay null until they
        // are bound.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Home));

        getSettings();

        // The pager is set up before the news request, so mSliderViewPager exists when the
        // callback calls notifyDataSetChanged.
        setUpPager();

        setUpTimer();

        getNewsSlider();

    }

    public void getSettings() {
        // Sends the gym id both raw and hashed with Tools.md5; the request runs on a new thread
        // and the result is delivered on the main thread, where views can be touched.
        subscription = WebService.getInstance()
                .getRouter()
                .getStatistics(Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the login and gym choice, opens the gym list and finishes
                        // this screen; a 401 goes through Tools.logout; any other error only shows
                        // a snackbar.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeUserActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(HomeUserActivity.this);
                        } else {
                            snack("" + message.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(final StatisticsResponse response) {
                        setUp(response);
                    }
                });
    }

    /**
     * Prefixing each count with "" turns it into text, since setText with a bare int would look up
     * a string resource id instead.
     */
    private void setUp(StatisticsResponse response) {
        trainers_count.setText(""+response.getResponse().getTeams_count());
        offers_count.setText(""+response.getResponse().getOffers_count());
        news_count.setText(""+response.getResponse().getNews_count());
        classes_count.setText(""+response.getResponse().getClasses_count());
        workout_count.setText(""+response.getResponse().getWorkout_count());
        nutrition_count.setText(""+response.getResponse().getNutrition_count());
        branches_count.setText(""+response.getResponse().getBranches_count());
        membership_count.setText(""+response.getResponse().getPlanes_count());
        gallery_count.setText(""+response.getResponse().getImages_count());
        video_count.setText(""+response.getResponse().getVideos_count());
    }

    /**
     * Runs at start-up and again each time the slider wraps, so it rebuilds the adapter over the
     * same list and reattaches the indicator each time.
     */
    private void setUpPager() {
        mSliderViewPager = new HomeSliderAdapter(getSupportFragmentManager(), newsArrayList);
        mViewPager.setAdapter(mSliderViewPager);
        circlePageIndicator.setViewPager(mViewPager);
        // At start-up the list is empty, so this passes 0; ViewPager raises any limit below 1 to
        // 1.
        mViewPager.setOffscreenPageLimit(newsArrayList.size());
        // Swap the pager's internal scroller for a slower one
        try {
            // Reads the private mScroller field by reflection; if the field is missing or cannot
            // be set, the exception is swallowed and the default scroll speed stays.
            Field mScroller= ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSlowViewpager scroller = new FixedSlowViewpager(mViewPager.getContext(),3000);
            mScroller.set(mViewPager,scroller);
        } catch(NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {

        }
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // Removing the old listener keeps repeated setUpPager calls from stacking listeners that
        // each update i.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                i = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events are passed on by hand so the indicator dots follow the drag.
                circlePageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the user drags, i follows the page at the left edge, so the next tick
                // moves on from where the user stopped.
                i = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                circlePageIndicator.onPageScrollStateChanged(state);
            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setUpTimer() {
        timer = new Timer();
        // Starts with no delay and repeats every 3000 ms on the Timer's own thread, which must not
        // touch views, so each tick only posts a message.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The handler is assigned after scheduling, so the first tick, fired at once,
                    // can find it still null and is skipped.
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 3000);

        // Bound to the main looper, so handleMessage may move the pager.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // After onDestroy the timer is null, so messages already queued do nothing.
                if (timer != null) {
                    // With 3 items, ticks take i from 0 to 1, 2 and then 3; ViewPager clamps item
                    // 3 to the last page, and the next tick sees 3 is not below 3, so it resets i
                    // to 0 and rebuilds the pager at the first page. With an empty list, every
                    // tick takes the reset branch.
                    if (i < newsArrayList.size()) {
                        i++;
                        mViewPager.setCurrentItem(i, true);
                    } else {
                        i = 0;
                        setUpPager();
                    }
                }
            }
        };
    }

    //<------------------------- News Slider ------------------------->
    private void getNewsSlider() {
        // Sends the gym id raw and hashed, plus the current language and a fixed 1; errors are
        // handled the same way as in getSettings.
        subscription = WebService.getInstance()
                .getRouter()
                .getNewsSlider(Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), language, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage message = Tools.errorMessage(e);
                        if (message.getCode() == 503){
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(HomeUserActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(HomeUserActivity.this);
                        } else {
                            snack(""+message.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(final NewsResp resp) {
                        // Clearing first makes each response replace the slider items rather than
                        // add to them.
                        newsArrayList.clear();
                        // A null or empty data list shows home_slider_image in place of the
                        // slider; otherwise the image is hidden.
                        if (resp.getResponse().getData() != null) {
                            if (resp.getResponse().getData().size() > 0) {
                                newsArrayList.addAll(resp.getResponse().getData());
                                home_slider_image.setVisibility(View.GONE);
                            } else {
                                home_slider_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            home_slider_image.setVisibility(View.VISIBLE);
                        }
                        // Needed so the adapter, which reads the shared list, rebuilds its pages.
                        mSliderViewPager.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Most tiles open their own screen on top of this one; the offers and classes tiles instead
     * switch tabs in the parent MainActivity.
     */
    @BindClick(R.id.trainers_lay)
    private void trainers_lay() {
        startActivity(new Intent(this, TeamListActivity.class));
    }
    /**
     * Always switches to tab 1, whatever the gym's features are.
     */
    @BindClick(R.id.offers_lay)
    private void offers_lay() {
        ((MainActivity)getParent()).switchTab(1);
    }

    @BindClick(R.id.news_lay)
    private void news_lay() {
        startActivity(new Intent(this, NewsListActivity.class));
    }
    /**
     * Worked cases: with offers and either reserve feature, missing is 0 and tab 3 opens; without
     * offers, tab 2; with neither, tab 1.
     */
    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        // One tab less for each of the offers and reserve tabs that the gym's features leave out.
        int missing = (Tools.checkFeature(this, "offers") ? 0 : 1)
                + (Tools.checkFeature(this, "reserve") || Tools.checkFeature(this, "reservation") ? 0 : 1);
        ((MainActivity)getParent()).switchTab(3 - missing);
    }
    @BindClick(R.id.workout_lay)
    private void workout_lay() {
        startActivity(new Intent(this, WorkoutGeneralActivity.class));
    }
    @BindClick(R.id.nutrition_lay)
    private void nutrition_lay() {
        startActivity(new Intent(this,NutritionGeneralActivity.class));
    }

    @BindClick(R.id.branches_lay)
    private void branches_lay() {
        startActivity(new Intent(this, BranchesListActivity.class));
    }

    @BindClick(R.id.membership_lay)
    private void membership_lay() {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }
    @BindClick(R.id.gallery_lay)
    private void gallery_lay() {
        startActivity(new Intent(this, GalleryListActivity.class));
    }
    @BindClick(R.id.video_lay)
    private void video_lay() {
        startActivity(new Intent(this, VideosListActivity.class));
    }
    @BindClick(R.id.bmi_lay)
    private void bmi_lay() {
        startActivity(new Intent(this, BMICalculationActivity.class));
    }

    @BindClick(R.id.about_lay)
    private void about_lay() {
        startActivity(new Intent(this, InfoActivity.class));
    }

    /**
     * Cancelling the timer stops new ticks, setting it to null makes the handler ignore queued
     * ones, and removeCallbacksAndMessages(null) clears whatever is still in the queue.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Back does not close the screen at once: the dialog's cancel button has no listener, and only
     * the yes button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setType(10)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_you_want_to_exit)).setImage(R.drawable.ic_menu_sign_out)
                .setAnimation(Animation.POP)
                .setNegativeButton((getResources().getString(R.string.cancel)), null)
                .setPositiveButton((getResources().getString(R.string.yes)), new OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .build();
    }

}
