/*
 * Shows the current gym's recharge plans as a swipeable pager, with one RechargeFragment per plan
 * and a dot indicator. Each onResume starts the loader and requests the list through getRecharge.
 * The response refills a list shared with the pager adapter and rebuilds the pager, or shows the
 * empty view when there are no plans. Only users with role id 2 see the add button, which opens
 * RechargeAddActivity; coming back resumes this screen and loads the list again. The pending
 * request is cancelled in onStop.
 */
package com.fennovel.ui.activities.recharge;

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
import com.fennovel.data.model.Recharge;
import com.fennovel.data.response.RechargeResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.fragments.RechargeFragment;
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

@BindLayout(R.layout.activity_recharge_list)
public class RechargeListActivity extends AppActivity {
    @BindView(R.id.spring_dots_indicator)
    WormDotsIndicator spring_dots_indicator;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.slider_pager)
    ViewPager mViewPager;
    @BindView(R.id.progress)
    ImageView loading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;
    /**
     * Stays "0" when the intent has no "customer_id" extra; it is passed only to each page
     * fragment, not to the list request.
     */
    String customer_id = "0";

    private Subscription subscription;

    /**
     * The adapter gets this same list instance, so clearing and refilling it in onNext changes
     * what the adapter reports.
     */
    private ArrayList<Recharge> subscriptionsArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.wallet));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Only role id 2 can add a plan; every other role has the button removed from the layout.
        if (Tools.getRoleID(RechargeListActivity.this) == 2) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        }

    }

    private void setUpPager() {
        // A new adapter is built on each successful load instead of notifying the old one.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), subscriptionsArrayList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The adapter's page count is used, since child views are not laid out yet right after
        // setAdapter.
        if (mViewPager != null && mSectionsPagerAdapter.getCount() > 0) {
            spring_dots_indicator.setViewPager(mViewPager);
            spring_dots_indicator.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            spring_dots_indicator.setVisibility(View.GONE);
        }
        // Keeps every page alive off screen; for example, 4 plans give a limit of 4. This only
        // runs with at least one plan.
        mViewPager.setOffscreenPageLimit(subscriptionsArrayList.size());
        try {
            Field mScroller;
            // Reflection swaps ViewPager's private scroller for a FixedSlowViewpager built with
            // 3000. If the field is missing or cannot be set, the exception is ignored and the
            // default scrolling stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSlowViewpager scroller = new FixedSlowViewpager(mViewPager.getContext(), 3000);
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        // Passing true draws pages in reverse order while DepthPageTransformer animates them.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getSubscriptions() {
        loading.setVisibility(View.VISIBLE);
        // Sends the bearer token, an md5 of the gym id, the gym id, the id from Tools.getID and
        // the current language.
        subscription = WebService.getInstance().getRouter().getRecharge(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(RechargeListActivity.this), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeResponse>() {
                    @Override
                    public void onCompleted() {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure any pages already shown stay in the pager, but the empty view
                        // is shown over them and the dots are hidden.
                        loading.setVisibility(View.GONE);
                        spring_dots_indicator.setVisibility(View.GONE);
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(RechargeResponse subscriptionResponse) {
                        loading.setVisibility(View.GONE);
                        // Clearing before adding means a reload on each resume replaces the plans
                        // instead of adding duplicates.
                        subscriptionsArrayList.clear();
                        subscriptionsArrayList.addAll(subscriptionResponse.getResponse());
                        if (subscriptionsArrayList.size() > 0) {
                            empty_tv.setVisibility(View.GONE);
                            setUpPager();
                        } else {
                            empty_tv.setVisibility(View.VISIBLE);
                            spring_dots_indicator.setVisibility(View.GONE);
                            // When the new list is empty, the existing adapter is notified so it
                            // drops its old pages; the adapter is null if no pager was ever built.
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
        // Cancelling here keeps a late response from changing views after the screen leaves the
        // foreground; onResume starts a new request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @BindClick(R.id.add)
    private void add() {
        startActivity(new Intent(RechargeListActivity.this, RechargeAddActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The loader animation is set up again on every resume, just before the new request.
        Glide.with(RechargeListActivity.this).load(R.raw.loader2).into(loading);
        getSubscriptions();
    }

    /**
     * Keeps a reference to the activity's list, so the page count follows it. A new fragment is
     * built for each requested position from that plan and customer_id.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Recharge> subscriptionsArrayList;

        SectionsPagerAdapter(FragmentManager fm, ArrayList<Recharge> subscriptionsArrayList) {
            super(fm);
            this.subscriptionsArrayList = subscriptionsArrayList;
        }

        @Override
        public Fragment getItem(int position) {
            return RechargeFragment.newInstance(subscriptionsArrayList.get(position), customer_id);
        }

        @Override
        public int getCount() {
            return subscriptionsArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the dot indicator shows the position instead.
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result.
        finish();
    }
}
