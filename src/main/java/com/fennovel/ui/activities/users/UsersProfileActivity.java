/*
 * Loads one user's profile from the server, using the customer_id extra, and fills the screen.
 * Every server call goes through request(), which stores the returned Customer in the customer
 * field and redraws it with showProfile(). onCreate, the pull-to-refresh gesture and a child
 * screen answering "update" = "true" all reload through getProfile(). The points, wallet, call,
 * WhatsApp and chat actions act on the stored customer, so they do nothing or only warn until the
 * first load succeeds. The tabs need no loaded data: they pass the id string on to the child
 * screens.
 */
package com.fennovel.ui.activities.users;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.body.ProgressListActivity;
import com.fennovel.ui.activities.chat.ChatDetailsActivity;
import com.fennovel.ui.activities.nutrition.PlansViewAsActivity;
import com.fennovel.ui.activities.recharge.RechargeListActivity;
import com.fennovel.ui.activities.services.ServicesListActivity;
import com.fennovel.ui.activities.workout.WorkoutViewAsActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.dialog.UpdatePointsDialog;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Staff's view of one user (extra customer_id): the profile, points and wallet, which
 * UpdatePointsDialog tops up or resets; call, chat and WhatsApp; and the tabs that open the user's
 * workout, meal plans, body progress, wallet packages and services.
 */
@BindLayout(R.layout.activity_profile_viewas)
public class UsersProfileActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.wallet_photo)
    ImageView wallet_photo;
    @BindView(R.id.firstname)
    TextView firstname;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userNameLay)
    View userNameLay;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.emailLay)
    View emailLay;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phoneLay)
    View phoneLay;
    @BindView(R.id.birth_date)
    TextView birth_date;
    @BindView(R.id.birth_dateLay)
    View birth_dateLay;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.member_id)
    TextView member_id;
    @BindView(R.id.member_idLay)
    View member_idLay;
    @BindView(R.id.member_type)
    TextView member_type;
    @BindView(R.id.member_typeLay)
    View member_typeLay;
    @BindView(R.id.subscribe_date)
    TextView subscribe_date;
    @BindView(R.id.subscribe_dateLay)
    View subscribe_dateLay;
    @BindView(R.id.expire_date)
    TextView expire_date;
    @BindView(R.id.expire_dateLay)
    View expire_dateLay;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.chat)
    View chat;

    /**
     * Kept as the raw extra string so it can be passed on unchanged to child screens; it is parsed
     * only for the profile request.
     */
    String customer_id;
    /**
     * Null until the first successful answer; each later answer replaces it.
     */
    Customer customer;
    /**
     * Only the most recent request: each call to request() overwrites it, so onBackPressed cancels
     * just that one.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.Profile));
        customer_id = getIntent().getStringExtra("customer_id");
        // Animated loader that showProfile hides once data arrive.
        Glide.with(this).load(R.raw.loader2).into(customer_progress);
        // The chat button is shown only when the "chats" feature is on.
        chat.setVisibility(Tools.checkFeature(this, "chats") ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::getProfile);
        getProfile();
    }

    private void getProfile() {
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            // The swipe gesture has already turned the spinner on, so it must be turned off when
            // no request is sent.
            swipeRefreshLayout.setRefreshing(false);
            snackInternet();
            return;
        }
        // Turned on here too because the call from onCreate comes without a swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        // customer_id must be numeric or parseInt throws; done is null, so a plain load shows no
        // message.
        request(WebService.getInstance().getRouter().getUserProfile(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                Integer.parseInt(customer_id), language), null);
    }

    /** Sends a request that answers with the user, shows the user, and the message if given. */
    private void request(Observable<CustomerResponse> observable, String done) {
        subscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<CustomerResponse>(UsersProfileActivity.this, () -> swipeRefreshLayout.setRefreshing(false)) {
                    @Override
                    public void onNext(CustomerResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed status or an empty response keeps the previous customer and
                        // screen unchanged and only shows the server's message.
                        if (response.getError().isStatus() && response.getResponse() != null) {
                            customer = response.getResponse();
                            showProfile();
                            if (done != null) {
                                snack(done);
                            }
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    /** Shows a value in its row, or hides the row when there is none. */
    private static void row(View lay, TextView view, String value) {
        // Null and empty both count as no value.
        boolean has = value != null && !value.isEmpty();
        if (has) {
            // Text is set only when present, since the row is hidden otherwise and keeps whatever
            // it showed before.
            view.setText(value);
        }
        lay.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs customer to be non-null; it is called only from request() right after customer is set.
     */
    private void showProfile() {
        parentLay.setVisibility(View.VISIBLE);
        title.setText(customer.getName());
        firstname.setText(customer.getName());
        row(userNameLay, userName, customer.getUser_name());
        row(emailLay, email, customer.getEmail());
        row(phoneLay, phone, customer.getMobile());
        // Each date is passed to convertToDate only when present; a null date hides its row.
        row(birth_dateLay, birth_date, customer.getBirth_date() != null ? Tools.convertToDate(customer.getBirth_date()) : null);
        // A gender of 2 shows female; every other value, including an unset one, shows male.
        gender.setText(getString(customer.getGender() == 2 ? R.string.female : R.string.male));
        row(member_idLay, member_id, customer.getMember_id());
        // The wallet object's name takes the place of member_type when both the wallet object and
        // its name exist.
        row(member_typeLay, member_type, customer.getWallet_object() != null && customer.getWallet_object().getName() != null
                ? customer.getWallet_object().getName() : customer.getMember_type());
        row(subscribe_dateLay, subscribe_date, customer.getSubscribe_date() != null ? Tools.convertToDate(customer.getSubscribe_date()) : null);
        row(expire_dateLay, expire_date, customer.getExpire_date() != null ? Tools.convertToDate(customer.getExpire_date()) : null);
        // A null or empty wallet shows as "0"; for example a wallet of "150" shows "150" followed
        // by the localized word for points.
        points.setText((customer.getWallet() != null && !customer.getWallet().isEmpty() ? customer.getWallet() : "0")
                + " " + getString(R.string.points));
        // The stored image path is appended to the base image URL; without one, the default
        // picture is set directly.
        if (customer.getImage() != null && !customer.getImage().isEmpty()) {
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic).into(mPhoto);
        } else {
            mPhoto.setImageResource(R.drawable.personalpic);
        }
        customer_progress.setVisibility(View.GONE);
        // The wallet badge appears only when the wallet object carries an image; otherwise it is
        // hidden so a previous badge does not remain.
        if (customer.getWallet_object() != null && customer.getWallet_object().getImage() != null) {
            wallet_photo.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage())
                    .placeholder(R.drawable.ic_card_holder2).into(wallet_photo);
        } else {
            wallet_photo.setVisibility(View.GONE);
        }
    }

    /**
     * Null, empty or non-numeric wallet text all give 0, because parseInt throws
     * NumberFormatException for each.
     */
    private int wallet() {
        try {
            return Integer.parseInt(customer.getWallet());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @BindClick({R.id.updatePoints, R.id.updatePointsCard})
    private void updatePoints() {
        // Nothing to edit before the first load has succeeded.
        if (customer == null) {
            return;
        }
        // The builder is kept in a variable so the add callback can read the points typed into the
        // dialog at the moment it is pressed.
        final UpdatePointsDialog.Builder builder = new UpdatePointsDialog.Builder(this).setCustomer(customer);
        builder.setAddButton(() -> {
            // The points given are added to the wallet; the server keeps the new total.
            int total;
            try {
                // Example: wallet "40" and input " 10 " give 50; input "-10" gives 30, so the same
                // button lowers points. Empty or non-numeric input sends nothing.
                total = wallet() + Integer.parseInt(builder.getPoints().trim());
            } catch (NumberFormatException e) {
                snack(getString(R.string.error_field_required));
                return;
            }
            // The answer carries the updated user, so request() redraws the points and shows the
            // update message; removing the wallet goes through request() the same way with its own
            // message.
            request(WebService.getInstance().getRouter().updateMemberPoints(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(),
                    "" + total), getString(R.string.updatePoints));
        }).setRemoveWalletButton(() -> request(WebService.getInstance().getRouter().removeMemberWallet(
                settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), customer.getId(), 0, 0), getString(R.string.deleteWallet)))
                .build();
    }

    /**
     * Shared by call and WhatsApp: it warns and returns false when no user is loaded or the user
     * has no mobile number.
     */
    private boolean hasMobile() {
        if (customer == null || customer.getMobile() == null || customer.getMobile().isEmpty()) {
            snack(getString(R.string.noMobileAttached));
            return false;
        }
        return true;
    }

    @BindClick(R.id.call)
    private void call() {
        if (hasMobile()) {
            // The stored number gets "+2" put in front of it, the same prefix the WhatsApp link
            // uses.
            Tools.call(this, "+2" + customer.getMobile());
        }
    }

    @BindClick(R.id.whatsapp_btn)
    private void whatsapp() {
        if (hasMobile()) {
            // Opened with ACTION_VIEW, so whichever installed app handles the link receives it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.whatsapp.com/send?phone=+2" + customer.getMobile())));
        }
    }

    @BindClick(R.id.chat)
    private void chat() {
        // The chat screen gets the user's id as a string together with the name.
        if (customer != null) {
            startActivity(new Intent(this, ChatDetailsActivity.class)
                    .putExtra("user_id", "" + customer.getId())
                    .putExtra("name", customer.getName()));
        }
    }

    private void open(Class<?> screen) {
        // Every tab uses request code 1, and onActivityResult does not check the code.
        startActivityForResult(new Intent(this, screen).putExtra("customer_id", customer_id), 1);
    }

    /** A recharged wallet or a charged service answers update=true: the points are shown again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the five tabs can trigger the reload; a child closed without data or with another
        // "update" value leaves the screen as it is.
        if (resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("update"))) {
            getProfile();
        }
    }

    @BindClick(R.id.workout_tab)
    private void workout() {
        open(WorkoutViewAsActivity.class);
    }

    @BindClick(R.id.plans_tab)
    private void plans() {
        open(PlansViewAsActivity.class);
    }

    @BindClick(R.id.progress_tab)
    private void progress() {
        open(ProgressListActivity.class);
    }

    @BindClick(R.id.recharge_tab)
    private void recharge() {
        open(RechargeListActivity.class);
    }

    @BindClick(R.id.service_tab)
    private void services() {
        open(ServicesListActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Cancels only the latest request, since subscription holds just that one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Finishes without setting a result.
        finish();
    }
}
