/*
 * Signs a customer in for the gym stored in settings and routes them on according to the result.
 * onCreate binds the views with Spork and then runs Initialization, which leaves at once if
 * settings already mark a customer as logged in; otherwise it wires the Enter key on the password
 * field to attemptLogin. attemptLogin checks the network and the form, and then login sends the
 * request through WebService and writes the outcome into the shared settings object: the login
 * flag, role flags, customer info and token. onResume closes the screen once that login flag is
 * set, and onDestroy cancels a request still pending.
 */
package com.fennovel.ui.activities.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.LoginResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.fragments.ForgetPasswordFragment;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_regitration_login)
public class LoginActivity extends AppActivity{

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.progress)
    ImageView progress;


    /**
     * Set only by forgetPassword, and dismissed by showProgressSocial, so that method needs
     * forgetPassword to have run first.
     */
    ForgetPasswordFragment forgetPasswordFragment;
    /**
     * Holds the current login request so onDestroy can cancel it; each new login call overwrites
     * it.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before Initialization, which reads mPasswordView and progress.
        Spork.bind(this);
        Initialization();

    }


    //Initialization
    private void Initialization(){

        //skip login if a customer is already logged in
        if (settings.isCustomerLogin()) {
            // The activity finishes and returns here, so in this case the key listener and the
            // loader image are never set up.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        //password keyboard input and keyboard Event
        mPasswordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {


                // Only key-down is acted on, so one press of Enter triggers attemptLogin once
                // rather than again on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            attemptLogin();
                            // Returning true consumes Enter and the centre key; any other key
                            // falls through to false and the field handles it normally.
                            return true;
                        default:
                            break;
                    }
                }

                return false;
            }
        });

        // Loads the raw loader animation into the progress view once; showProgress later only
        // toggles its visibility.
        Glide.with(this)
                .load(R.raw.loader2)
                .into(progress);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, which finishes this activity; the super result is
            // still returned afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    ////////
    //Login
    ///////

    @BindClick(R.id.forgetPassword)
    private void forgetPassword(){
        //hide keyboard
        hideKeyboard(this, findViewById(R.id.login_form));
        //check internet connection
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            // Without a network the dialog is not created and a connection message is shown on the
            // coordinator layout instead.
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }

        //show Fragment
        forgetPasswordFragment = new ForgetPasswordFragment();
        forgetPasswordFragment.show(getSupportFragmentManager(), forgetPasswordFragment.getTag());
    }

    @BindClick(R.id.sign_in_button)
    private void attemptLogin() {
        //hide keyboard
        hideKeyboard(this, findViewById(R.id.login_form));
        //check internet connection
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }
        // Reset errors.
        username.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String userNameStr = username.getText().toString();
        String passwordStr = mPasswordView.getText().toString();

        // Both checks always run so that every bad field gets its error; focusView keeps the last
        // failing check, so when both fields fail, focus goes to username.
        boolean cancel = false;
        View focusView = null;

        // Check for a non-empty, valid password.
        if (TextUtils.isEmpty(passwordStr) || !Validator.isPasswordValid(passwordStr)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a username.
        if (TextUtils.isEmpty(userNameStr)) {
            username.setError(getString(R.string.error_field_required));
            focusView = username;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            login(userNameStr,passwordStr);
        }
    }

    /**
     * The gym id is sent twice, once as is and once as its MD5 hash. The request runs on a new
     * thread and its callbacks run on the main thread. The subscription is kept so that onDestroy
     * can cancel it.
     */
    private void login(String username, String password){
        // The loader stays visible until onCompleted or onError hides it.
        showProgress(true);
        // Both gym arguments read settings.getGymSetting(), so a gym must already be stored;
        // language comes from the base activity.
        subscription =WebService.getInstance()
                .getRouter()
                .customerLogin(Tools.md5(settings.getGymSetting().getId()),language,
                        settings.getGymSetting().getId(), username, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Code 503 clears the login, the gym selection and the customer flag, and
                        // sends the user back to the gym list; any other error only shows its
                        // message.
                        if(errorMessage.getCode() ==503){

                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(LoginActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();

                            return;
                        }
                        // Concatenating with an empty string turns a null message into the text
                        // null rather than throwing.
                        snack(""+errorMessage.getMessage());

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Success is read from the status flag inside the error object; when it is
                        // false, the server's description is shown and the screen stays open.
                        if(loginResponse.getError().isStatus()){
                            settings.setCustomerLogin(true);
                            // Role id 2 sets admin and role id 3 sets team, so role 3 gives admin
                            // false and team true, and any other role clears both flags.
                            settings.setAdmin(loginResponse.getResponse().getRole_id() ==2);
                            settings.setTeam(loginResponse.getResponse().getRole_id() ==3);
                            settings.setCustomerInfo(LoginActivity.this,loginResponse.getResponse());
                            // The stored token is replaced only when the response carries a
                            // non-empty one; otherwise any earlier token stays.
                            if(loginResponse.getError().getToken()!=null && !loginResponse.getError().getToken().isEmpty()){
                                settings.setCustomerToken(loginResponse.getError().getToken());
                            }
                            // A redirect login clears its flag and just finishes back to the
                            // caller; otherwise MainActivity opens with clear-top and new-task
                            // flags.
                            if(settings.isRedirectLogin()){
                                settings.setRedirectLogin(false);
                            }else{
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                            finish();
                            return;
                        }

                        snack(loginResponse.getError().getDesc());

                    }
                });

    }


    @BindClick(R.id.signUp)
    private void goToSignUp(){
        // Clears the admin and login flags first; both branches then finish this screen, either
        // back to the redirecting caller or after opening MainActivity.
        settings.setAdmin(false);
        settings.setCustomerLogin(false);

        if(settings.isRedirectLogin()){
            settings.setRedirectLogin(false);
            finish();
        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

    }

    ///////////
    //Progress
    //////////

    public void showProgressSocial(boolean show) {
        // Reports that the reset link was sent and closes the dialog opened by forgetPassword.
        snack(getResources().getString(R.string.resetLinkSent));
        forgetPasswordFragment.dismiss();

    }

    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // GONE also removes the loader from the layout rather than just hiding it.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes without setting a result for the caller.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the login flag was set while this screen was in the background, coming back to it
        // closes it.
        if(settings.isCustomerLogin()){
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops any pending result, so a login still in flight when the screen
        // closes leaves no trace.
        if(subscription!=null){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
