/*
 * Runs the app's main screen: a tab host and a navigation drawer, both built from stored settings.
 * The tabs depend on the user's role, the team flag, login state and the gym's enabled features.
 * onCreate applies the stored language and layout direction, then takes one of three paths: it
 * builds tabs and drawer from cached gym settings, fetches those settings first, or sends the user
 * to the gym list when no gym is stored. Building the drawer for a signed-in user also fetches the
 * profile and registers the push token with the server. Network calls store their handle in one
 * shared Subscription field, and each new call overwrites the previous handle.
 */
package com.fennovel.ui.activities;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.data.response.SetTokenResponse;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.BusProvider;
import com.fennovel.tools.LocaleHelper;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.body.ProgressListActivity;
import com.fennovel.ui.activities.branch.BranchesListActivity;
import com.fennovel.ui.activities.category.CategoriesListActivity;
import com.fennovel.ui.activities.chat.ChatListActivity;
import com.fennovel.ui.activities.classes.ClassesListActivity;
import com.fennovel.ui.activities.customer.ProfileActivity;
import com.fennovel.ui.activities.gallery.GalleryListActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.gym.GymRateActivity;
import com.fennovel.ui.activities.info.AppSettingActivity;
import com.fennovel.ui.activities.info.BMICalculationActivity;
import com.fennovel.ui.activities.info.ContactUsActivity;
import com.fennovel.ui.activities.news.NewsListActivity;
import com.fennovel.ui.activities.notification.NotificationsActivity;
import com.fennovel.ui.activities.nutrition.PlansActivity;
import com.fennovel.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.fennovel.ui.activities.offer.OffersListActivity;
import com.fennovel.ui.activities.product.ProductsListActivity;
import com.fennovel.ui.activities.recharge.RechargeListActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.ui.activities.services.ServicesHistoryActivity;
import com.fennovel.ui.activities.services.ServicesListActivity;
import com.fennovel.ui.activities.subscription.SubscriptionActivity;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.ui.activities.team.TeamProfileActivity;
import com.fennovel.ui.activities.team.TeamUsersListActivity;
import com.fennovel.ui.activities.users.UsersChatActivity;
import com.fennovel.ui.activities.users.UsersListActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.activities.videos.VideosListActivity;
import com.fennovel.ui.activities.wallet.WalletScannerActivity;
import com.fennovel.ui.activities.workout.WorkoutActivity;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.PermissionUtils;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.BarcodeAlertDialog;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork.bind in onCreate applies this layout together with the BindView and BindClick annotations
 * below, so every annotated field stays null until that call has run.
 */
@BindLayout(R.layout.activity_main)
public class MainActivity extends TabActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView toolbarTitle;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.notifications_count)
    TextView notifications_count;
    @BindView(R.id.chat_count)
    TextView chat_count;
    /**
     * Taken from getTabHost in onCreate; addTab and switchTab both go through it, so neither may
     * run before onCreate has assigned it.
     */
    TabHost tabHost;
    /**
     * Stored preferences wrapper: changeDirection assigns it first, then onCreate replaces it with
     * a fresh instance after the REFRESH check.
     */
    Settings settings;
    @BindView(R.id.toolbarPush)
    View toolbarPush;
    @BindView(R.id.toolbarChat)
    View toolbarChat;
    @BindView(R.id.toolbarNotification)
    View toolbarNotification;
    @BindView(R.id.toolbarBarcode)
    View toolbarBarcode;
    /**
     * The drawer header views below are looked up in initializeDrawer and stay null until then,
     * which is why updateProfile only runs after a profile fetch or when isProfile is already set.
     */
    ImageView customer_img;
    ImageView progress;
    @BindView(R.id.progress_loader)
    ImageView progress_loader;
    TextView customer_name;
    TextView customer_member;
    Subscription subscription;
    /**
     * Becomes true once getProfile succeeds; from then on onResume redraws the drawer header from
     * the cached customer info every time the screen returns to the front.
     */
    boolean isProfile = false;
    /**
     * Intent extra key. True means the activity relaunched itself after a settings change;
     * onCreate then reapplies the language and relaunches once more with the flag cleared.
     */
    public static final String REFRESH = "refresh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        // Runs right after binding and before any tab or drawer text is read, so strings fetched
        // later, such as tab titles, come from the stored language and the layout faces the
        // matching direction.
        changeDirection();

        // The relaunched copy carries REFRESH=false, so this restart happens only once per
        // settings change and cannot loop.
        if (getIntent().getBooleanExtra(REFRESH, false)) {
            settings.setLanguage(settings.getLanguage());
            finish();
            Intent myIntent = getIntent();
            myIntent.putExtra(REFRESH, false);
            startActivity(myIntent);
        }
        // Glide plays the raw animated loader resource in the full-screen progress view, which
        // showProgress toggles during network calls.
        Glide.with(this).load(R.raw.loader2).into(progress_loader);
        settings = new Settings(this);
        // The toggle is attached to the drawer but its indicator is turned off, so the toolbar
        // shows no drawer icon and openDrawer opens the drawer instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        tabHost = getTabHost();

        // Three cases. With cached gym settings that include features, the UI is built at once.
        // With a stored gym but no features, the settings are fetched first. With no gym stored,
        // the gym list opens.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {
            setTabs();
            initializeDrawer();
        } else if (settings.getGymSetting() != null) {
            getSettings();
        } else {
            // No gym is stored yet, so there is no id to load its settings by: the gym list
            // finds it.
            startActivity(new Intent(this, GymListActivity.class));
            finish();
        }

    }

    /**
     * Loads the stored gym's settings when its features are not cached. Tabs and drawer are built
     * in onNext even if the response status is false, so they then use whatever setting was stored
     * before. A 503 clears the session and gym choice and returns to the gym list; a 401 logs
     * out; other errors leave the screen without tabs.
     */
    public void getSettings() {
        // The gym id is sent three times, once hashed with Tools.md5 and twice plain, together
        // with the language. The request runs on a new thread and is observed on the main thread,
        // so the callbacks can touch views.
        subscription = WebService.getInstance().getRouter()
                .getSettings(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        settings.getGymSetting().getId(),
                        settings.getLanguage()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage error = Tools.errorMessage(e);
                        // A 503 resets the same state that getProfile and the change-gym path of
                        // allowNotification reset: the session, the gym choice and the login flag.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(SettingsResponse response) {
                        // Only a successful status replaces the cached setting. Once the cached
                        // setting includes features, later launches take the first branch in
                        // onCreate and skip this request.
                        if (response.getError().isStatus()) {
                            settings.setGymSetting(response.getResponse());
                        }
                        setTabs();
                        initializeDrawer();
                    }
                });
    }

    /**
     * Adds tabs in a fixed order, and switchTab relies on that order. For example, a non-team gym
     * with offers and reserve gets Home at 0, Offers at 1 and Reserve at 2. The same gym without
     * offers has Reserve at 1.
     */
    private void setTabs() {
        // The Home tab depends on role id. Role 1 gets HomeUserActivity, role 2 gets HomeActivity,
        // and any other role, including unknown ones, gets HomeTrainerActivity.
        if (Tools.getRoleID(this) == 1) {
            addTab(R.drawable.tab_home, getResources()
                    .getString(R.string.Home), HomeUserActivity.class);
        } else if (Tools.getRoleID(this) == 2) {
            addTab(R.drawable.tab_home, getResources()
                    .getString(R.string.Home), HomeActivity.class);
        } else {
            addTab(R.drawable.tab_home, getResources()
                    .getString(R.string.Home), HomeTrainerActivity.class);
        }

        if (settings.isTeam()) {
            addTab(R.drawable.tab_users, getResources()
                    .getString(R.string.users), TeamUsersListActivity.class);
        }

        if (Tools.checkFeature(this, "offers")) {
            addTab(R.drawable.tab_offers, getResources()
                    .getString(R.string.Offers), OffersListActivity.class);
        }
        // The features "reserve" and "reservation" open the same tab. The else-if keeps it to one
        // reserve tab even when a gym lists both features.
        if (Tools.checkFeature(this, "reserve")) {
            addTab(R.drawable.tab_categories, getResources()
                    .getString(R.string.reserve),
                    CategoriesListActivity.class);

        } else if (Tools.checkFeature(this, "reservation")) {
            addTab(R.drawable.tab_categories, getResources()
                    .getString(R.string.reserve),
                    CategoriesListActivity.class);
        }

        if (Tools.checkFeature(this, "classes")) {
            addTab(R.drawable.tab_classes, getResources()
                    .getString(R.string.Classes), ClassesListActivity.class);
        }
        // The Me tab is added only for a signed-in user. Team accounts get the team profile screen
        // and all others get the customer profile.
        if (settings.isCustomerLogin()) {

            if (settings.isTeam()) {
                addTab(R.drawable.tab_account, getResources()
                        .getString(R.string.Me), TeamProfileActivity.class);
            } else {
                addTab(R.drawable.tab_account, getResources()
                        .getString(R.string.Me), ProfileActivity.class);
            }
        }

    }

    /**
     * Builds one tab from an icon, a title and the activity to host. The activity starts inside
     * this one when its tab is selected.
     */
    private void addTab(int icon, String title, Class<?> ActvityClass) {
        Intent intent = new Intent(this, ActvityClass);

        // Every spec gets the same tag "tab". This class selects tabs only by index through
        // setCurrentTab, so the tags never need to tell tabs apart.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab");

        // The indicator is inflated with the tab widget as parent but with attachToRoot false. It
        // takes its layout params from the widget, and the TabHost attaches it when addTab runs.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.tab_indicator,
                        getTabWidget(), false);
        ((ImageView) view
                .findViewById(R.id.icon))
                .setImageResource(icon);
        ((TextView) view.findViewById(R.id.text)).setText(title);

        tabSpec.setIndicator(view);
        tabSpec.setContent(intent);
        tabHost.addTab(tabSpec);
    }

    /**
     * Fetches the signed-in profile and caches it. A token returned inside the error block
     * replaces the stored bearer token. Admin is set only when role id is 2. After a success,
     * the drawer is closed and the loader hidden.
     */
    private void getProfile() {
        // Sends the bearer token, the hashed and plain gym id, the user id and the language. The
        // request runs off the main thread and its callbacks run on the main thread.
        subscription = WebService.getInstance().getRouter()
                .getUserProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this),
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage error = Tools.errorMessage(e);
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(MainActivity.this);
                        } else {
                            // Any error code other than 503 or 401 only shows the server message
                            // in a snackbar and leaves the stored session untouched.
                            Tools.snack("" + error.getMessage(), MainActivity.this);
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        // Customer info is cached before the token and admin flag are updated, so
                        // updateProfile below reads the profile this response just delivered.
                        settings.setCustomerInfo(MainActivity.this, response.getResponse());

                        // Only a non-empty token replaces the stored one. A null or blank token
                        // leaves the current bearer token in place.
                        if (response.getError().getToken() != null && !response.getError().getToken().isEmpty()) {
                            settings.setCustomerToken(response.getError().getToken());
                        }
                        if (response.getResponse().getRole_id() == 2) {
                            settings.setAdmin(true);
                        } else {
                            settings.setAdmin(false);

                        }
                        // Set before updateProfile so later onResume calls keep refreshing the
                        // header.
                        isProfile = true;
                        updateProfile();

                        drawer.closeDrawer(Gravity.START);
                        showProgress(false);
                    }
                });
    }

    /**
     * Sends the push token to the logout endpoint, then acts on the mode code: 0 signs out and
     * goes to login, 2 drops the selected gym and goes to the gym list, any other value
     * only hides the loader. Both onError and onNext run the same branch, so
     * signing out or changing gym goes ahead even when the request fails.
     */
    private void allowNotification(int is_notification) {
        // Closes the drawer and shows the loader before the request. Both callbacks hide the
        // loader again before they act on the mode.
        drawer.closeDrawer(Gravity.START);
        showProgress(true);
        // The stored push token is sent to the logout endpoint with the bearer token, gym id and
        // user id, so the server can detach this device from the account.
        subscription = WebService.getInstance().getRouter()
                .logout(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this),
                        settings.getCustomerPushNotificationToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        // Mode 0 clears the admin, team and login flags and the session, then
                        // opens login. finish removes this screen, so Back does not return to a
                        // signed-out main screen.
                        if (is_notification == 0) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setCustomerLogin(false);
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 2) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        showProgress(false);
                        if (is_notification == 0) {
                            settings.setAdmin(false);
                            settings.setTeam(false);
                            settings.setCustomerLogin(false);
                            settings.logout();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (is_notification == 2) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(MainActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Fills the drawer header from the cached customer info: name, then an identifier line, then
     * the avatar.
     */
    private void updateProfile() {
        customer_name.setText(settings.getCustomerInfo(this)
                .getName());
        // A member id takes precedence and gets a "#" prefix, so member id 1042 shows "#1042".
        // Without a member id the mobile number is shown. With neither, the line keeps its
        // previous text.
        if (settings.getCustomerInfo(this).getMember_id() != null) {
            customer_member.setText("#" + settings.getCustomerInfo(this).getMember_id());
        } else if (settings.getCustomerInfo(this).getMobile() != null) {
            customer_member.setText("" + settings.getCustomerInfo(this).getMobile());
        }

        // Loading has two stages. The first try reads Picasso's cache only
        // (NetworkPolicy.OFFLINE). On a miss the onError callback loads the same URL from the
        // network. If both fail, the default person picture is shown.
        if (settings.getCustomerInfo(this) != null &&
                settings.getCustomerInfo(this).getImage() != null
                && !settings.getCustomerInfo(this).getImage().isEmpty()) {
            progress.setVisibility(View.VISIBLE);
            // The image field holds a path relative to Constants.APP_BASE_IMAGE_URL, which is
            // prefixed here and again in the network retry.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(this)
                    .getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo).into(customer_img, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progress.setVisibility(View.GONE);
                }

                @Override

                public void onError() {
                    // cache failed, try again online
                    if (settings.getCustomerInfo(MainActivity.this) != null &&
                            settings.getCustomerInfo(MainActivity.this).getImage() != null
                            && !settings.getCustomerInfo(MainActivity.this).getImage().isEmpty()) {
                        Picasso.with(MainActivity.this)
                                .load(Constants.APP_BASE_IMAGE_URL + settings.getCustomerInfo(MainActivity.this)
                                        .getImage())
                                .placeholder(R.drawable.logo).into(customer_img, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                progress.setVisibility(View.GONE);
                                customer_img.setImageResource(R.drawable.personalpic);
                            }
                        });
                    }
                }
            });
        } else {
            // No image path, or no cached customer, means no request at all: the spinner is hidden
            // and the default picture is shown.
            progress.setVisibility(View.GONE);
            customer_img.setImageResource(R.drawable.personalpic);
        }
    }

    /**
     * Wires the drawer. Every entry lives in header view 0 of the NavigationView. Entries are
     * first shown or hidden by login state, role, the admin and team flags and the gym's feature
     * list, and then each one gets its click action.
     */
    private void initializeDrawer() {
        View navHeader = navigationView.getHeaderView(0);
        RelativeLayout user_profile_imgLay = (RelativeLayout) navHeader.findViewById(R.id.user_profile_imgLay);
        customer_img = (ImageView) navHeader.findViewById(R.id.customer_img);
        progress = (ImageView) navHeader.findViewById(R.id.progress);
        customer_name = (TextView) navHeader.findViewById(R.id.customer_name);
        customer_member = (TextView) navHeader.findViewById(R.id.customer_member);
        // The header spinner reuses the same raw loader animation as the full-screen progress
        // view.
        Glide.with(this).load(R.raw.loader2).into(progress);

        RelativeLayout loginLay = (RelativeLayout) navHeader.findViewById(R.id.loginLay);
        RelativeLayout user_profile_Lay = (RelativeLayout) navHeader.findViewById(R.id.user_profile_Lay);
        TextView signIn_SignUp = (TextView) navHeader.findViewById(R.id.signIn_SignUp);
        RelativeLayout galleryLay = (RelativeLayout) navHeader.findViewById(R.id.galleryLay);
        RelativeLayout videosLay = (RelativeLayout) navHeader.findViewById(R.id.videosLay);
        RelativeLayout newsLay = (RelativeLayout) navHeader.findViewById(R.id.newsLay);
        RelativeLayout ourTeamLay = (RelativeLayout) navHeader.findViewById(R.id.ourTeamLay);
        RelativeLayout bodyProgressLay = (RelativeLayout) navHeader.findViewById(R.id.bodyProgressLay);
        RelativeLayout BMILay = (RelativeLayout) navHeader.findViewById(R.id.BMILay);
        RelativeLayout StoreLay = (RelativeLayout) navHeader.findViewById(R.id.StoreLay);
        RelativeLayout SettingLay = (RelativeLayout) navHeader.findViewById(R.id.SettingLay);
        RelativeLayout ShareLay = (RelativeLayout) navHeader.findViewById(R.id.ShareLay);
        RelativeLayout RateLay = (RelativeLayout) navHeader.findViewById(R.id.RateLay);
        RelativeLayout RateGymLay = (RelativeLayout) navHeader.findViewById(R.id.RateGymLay);
        RelativeLayout SignOutLay = (RelativeLayout) navHeader.findViewById(R.id.SignOutLay);
        RelativeLayout ContactUsLay = (RelativeLayout) navHeader.findViewById(R.id.ContactUsLay);
        RelativeLayout AboutUsLay = (RelativeLayout) navHeader.findViewById(R.id.AboutUsLay);
        TextView timeSlotsLay = (TextView) navHeader.findViewById(R.id.timeSlotsLay);
        RelativeLayout WorkoutLay = (RelativeLayout) navHeader.findViewById(R.id.WorkoutLay);
        RelativeLayout WorkoutGeneralLay = (RelativeLayout) navHeader.findViewById(R.id.WorkoutGeneralLay);
        RelativeLayout nutritionGeneralLay = (RelativeLayout) navHeader.findViewById(R.id.nutritionGeneralLay);
        RelativeLayout services_history_Lay = (RelativeLayout) navHeader.findViewById(R.id.services_history_Lay);
        RelativeLayout services_Lay = (RelativeLayout) navHeader.findViewById(R.id.services_Lay);
        RelativeLayout recharge_Lay = (RelativeLayout) navHeader.findViewById(R.id.recharge_Lay);
        RelativeLayout plansLay = (RelativeLayout) navHeader.findViewById(R.id.plansLay);
        RelativeLayout users_lay = (RelativeLayout) navHeader.findViewById(R.id.users_lay);
        RelativeLayout branches_lay = (RelativeLayout) navHeader.findViewById(R.id.branches_lay);
        RelativeLayout changeGymLay = (RelativeLayout) navHeader.findViewById(R.id.changeGymLay);
        RelativeLayout subscriptionsLay = (RelativeLayout) navHeader.findViewById(R.id.subscriptionsLay);

        // categories are hidden from the menu
        RelativeLayout categories_Lay = (RelativeLayout) navHeader.findViewById(R.id.categories_Lay);
        categories_Lay.setVisibility(View.GONE);
        // Login needs both the flag and cached customer info. getProfile runs asynchronously, so
        // everything below still uses the admin flag and profile stored before this fetch.
        if (settings.isCustomerLogin() && settings.getCustomerInfo(this) != null) {
            getProfile();
            loginLay.setVisibility(View.GONE);
            user_profile_Lay.setVisibility(View.VISIBLE);

            toolbarBarcode.setVisibility(View.VISIBLE);
            toolbarNotification.setVisibility(View.VISIBLE);
            SignOutLay.setVisibility(View.VISIBLE);
            bodyProgressLay.setVisibility(View.VISIBLE);
        } else {
            loginLay.setVisibility(View.VISIBLE);
            user_profile_Lay.setVisibility(View.GONE);

            toolbarBarcode.setVisibility(View.GONE);
            toolbarNotification.setVisibility(View.GONE);
            toolbarChat.setVisibility(View.GONE);
            SignOutLay.setVisibility(View.GONE);
            bodyProgressLay.setVisibility(View.GONE);

            customer_img.setImageResource(R.drawable.personalpic);
        }

        // Every feature-gated entry is hidden first, then the loop below reveals only the ones the
        // feature list allows. This also resets bodyProgressLay and toolbarChat, whatever the
        // login branch above set.
        StoreLay.setVisibility(View.GONE);
        branches_lay.setVisibility(View.GONE);
        plansLay.setVisibility(View.GONE);
        WorkoutLay.setVisibility(View.GONE);
        services_history_Lay.setVisibility(View.GONE);
        services_Lay.setVisibility(View.GONE);
        recharge_Lay.setVisibility(View.GONE);
        galleryLay.setVisibility(View.GONE);
        videosLay.setVisibility(View.GONE);
        newsLay.setVisibility(View.GONE);
        bodyProgressLay.setVisibility(View.GONE);
        ourTeamLay.setVisibility(View.GONE);
        users_lay.setVisibility(View.GONE);
        timeSlotsLay.setVisibility(View.GONE);
        subscriptionsLay.setVisibility(View.GONE);
        toolbarChat.setVisibility(View.GONE);
        // Reads the admin flag as stored when this runs. getProfile updates that flag later, and
        // the push button is not re-evaluated here when it does.
        if (settings.isAdmin()) {
            toolbarPush.setVisibility(View.VISIBLE);
        } else {
            toolbarPush.setVisibility(View.GONE);
        }

        // Any role id other than 1 sees the users entry, whether or not the gym has the teams
        // feature.
        if (Tools.getRoleID(this) != 1) {
            users_lay.setVisibility(View.VISIBLE);
        }
        // A fresh Settings instance shadows the field from here to the end of the method, so the
        // checks and click listeners below read through this local.
        Settings settings = new Settings(this);
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {

            // Each feature string is compared against fixed names, so the order of the list does
            // not matter, and a duplicate entry just sets the same visibility twice.
            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {

                if (settings.getGymSetting().getFeatures().get(i).equals("products"))
                    StoreLay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("chats"))
                        toolbarChat.setVisibility(View.VISIBLE);
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("plans"))
                    subscriptionsLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("branches"))
                    branches_lay.setVisibility(View.VISIBLE);
                // Meals, exercises and wallet history require login and role id 1. The wallet
                // services and recharge entries below require only login.
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("meals")
                            && Tools.getRoleID(this) == 1)
                        plansLay.setVisibility(View.VISIBLE);
                }
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("exercises")
                            && Tools.getRoleID(this) == 1) {
                        WorkoutLay.setVisibility(View.VISIBLE);
                    }
                }
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("wallets")
                            && Tools.getRoleID(this) == 1) {
                        services_history_Lay.setVisibility(View.VISIBLE);
                    }
                }
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("wallets")) {
                        services_Lay.setVisibility(View.VISIBLE);
                        recharge_Lay.setVisibility(View.VISIBLE);
                    }
                }
                if (settings.getGymSetting().getFeatures().get(i).equals("galleries"))
                    galleryLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("videos"))
                    videosLay.setVisibility(View.VISIBLE);
                if (settings.getGymSetting().getFeatures().get(i).equals("news"))
                    newsLay.setVisibility(View.VISIBLE);
                if (settings.isCustomerLogin()) {
                    if (settings.getGymSetting().getFeatures().get(i).equals("bmi"))
                        bodyProgressLay.setVisibility(View.VISIBLE);
                }
                // The our-team entry is offered only to non-team accounts. For them the users
                // entry also shows, again only when the role id is not 1.
                if (settings.getGymSetting().getFeatures().get(i).equals("teams")) {
                    if (!settings.isTeam()) {
                        ourTeamLay.setVisibility(View.VISIBLE);
                        if (Tools.getRoleID(this) != 1) {
                            users_lay.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Both reservation feature names control the same entry. A signed-in admin sees it
                // labelled as gym reservations, while everyone else has it hidden, with the
                // appointment label set anyway.
                if (settings.getGymSetting().getFeatures().get(i).equals("reserve") || settings.getGymSetting().getFeatures()
                        .get(i).equals("reservation")) {

                    if (settings.isCustomerLogin()
                            && settings.isAdmin()) {
                        timeSlotsLay.setVisibility(View.VISIBLE);
                        timeSlotsLay.setText(getResources().getString(R.string.gymReservations));

                    } else {
                        timeSlotsLay.setVisibility(View.GONE);
                        timeSlotsLay.setText(getResources().getString(R.string.reserveAppointment));

                    }
                }

            }
        }

        timeSlotsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                // noOffers is 1 when the gym lacks the offers tab and 0 otherwise. For example, a
                // non-team account with no offers switches to 2 - 1 = 1, which is the reserve tab
                // in setTabs order.
                int noOffers = Tools.checkFeature(MainActivity.this, "offers") ? 0 : 1;
                if (settings.isTeam()) {
                    // Tab indexes follow the order of addTab calls in setTabs. When isTeam is set,
                    // the users tab is added after Home, which shifts every later tab by one; that
                    // is why index 3 is used here and 2 otherwise, one less when the gym has no
                    // offers tab. Adding or reordering tabs in setTabs changes which tab these
                    // indexes open.
                    switchTab(3 - noOffers);
                } else {
                    switchTab(2 - noOffers);
                }
            }
        });
        subscriptionsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            }
        });

        WorkoutLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WorkoutActivity.class);
                startActivity(intent);
            }
        });
        plansLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PlansActivity.class);
                startActivity(intent);
            }
        });
        services_history_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ServicesHistoryActivity.class);
                startActivity(intent);
            }
        });

        services_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ServicesListActivity.class);
                startActivity(intent);
            }
        });

        recharge_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RechargeListActivity.class);
                startActivity(intent);
            }
        });

        categories_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CategoriesListActivity.class);
                startActivity(intent);
            }
        });

        // Sign-in finishes this screen, so the login screen replaces it instead of stacking above
        // it.
        signIn_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        StoreLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ProductsListActivity.class);
                startActivity(intent);
            }
        });

        galleryLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GalleryListActivity.class);
                startActivity(intent);
            }
        });

        videosLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, VideosListActivity.class);
                startActivity(intent);
            }
        });

        newsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
                startActivity(intent);
            }
        });

        ourTeamLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TeamListActivity.class);
                startActivity(intent);
            }
        });

        WorkoutGeneralLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WorkoutGeneralActivity.class);
                startActivity(intent);
            }
        });

        nutritionGeneralLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NutritionGeneralActivity.class);
                startActivity(intent);
            }
        });

        users_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, UsersListActivity.class);
                startActivity(intent);
            }
        });

        branches_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BranchesListActivity.class);
                startActivity(intent);
            }
        });

        bodyProgressLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ProgressListActivity.class);
                startActivity(intent);
            }
        });

        BMILay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BMICalculationActivity.class);
                startActivity(intent);
            }
        });

        ContactUsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ContactUsActivity.class);
                startActivity(intent);
            }
        });

        AboutUsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoActivity is shared by several info pages, and the "flag" extra "about"
                // selects this one.
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                intent.putExtra("flag", "about");
                startActivity(intent);
            }
        });

        // Request code 16 is checked in onActivityResult: an "update" result of "true" restarts
        // this screen so a changed language takes effect.
        SettingLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AppSettingActivity.class);
                startActivityForResult(intent, 16);
            }
        });

        // Request code 5 brings the user back to the first tab when the rating screen reports an
        // update. The camera permission request reuses 5, but permission results arrive through a
        // different callback, so the two do not collide.
        RateGymLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GymRateActivity.class);
                startActivityForResult(intent, 5);
            }
        });

        ShareLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.shareApp(MainActivity.this);
            }
        });

        RateLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.rateApp(MainActivity.this);
            }
        });


        // Sign-out asks for confirmation first. Only the positive button calls
        // allowNotification(0), and cancel does nothing.
        SignOutLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.SignOut))
                        .setMessage(getResources().getString(R.string.logoutMessage))
                        .setImage(R.drawable.ic_menu_sign_out)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.yes),
                                new com.fennovel.utilities.dialog.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        allowNotification(0);
                                    }
                                })
                        .build();
            }
        });

        // Changing gym runs at once, with no confirmation dialog, through mode 2 of
        // allowNotification.
        changeGymLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowNotification(2);
            }
        });

        // For a signed-in user the current Firebase instance token is fetched, stored as the push
        // token, and then sent to the server by setUserToken. The listener is tied to this
        // activity's lifecycle.
        if (settings.isCustomerLogin()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            Settings settings = new Settings(getApplicationContext());
                            settings.setCustomerPushNotificationToken(newToken);
                            setUserToken();
                        }
                    });
        }
    }

    /**
     * Registers the stored push token for this user and gym. The call is fire-and-forget: success,
     * errors and the response body are all ignored.
     */
    private void setUserToken() {
        subscription = WebService.getInstance().getRouter()
                .setToken(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), Tools.getID(this),
                        settings.getCustomerPushNotificationToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SetTokenResponse response) {
                    }
                });
    }

    /**
     * Role id 1 sees a dialog built around their own customer record. Any other role scans a
     * member's code with the camera, and the scan result arrives under request code 13.
     */
    @BindClick(R.id.toolbarBarcode)
    private void toolbarBarcode() {
        if (settings.getCustomerInfo(this).getRole_id() != 1) {
            // Without camera permission this only requests it. Nothing here opens the scanner once
            // the permission is granted, so the user taps again. Below API 23 permissions are
            // granted at install and there is no runtime request to make.
            if (!ImageUtils.hasPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PermissionUtils.CAMERA_PERMISSIONS, 5);
                }
            } else {
                Intent intent = new Intent(this, WalletScannerActivity.class);
                startActivityForResult(intent, 13);
            }
        } else {
            new BarcodeAlertDialog.Builder(this)
                    .setCustomer(settings.getCustomerInfo(this))
                    .setPositiveButton(new com.fennovel.utilities.dialog.OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).build();
        }
    }

    /**
     * Opens the notification list. onResume redraws the badge when this screen returns to the
     * front.
     */
    @BindClick(R.id.toolbarNotification)
    private void toolbarNotification() {
        Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
        startActivity(intent);

    }


    /**
     * Opens the chat list. This button is shown only for signed-in users of gyms with the chats
     * feature.
     */
    @BindClick(R.id.toolbarChat)
    private void toolbarChat() {
        Intent intent = new Intent(MainActivity.this, ChatListActivity.class);
        startActivity(intent);

    }

    /**
     * Opens the user chat screen. The button is visible only when the stored admin flag was set as
     * the drawer was built.
     */
    @BindClick(R.id.toolbarPush)
    private void toolbarPush() {
        Intent intent = new Intent(MainActivity.this, UsersChatActivity.class);
        startActivity(intent);
    }


    /**
     * A second view is bound here and simply forwards to openDrawer, so both views toggle the same
     * drawer.
     */
    @BindClick(2131297238)
    private void openDrawer2() {
        openDrawer();
    }

    /**
     * Toggles the drawer on the start edge, opening it when closed and closing it when open.
     */
    @BindClick(2131297226)
    private void openDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }


    /**
     * Stores settings in the field and applies the stored locale. Only "en" gets left-to-right
     * layout, and every other language, including any unknown value, gets right-to-left.
     */
    protected void changeDirection() {
        settings = new Settings(this);
        LocaleHelper.setLocale(this, settings.getLanguage());
        if (settings.getLanguage().equals("en")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * The index counts tabs in the order setTabs added them. TabHost ignores an index below zero
     * or past the last tab, so a bad index leaves the current tab selected.
     */
    public void switchTab(int tabNumber) {
        tabHost.setCurrentTab(tabNumber);
    }

    /**
     * Replaces the text of the toolbar's title view.
     */
    public void changeTitle(String title) {
        toolbarTitle.setText(title);
    }


    /**
     * Runs on every return to the front, so the header and both badges show changes made on other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isProfile) {
            updateProfile();
        }
        // Badge counts above zero are shown as numbers. Zero or a negative count hides the badge.
        if (Settings.getBadgeCount(this) > 0) {
            notifications_count.setVisibility(View.VISIBLE);
            notifications_count.setText(Settings.getBadgeCount(this) + "");
        } else {
            notifications_count.setVisibility(View.GONE);
        }
        if (Settings.getChatCount(this) > 0) {
            chat_count.setVisibility(View.VISIBLE);
            chat_count.setText(Settings.getChatCount(this) + "");
        } else {
            chat_count.setVisibility(View.GONE);
        }
    }

    /**
     * Results are handled only with RESULT_OK. A cancelled or failed result from any of the three
     * screens is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A language change restarts this screen with REFRESH=true. onCreate then reapplies the
        // language and relaunches once more with the flag cleared.
        if (16 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                finish();
                Intent myIntent = getIntent();
                myIntent.putExtra(REFRESH, true);
                startActivity(myIntent);
            }
        } else if (5 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    getTabHost().setCurrentTab(0);
                }
            }
        } else if (13 == requestCode && resultCode == Activity.RESULT_OK) {
            // A scan result is used only when it is marked "update" = "true" and carries a
            // non-null "code"; otherwise nothing happens.
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true") && data.getStringExtra("code") != null) {
                    getMemberData(data.getStringExtra("code"));
                }
            }
        }
    }

    /**
     * Turns the scanned code into a member value with Tools.getMemberValue, looks up that member
     * for the current gym, and opens their profile. The loader is hidden again in every callback.
     */
    private void getMemberData(String code) {
        String member = Tools.getMemberValue(code);

        showProgress(true);
        subscription = WebService.getInstance().getRouter()
                .getUserProfileByMember(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), member,
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        showProgress(false);
                        // A code that no member has: the server says so and sends no user.
                        if (!response.getError().isStatus()) {
                            Toast.makeText(MainActivity.this, response.getError().getDesc(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(MainActivity.this, UsersProfileActivity.class);
                        // The profile screen receives the customer id as a string extra named
                        // "customer_id".
                        intent.putExtra("customer_id", response.getResponse().getId() + "");
                        startActivity(intent);
                    }
                });
    }

    /**
     * Shows or hides the full-screen loader view. Callers pair true and false around each request.
     */
    private void showProgress(boolean progress) {
        if (progress) {
            progress_loader.setVisibility(View.VISIBLE);
        } else {
            progress_loader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters this activity from the shared event bus each time it leaves the foreground.
        BusProvider.getInstance().unregister(this);
    }
}
