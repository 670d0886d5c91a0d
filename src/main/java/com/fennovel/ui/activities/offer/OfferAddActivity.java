/*
 * An admin fills in an offer, picks its expiry date from a date dialog and its photo through
 * ImageUtils. Once the title and photo are present, addOffer posts everything as one multipart
 * request. onActivityResult keeps the picked photo in imagePath, and the status field records
 * whether the server accepted the offer. Back, the toolbar's up arrow and a successful save all
 * end in onBackPressed, which reports status to the caller.
 */
package com.fennovel.ui.activities.offer;

import static com.fennovel.api.service.WebService.text;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.PermissionUtils;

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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An admin adds an offer: title, details, link, expiry date and image, sent together to
 * offers/create. Returns "update" = "true" once the offer is added, like OfferEditActivity.
 */
@BindLayout(R.layout.activity_offer_add)
public class OfferAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.offerTitle)
    EditText offerTitle;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.url)
    EditText url;
    @BindView(R.id.selectExpireDate)
    EditText selectExpireDate;
    @BindView(R.id.videoView_lay)
    View videoView_lay;

    /**
     * Starts at today and keeps the last picked date, so reopening the picker shows that date.
     */
    Calendar myCalendar = Calendar.getInstance();
    Options optionsImage;
    /**
     * Null until a picture is picked; addOffer refuses to send without one.
     */
    File imagePath = null;
    Subscription subscription;
    /**
     * Becomes "true" only after a successful add; the caller receives it as the "update" extra.
     */
    String status = "false";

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
        videoView_lay.setVisibility(View.GONE);
        // The date field cannot take focus, so a tap opens the picker instead of the keyboard, and
        // the date can only be set there.
        selectExpireDate.setFocusable(false);
        selectExpireDate.setClickable(true);
        optionsImage = ImageUtils.pickerOptions(1);
    }

    @BindClick(R.id.selectExpireDate)
    void selectExpireDate() {
        new DatePickerDialog(this, R.style.datepicker, (view, year, month, day) -> {
            // DatePickerDialog and Calendar both count months from 0, so the values go in
            // unchanged.
            myCalendar.set(year, month, day);
            // Sent as yyyy-MM-dd, as OfferEditActivity sends it.
            selectExpireDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime()));
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @BindClick({R.id.customer_photo, R.id.edit})
    private void updatePhoto() {
        // Each tap on the photo or the edit control opens the picker with the same options.
        ImageUtils.pick(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whichever permission request ended, the picker opens again once image permissions are
        // granted, so the user need not tap a second time.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK replaces the photo, so a cancelled pick keeps the
        // earlier one; pickerOptions was built with the same 1.
        if (1 == requestCode && resultCode == RESULT_OK) {
            imagePath = ImageUtils.picked(this, data, optionsImage, mPhoto);
        }
    }

    @BindClick(R.id.add)
    private void addOffer() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        offerTitle.setError(null);
        String name = offerTitle.getText().toString();
        // Only an empty title is refused; the details, link and expiry date may be left blank and
        // are sent as they are.
        if (name.isEmpty()) {
            offerTitle.setError(getString(R.string.error_field_required));
            offerTitle.requestFocus();
            return;
        }
        // Checked after the title, so a missing title is reported first.
        if (imagePath == null) {
            snack(getString(R.string.invalidImage));
            return;
        }
        progress.setVisibility(View.VISIBLE);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(),
                RequestBody.create(MediaType.parse("image/*"), imagePath));
        // Newlines become <br>: the description is stored as HTML.
        String desc = details.getText().toString().replaceAll("\\n", "<br>");
        // The gym id goes hashed and as a text part, then the fixed value "1", then the typed
        // values in the order shown.
        subscription = WebService.getInstance().getRouter().addOffer(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                text("" + settings.getGymSetting().getId()),
                text("1"),
                text(name),
                text(desc),
                text(selectExpireDate.getText().toString()),
                text(url.getText().toString()),
                photo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(OfferAddActivity.this, () -> progress.setVisibility(View.GONE)) {
                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            status = "true";
                            snack(getString(R.string.offerAdded));
                            // On success the screen closes through onBackPressed, so the "true"
                            // status reaches the caller.
                            onBackPressed();
                        } else {
                            // A refusal keeps the form and shows the server's description.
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
        // Always RESULT_OK, even when nothing was added, so the caller must read "update" to know
        // whether to reload.
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        finish();
    }
}
