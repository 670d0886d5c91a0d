/*
 * Shows the logged-in customer's profile inside a MainActivity parent and refreshes it from the
 * server. getProfile fetches the profile, stores it in settings and then calls updateProfile.
 * updateProfile never reads the response directly: it reloads the customer from settings, fills
 * each field and hides each row whose value is missing. Because onResume also calls updateProfile,
 * stored data is drawn before the request returns and again after returning from an edit screen. A
 * role id of 3 adds a team section and opens the team editor. Any role other than 1 with linked
 * users gets a tappable users list.
 */
package com.fennovel.ui.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.team.TeamEditActivity;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.users.TeamUsersAdapter;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.fennovel.utilities.AppActivity;
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_profile)
public class ProfileActivity extends AppActivity {
    /**
     * Hidden while a pull-to-refresh request runs and shown again only from onNext, so a failed
     * refresh leaves the content hidden.
     */
    @BindView(R.id.parentLay) View parentLay ;
    // UI references.
    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.edit) FloatingActionButton edit ;

    @BindView(R.id.firstname) TextView mFirstName;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userNameLay) View userNameLay;
    @BindView(R.id.gender) TextView gender;
    @BindView(R.id.email) TextView mEmailView;
    @BindView(R.id.phone) TextView mPhone;
    @BindView(R.id.birth_date) TextView mBirthdate;
    @BindView(R.id.expire_date) TextView mExpirydate;
    @BindView(R.id.bio) TextView bio;
    @BindView(R.id.member_id) TextView member_id;
    @BindView(R.id.member_type) TextView member_type;

    @BindView(R.id.member_idLay) View member_idLay;
    @BindView(R.id.priceLay) View priceLay;
    @BindView(R.id.member_typeLay) View member_typeLay;
    @BindView(R.id.usersLay) View usersLay;
    @BindView(R.id.teamLay) View teamLay;
    @BindView(R.id.bioLay) View bioLay;
    @BindView(R.id.phoneLay) View phoneLay;
    @BindView(R.id.emailLay) View emailLay;
    @BindView(R.id.position) TextView position;
    @BindView(R.id.positionLay) View positionLay;
    @BindView(R.id.users) TextView users;
    @BindView(R.id.subscribe_date) TextView subscribe_date;
    @BindView(R.id.subscribe_dateLay) View subscribe_dateLay;
    @BindView(R.id.points) TextView points;

    @BindView(R.id.price) TextView price;
    @BindView(R.id.birth_dateLay) View birth_dateLay;
    @BindView(R.id.expire_dateLay) View expire_dateLay;
    @BindView(R.id.customer_photo) ImageView mPhoto;
    @BindView(R.id.wallet_photo) ImageView wallet_photo;
    @BindView(R.id.customer_progress) ImageView customer_progress;
    @BindView(R.id.users_lay) View users_lay;

    /**
     * Last customer loaded from settings by updateProfile; the image callbacks and the users-list
     * condition read this field later.
     */
    Customer customer ;
    Subscription subscription ;

    @BindView(R.id.recyclerview_users) RecyclerView recyclerview_users ;
    /**
     * Rebuilt with a fresh users list each time updateProfile shows the list.
     */
    TeamUsersAdapter teamUsersAdapter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * The cast requires this activity to be hosted with a MainActivity parent; with no parent, or
     * another type, initialization throws.
     */
    private void initialization(){
        ((MainActivity)getParent()).changeTitle(getResources().getString(R.string.Profile));

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.getApplicationContext(), R.color.back_color));
        // A pull hides the content and the edit button until fresh data arrives in onNext.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                parentLay.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                getProfile();
            }
        });

        // Glide plays the bundled raw loader animation in the photo spinner; the photos themselves
        // are loaded with Picasso.
        Glide.with(this).load(R.raw.loader2).into(customer_progress);
        // onResume runs after onCreate, so any profile already in settings is drawn while this
        // request is in flight.
        getProfile();
    }
    private void updateProfile(){
       // The whole field block is skipped when logged out or nothing is stored, leaving the views
       // as the layout defines them.
       if(settings.isCustomerLogin() && settings.getCustomerInfo(this) !=null ) {
           customer = settings.getCustomerInfo(this);
           // Only gender 2 maps to female; any other value, including 0, shows male.
           if(customer.getGender()==2){
               gender.setText(getResources().getString(R.string.female));
           }else{
               gender.setText(getResources().getString(R.string.male));
           }
           // There is no else branch, so an empty wallet keeps whatever text the points view
           // already had.
           if(customer.getWallet()!=null&&!customer.getWallet().isEmpty()){
               points.setText(customer.getWallet()+" "+getResources().getString(R.string.points));
           }

           if(customer.getName()!=null&&!customer.getName().isEmpty()){
               mFirstName.setText(customer.getName());
           }
            if(customer.getUser_name()!=null&&!customer.getUser_name().isEmpty()){
               userName.setText(customer.getUser_name());
               userNameLay.setVisibility(View.VISIBLE);
           }else{
                userNameLay.setVisibility(View.GONE);
            }

           if(customer.getExpire_date()!=null&&!customer.getExpire_date().isEmpty()){
               // The label and the converted date are separated by two tab characters.
               mExpirydate.setText(getResources().getString(R.string.endDate)+"\t\t"+ Tools.convertToDate(customer.getExpire_date()));
               expire_dateLay.setVisibility(View.VISIBLE);
           }else{
               expire_dateLay.setVisibility(View.GONE);
           }

           if(customer.getSubscribe_date()!=null&&!customer.getSubscribe_date().isEmpty()){
               subscribe_date.setText(getResources().getString(R.string.startdate)+"\t\t"+Tools.convertToDate(customer.getSubscribe_date()));
               subscribe_dateLay.setVisibility(View.VISIBLE);
           }else
               subscribe_dateLay.setVisibility(View.GONE);

            if(customer.getBio()!=null&&!customer.getBio().isEmpty()){
               bio.setText(customer.getBio());
               bioLay.setVisibility(View.VISIBLE);
           }else
               bioLay.setVisibility(View.GONE);

           if(customer.getMember_id()!=null&&!customer.getMember_id().isEmpty()){
               member_id.setText(customer.getMember_id());
               member_idLay.setVisibility(View.VISIBLE);
           }else{
               member_idLay.setVisibility(View.GONE);
           }

           // The wallet object's name wins over member_type; for example, a wallet name "Gold"
           // with member_type "Basic" shows "Gold", and the row hides only when both are missing.
           if(customer.getWallet_object()!=null&&customer.getWallet_object().getName()!=null&&!customer.getWallet_object().getName().isEmpty()){
               member_type.setText(customer.getWallet_object().getName());
               member_typeLay.setVisibility(View.VISIBLE);
           }else if(customer.getMember_type()!=null&&!customer.getMember_type().isEmpty()){
               member_type.setText(customer.getMember_type());
               member_typeLay.setVisibility(View.VISIBLE);
           }
           else{
               member_typeLay.setVisibility(View.GONE);
           }

            if(customer.getMobile() !=null&&!customer.getMobile().isEmpty()) {
                mPhone.setText(customer.getMobile());
                phoneLay.setVisibility(View.VISIBLE);
            }
            else {
                phoneLay.setVisibility(View.GONE);
            }

           if(customer.getEmail() !=null&&!customer.getEmail().isEmpty()) {
               mEmailView.setText(customer.getEmail());
               emailLay.setVisibility(View.VISIBLE);

           }else {
               emailLay.setVisibility(View.GONE);
           }

            if(customer.getBirth_date()!=null&&!customer.getBirth_date().isEmpty()){
               mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
               birth_dateLay.setVisibility(View.VISIBLE);
           }else{
               birth_dateLay.setVisibility(View.GONE);
           }
            // Role id 3 enables the team section with position, user count and price; other roles
            // hide it as a whole.
            if(Tools.getRoleID(this)==3) {
                teamLay.setVisibility(View.VISIBLE);
                if(customer.getPosition()!=null&&!customer.getPosition().isEmpty()) {
                    position.setText("" + customer.getPosition());
                    positionLay.setVisibility(View.VISIBLE);
                }else{
                    positionLay.setVisibility(View.GONE);
                }

                if(customer.getUsers()!=null&&customer.getUsers().size()>0) {
                    users.setText(customer.getUsers().size() + " "+getResources().getString(R.string.users));
                    usersLay.setVisibility(View.VISIBLE);
                }else{
                    usersLay.setVisibility(View.GONE);
                }

                // The price is first written with the EGP string and overwritten with the
                // country's currency code when one exists; for example, price "200" and code "USD"
                // give "200 USD".
                if (customer.getPrice() != null && !customer.getPrice().isEmpty()) {
                    price.setText(customer.getPrice() +" "+getResources().getString(R.string.EGP));
                    if(settings.getCountry()!=null&&settings.getCountry().getCurrency_code()!=null&&!settings.getCountry().getCurrency_code().isEmpty())
                        price.setText(customer.getPrice() +" "+settings.getCountry().getCurrency_code());
                    priceLay.setVisibility(View.VISIBLE);
                } else {
                    priceLay.setVisibility(View.GONE);
                }
            }else{
                teamLay.setVisibility(View.GONE);
            }

           if(customer.getWallet_object()!=null&&customer.getWallet_object().getImage()!=null&&!customer.getWallet_object().getImage().isEmpty()){
               // As with the photo below, the cached copy is tried first and the network copy
               // second; the wallet image becomes visible on either success and is hidden only
               // when both fail.
               Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL +customer.getWallet_object().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_card_holder2).into(wallet_photo, new Callback() {
                   @Override
                   public void onSuccess() {
                       wallet_photo.setVisibility(View.VISIBLE);
                   }

                   @Override
                   public void onError() {
                       // The customer field is read again when the callback fires, so this check
                       // runs on whatever the latest updateProfile stored.
                       if(customer.getWallet_object()!=null&&customer.getWallet_object().getImage()!=null&&!customer.getWallet_object().getImage().isEmpty()) {
                           Picasso.with(ProfileActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getWallet_object().getImage()).placeholder(R.drawable.ic_card_holder2).into(wallet_photo, new Callback() {
                               @Override
                               public void onSuccess() {
                                   wallet_photo.setVisibility(View.VISIBLE);
                               }

                               @Override
                               public void onError() {
                                   wallet_photo.setVisibility(View.GONE);
                               }
                           });
                       }
                   }
               });
           }
           else {
               wallet_photo.setVisibility(View.GONE);
           }


           if(customer.getImage()!=null&&!customer.getImage().isEmpty()) {
               // The spinner covers the photo while it loads; the success and failure callbacks
               // hide it, but if this recheck fails it stays visible.
               customer_progress.setVisibility(View.VISIBLE);
               Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(mPhoto, new Callback() {
                   @Override
                   public void onSuccess() {
                       customer_progress.setVisibility(View.GONE);
                   }

                   @Override
                   public void onError() {
                       if(customer.getImage()!=null&&!customer.getImage().isEmpty()) {
                           Picasso.with(ProfileActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic).into(mPhoto, new Callback() {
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
           }
           else{
               customer_progress.setVisibility(View.GONE);
               mPhoto.setImageResource(R.drawable.personalpic);
           }
       }

        // This runs even when the field block above was skipped, and then uses the customer from
        // an earlier call; the null check covers the case where none has been loaded yet.
        if(settings.isCustomerLogin()&&Tools.getRoleID(this)!=1&&customer!=null&&customer.getUsers()!=null&&customer.getUsers().size()>0) {
            // Despite the variable's name, the list is laid out vertically.
            final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview_users.setLayoutManager(horizontalLayoutManagaer);

            // Approve and cancel do nothing here; tapping a user opens UsersProfileActivity with
            // that user's id passed as a string under "customer_id".
            teamUsersAdapter = new TeamUsersAdapter(customer.getUsers(), this, new OnClassUsersClickListener() {
                @Override
                public void onApproveClick(Customer bookingUserModel, int pos) {
                }

                @Override
                public void onCancelClick(Customer bookingUserModel, int pos) {
                }

                @Override
                public void onItemClick(Customer susClassModel, int pos) {
                    Intent intent = new Intent(ProfileActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id","" + susClassModel.getUser_id());
                    startActivity(intent);
                }
            });
            recyclerview_users.setAdapter(teamUsersAdapter);
            users_lay.setVisibility(View.VISIBLE);
        }else{
            users_lay.setVisibility(View.GONE);
        }
    }

    private void getProfile() {
        hideKeyboard(this,findViewById(R.id.login_form));
        // When offline, the refresh spinner is stopped and the connection status shown; any
        // content already hidden by a pull stays hidden.
        if(!Tools.isNetworkAvailable(this.getApplicationContext())){
            swipeRefreshLayout.setRefreshing(false);
            showConnectionStatus2(false,coordinatorLayout,this);
        }else{
            swipeRefreshLayout.setRefreshing(true);
            // Sends the bearer token, an md5 of the gym id, the gym id, Tools.getID and the saved
            // language; the response is handled on the main thread.
            subscription = WebService.getInstance().getRouter().getUserProfile(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), Tools.getID(this), settings.getLanguage()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()) // UI Thread
                    .subscribe(new Subscriber<CustomerResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // A 503 clears the login and gym selection, opens the gym list and
                            // finishes this screen; a 401 goes through Tools.logout; any other
                            // code is shown in a snackbar.
                            if(errorMessage.getCode()==503){
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(ProfileActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            }else if(errorMessage.getCode()==401){
                                Tools.logout(ProfileActivity.this);
                            }else{
                                snack(""+errorMessage.getMessage());
                            }                        }
                        @Override
                        public void onNext(CustomerResponse customerResponse) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The response must be saved before updateProfile runs, because
                            // updateProfile reads the customer back from settings rather than from
                            // the response.
                            settings.setCustomerInfo(ProfileActivity.this,customerResponse.getResponse());

                            // A non-empty token in the response's error object replaces the stored
                            // customer token.
                            if(customerResponse.getError().getToken()!=null&&!customerResponse.getError().getToken().isEmpty())
                                settings.setCustomerToken(customerResponse.getError().getToken());
                            parentLay.setVisibility(View.VISIBLE);
                            edit.setVisibility(View.VISIBLE);
                            updateProfile();
                        }
                    });
        }
    }

    @BindClick(R.id.edit)
    void edit(){
        Intent intent ;
        // Role id 3 opens the team editor and every other role opens the customer editor; both
        // receive the stored customer under "customer".
        if(Tools.getRoleID(this)==3) {
            intent = new Intent(this, TeamEditActivity.class);
        }else {
             intent = new Intent(this, ProfileUpdateActivity.class);
        }
        intent.putExtra("customer", settings.getCustomerInfo(this));
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from settings without a network call, which picks up changes saved by the edit
        // screens.
        updateProfile();
    }

    /**
     * Back switches the parent to tab 0 instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity)getParent()).switchTab(0);
    }

}
