/*
 * Shows a gym's subscription plans as swipeable pages, with an add button that only admins see.
 * Each onResume starts a web request for the plans. A non-empty result refills the shared list and
 * rebuilds the pager around it; an empty result or an error shows the empty view instead. onStop
 * cancels a pending request so its callbacks stop touching the views. The add button opens
 * SubscriptionAddActivity, and because onResume fetches again, returning from it reloads the
 * plans.
 */
package com.fennovel.ui.activities.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Subscriptions;
import com.fennovel.data.response.SubscriptionResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.fragments.SubscriptionFragment;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.DepthPageTransformer;
import com.fennovel.utilities.FixedSlowViewpager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_subscription)
public class SubscriptionActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.slider_pager)
    ViewPager mViewPager;
    @BindView(R.id.spring_dots_indicator)
    WormDotsIndicator spring_dots_indicator;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.progress)
    ImageView loading;

    /**
     * Null until the first non-empty response, then replaced by a new adapter on each later one.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The adapter holds this same list by reference, so clearing and refilling it in onNext
     * changes what the adapter reports without handing it a new list.
     */
    private ArrayList<Subscriptions> subscriptionsArrayList = new ArrayList<>();
    /**
     * Handle of the latest request, kept so onStop can cancel it.
     */
    private Subscription subscription = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.subscriptions));

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

        }


        // The admin flag comes from the settings object inherited from AppActivity.
        if (settings.isAdmin()) {

            add.setVisibility(View.VISIBLE);

        } else {

            add.setVisibility(View.GONE);

        }

    }

    /**
     * A new adapter is built on every call, so a refetch replaces the pages already shown instead
     * of adding to them.
     */
    private void setUpPager() {

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), subscriptionsArrayList);

        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The adapter's page count is used, since child views are not laid out yet right after
        // setAdapter.
        if (mViewPager != null && mSectionsPagerAdapter.getCount() > 0) {

            spring_dots_indicator.setViewPager(mViewPager);
            spring_dots_indicator.setVisibility(View.VISIBLE);

        } else {

            spring_dots_indicator.setVisibility(View.GONE);

        }

        // With N plans, N pages are kept on each side of the current one, so every page fragment
        // stays alive and swiping never recreates one.
        mViewPager.setOffscreenPageLimit(subscriptionsArrayList.size());

        // Replace the pager's scroller to slow down page transitions.
        try {

            // The scroller field is private, so reflection is used; if the field cannot be found
            // or set, the exception is swallowed and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSlowViewpager scroller = new FixedSlowViewpager(mViewPager.getContext(), 3000);

            mScroller.set(mViewPager, scroller);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }

        // Passing true makes the pager draw its pages from last to first while the transformer
        // animates them.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });


    }

    /**
     * Turns the loader on, runs the request on a new thread and delivers the callbacks on the main
     * thread; the request carries the bearer token, the MD5 of the gym id, the gym id, the device
     * id and the language.
     */
    private void getSubscriptions() {

        loading.setVisibility(View.VISIBLE);

        subscription = WebService.getInstance()

                .getRouter()

                .getSubscriptions(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this), language)

                .subscribeOn(Schedulers.newThread())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<SubscriptionResponse>() {

                    // After a success this runs right after onNext, so the loader is hidden twice;
                    // after a failure only onError runs.
                    @Override
                    public void onCompleted() {

                        loading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the pager keeps any pages it already had; only the dots are
                        // hidden and the empty text is shown.
                        loading.setVisibility(View.GONE);
                        spring_dots_indicator.setVisibility(View.GONE);
                        empty_tv.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onNext(SubscriptionResponse subscriptionResponse) {

                        loading.setVisibility(View.GONE);

                        // Clearing before addAll makes a refetch replace the old plans instead of
                        // appending to them.
                        subscriptionsArrayList.clear();

                        subscriptionsArrayList.addAll(subscriptionResponse.getResponse());

                        // For example, three plans give three pages with three dots, while zero
                        // plans show the empty text.
                        if (subscriptionsArrayList.size() > 0) {

                            empty_tv.setVisibility(View.GONE);

                            setUpPager();


                        } else {

                            empty_tv.setVisibility(View.VISIBLE);
                            spring_dots_indicator.setVisibility(View.GONE);

                            // The list has already been cleared, so notifying the previous
                            // adapter, if one exists, drops its stale pages and brings the pager's
                            // count to zero.
                            if (mSectionsPagerAdapter != null) {
                                mSectionsPagerAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling here keeps the callbacks from running once the screen has stopped; onResume
        // starts a fresh request anyway.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow acts like back, which here just finishes the activity.
            case android.R.id.home:

                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @BindClick(R.id.add)
    private void add() {

        Intent intent = new Intent(SubscriptionActivity.this, SubscriptionAddActivity.class);
        startActivity(intent);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The animated loader image is loaded before each fetch so it is ready when
        // getSubscriptions makes it visible.
        Glide.with(this)
                .load(R.raw.loader2)
                .into(loading);

        getSubscriptions();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds one SubscriptionFragment per plan from the activity's shared list; the state adapter
     * creates each fragment on demand through getItem.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Subscriptions> subscriptionsArrayList;

        SectionsPagerAdapter(FragmentManager fm, ArrayList<Subscriptions> subscriptionsArrayList) {
            super(fm);

            this.subscriptionsArrayList = subscriptionsArrayList;

        }

        @Override
        public Fragment getItem(final int position) {

            return SubscriptionFragment.newInstance(subscriptionsArrayList.get(position));

        }

        @Override
        public int getCount() {
            return subscriptionsArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int pageTitle) {
            // Every page has an empty title, so the pager shows no title text.
            return "";
        }

    }
}
