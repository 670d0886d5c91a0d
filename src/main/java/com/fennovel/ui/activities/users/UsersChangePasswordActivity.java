/*
 * Lets staff set a new password for another user. onCreate reads the user's numeric id and
 * optional Customer from the intent and shows the form. update() checks the connection and both
 * fields, then posts the password for that id while a spinner replaces the form. The status field
 * stays "false" unless the server confirms the change. onBackPressed is reached from the up arrow,
 * the back key or a confirmed change; it cancels any pending request and returns that status.
 */
package com.fennovel.ui.activities.users;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Customer;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Staff set another user's password (extras customer_id and customer): the new one twice, sent to
 * user/update. Returns "update" = "true" once it is changed.
 */
@BindLayout(R.layout.activity_user_change_password)
public class UsersChangePasswordActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.login_progress)
    View mProgressView;
    @BindView(R.id.login_form)
    View mLoginFormView;

    /**
     * The pending request, kept so onBackPressed can cancel it; null until the first valid submit.
     */
    Subscription subscription;
    /**
     * Returned as the "update" extra; set to "true" only in onNext after the server reports
     * success.
     */
    String status = "false";
    int customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        // The "customer_id" extra must be a decimal string: a missing or non-numeric value makes
        // parseInt throw here, ending onCreate.
        customerId = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        Customer customer = (Customer) getIntent().getSerializableExtra("customer");
        // Falls back to the generic change-password title when no Customer extra was passed or it
        // has no name.
        title.setText(customer != null && customer.getName() != null ? customer.getName() : getString(R.string.change_password));
        // Shows the form and hides the spinner from the start, whatever the layout's own
        // visibility.
        showProgress(false);
    }

    @BindClick(R.id.update)
    private void update() {
        // The keyboard is closed first so it is gone even when the network check below stops the
        // submit.
        hideKeyboard(this, mLoginFormView);
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // Clears the errors of the previous attempt, so only the current failures are shown.
        new_password.setError(null);
        confirm_password.setError(null);
        String password = new_password.getText().toString();
        String confirm = confirm_password.getText().toString();
        View focusView = null;
        if (TextUtils.isEmpty(confirm) || !confirm.equals(password)) {
            confirm_password.setError(getString(R.string.confirm_password_match_erro));
            focusView = confirm_password;
        }
        // Checked after the confirmation so that, when both fail, both fields show their errors
        // but focus lands on new_password.
        if (!Validator.isPasswordValid(password)) {
            new_password.setError(getString(R.string.error_invalid_password));
            focusView = new_password;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Hiding the form while the request runs keeps it from being submitted twice.
        showProgress(true);
        // The request runs on a new thread and its answer is handled on the main thread;
        // ServerAnswer is given a callback that hides the spinner, and onNext also hides it
        // itself.
        subscription = WebService.getInstance().getRouter().customerUserChangePassword(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customerId, password, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(UsersChangePasswordActivity.this, () -> showProgress(false)) {
                    @Override
                    public void onNext(TokenResponse response) {
                        showProgress(false);
                        // status is set before onBackPressed so the returned result already
                        // carries "true".
                        if (response.getError().isStatus()) {
                            status = "true";
                            toast(getString(R.string.passwordChanged));
                            onBackPressed();
                        } else {
                            // On a refusal the server's message is shown and the form stays filled
                            // for another try.
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Exactly one of the form and the spinner is visible at any time.
     */
    private void showProgress(boolean show) {
        mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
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
        // Unsubscribing stops a late answer from reaching onNext after the screen is finished.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Always RESULT_OK, even when nothing changed; the caller tells the cases apart by
        // "update".
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        finish();
    }
}
