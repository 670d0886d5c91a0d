/*
 * Lets the user send an enquiry to the gym. onCreate binds the views, hides the progress and fills
 * the form from the stored profile. submit checks the network, validates the four fields and, only
 * when all of them pass, posts them with the gym id and the current language. The progress shows
 * until the server answers. A successful answer closes the screen with a toast; any failure leaves
 * the form as typed and shows a snackbar message.
 */
package com.fennovel.ui.activities.info;

import android.os.Bundle;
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

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the gym a message (contact_us): name, email, phone and the enquiry, checked first. A
 * logged-in user's own name, email and phone are filled in.
 */
@BindLayout(R.layout.activity_contact_us)
public class ContactUsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.enquiry)
    EditText enquiry;
    @BindView(R.id.login_progress)
    View progress;
    @BindView(R.id.login_form)
    View form;

    /**
     * Holds the pending send request, set again each time submit starts one.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.contactUs));
        progress.setVisibility(View.GONE);
        // The profile is read only while a customer is logged in, so a guest sees empty fields; a
        // null profile also leaves them empty.
        Customer customer = settings.isCustomerLogin() ? settings.getCustomerInfo(this) : null;
        if (customer != null) {
            name.setText(customer.getName());
            email.setText(customer.getEmail());
            phone.setText(customer.getMobile());
        }
    }

    @BindClick(R.id.submit)
    private void submit() {
        hideKeyboard(this, form);
        // The network is checked before any validation, so an offline tap shows only the
        // connection message and no field errors.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        String nameValue = name.getText().toString();
        String emailValue = email.getText().toString();
        String phoneValue = phone.getText().toString();
        String message = enquiry.getText().toString();
        // Every failing field gets its own error, but only the last one assigned here receives
        // focus. The checks run from the enquiry up to the name, so a blank name and a bad email,
        // for example, leave focus on the name.
        View focusView = null;
        if (message.trim().isEmpty()) {
            enquiry.setError(getString(R.string.error_field_required));
            focusView = enquiry;
        }
        // The phone is optional: an empty value passes, and only a typed number must be a valid
        // mobile.
        if (!phoneValue.isEmpty() && !Validator.isValidMobile(phoneValue)) {
            phone.setError(getString(R.string.error_invalid_phone));
            focusView = phone;
        }
        if (!Validator.isEmailValid(emailValue)) {
            email.setError(getString(R.string.error_invalid_email));
            focusView = email;
        }
        if (nameValue.trim().isEmpty()) {
            name.setError(getString(R.string.error_invalid_name));
            focusView = name;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // The gym id goes twice, once hashed with Tools.md5 and once plain, followed by the
        // language and the four values exactly as typed, untrimmed.
        subscription = WebService.getInstance().getRouter().setMessage(Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), language, nameValue, emailValue, phoneValue, message)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                        // Prefixing "" turns the message into a String, so a null message shows as
                        // the text "null".
                        snack("" + Tools.errorMessage(e).getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        // Success is read from the status flag inside the response's error object;
                        // a false flag shows the server's description and keeps the form open.
                        if (response.getError().isStatus()) {
                            toast(getString(R.string.messageSent));
                            finish();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
