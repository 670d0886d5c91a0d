/*
 * Edits an existing team member passed in as the "customer" extra, filling the form from it and
 * sending changes back as multipart requests. The bound views are filled by Spork in onCreate
 * before initialization uses them. Choosing a photo uploads it at once through changeProfileImage,
 * separately from the field edit that saveCustomerData posts to editTeam. The fields gender,
 * status and subscription are shared by the callbacks. status turns "true" after either request
 * succeeds and is returned as the "update" extra whenever the screen closes through onBackPressed.
 */
package com.fennovel.ui.activities.team;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.components.font.LocalFontTextInputLayout;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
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

/**
 * Spork inflates the add-team layout; initialization then relabels its title and button for
 * editing and hides the password field, since editTeam takes no password part.
 */
@BindLayout(R.layout.activity_team_add)
public class TeamEditActivity extends AppActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.firstname)
    EditText mFirstName;

    @BindView(R.id.email)
    AppCompatEditText mEmailView;

    @BindView(R.id.passwordLay)
    LocalFontTextInputLayout passwordLay;

    @BindView(R.id.sliding_switch)
    SlidingSwitch sliding_switch;

    /**
     * Holds 1 or 2, seeded from the customer in updateProfile and changed by the sliding switch;
     * sent unchanged as the gender part of editTeam.
     */
    int gender = 1;

    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.trainingCost)
    EditText trainingCost;

    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.login_form)
    View mFormView;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Customer customer;
    /**
     * Kept as a string because it is put into the result intent as-is; callers read "true" as a
     * sign that something was saved.
     */
    String status = "false";


    @BindView(R.id.birth_date)
    EditText mBirthdate;

    @BindView(R.id.mBio)
    EditText mBio;
    @BindView(R.id.mPosition)
    EditText mPosition;

    /**
     * Holds the chosen birth date, starting at the current time; the picker dialogs open at its
     * value and the date listener writes back into it.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;

    /**
     * Both requests assign this field, so a later request replaces the reference to an earlier
     * one.
     */
    Subscription subscription;
    /**
     * Paths returned by the image picker; emptied before each pick so no earlier image is shown as
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    Options optionsImage;
    /**
     * Set from the picker's result and then replaced by the resized copy that is actually
     * uploaded.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must run before initialization, because every view field is null until Spork
        // fills it.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.editTeam));
        add.setText(getResources().getString(R.string.update));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        passwordLay.setVisibility(View.GONE);

        myCalendar = Calendar.getInstance();

        // DatePicker months are zero-based like Calendar.MONTH, so the values are stored without
        // adjustment before the label is redrawn.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
        // Both progress views hold the same animated loader; the code only toggles their
        // visibility afterwards.
        Glide
                .with(this)
                .load(R.raw.loader2)
                .into(progress);
        Glide
                .with(this)
                .load(R.raw.loader2)
                .into(customer_progress);

        // The first time the field gains focus the picker opens. The field is then made
        // unfocusable, so later taps reach the birth_date click handler instead of opening the
        // keyboard.
        mBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(TeamEditActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    mBirthdate.setFocusable(false);
                }
            }
        });
        // The form is filled only when the extra is present. Saving and photo upload both read
        // customer.getId(), so they rely on this extra having been supplied.
        if ((customer = (Customer) getIntent().getSerializableExtra("customer")) != null) {
            updateProfile();
        }
        // The first switch option maps to gender 1 and the second to gender 2, independent of the
        // language that updateProfile uses to position the switch.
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

        // Request code 1 is the code onActivityResult checks, count 1 limits the result to a
        // single image, and the path is reused by Utility.writeImage when the resized copy is
        // saved.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

    }

    /**
     * Sends the image as the "photo" form part together with the customer and gym ids as text
     * parts. The gym id also goes out as an MD5 header value next to the bearer token.
     */
    private void changeProfileImage(File file) {
        customer_progress.setVisibility(View.VISIBLE);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + customer.getId());
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());


        subscription = WebService.getInstance().getRouter().updateProfileImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, id, body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        customer_progress.setVisibility(View.GONE);

                    }

                    // The preview was already swapped in onActivityResult, so on failure the photo
                    // is reloaded from the server, or reset to the placeholder when the customer
                    // has no image path.
                    @Override
                    public void onError(Throwable e) {
                        customer_progress.setVisibility(View.GONE);
                        ErrorMessage error = Tools.errorMessage(e);
                        snack("" + error.getMessage());
                        if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                            Picasso.with(TeamEditActivity.this)
                                    .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .error(R.drawable.personalpic)
                                    .into(mPhoto);
                        } else {
                            mPhoto.setImageResource(R.drawable.personalpic);
                        }
                    }

                    // Marks the screen as changed so the caller refreshes even if the edit form is
                    // never submitted.
                    @Override
                    public void onNext(CustomerResponse response) {
                        customer_progress.setVisibility(View.GONE);
                        status = "true";
                    }
                });

    }


    /**
     * Gender 0 and any value other than 2 or 7 map to 1; 2 and 7 map to 2. For example, gender 7
     * gives gender = 2 and moves the switch right when language is "en", left otherwise. Null text
     * values become empty strings.
     */
    private void updateProfile() {
        if (customer != null) {

            if (customer.getGender() == 0) {
                gender = 1;
                sliding_switch.setRight(!language.equals("en"));
            } else {
                if (customer.getGender() == 2 || customer.getGender() == 7) {
                    gender = 2;
                    sliding_switch.setRight(language.equals("en"));
                } else {
                    gender = 1;
                    sliding_switch.setRight(!language.equals("en"));
                }
            }
            mFirstName.setText(customer.getName() != null ? customer.getName() : "");
            mEmailView.setText(customer.getEmail() != null ? customer.getEmail() : "");
            mPhone.setText(customer.getMobile() != null ? customer.getMobile() : "");
            trainingCost.setText(customer.getPrice() != null ? customer.getPrice() : "");
            mBio.setText(customer.getBio() != null ? customer.getBio() : "");
            // The stored birth date is shown through Tools.convertToDate only when non-empty;
            // position is likewise skipped when empty, leaving the field blank.
            if (customer.getBirth_date() != null && !customer.getBirth_date().isEmpty()) {
                mBirthdate.setText(Tools.convertToDate(customer.getBirth_date()));
            }
            if (customer.getPosition() != null && !customer.getPosition().isEmpty()) {
                mPosition.setText(customer.getPosition());
            }

            // NO_CACHE on both network and memory makes Picasso fetch a fresh copy, and the
            // spinner is hidden on either outcome, with the placeholder shown on failure.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                customer_progress.setVisibility(View.VISIBLE);
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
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
            } else {
                mPhoto.setImageResource(R.drawable.personalpic);

            }

        }
    }


    /**
     * Locale.US keeps the digits ASCII whatever the device locale is. For example, month index 0
     * and day 5 become "-01-05" after the year, the form that is then sent as birth_date.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Reached once the field is unfocusable; reopens the picker at the date chosen last.
     */
    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);

    }


    /**
     * The picked image comes back through onActivityResult with request code 1.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }


    @BindClick(R.id.add)
    private void saveCustomerData() {
        hideKeyboard(this, findViewById(R.id.login_form));

        // When offline, only the connection notice is shown and no field is read or checked.
        if (!Tools.isNetworkAvailable(getApplicationContext()))
            showConnectionStatus2(false, coordinatorLayout, this);
        else {
            View focusView = null;
            boolean cancel = false;

            // Reset errors.
            mEmailView.setError(null);

            String email = mEmailView.getText().toString();
            String name = mFirstName.getText().toString();
            String phone = mPhone.getText().toString();
            String birth_date = mBirthdate.getText().toString();
            String position = mPosition.getText().toString();
            String cost = trainingCost.getText().toString();
            String bio = mBio.getText().toString();


            // Each failing check overwrites focusView, so focus lands on the last failing field in
            // the order name, phone, cost. An empty phone fails both phone checks with the same
            // message. Email, birth date, position and bio are sent as typed, with no checks.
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
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }

            if (cost.isEmpty()) {
                trainingCost.setError(getString(R.string.error_invalid_cost));
                focusView = trainingCost;
                cancel = true;
            }

             if (cancel) {
                 focusView.requestFocus();
            } else {
                showProgress(true);

                // Removes every '+' from the number, so "+123" is sent as "123".
                String mobile = phone.replace("+", "");

                // Every field goes as a text/plain part; the "" + prefix turns the id and gender
                // ints into strings.
                RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), "" + customer.getId());
                RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), "" + name);
                RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), "" + email);
                RequestBody mobileBody = RequestBody.create(MediaType.parse("text/plain"), "" + mobile);
                RequestBody positionBody = RequestBody.create(MediaType.parse("text/plain"), "" + position);
                RequestBody genderBody = RequestBody.create(MediaType.parse("text/plain"), "" + gender);
                RequestBody birth_dateBody = RequestBody.create(MediaType.parse("text/plain"), "" + birth_date);
                RequestBody trainingCostBody = RequestBody.create(MediaType.parse("text/plain"), "" + cost);
                RequestBody bioBody = RequestBody.create(MediaType.parse("text/plain"), "" + bio);
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());


                subscription = WebService.getInstance().getRouter().editTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, user_id, nameBody, emailBody, mobileBody, positionBody, genderBody, birth_dateBody, bioBody, trainingCostBody).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);

                            }

                            // Code 503 clears the stored login and gym selection and restarts at
                            // the gym list, finishing this screen; 401 goes through Tools.logout;
                            // any other error is shown in a snackbar.
                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);

                                ErrorMessage error = Tools.errorMessage(e);
                                if (error.getCode() == 503) {
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(TeamEditActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (error.getCode() == 401) {
                                    Tools.logout(TeamEditActivity.this);
                                } else {
                                    snack("" + error.getMessage());
                                }

                            }

                            // onBackPressed both returns the "true" status to the caller and
                            // closes the screen.
                            @Override
                            public void onNext(TokenResponse customerResponse) {
                                status = "true";
                                onBackPressed();
                            }
                        });

            }

        }
    }


    /**
     * The keyboard is hidden only when the spinner appears; hiding the spinner leaves focus as it
     * is.
     */
    private void showProgress(final boolean show) {
        if (show)
            hideKeyboard(this, mFormView);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only the most recent request is kept in the subscription field. Closing the screen
     * unsubscribes it, so its callbacks no longer touch the views.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only the first returned path is used. It is decoded, resized with a limit of 1000, shown as
     * the preview and written to the picker's path. The written file, not the original, is then
     * uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            imagePath = new File(myImage.get(0));

            BitmapDrawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            Bitmap bitmap = d.getBitmap();
            bitmap = Utility.getResizedBitmap(bitmap, 1000);
            mPhoto.setImageBitmap(bitmap);

            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

            changeProfileImage(imagePath);
        }
    }

    /**
     * The toolbar's up arrow goes through onBackPressed so the result intent is still set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The result is RESULT_OK on every exit, so callers tell changes apart only by the "update"
     * extra being "true" or "false".
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
