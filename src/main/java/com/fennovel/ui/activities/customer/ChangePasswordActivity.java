/*
 * Lets a logged-in customer change their password and closes itself once the server accepts the
 * change. Spork binds the layout and views in onCreate, and initialization then sets up the
 * toolbar and the gym logo. The reset button validates the three fields locally and sends old and
 * new passwords through the WebService router. The request runs on a new thread and its callbacks
 * land on the main thread, where showProgress swaps the form and spinner. The request is kept in
 * subscription so that back navigation can cancel it.
 */
package com.fennovel.ui.activities.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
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

@BindLayout(R.layout.activity_change_password)
public class ChangePasswordActivity extends AppActivity {
    @BindView(R.id.logo) ImageView logo ;
    @BindView(R.id.title) TextView title ;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.old_password) EditText old_password ;
    @BindView(R.id.new_password) EditText new_password ;
    @BindView(R.id.confirm_password) EditText confirm_password ;

    @BindView(R.id.login_progress) View mProgressView;
    @BindView(R.id.login_form) View mLoginFormView;
    @BindView(R.id.toolbar) Toolbar toolbar ;

    /**
     * Holds the in-flight change request so onBackPressed can cancel it; null until the first
     * valid submit.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initialization, which dereferences the bound toolbar, title and logo
        // fields; reversing the order would hit null views.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar ab = getSupportActionBar();
        if (ab != null) {ab.setDisplayHomeAsUpEnabled(true);}
        title.setText(getString(R.string.change_password));
        // The gym logo replaces the layout's default only when a gym setting with an image exists
        // and has_application is 0; otherwise the layout's image stays.
        if(settings.getGymSetting()!=null && settings.getGymSetting().getImage()!=null && settings.getGymSetting().getHas_application()==0){
            // The first attempt uses NetworkPolicy.OFFLINE, so it is served only from Picasso's
            // cache; a cache miss lands in onError, which retries over the network.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL +settings.getGymSetting().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(logo, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(ChangePasswordActivity.this).load(Constants.APP_BASE_IMAGE_URL +settings.getGymSetting().getImage()).placeholder(R.drawable.logo).into(logo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Both the cached and the network load failed, so a bundled fallback
                            // logo is shown instead of the placeholder.
                            logo.setImageResource(R.drawable.logo2);
                        }
                    });
                }
            });
        }
    }

    @BindClick(R.id.resetPasswordBtn)
    private void changePassword(){
        // When offline, nothing is validated or sent; only the connection status is shown.
        if(!Tools.isNetworkAvailable(getApplicationContext())){
            showConnectionStatus2(false,coordinatorLayout,this);
        }else{
            // Reset errors.
            old_password.setError(null);
            new_password.setError(null);
            confirm_password.setError(null);

            String old_pass = old_password.getText().toString();
            String new_pass = new_password.getText().toString();
            String confirm_pass = confirm_password.getText().toString();

            boolean cancel = false;
            View focusView = null;


           // The three checks are independent, so every bad field gets its error, and focusView
           // ends on the last failing one; for example, if old and confirm both fail, confirm gets
           // focus.
           if (TextUtils.isEmpty(old_pass)||(!Validator.isPasswordValid(old_pass))) {
                old_password.setError(getString(R.string.error_invalid_password));
                focusView = old_password;
                cancel = true;
            }
            if (TextUtils.isEmpty(new_pass)||(!Validator.isPasswordValid(new_pass))) {
                new_password.setError(getString(R.string.error_invalid_password));
                focusView = new_password;
                cancel = true;
            }
            // The confirm field shows the mismatch message whether it is empty, fails Validator,
            // or differs from the new password.
            if (TextUtils.isEmpty(confirm_pass)||(!Validator.isPasswordValid(confirm_pass))||(confirmPassword(new_pass,confirm_pass)==false)) {
                confirm_password.setError(getString(R.string.confirm_password_match_erro));
                focusView = confirm_password;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the last form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and send the password change request.
                showProgress(true);

                // The confirm value is only compared locally and never sent; the request carries
                // the bearer token, an md5 of the gym id, the gym id, Tools.getID, both passwords
                // and language.
                subscription = WebService.getInstance().getRouter().customerChangePassword(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(), Tools.getID(this),old_pass,new_pass,language).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()) // UI Thread
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);

                            }
                            @Override
                            public void onError(Throwable e) {
                                // A network or parse failure only hides the spinner and shows no
                                // message, leaving the form as typed.
                                showProgress(false);
                            }
                            @Override
                            public void onNext(TokenResponse error) {
                                showProgress(false);
                                // Success is read from the status flag inside the response's error
                                // object, not from the HTTP result; failure shows the server's
                                // desc and keeps the screen open.
                                if (error.getError().isStatus()) {
                                    snack(getResources().getString(R.string.passwordChanged));
                                    finish();
                                } else {
                                    snack(error.getError().getDesc());
                                }
                            }
                        });

            }
        }
    }
    /**
     * Exact, case-sensitive comparison; both arguments come from toString, so neither is null.
     */
    private boolean confirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }
    /**
     * Visibility is set at once and set again in each onAnimationEnd, so the final state holds
     * even if the fade is interrupted; show true hides the form and shows the spinner.
     */
    private void showProgress(final boolean show) {
        // Fade between the form and the progress spinner.
            int mShortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mLoginFormView.animate().setDuration(mShortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(mShortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

    }


    @Override protected void onResume() { super.onResume(); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so a pending request is also
        // cancelled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        if(subscription!=null){
            // Unsubscribing stops the callbacks from touching views of a finishing activity.
            subscription.unsubscribe();
        }
        finish();
    }
}
