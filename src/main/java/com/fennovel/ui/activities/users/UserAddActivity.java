/*
 * A form where an admin creates a member, an admin or a reception user. It collects the text
 * fields, a birth date from a date picker, a gender from the sliding switch, and an optional
 * photo. The role radio group sets roleId and shows the member id field only for members. add
 * validates the fields, then sends either addUser or addAdmin according to roleId. Every exit goes
 * through onBackPressed, which returns RESULT_OK with status as the "update" extra, so the caller
 * can tell whether anything was created.
 */
package com.fennovel.ui.activities.users;

import static com.fennovel.api.service.WebService.text;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.PermissionUtils;
import com.fennovel.utilities.slidingswitch.SlideListener;
import com.fennovel.utilities.slidingswitch.SlidingSwitch;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An admin adds a member (role 1, with a member id), a reception user (role 4) or an admin (role
 * 2) through register, with an optional photo. Returns "update" = "true" once the user is added.
 */
@BindLayout(R.layout.activity_user_add)
public class UserAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.firstname)
    EditText mFirstName;
    @BindView(R.id.email)
    EditText mEmailView;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.member_id)
    EditText mMemberId;
    @BindView(R.id.member_id_lay)
    View member_id_lay;
    @BindView(R.id.mPasswordView)
    EditText mPasswordView;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.birth_date)
    EditText mBirthdate;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.sliding_switch)
    SlidingSwitch sliding_switch;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /** 1 member, 2 admin, 4 reception. */
    int roleId = 1;
    /** 1 is the switch's first option, 2 the second. */
    int gender = 1;
    /**
     * Becomes "true" only after a successful add, and is returned as "update" on every exit.
     */
    String status = "false";
    /**
     * Starts at today; it keeps the picked date, so reopening the picker starts from that date.
     */
    Calendar myCalendar = Calendar.getInstance();
    Options optionsImage;
    File imagePath = null;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.addNew));
        Glide.with(this).load(R.raw.loader2).into(progress);
        progress.setVisibility(View.GONE);
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        mBirthdate.setFocusable(false);
        // Starts on the member option to match the initial roleId of 1.
        radio.check(R.id.radio_user);
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            // The admin radio gives 2, reception gives 4, and any other checked id gives 1.
            roleId = checkedId == R.id.radio_admin ? 2 : checkedId == R.id.radio_reception ? 4 : 1;
            // Only members carry a member id (their card's number).
            member_id_lay.setVisibility(roleId == 1 ? View.VISIBLE : View.GONE);
        });
        // Passes true for any app language other than "en".
        sliding_switch.setRight(!language.equals("en"));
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
        optionsImage = ImageUtils.pickerOptions(1);
    }

    @BindClick(R.id.birth_date)
    private void birth_date() {
        // The picker's month is zero-based, as Calendar's is. Locale.US keeps ASCII digits, so
        // picking 7 March 1990 writes "1990-03-07".
        new DatePickerDialog(this, R.style.datepicker, (view, year, month, day) -> {
            myCalendar.set(year, month, day);
            mBirthdate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime()));
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        ImageUtils.pick(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the pick after a permission prompt, but only if the image permissions are now
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored, so a cancelled pick keeps any photo chosen earlier.
        if (1 == requestCode && resultCode == RESULT_OK) {
            imagePath = ImageUtils.picked(this, data, optionsImage, mPhoto);
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        String name = mFirstName.getText().toString();
        String email = mEmailView.getText().toString();
        String username = mUserName.getText().toString();
        String memberId = mMemberId.getText().toString();
        String password = mPasswordView.getText().toString();
        String mobile = mPhone.getText().toString();
        View focusView = null;
        // The checks run bottom to top, so focus ends on the topmost invalid field, while each
        // invalid field still shows its error.
        if (!Validator.isValidMobile(mobile)) {
            mPhone.setError(getString(R.string.error_invalid_phone));
            focusView = mPhone;
        }
        if (!Validator.isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
        }
        // A member id is required only when adding a member.
        if (roleId == 1 && memberId.isEmpty()) {
            mMemberId.setError(getString(R.string.error_field_required));
            focusView = mMemberId;
        }
        if (username.isEmpty()) {
            mUserName.setError(getString(R.string.error_field_required));
            focusView = mUserName;
        }
        if (!Validator.isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
        }
        if (name.isEmpty()) {
            mFirstName.setError(getString(R.string.error_invalid_name));
            focusView = mFirstName;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // The photo is optional; with no image, null is passed as the photo part.
        MultipartBody.Part photo = imagePath == null ? null : MultipartBody.Part.createFormData("photo",
                imagePath.getName(), RequestBody.create(MediaType.parse("image/*"), imagePath));
        String token = settings.getCustomerTokenBearer();
        String secret = Tools.md5(settings.getGymSetting().getId());
        RequestBody gymId = text("" + settings.getGymSetting().getId());
        // Removes every '+' from the phone number, so "+4912345" is sent as "4912345".
        mobile = mobile.replace("+", "");
        // Members go to addUser with their member id and a fixed role "1". Admins and reception
        // users go to addAdmin with roleId and no member id. Both calls send gender as "1" or "2"
        // and the birth date text, which may be empty.
        Observable<TokenResponse> request = roleId == 1
                ? WebService.getInstance().getRouter().addUser(token, secret, gymId, text(name), text(email), text(username),
                text(memberId), text(password), text("1"), text(mobile), text("" + gender), text(mBirthdate.getText().toString()), photo)
                : WebService.getInstance().getRouter().addAdmin(token, secret, gymId, text(name), text(email), text(username),
                text(password), text("" + roleId), text(mobile), text("" + gender), text(mBirthdate.getText().toString()), photo);
        subscription = request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(UserAddActivity.this, () -> progress.setVisibility(View.GONE)) {
                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            // Set before onBackPressed so the returned result carries "update" =
                            // "true".
                            status = "true";
                            toast(getString(R.string.itemAdded));
                            // Closes through onBackPressed so the result is set by the same path
                            // as a manual exit.
                            onBackPressed();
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

    @Override
    public void onBackPressed() {
        // Cancels a pending upload when leaving early.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // RESULT_OK is returned even when nothing was added; the caller decides by the "update"
        // value.
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        finish();
    }
}
