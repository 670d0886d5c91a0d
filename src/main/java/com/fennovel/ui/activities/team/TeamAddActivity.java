/*
 * Creates a new team member for the current gym from a form with name, email, phone, birth date,
 * position, training cost, password, gender and an optional photo. The birth date comes from a
 * date picker, gender from a sliding switch and the photo from the Pix picker, and each is kept in
 * a field until the add button is pressed. saveCustomerData then checks the required fields and
 * sends everything in one multipart request. A successful reply sets status to "true" and closes
 * the screen, while 503 and 401 errors lead to logout paths. onBackPressed returns status to the
 * caller under the "update" extra.
 */
package com.fennovel.ui.activities.team;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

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
 * The content view comes from this layout, and initialization sets the add-team title.
 */
@BindLayout(R.layout.activity_team_add)
public class TeamAddActivity extends AppActivity {

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.firstname)
    EditText mFirstName;

    @BindView(R.id.email)
    EditText mEmailView;

    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.birth_date)
    EditText mBirthdate;

    @BindView(R.id.mPosition)
    EditText mPosition;

    @BindView(R.id.trainingCost)
    EditText trainingCost;

    @BindView(R.id.mPasswordView)
    EditText mPasswordView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ImageView progress;

    /**
     * The add request in flight; onDestroy unsubscribes it.
     */
    Subscription subscription;

    @BindView(R.id.login_form)
    View mFormView;

    @BindView(R.id.sliding_switch)
    SlidingSwitch sliding_switch;

    /**
     * Starts at 1 to match the switch's first option, so 1 is sent if the switch is never moved;
     * the second option sets 2.
     */
    int gender = 1;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Returned as a string extra; it turns "true" only after the server accepts the new member.
     */
    String status = "false";

    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Stays null until a photo is picked, and while it is null the request is sent without a photo
     * part.
     */
    File imagePath = null;
    Options optionsImage;

    /**
     * Holds the last chosen date and seeds every new picker, so reopening shows the earlier
     * choice; before any choice it holds the current date.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.addTeam));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        myCalendar = Calendar.getInstance();
        // monthOfYear is zero-based just like Calendar.MONTH, so it is stored without adjusting.
        date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();
        };

        Glide.with(this).load(R.raw.loader2).into(progress);

        // The first time the field gains focus it opens the picker and then turns off focus on the
        // field, so no keyboard opens for it. After that, only the click handler birth_date opens
        // the picker.
        mBirthdate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                new DatePickerDialog(TeamAddActivity.this, R.style.datepicker,
                        date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                mBirthdate.setFocusable(false);
            }
        });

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

        // Request code 1 here is the code onActivityResult checks; one image at most, written
        // later under the given path.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");
    }

    /**
     * Locale.US keeps the digits in ASCII whatever the device locale is. For example, 5 March 1990
     * becomes "1990-03-05", the exact text sent as the birth date.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBirthdate.setText(sdf.format(myCalendar.getTime()));
    }

    @BindClick(R.id.birth_date)
    private void birth_date() {
        new DatePickerDialog(this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        mBirthdate.setFocusable(false);
    }

    @BindClick(R.id.circleView)
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @BindClick(R.id.add)
    private void saveCustomerData() {

        hideKeyboard(this, findViewById(R.id.login_form));

        // When offline, a connection banner is shown on the coordinator layout and nothing is
        // sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }

        // Email, birth date and position are sent as typed, with no checks; only the fields
        // cleared here can get an error.
        mEmailView.setError(null);
        mPasswordView.setError(null);
        mFirstName.setError(null);
        trainingCost.setError(null);
        mPhone.setError(null);

        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        String name = mFirstName.getText().toString();
        String mobile = mPhone.getText().toString();
        String dob = mBirthdate.getText().toString();
        String position = mPosition.getText().toString();
        String fee = trainingCost.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (name.isEmpty()) {
            mFirstName.setError(getString(R.string.error_invalid_name));
            focusView = mFirstName;
            cancel = true;
        }
        // Both phone checks set the same message, and the Validator check runs even on an empty
        // number because the checks are not chained.
        if (mobile.isEmpty()) {
            mPhone.setError(getString(R.string.error_invalid_phone));
            focusView = mPhone;
            cancel = true;
        }
        if (!Validator.isValidMobile(mobile)) {
            mPhone.setError(getString(R.string.error_invalid_phone));
            focusView = mPhone;
            cancel = true;
        }
        if (fee.isEmpty()) {
            trainingCost.setError(getString(R.string.error_invalid_cost));
            focusView = trainingCost;
            cancel = true;
        }
        // The password check comes last, so if it fails it takes the focus from any earlier failed
        // field.
        if (password.isEmpty()) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            showProgress(true);
            // The plus sign is removed before sending, so "+15550100" goes out as "15550100".
            mobile = mobile.replace("+", "");

            // With no photo picked, a null part is passed for the photo.
            MultipartBody.Part body = null;
            if (imagePath != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
            }

            RequestBody Name = RequestBody.create(MediaType.parse("text/plain"), name + "");
            RequestBody Email = RequestBody.create(MediaType.parse("text/plain"), email + "");
            RequestBody Password = RequestBody.create(MediaType.parse("text/plain"), password + "");
            // The type is always the constant "3" for members created on this screen.
            RequestBody Type = RequestBody.create(MediaType.parse("text/plain"), "3");
            RequestBody Mobile = RequestBody.create(MediaType.parse("text/plain"), mobile + "");
            RequestBody Position = RequestBody.create(MediaType.parse("text/plain"), position + "");
            RequestBody Gender = RequestBody.create(MediaType.parse("text/plain"), gender + "");
            RequestBody Dob = RequestBody.create(MediaType.parse("text/plain"), dob + "");
            // The gym id from settings is sent both as a plain form part and, hashed with md5, as
            // its own argument.
            RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
            RequestBody Fee = RequestBody.create(MediaType.parse("text/plain"), fee + "");

            subscription = WebService.getInstance().getRouter().addTeam(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    gymId,
                    Name,
                    Email,
                    Password,
                    Type,
                    Mobile,
                    Position,
                    Gender,
                    Dob,
                    Fee,
                    body
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                @Override
                public void onCompleted() {
                    showProgress(false);
                }

                @Override
                public void onError(Throwable e) {
                    showProgress(false);
                    ErrorMessage errorMessage = Tools.errorMessage(e);
                    // On 503 the login and gym selection are cleared and the user goes back to the
                    // gym list, and this screen finishes. On 401 Tools.logout handles it. Any
                    // other error only shows its message.
                    if (errorMessage.getCode() == 503) {
                        settings.logout();
                        settings.setGymSelected(false);
                        settings.setCustomerLogin(false);

                        Intent intent = new Intent(TeamAddActivity.this, GymListActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (errorMessage.getCode() == 401) {
                        Tools.logout(TeamAddActivity.this);
                    } else snack(errorMessage.getMessage() + "");
                }

                @Override
                public void onNext(TokenResponse response) {
                    // When the server accepts, status becomes "true" and onBackPressed returns it
                    // and closes the screen. Otherwise the server's description is shown and the
                    // form stays filled in.
                    if (response.getError().isStatus()) {
                        status = "true";
                        onBackPressed();
                    } else snack(response.getError().getDesc() + "");
                }
            });
        }
    }

    /**
     * Shows or hides the progress indicator.
     */
    private void showProgress(final boolean show) {

        // The keyboard is only hidden when showing the indicator, so it is left alone when hiding
        // it.
        if (show) hideKeyboard(this, mFormView);

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A save still running when the screen pauses keeps its result; only a closed screen drops
        // it, so the progress and navigation callbacks never run on a destroyed screen.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the edit screen, nothing is uploaded here: the resized copy is kept in imagePath
        // and sent with the form on save. A cancelled pick keeps any earlier photo.
        if ((1 == requestCode) && (resultCode == RESULT_OK)) {
            myImage = data.getStringArrayListExtra(com.fxn.pix.Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            bitmap = Utility.getResizedBitmap(bitmap, 1000);
            mPhoto.setImageBitmap(bitmap);
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Always ends with RESULT_OK, so the caller learns whether a member was added only from the
     * "update" extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
