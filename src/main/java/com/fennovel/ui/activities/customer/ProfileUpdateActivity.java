/*
 * Lets a signed-in customer edit their profile. The stored customer is loaded into the form
 * fields, the gender switch and the photo. Field edits are validated and submitted, and a photo
 * chosen with the Pix picker is uploaded at once as a multipart request. Both requests go through
 * the WebService router on a new thread and report back on the main thread. A successful reply
 * replaces the stored customer info and sets status to "true". onBackPressed hands that status
 * back to the caller in the "update" extra, and onDestroy cancels whatever request the shared
 * subscription field holds.
 */
package com.fennovel.ui.activities.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
public class ProfileUpdateActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.email)
    AppCompatEditText mEmailView;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.login_form)
    ScrollView mFormView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.sliding_switch)
    SlidingSwitch sliding_switch;
    /**
     * Read from settings in initialization; updateProfile fills the form only when this is
     * non-null, and both requests read its id or image.
     */
    Customer customer;
    /**
     * Holds only the most recently started request: starting a photo upload while a save is
     * pending replaces the reference, so onDestroy cancels only the latest one.
     */
    Subscription subscription;
    Options optionsImage;
    /**
     * 1 for the switch's first option, 2 for its second; sent unchanged as the gender parameter of
     * the profile update.
     */
    int gender = 1;
    Calendar myCalendar;
    /**
     * Kept as the string "false" or "true" because it is returned as a string extra; it becomes
     * "true" after either request succeeds and never goes back.
     */
    String status = "false";

    /**
     * Paths returned by the picker; updatePhoto clears it before each pick so nothing is
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork injects the @BindView fields and @BindClick handlers, so it must run before
        // initialization touches any view.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.edit_profile));

        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getResources().getString(R.string.edit_profile));
        }

        Glide.with(this).load(R.raw.loader2).into(customer_progress);
        Glide.with(this).load(R.raw.loader2).into(progress);

        // Starts at the current date, so the first picker opens on today; after a pick it holds
        // the chosen date and later pickers open there.
        myCalendar = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is; updateLabel then
        // rewrites the field from the calendar.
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

        // The first time the field gains focus the picker opens, and the field is made
        // non-focusable so the keyboard cannot edit it; later taps reach the birth_date click
        // handler instead.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean arg1) {
                if (arg1) {
                    new DatePickerDialog(ProfileUpdateActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);

                }
            }
        });

        customer = settings.getCustomerInfo(this);
        // The listener only records the choice in gender; nothing is sent until save.
        sliding_switch.setSlideListener(new SlideListener() {
            @Override
            public void onFirstOptionSelected() {
                gender = 1;
            }

            @Override
            public void onSecondOptionSelected() {
                gender = 2;
            }
        });
        // Runs after the switch listener is set and overwrites the default gender from the stored
        // customer.
        updateProfile();

        // Request code 1 must match the case in onActivityResult; a count of 1 means only the
        // first returned path is ever used.
        optionsImage = Options.init()
                .setRequestCode(1)                                           //Request code for activity results
                .setCount(1)                                                    //Number of images to restrict selection count
                .setFrontfacing(false)                                         //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                           //Image Quality
                .setPreSelectedUrls(myImage)                               //Pre selected Image Urls
                .setScreenOrientation(1)                                       //Portrait orientation
                .setPath("/fennovel");
    }

    DatePickerDialog.OnDateSetListener date;

    /**
     * Builds a multipart request: the file as part "photo", plus the gym id and Tools.getID as
     * plain-text parts, with the bearer token and an md5 of the gym id. Only customer_progress is
     * hidden on completion; the screen stays open and status becomes "true" on success. The
     * preview is already set before this runs, so onError restores the stored photo.
     */
    private void changeProfileImage(File myImage) {
        RequestBody photos = RequestBody.create(MediaType.parse("image/*"), myImage);
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", myImage.getName(), photos);
        // Prefixing "" converts the id to text for the plain-text part.
        RequestBody gymID = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), "" + Tools.getID(this));
        subscription = WebService.getInstance().getRouter().updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymID, token, part)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        showProgress(false);
                        customer_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        customer_progress.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 401 signs the customer out through Tools.logout; any other error is
                        // shown as a snackbar.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(ProfileUpdateActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                        // Puts back the stored photo, or the default picture if there is none,
                        // because mPhoto still shows the preview that failed to upload.
                        if (customer.getImage() != null && !customer.getImage().isEmpty())
                            Picasso.with(ProfileUpdateActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic).into(mPhoto);
                        else mPhoto.setImageResource(R.drawable.personalpic);
                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        customer_progress.setVisibility(View.GONE);
                        if (customerResponse.getResponse() != null)
                            settings.setCustomerInfo(ProfileUpdateActivity.this, customerResponse.getResponse());
                        status = "true";
                    }
                });
    }

    /**
     * Fills the form with the stored customer's name, email, phone, birthdate, gender and photo
     */
    private void updateProfile() {

        if (customer != null) {

                // A gender of 0 leaves the default of 1 and does not move the switch. Codes 2 and
                // 7 select the second option and any other nonzero code selects the first; for
                // example, 7 gives gender 2 with the switch on the right.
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
            // Only a non-empty stored date is shown, converted by Tools.convertToDate; otherwise
            // the field stays blank until a date is picked.
            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty())
                mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                // The spinner shown here is hidden in every callback path below, including when
                // both loads fail.
                customer_progress.setVisibility(View.VISIBLE);
                // Try the cached image first, then fall back to the network
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                        .into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                customer_progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // The second load drops the offline policy, so Picasso may fetch
                                // the image from the network; if that also fails, the default
                                // picture is set.
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(ProfileUpdateActivity.this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).placeholder(R.drawable.personalpic)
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

    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale. For example, 5
     * March 1990 becomes "1990-03-05", and this text is what saveCustomerData sends as the
     * birthdate.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Also opens the picker on a plain tap. This is needed once the focus listener has made the
     * field non-focusable.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(ProfileUpdateActivity.this, R.style.datepicker, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);

    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // Clearing first means the picker opens with no preselected image; the chosen path comes
        // back in onActivityResult under request code 1.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(ProfileUpdateActivity.this, optionsImage);
    }


    /**
     * Validates the profile form and sends the update to the server.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no request is made.
     */
    @BindClick(R.id.save)
    private void saveCustomerData() {

        // The keyboard is hidden before the network check, so it closes even when no request is
        // sent.
        hideKeyboard(this, findViewById(R.id.login_form));

        // With no connection, only a status message is shown: errors are not reset and nothing is
        // validated.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, ProfileUpdateActivity.this);
            return;
        }

        // Reset errors.
        mEmailView.setError(null);

        // Store values at the time of the update attempt.
        final String email = mEmailView.getText().toString();
        final String name = mFirstName.getText().toString();
        final String phone = mPhone.getText().toString();
        final String birthdate = mBirthdate.getText().toString();

        // The checks run in order, so focusView ends on the last field that failed. For example,
        // an empty name plus an invalid email sets both errors and focuses the email field.
        boolean cancel = false;
        View focusView = null;


        if (name.isEmpty()) {
            mFirstName.setError(getString(R.string.error_invalid_name));
            focusView = mFirstName;
            cancel = true;
        }


        if (phone.isEmpty()) {
            mPhone.setError(getString(R.string.error_invalid_phone));
            focusView = mPhone;
            cancel = true;
        }


        // An empty phone fails the check above and may also fail here; both set the same message,
        // so only one error shows.
        if (!Validator.isValidMobile(phone)) {
            mPhone.setError(getString(R.string.error_invalid_phone));
            focusView = mPhone;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        }

        if (!Validator.isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }


        // Only the email error is cleared at the start, so a name or phone error from an earlier
        // attempt stays on screen until that field is checked again.
        if (cancel) {
            // There was an error; don't send the update and focus the
            // last form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner and send the profile update.
            showProgress(true);
            // All plus signs are removed before sending; for example, "+15551234" is sent as
            // "15551234".
            String our_phone = phone.replace("+", "");
            String language = settings.getLanguage();
            // Sends the bearer token, an md5 of the gym id, the gym id itself, the customer id,
            // the edited fields, gender and the app language.
            subscription = WebService.getInstance().getRouter().updateProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId())
                    , settings.getGymSetting().getId()
                    , customer.getId(), email, name, our_phone, birthdate, gender, language)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CustomerResponse>() {
                @Override
                public void onCompleted() {
                    showProgress(false);

                }

                @Override
                public void onError(Throwable e) {
                    showProgress(false);

                    ErrorMessage errorMessage = Tools.errorMessage(e);

                    // A 503 clears the login and gym selection, opens the gym list and finishes
                    // without calling setResult, so the caller gets RESULT_CANCELED instead of the
                    // "update" extra.
                    if (errorMessage.getCode() == 503) {
                        settings.logout();
                        settings.setGymSelected(false);
                        settings.setCustomerLogin(false);
                        Intent i = new Intent(ProfileUpdateActivity.this, GymListActivity.class);
                        startActivity(i);
                        finish();
                    } else if (errorMessage.getCode() == 401) {
                        Tools.logout(ProfileUpdateActivity.this);
                    } else {
                        snack("" + errorMessage.getMessage());
                    }
                }

                @Override
                public void onNext(CustomerResponse customerResponse) {
                    // On success the stored customer is replaced and onBackPressed closes the
                    // screen with status "true".
                    if (customerResponse.getResponse() != null)
                        settings.setCustomerInfo(ProfileUpdateActivity.this, customerResponse.getResponse());
                    status = "true";
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the progress UI and hides the form.
     */
    private void showProgress(final boolean show) {
        if (show)
            hideKeyboard(this, mFormView);

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Cancels the pending server request onDestroy
     */
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Unsubscribing drops any pending profile or photo request, so its callbacks never
            // touch this activity after it is destroyed; the server may still have applied the
            // change.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one set on the Pix options, is handled; a cancelled pick leaves
        // the photo and the path list unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    // Only the first path is used, matching the picker's count of 1.
                    imagePath = new File(myImage.get(0));

                    // The picked file is decoded and passed to Utility.getResizedBitmap with a
                    // size of 800. The result is shown as the preview before the upload starts.
                    Bitmap mBitmap = Utility.getResizedBitmap(new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap(), 800);
                    mPhoto.setImageBitmap(mBitmap);
                    // The resized bitmap is written to a new file using the picker's path,
                    // quality, width and height, and that new file is what gets uploaded.
                    imagePath = Utility.writeImage(mBitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
                    changeProfileImage(imagePath);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so the "update" result is set.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
