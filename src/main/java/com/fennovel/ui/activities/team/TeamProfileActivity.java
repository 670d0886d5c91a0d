/*
 * Shows a team member's profile, either the signed-in member's own or the one whose id arrives as
 * a "team_id" extra, and lets a client request or cancel that trainer's subscription. onCreate
 * binds the views, then initialization picks the team_id and calls getProfile, whose result is
 * stored in customer and rendered by updateProfile; updateProfile ends by calling getSettings to
 * fill the workout and nutrition counts. The tab handlers only switch which section is visible,
 * and the workouts and nutrition tabs also load a fragment. Request, approve, cancel, gallery
 * delete and upload all call the Router and then reload or patch the shared customer and
 * galleryArrayList state.
 */
package com.fennovel.ui.activities.team;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Gallery;
import com.fennovel.data.response.AddGalleryResponse;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.data.response.StatisticsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.gallery.GalleryAdapter;
import com.fennovel.ui.adapters.users.TeamUsersAdapter;
import com.fennovel.ui.fragments.NutritionGeneralFragment;
import com.fennovel.ui.fragments.WorkoutGeneralFragment;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork.bind in onCreate applies this layout together with the BindView fields and BindClick
 * methods below, so none of them may be used before that call.
 */
@BindLayout(R.layout.activity_team_profile_viewas)
public class TeamProfileActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.subscribe_card_view)
    CardView subscribe_card_view;
    @BindView(R.id.requestCard)
    CardView requestCard;
    @BindView(R.id.request)
    TextView request;
    @BindView(R.id.subscribeFees)
    TextView subscribeFees;

    @BindView(R.id.emailLay)
    View emailLay;
    @BindView(R.id.phoneLay)
    View phoneLay;
    @BindView(R.id.position_lay)
    View position_lay;
    @BindView(R.id.bioLay)
    View bioLay;
    @BindView(R.id.birth_dateLay)
    View birth_dateLay;
    @BindView(R.id.position)
    TextView position;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.firstname)
    TextView mFirstName;
    @BindView(R.id.email)
    TextView mEmailView;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.birth_date)
    TextView mBirthdate;
    @BindView(R.id.bio)
    TextView bio;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.recyclerview_gallery)
    RecyclerView recyclerview_gallery;
    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.info_lay)
    NestedScrollView info_lay;
    @BindView(R.id.gallery_lay)
    View gallery_lay;
    @BindView(R.id.workout_lay)
    View workout_lay;
    @BindView(R.id.nutrition_lay)
    View nutrition_lay;
    @BindView(R.id.users_lay)
    View users_lay;

    @BindView(R.id.tab_info_view)
    View tab_info_view;
    @BindView(R.id.tab_posts_view)
    View tab_posts_view;
    @BindView(R.id.tab_nutrition_view)
    View tab_nutrition_view;
    @BindView(R.id.tab_workouts_view)
    View tab_workouts_view;
    @BindView(R.id.tab_users_view)
    View tab_users_view;

    @BindView(R.id.tab_users)
    View tab_users;
    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;
    @BindView(R.id.users_count)
    TextView users_count;

    @BindView(R.id.workouts_count)
    TextView workouts_count;
    @BindView(R.id.nutrition_count)
    TextView nutrition_count;
    @BindView(R.id.posts_count)
    TextView posts_count;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.edit)
    FloatingActionButton edit;

    /**
     * Built anew on each updateProfile that has users to list; its click callbacks open a member
     * profile or send approve and cancel updates.
     */
    TeamUsersAdapter teamUsersAdapter;
    /**
     * The profile from the last successful getProfile. It stays null until the first onNext, and
     * updateProfile, request and add_gallery all read it.
     */
    Customer customer;
    /**
     * Holds only the most recent request; each network call overwrites it with its own
     * Subscription.
     */
    Subscription subscription;
    GalleryAdapter galleryAdapter;

    /**
     * Column count for the gallery GridLayoutManager, so images are laid out three per row.
     */
    int grid = 3;
    /**
     * Created once in onCreate and only refilled or edited afterwards, so the adapter and the
     * delete and upload callbacks keep sharing one list object.
     */
    ArrayList<Gallery> galleryArrayList;
    /**
     * team_id is the profile being shown and is sent with every call. request_id is the current
     * user's entry in customer.getUsers(), found in updateProfile. package_id starts at 0 and is
     * passed when a new subscription is made.
     */
    int team_id = 0, request_id = 0, package_id = 0;
    /**
     * True when no team_id extra was given and the id came from the signed-in customer; only then
     * can updateViews show the edit button.
     */
    boolean isTeam = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because every BindView field it touches is null until
        // Spork assigns it.
        Spork.bind(this);
        galleryArrayList = new ArrayList<>();
        initialization();
    }

    /**
     * Sets up the toolbar, image picker options and refresh listener, picks team_id from the
     * intent or from the signed-in customer, and then starts the first load.
     */
    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.Profile));

        // Request code 1 is the value onActivityResult checks, and a count of 1 lets the picker
        // return a single image. myImage is already an empty list here because field initializers
        // run when the object is built, before onCreate.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        // Plays the loader animation in customer_progress while the photo is still loading;
        // updateProfile hides it once Picasso succeeds or gives up.
        Glide.with(this).load(R.raw.loader2)
                .into(customer_progress);

        // A "team_id" extra means another member's profile is opened, so the toolbar with its up
        // arrow is shown and editing is hidden. The extra is parsed with Integer.parseInt, so any
        // non-numeric value throws NumberFormatException.
        if (getIntent().getStringExtra("team_id") != null) {
            isTeam = false;
            team_id = Integer.parseInt(getIntent().getStringExtra("team_id"));
            edit.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            // Without the extra the signed-in member is viewing their own profile inside
            // MainActivity: the parent's title is set and this toolbar is hidden.
            isTeam = true;
            team_id = settings.getCustomerInfo(this).getId();
            edit.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Profile));
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pulling down to refresh repeats the full profile load, which in turn redraws every
        // section and refetches the counts.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProfile();
            }
        });

        getProfile();
    }

    /**
     * Each call commits a new WorkoutGeneralFragment through replace, so tapping the tab again
     * discards the previous fragment instance rather than reusing it.
     */
    private void setUpWorkouts() {
        WorkoutGeneralFragment workoutFragment = new WorkoutGeneralFragment();
        FragmentTransaction transactionb = getSupportFragmentManager().beginTransaction();
        transactionb.replace(R.id.frameLayout_workout, workoutFragment);
        transactionb.commit();
    }

    /**
     * Same pattern as setUpWorkouts for the nutrition frame: replace swaps out whatever fragment
     * the frame held before.
     */
    private void setUpNutrition() {
        NutritionGeneralFragment nutritionFragment = new NutritionGeneralFragment();
        FragmentTransaction transactionb = getSupportFragmentManager().beginTransaction();
        transactionb.replace(R.id.frameLayout_nutrition, nutritionFragment);
        transactionb.commit();
    }

    /**
     * Loads the profile for team_id and hands it to updateProfile. When offline it only stops the
     * spinner and shows the connection status, leaving the screen as it was.
     */
    private void getProfile() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            swipeRefreshLayout.setRefreshing(false);
            showConnectionStatus2(false, coordinatorLayout, this);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            // The content stays hidden until onNext arrives, so a failed load leaves the spinner
            // stopped over an empty screen rather than stale data.
            parentLay.setVisibility(View.GONE);
            // The call runs on a new thread and its callbacks run on the main thread, which is
            // what lets onNext and onError touch views directly.
            subscription = WebService.getInstance().getRouter().getTeamProfile(
                    settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    Tools.getID(this),
                    team_id,
                    language)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // HTTP 503 clears the login and gym choice and sends the user to
                            // GymListActivity, finishing this screen. HTTP 401 goes through
                            // Tools.logout. Any other error is shown as a snackbar.
                            if (errorMessage.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(TeamProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                                return;
                            } else if (errorMessage.getCode() == 401) {
                                Tools.logout(TeamProfileActivity.this);
                                return;
                            }
                            Tools.snack(errorMessage.getMessage() + "", TeamProfileActivity.this);
                        }

                        @Override
                        public void onNext(CustomerResponse customerResponse) {
                            swipeRefreshLayout.setRefreshing(false);
                            // customer is replaced before updateProfile runs, because
                            // updateProfile and the later click handlers read the field rather
                            // than a parameter.
                            customer = customerResponse.getResponse();
                            parentLay.setVisibility(View.VISIBLE);
                            updateProfile();
                        }
                    });
        }
    }

    /**
     * Copies the loaded customer into every section, deciding for each optional field whether its
     * row is shown. It also builds the users and gallery adapters and ends with getSettings, so
     * each refresh also refetches the counts.
     */
    private void updateProfile() {
        // Only gender value 2 shows the female label; every other value, including 0, shows male.
        if (customer.getGender() == 2) {
            gender.setText(getResources().getString(R.string.female));
        } else {
            gender.setText(getResources().getString(R.string.male));
        }

        // With a position the header reads "name (position)", for example name N and position P
        // give "N (P)". An empty or null name leaves the header text unchanged.
        if (customer.getName() != null && !customer.getName().isEmpty()) {
            mFirstName.setText(customer.getName() + "");
            if (customer.getPosition() != null && !customer.getPosition().isEmpty()) {
                mFirstName.setText(customer.getName() + " (" + customer.getPosition() + ")");
            }
        }

        if (customer.getPosition() != null && !customer.getPosition().isEmpty()) {
            position.setText(customer.getPosition() + "");
            position_lay.setVisibility(View.VISIBLE);
        } else {
            position_lay.setVisibility(View.GONE);
        }

        // The phone shown belongs to the gym settings, not the customer: the first entry of the
        // mobiles list wins, then the single mobile string, and the row is hidden when neither
        // exists.
        if (settings.getGymSetting() != null && settings.getGymSetting().getMobiles() != null
                && settings.getGymSetting().getMobiles().size() > 0) {
            mPhone.setText(settings.getGymSetting().getMobiles().get(0).getPhone() + "");
            phoneLay.setVisibility(View.VISIBLE);
        } else if (settings.getGymSetting().getMobile() != null && !settings.getGymSetting().getMobile().isEmpty()) {
            mPhone.setText(settings.getGymSetting().getMobile() + "");
            phoneLay.setVisibility(View.VISIBLE);
        } else {
            phoneLay.setVisibility(View.GONE);
        }

        if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
            mEmailView.setText(customer.getEmail() + "");
            emailLay.setVisibility(View.VISIBLE);
        } else {
            emailLay.setVisibility(View.GONE);
        }

        if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
            mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            birth_dateLay.setVisibility(View.VISIBLE);
        } else {
            birth_dateLay.setVisibility(View.GONE);
        }

        if (customer.getBio() != null && !customer.getBio().isEmpty()) {
            bio.setText(customer.getBio());
            bioLay.setVisibility(View.VISIBLE);
        } else {
            bioLay.setVisibility(View.GONE);
        }

        // The fee card is hidden for a null, empty or exactly "0" price. The test compares
        // strings, so "150" shows as "150" plus the per-month text, while a value such as "0.00"
        // is still shown.
        if (customer.getPrice() != null && !customer.getPrice().isEmpty() && !customer.getPrice().equals("0")) {
            subscribeFees.setText(customer.getPrice() + " " + getResources().getString(R.string.perMonth));
            subscribe_card_view.setVisibility(View.VISIBLE);
        } else {
            subscribe_card_view.setVisibility(View.GONE);
        }

        // Maps is_request to the button text and card colour: -1 and 5 offer a new request, 0 is
        // pending, 3 rejected, 4 cancelled and 1 approved. Any other value leaves the text and
        // colour from the layout or from the previous load.
        if (customer.getIs_request() == -1 || customer.getIs_request() == 5) {
            request.setText(getResources().getString(R.string.requestTrainer));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.back_color));
        } else if (customer.getIs_request() == 0) {
            request.setText(getResources().getString(R.string.pendingRequest));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.optional_color));
        } else if (customer.getIs_request() == 3) {
            request.setText(getResources().getString(R.string.rejectedRequest));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.red));
        } else if (customer.getIs_request() == 4) {
            request.setText(getResources().getString(R.string.cancelledPendingTrainer));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.red));
        } else if (customer.getIs_request() == 1) {
            request.setText(getResources().getString(R.string.approvedTrainer));
            requestCard.setCardBackgroundColor(getResources().getColor(R.color.green));
        }

        if (customer.getImage() != null && !customer.getImage().isEmpty()) {
            customer_progress.setVisibility(View.VISIBLE);
            // NetworkPolicy.OFFLINE makes Picasso try its cache only. On a cache miss onError
            // repeats the load with network access, and only if that also fails is the placeholder
            // set.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            customer_progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                Picasso.with(TeamProfileActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(mPhoto, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                customer_progress.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                customer_progress.setVisibility(View.GONE);
                                                mPhoto.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            customer_progress.setVisibility(View.GONE);
            mPhoto.setImageResource(R.drawable.personalpic);
        }

        // Scans the member list for the signed-in user's own entry and keeps its id for request().
        // The last match wins, and with no match request_id keeps its previous value, which starts
        // at 0.
        if (customer.getUsers() != null && customer.getUsers().size() > 0) {
            for (int i = 0; i < customer.getUsers().size(); i++) {
                if (customer.getUsers().get(i).getUser_id() == Tools.getID(this)) {
                    request_id = customer.getUsers().get(i).getId();
                }
            }
        }

        // The members tab is built only for a signed-in user whose role id is not 1 and only when
        // the team has at least one member; otherwise the tab is hidden.
        if (settings.isCustomerLogin() && Tools.getRoleID(this) != 1) {
            if (customer.getUsers() != null && customer.getUsers().size() > 0) {
                LinearLayoutManager mLayoutUsersManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerview_users.setLayoutManager(mLayoutUsersManager);
                // Inside these callbacks the customer parameter is the tapped list entry, which
                // shadows the profile field of the same name.
                teamUsersAdapter = new TeamUsersAdapter(customer.getUsers(), this, new OnClassUsersClickListener() {
                    @Override
                    public void onItemClick(Customer customer, int position) {
                        Intent intent = new Intent(TeamProfileActivity.this, UsersProfileActivity.class);
                        intent.putExtra("customer_id", customer.getUser_id() + "");
                        startActivity(intent);
                    }

                    @Override
                    public void onApproveClick(Customer customer, int position) {
                        // Confirming sends status 1 for the tapped entry's id through
                        // updateRequest, which reloads the profile on success.
                        new AlertDialog.Builder(TeamProfileActivity.this)
                                .setType(10)
                                .setTitle(getResources().getString(R.string.approvedTrainerTitle))
                                .setMessage(getResources().getString(R.string.approvedTrainerMessage))
                                .setImage(R.drawable.ic_approve)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.no), null)
                                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        updateRequest(1, customer.getId());
                                    }
                                })
                                .build();
                    }

                    @Override
                    public void onCancelClick(Customer customer, int position) {
                        // Confirming sends status 3 for the tapped entry's id, using the same
                        // updateRequest path as approval.
                        new AlertDialog.Builder(TeamProfileActivity.this)
                                .setType(10)
                                .setTitle(getResources().getString(R.string.cancelTrainerTitle))
                                .setMessage(getResources().getString(R.string.cancelTrainerMessage))
                                .setImage(R.drawable.ic_approve)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.no), null)
                                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        updateRequest(3, customer.getId());
                                    }
                                })
                                .build();
                    }
                });
                users_count.setText("" + customer.getUsers().size());
                recyclerview_users.setAdapter(teamUsersAdapter);
                tab_users.setVisibility(View.VISIBLE);
            } else {
                tab_users.setVisibility(View.GONE);
            }
        } else {
            tab_users.setVisibility(View.GONE);
        }

        if (customer.getImages() != null) {
            posts_count.setText(customer.getImages().size() + "");
            // The gallery list is refilled in place, so callbacks that remove from or add to
            // galleryArrayList act on the list the adapter shows. An empty gallery gets its
            // adapter too, so that a first upload shows at once.
            galleryArrayList.clear();
            galleryArrayList.addAll(customer.getImages());

            // A new layout manager and adapter are set on each refresh, both pointing at the same
            // galleryArrayList.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, grid);
            recyclerview_gallery.setLayoutManager(mLayoutManager);

            galleryAdapter = new GalleryAdapter(galleryArrayList, this, new OnGalleryClickListener() {
                @Override
                public void onClick(Gallery gallery, int position) {
                    Intent intent = new Intent(TeamProfileActivity.this, ImageActivity.class);
                    intent.putExtra("image", gallery.getImage());
                    startActivity(intent);
                }

                @Override
                public void onOption(Gallery gallery, int position, View view) {
                    // The options menu of an image only offers deletion, and deleteGallery runs
                    // after the user confirms.
                    new AlertDialog.Builder(TeamProfileActivity.this)
                            .setType(10)
                            .setTitle(getResources().getString(R.string.deleteImage))
                            .setMessage(getResources().getString(R.string.deleteImageMessage))
                            .setImage(R.drawable.ic_delete_comment)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(getResources().getString(R.string.no), null)
                            .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    deleteGallery(gallery);
                                }
                            })
                            .build();
                }
            });
            recyclerview_gallery.setAdapter(galleryAdapter);
            // The grid is hidden when the list is empty, and uploadImage makes it visible again
            // after a first image arrives.
            recyclerview_gallery.setVisibility(galleryArrayList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            recyclerview_gallery.setVisibility(View.GONE);
        }

        // The request card uses the inverse of the members tab condition: signed-in users with a
        // role other than 1 manage members and get no request button, while others see it.
        if (settings.isCustomerLogin() && Tools.getRoleID(this) != 1) {
            requestCard.setVisibility(View.GONE);
        } else {
            requestCard.setVisibility(View.VISIBLE);
        }

        getSettings();
    }

    /**
     * Exposes the id this screen loaded, which initialization sets during onCreate.
     */
    public int getTeamId() {
        return team_id;
    }

    @BindClick(R.id.request)
    private void request() {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                Router router = WebService.getInstance().getRouter();
                // An is_request of -1 or 5 offers a new request, so a new subscription is
                // created with package_id. Any other state updates the existing request to status
                // 4, using the request_id found in updateProfile.
                if (customer.getIs_request() == -1 || customer.getIs_request() == 5) {
                    // Starts a new subscription for team_id with package_id; a failure only stops
                    // the spinner, while success shows a snackbar and reloads the profile so the
                    // card reflects the new state.
                    subscription = router.subscribeTeam(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),
                            Tools.getID(this),
                            team_id,
                            0,
                            package_id,
                            language)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {

                                @Override
                                public void onCompleted() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onNext(TokenResponse tokenResponse) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    snack(getResources().getString(R.string.subscribeAdded));
                                    getProfile();
                                }
                            });
                } else {
                    // Sends status 4 for the user's own entry. If updateProfile never found that
                    // entry, request_id is still 0 or its value from an earlier load.
                    subscription = router.subscribeUpdateTeam(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            settings.getGymSetting().getId(),
                            Tools.getID(this),
                            team_id,
                            request_id,
                            4,
                            language)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {

                                @Override
                                public void onCompleted() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onNext(TokenResponse tokenResponse) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    snack(getResources().getString(R.string.subscribeAdded));
                                    getProfile();
                                }
                            });
                }
            }
        } else {
            Tools.goLogin2(this);
        }
    }

    /**
     * Shared by the approve and cancel dialogs: sends the given status for one member entry of
     * this team and reloads the profile on success. Errors only stop the spinner.
     */
    private void updateRequest(int status, int requestId) {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                subscription = WebService.getInstance().getRouter().subscribeUpdateTeam(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        team_id,
                        requestId,
                        status,
                        language)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                swipeRefreshLayout.setRefreshing(false);
                                // The success message is the same text used after subscribing,
                                // whatever status was sent.
                                snack(getResources().getString(R.string.subscribeAdded));
                                getProfile();
                            }
                        });
            }
        } else {
            Tools.goLogin2(this);
        }
    }

    @BindClick(R.id.tab_info)
    private void tab_info() {
        updateViews(R.id.tab_info);
    }

    @BindClick(R.id.tab_posts)
    private void tab_posts() {
        updateViews(R.id.tab_posts);
    }

    @BindClick(R.id.tab_users)
    private void tab_users() {
        updateViews(R.id.tab_users);
    }

    /**
     * Besides switching the tab, this loads a fresh workout fragment and refetches the counts each
     * time it is tapped.
     */
    @BindClick(R.id.tab_workouts)
    private void tab_workouts() {
        updateViews(R.id.tab_workouts);
        setUpWorkouts();
        getSettings();
    }

    /**
     * Mirrors tab_workouts for nutrition: switches the tab, replaces the fragment and refetches
     * the counts.
     */
    @BindClick(R.id.tab_nutrition)
    private void tab_nutrition() {
        updateViews(R.id.tab_nutrition);
        setUpNutrition();
        getSettings();
    }


    /**
     * Takes a tab view id: the matching tab indicator gets back_color2 and the others back_color,
     * and only the matching section is made visible.
     */
    private void updateViews(int i) {
        tab_info_view.setBackgroundColor(i == R.id.tab_info ? getResources().getColor(R.color.back_color2) : getResources().getColor(R.color.back_color));
        tab_posts_view.setBackgroundColor(i == R.id.tab_posts ? getResources().getColor(R.color.back_color2) : getResources().getColor(R.color.back_color));
        tab_users_view.setBackgroundColor(i == R.id.tab_users ? getResources().getColor(R.color.back_color2) : getResources().getColor(R.color.back_color));
        tab_workouts_view.setBackgroundColor(i == R.id.tab_workouts ? getResources().getColor(R.color.back_color2) : getResources().getColor(R.color.back_color));
        tab_nutrition_view.setBackgroundColor(i == R.id.tab_nutrition ? getResources().getColor(R.color.back_color2) : getResources().getColor(R.color.back_color));

        users_lay.setVisibility(i == R.id.tab_users ? View.VISIBLE : View.GONE);
        info_lay.setVisibility(i == R.id.tab_info ? View.VISIBLE : View.GONE);
        gallery_lay.setVisibility(i == R.id.tab_posts ? View.VISIBLE : View.GONE);
        workout_lay.setVisibility(i == R.id.tab_workouts ? View.VISIBLE : View.GONE);
        nutrition_lay.setVisibility(i == R.id.tab_nutrition ? View.VISIBLE : View.GONE);

        // The edit button appears only on the members tab of one's own profile, so leaving that
        // tab hides it even though initialization first made it visible.
        if (isTeam && (i == R.id.tab_users)) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches workout and nutrition counts for team_id and writes them into the tab labels. It
     * does not touch the spinner, and it uses settings.getLanguage() rather than the language
     * field used by the other calls.
     */
    public void getSettings() {
        subscription = WebService.getInstance().getRouter().getUserCounts(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), team_id, settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Uses the same 503 and 401 handling as getProfile, so a count request
                        // alone can send the user back to the gym list or log them out.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TeamProfileActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TeamProfileActivity.this);
                            return;
                        }
                        snack(errorMessage.getMessage() + "");
                    }

                    @Override
                    public void onNext(StatisticsResponse statisticsResponse) {
                        nutrition_count.setText("" + statisticsResponse.getResponse().getNutritions());
                        workouts_count.setText("" + statisticsResponse.getResponse().getWorkouts());
                    }
                });
    }

    /**
     * Deletes one gallery image on the server and removes it locally only when the response status
     * is true; the list is not reloaded.
     */
    private void deleteGallery(Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTrainerGallery(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                team_id,
                gallery.getId())
                .subscribeOn(Schedulers.newThread())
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
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (tokenResponse.getError().isStatus()) {
                            // remove matches the same Gallery object the adapter passed in,
                            // because both read the shared galleryArrayList.
                            galleryArrayList.remove(gallery);
                            galleryAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.imageDeleted));
                        }
                    }
                });
    }

    /**
     * Paths returned by the picker. add_gallery clears it before each launch so no image is
     * preselected, and onActivityResult replaces it with the picker's result.
     */
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;
    Options optionsImage;

    /**
     * Opens the picker only when the profile has an image list with fewer than 9 entries; at 9 or
     * more, or with no list, the tap does nothing.
     */
    @BindClick(R.id.append)
    private void add_gallery() {
        if (customer.getImages() != null && customer.getImages().size() < 9) {
            myImage.clear();
            optionsImage.setPreSelectedUrls(myImage);
            Pix.start(TeamProfileActivity.this, optionsImage);
        }
    }

    /**
     * Whatever request code arrives, if image permissions are now granted the picker launch is
     * retried, so a launch that stopped to ask for permission goes on after the grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            add_gallery();
        }
    }

    /**
     * Only request code 1, the code set in optionsImage, is handled, and only for RESULT_OK; a
     * cancelled picker does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                if (resultCode == Activity.RESULT_OK) {
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    // Only the first returned path is used, which matches the picker count of 1.
                    imagePath = new File(myImage.get(0));

                    // The picked file is decoded, passed to Utility.getResizedBitmap with 1000,
                    // written back out with the path, quality and size from optionsImage, and the
                    // written file is uploaded.
                    imagePath = Utility.writeImage(Utility.getResizedBitmap(new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap(), 1000), optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
                    uploadImage(imagePath);
                }
            }
            break;
        }
    }

    private void uploadImage(File path1) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), path1);
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", path1.getName(), requestFile);

        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
        RequestBody trainer_id = RequestBody.create(MediaType.parse("text/plain"), team_id + "");

        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().addTrainerGallery(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                gym_id, trainer_id, part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGalleryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // HTTP 401 logs out; every other failure shows its message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(TeamProfileActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(AddGalleryResponse addGalleryResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A false status means the server refused the upload, and its description
                        // is shown; a true status with no returned image shows success but leaves
                        // the grid unchanged.
                        if (addGalleryResponse.getError().isStatus()) {
                            snack(getResources().getString(R.string.galleryAdded));
                            if (addGalleryResponse.getResponse() != null) {
                                // A new image is inserted at index 0 so it appears first in the
                                // grid, which shows even when it was empty.
                                galleryArrayList.add(0, addGalleryResponse.getResponse());
                                galleryAdapter.notifyDataSetChanged();
                                recyclerview_gallery.setVisibility(View.VISIBLE);
                            }
                        } else {
                            snack(addGalleryResponse.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.edit)
    void edit() {
        Intent intent = new Intent(this, TeamEditActivity.class);
        intent.putExtra("customer", settings.getCustomerInfo(this));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
