/*
 * Lets a signed-in customer edit their profile and replace their photo. initialization prefills
 * the form from the Customer passed in the "customer" intent extra. Tapping the photo opens the
 * Pix picker; onActivityResult resizes and rewrites the chosen image and uploads it at once
 * through changeProfileImage. The save button validates the fields and posts them through
 * updateProfile on the router. Both requests share the subscription and status fields, and
 * onBackPressed returns status as the "update" result extra, which is "true" once either request
 * has delivered a response.
 */
package com.fennovel.ui.activities.users;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_profile_update)
public class UsersUpdateActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Subscription subscription;

    @BindView(R.id.birth_date)
    EditText mBirthdate;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.customer_progress)
    ImageView customer_progress;

    @BindView(R.id.firstname)
    EditText mFirstName;

    @BindView(R.id.email)
    AppCompatEditText mEmailView;

    @BindView(R.id.phone)
    EditText mPhone;

    Calendar myCalendar;

    DatePickerDialog.OnDateSetListener date;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.login_form)
    ScrollView mFormView;

    Options optionsImage;

    @BindView(R.id.sliding_switch)
    SlidingSwitch sliding_switch;

    @BindView(R.id.title)
    TextView title;

    /**
     * Gender code sent with the save request: 1 for the switch's first option, 2 for its second.
     * It stays 1 until the customer data or the switch changes it.
     */
    int gender = 1;

    /**
     * Returned to the caller as the "update" extra. It stays "false" unless a photo upload or
     * profile save reaches onNext.
     */
    String status = "false";

    /**
     * Picker result list. onActivityResult replaces this reference, so updatePhoto has to hand the
     * current list back to optionsImage before each launch.
     */
    ArrayList<String> myImage = new ArrayList<>();

    /**
     * Holds the rewritten image file that is uploaded, not the file the user picked.
     */
    File imagePath = null;

    Customer customer;

    //---------------------------------------------------------------------
    //                       Activity Life Cycle
    //---------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialization reads the @BindView fields, so the views have to be bound before it runs
        // or every view reference would still be null.
        Spork.bind(this);
        initialization();
    }

    //---------------------------------------------------------------------
    //                              Initialization
    //---------------------------------------------------------------------
    private void initialization() {

        // Clears the window's own background so that only the layout's background is drawn behind
        // the form.
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.edit_profile));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.edit_profile));
        }

        // Loads the same animated raw resource into both spinners: customer_progress covers the
        // photo and progress replaces the whole form.
        Glide.with(this).load(R.raw.loader2).into(customer_progress);
        Glide.with(this).load(R.raw.loader2).into(progress);

        myCalendar = Calendar.getInstance();

        // Stores the chosen date in myCalendar so the next dialog opens on it. DatePicker and
        // Calendar both count months from zero, so no shift is needed; for example, 5 March 1990
        // arrives as monthOfYear 2 and is shown as "1990-03-05".
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // The first time the field gains focus it opens the picker. It then makes itself
        // unfocusable, so the field cannot be typed into and later taps reach the birth_date click
        // handler instead.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(UsersUpdateActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);
                }
            }
        });

        sliding_switch.setSlideListener(new SlideListener () {
            @Override
            public void onFirstOptionSelected() {
                gender = 1;
            }

            @Override
            public void onSecondOptionSelected() {
                gender = 2;
            }
        });

        // Request code 1 must match the case in onActivityResult, and a count of 1 means only the
        // first result path is ever read. The "/fennovel" path is reused later as the folder for
        // the rewritten image.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        // The form is prefilled only when this extra is present; otherwise the fields stay empty
        // and gender stays 1.
        customer = (Customer) getIntent().getSerializableExtra("customer");

        if (customer != null) {
            updateProfile();
        }
    }

    //---------------------------------------------------------------------
    //                             Change Profile Image
    //---------------------------------------------------------------------
    private void changeProfileImage(File image) {

        // Builds a multipart request with the image under the form field "photo" and its file
        // name, plus plain-text parts for the gym id and customer id. This needs customer to be
        // non-null.
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), image);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", image.getName(), file);

        RequestBody gym = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId()+"");

        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), customer.getId()+"");

        // Reassigning subscription drops the handle to any earlier request, so onDestroy can cancel
        // only the latest one. The photo upload and the profile save share this field.
        subscription = WebService.getInstance().getRouter()
                .updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),gym,id,fileToUpload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                        customer_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // By this point mPhoto already shows the newly picked bitmap, so on
                        // failure the server's current image, or the placeholder, is put back to
                        // match what is stored.
                        showProgress(false);
                        customer_progress.setVisibility(View.GONE);
                        ErrorMessage error = Tools.errorMessage(e);
                        // A 401 code signs the user out through Tools.logout; any other error is
                        // shown as a snackbar message.
                        if (error.getCode() == 401) {
                            Tools.logout(UsersUpdateActivity.this);
                        } else
                            snack(error.getMessage() + "");
                        if (customer.getImage() != null && !customer.getImage().isEmpty())
                            Picasso.with(UsersUpdateActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic).into(mPhoto);
                        else mPhoto.setImageResource(R.drawable.personalpic);
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        customer_progress.setVisibility(View.GONE);
                        // A successful upload alone is enough for the caller to be told the
                        // profile changed, even if the form is never saved.
                        status = "true";
                    }
                });
    }

    //---------------------------------------------------------------------
    //                      Update Customer Profile
    //---------------------------------------------------------------------
    private void updateProfile() {

        if (customer != null) {

            // Gender codes 2 and 7 select the switch's second (right) option and any other
            // non-zero code selects the first. For example, 7 gives gender = 2 with the switch on
            // the right. A code of 0 leaves both the switch and the default of 1 untouched.
            if (customer.getGender() != 0) {
                if (customer.getGender() == 2 || customer.getGender() == 7) {

                    gender = 2;

                    sliding_switch.setRight(true);

                } else {

                    gender = 1;

                    sliding_switch.setRight(false);
                }
            }

            mFirstName.setText(customer.getName());

            mEmailView.setText(customer.getEmail());

            mPhone.setText(customer.getMobile());

            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty())
                mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));

            if (customer.getImage() != null && !customer.getImage().isEmpty()) {

                customer_progress.setVisibility(View.VISIBLE);

                // First tries the photo from Picasso's cache only (NetworkPolicy.OFFLINE). A cache
                // miss lands in onError, which retries over the network; if that also fails, the
                // placeholder is shown and the spinner is hidden.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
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

                                    Picasso.with(UsersUpdateActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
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
        }
    }

    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device language is, so the text sent as
        // the birth date keeps the yyyy-MM-dd shape.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }

    //---------------------------------------------------------------------
    //                   show and open Date Picker
    //---------------------------------------------------------------------
    @BindClick(R.id.birth_date)
    private void birth_date() {
        // Handles taps after the focus listener has made the field unfocusable, opening the dialog
        // at the date held in myCalendar.
        new DatePickerDialog(UsersUpdateActivity.this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }

    //---------------------------------------------------------------------
    //                     Update and change profile photo
    //---------------------------------------------------------------------
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        myImage.clear();
        // Points the options at the current, now empty, list, because onActivityResult may have
        // replaced myImage since the options were built, which would leave them holding an old
        // list.
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(UsersUpdateActivity.this, optionsImage);
    }

    //---------------------------------------------------------------------
    //                           Save Customer Data
    //---------------------------------------------------------------------
    @BindClick(R.id.save_button)
    private void saveCustomerData() {

        hideKeyboard(this, findViewById(R.id.login_form));

        // With no network the form is left untouched and nothing is sent.
        if (!Tools.isNetworkAvailable(getApplicationContext()))
            showConnectionStatus2(false, coordinatorLayout, UsersUpdateActivity.this);
        else {

            // Reset errors.
            mEmailView.setError(null);

            // Store values at the time of the update attempt.
            String email = mEmailView.getText().toString();
            String fullName = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birth = mBirthdate.getText().toString();

            // The checks run in order name, phone, email, and each failure overwrites focusView.
            // Focus therefore lands on the last failing field in that order, so an email error
            // wins over a phone error.
            boolean cancel = false;
            View focusView = null;

            // Check for a valid name.
            if (fullName.isEmpty()) {
                mFirstName.setError(getString(R.string.error_invalid_name));
                focusView = mFirstName;
                cancel = true;
            }
            // Check for a valid phone.
            if (phone.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // An empty phone also reaches this check, so its error can be set twice with the same
            // message.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // Check for a valid email.
            if (TextUtils.isEmpty(email)) {
                mEmailView.setError(getString(R.string.error_field_required));
                focusView = mEmailView;
                cancel = true;
            }
            // If the validator also rejects an empty string, this message replaces the "field
            // required" one set just above.
            if (!Validator.isEmailValid(email)) {
                mEmailView.setError(getString(R.string.error_invalid_email));
                focusView = mEmailView;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt the update and focus the
                // last form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner, and kick off a background task to
                // perform the update attempt.
                showProgress(true);

                // Removes every '+' sign before sending, so "+12345" goes out as "12345".
                String phoneCode = phone.replace("+", "");

                String mylang = settings.getLanguage();

                // The gym id is sent twice, once through Tools.md5 and once as is. The gender
                // field and the saved language go along with the form values.
                subscription = WebService.getInstance().getRouter()
                        .updateProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId() , email, fullName, phoneCode, birth, gender , mylang)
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
                                ErrorMessage error = Tools.errorMessage(e);
                                // A 503 code clears the login and gym selection in settings and
                                // restarts the flow at GymListActivity, finishing this screen so
                                // that back does not return to it.
                                if (error.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(UsersUpdateActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (error.getCode() == 401) {
                                    Tools.logout(UsersUpdateActivity.this);
                                } else
                                    snack(error.getMessage() + "");
                            }

                            @Override
                            public void onNext(CustomerResponse response) {
                                // status must be set before onBackPressed, because that method
                                // reads it into the result extra.
                                status = "true";
                                UsersUpdateActivity.this.onBackPressed();
                            }
                        });
            }
        }
    }

    //---------------------------------------------------------------------
    //           Shows the progress UI and hides the form.
    //---------------------------------------------------------------------
    private void showProgress(final boolean show) {

        // The keyboard is hidden only when the form is about to disappear.
        if (show)
            hideKeyboard(this, mFormView);

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set immediately and again when the animation ends, so the final state
        // holds whichever way the fade goes. The listener is replaced on each call, so only the
        // latest call's end state is applied.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner mirrors the form: it becomes visible and fades in exactly when the form is
        // hidden, and the reverse.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    //---------------------------------------------------------------------
    //                          Activity Life Cycle
    //---------------------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This cancels only the most recent request, and its callbacks will not run after the
        // screen is destroyed.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                // A cancelled picker leaves the current photo and the picker result untouched.
                if (resultCode == RESULT_OK) {
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    // Only the first path is used, which matches the picker count of 1.
                    imagePath = new File(myImage.get(0));

                    // Decodes the picked file into a bitmap directly from its absolute path.
                    Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    // The image is scaled to 800 before display and upload, and it is rewritten
                    // under the picker's "/fennovel" path. The upload then sends the rewritten
                    // file, not the one that was picked.
                    Bitmap original = Utility.getResizedBitmap(bitmap, 800);

                    mPhoto.setImageBitmap(original);

                    // Writes the bitmap with the options' path, quality and size;
                    // changeProfileImage uploads the returned file.
                    imagePath = Utility.writeImage(original, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

                    changeProfileImage(imagePath);
                }
                break;
            }
        }
    }

    //---------------------------------------------------------------------
    //                            Handle Menu Options
    //---------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The toolbar's up arrow goes through onBackPressed so that the result extra is set on
        // that path as well.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK, carrying status as the string "true" or "false" rather than a
        // boolean, so the caller has to compare the text.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();

    }
}
