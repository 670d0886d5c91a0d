/*
 * Edits one existing recharge plan passed in the intent extra "recharge": its name, price and
 * points fill the form, and its image is loaded from the server with caching turned off. Tapping
 * the photo opens the Pix picker with request code 1. The picked image is resized, written again,
 * shown, and uploaded at once through editRechargeImage, whether or not the form is ever
 * submitted. The update button checks the fields and sends them through editRecharge. Both
 * requests can set the shared status field to "true", and onBackPressed hands that value back to
 * the caller under "update".
 */
package com.fennovel.ui.activities.recharge;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Recharge;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_recharge_add)
public class RechargeEditActivity extends AppActivity {
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;
    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Holds the most recent request; a photo upload or a form submit each replace it.
     */
    Subscription subscription;
    /**
     * Kept as the text "false" or "true" because onBackPressed sends it back as a string extra.
     */
    String status = "false";
    /**
     * Null when the intent carries no "recharge" extra; in that case the form stays blank, but the
     * upload and submit paths still read its id.
     */
    Recharge recharge;

    /**
     * Paths returned by the picker; with a count of 1, only index 0 is used.
     */
    ArrayList<String> myImage = new ArrayList<>();
    Options optionsImage;
    /**
     * First the file the user picked, then the file rewritten by writeImage; only the rewritten
     * file is uploaded.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Both progress views play the same animated loader; later code only switches their
        // visibility.
        Glide.with(RechargeEditActivity.this).load(R.raw.loader2).into(progress);
        Glide.with(RechargeEditActivity.this).load(R.raw.loader2).into(customer_progress);

        // The bound layout is activity_recharge_add, so the heading and button text are set here
        // to read as edit and update.
        title.setText(getResources().getString(R.string.editWallet));
        add.setText(getResources().getString(R.string.update));

        // Request code 1 must match the check in onActivityResult, and the count of 1 is why the
        // result is read at index 0. The "/fennovel" path is used again as the target folder for
        // writeImage.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        recharge = getIntent().getParcelableExtra("recharge");
        if (recharge != null) {
            updateSubscriptions();
        }
    }

    private void updateSubscriptions() {
        if (recharge != null) {
            // Null fields become empty text so setText never gets null; the price is turned into
            // text by joining it to an empty string.
            name.setText(recharge.getName() != null ? recharge.getName() : "");
            price.setText(recharge.getPrice() != null ? "" + recharge.getPrice() : "");
            points.setText(recharge.getPoints() != null ? recharge.getPoints() : "");
            if (recharge.getImage() != null && (!recharge.getImage().isEmpty())) {
                customer_progress.setVisibility(View.VISIBLE);
                // Network and memory caching are both off, so an image replaced under the same
                // name is fetched fresh. The spinner hides on either outcome, and a failed load
                // falls back to the card-holder drawable.
                Picasso.with(this).
                        load(Constants.APP_BASE_IMAGE_URL + recharge.getImage()).
                        networkPolicy(NetworkPolicy.NO_CACHE).
                        memoryPolicy(MemoryPolicy.NO_CACHE).
                        into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                customer_progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                customer_progress.setVisibility(View.GONE);
                                mPhoto.setImageResource(R.drawable.ic_card_holder);
                            }
                        });
            } else {
                mPhoto.setImageResource(R.drawable.ic_card_holder);
            }
        }
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {
        // Both the photo and the separate update-photo view open the same picker.
        updatePhoto();
    }

    @BindClick(R.id.update_test_photo)
    private void updatePhoto() {
        // onActivityResult replaces myImage with a new list, so the cleared list is handed to the
        // options again; otherwise the picker would still hold the old reference.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs on every permission result whatever the request code, and reopens the picker only
        // once the image permissions are granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the photo and the server image
        // unchanged.
        if ((1 == requestCode) && (resultCode == RESULT_OK)) {
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            Bitmap bitmap = drawable.getBitmap();
            // Decodes the picked file, resizes it through the picker library's utility with size
            // 1000, and shows the resized bitmap right away, before the upload finishes.
            Bitmap compress = Utility.getResizedBitmap(bitmap, 1000);
            mPhoto.setImageBitmap(compress);
            // The resized bitmap is written to the options' path with the options' quality, width
            // and height; the returned file replaces imagePath and is what gets uploaded.
            imagePath = Utility.writeImage(compress, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
            changeProfileImage(imagePath);
        }
    }

    private void changeProfileImage(File imagePath) {
        customer_progress.setVisibility(View.VISIBLE);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        // The image goes in the multipart field "photo" under its file name, with the recharge id
        // and gym id as plain-text parts. The header carries the bearer token and an md5 of the
        // gym id.
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + recharge.getId());
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        // The network call runs on a new thread, and its callbacks come back on the main thread
        // because they change views.
        subscription = WebService.getInstance().getRouter().editRechargeImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, id, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        customer_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the spinner, put back the saved photo and show a message;
                        // status stays as it was.
                        customer_progress.setVisibility(View.GONE);
                        if (recharge.getImage() != null && (!recharge.getImage().isEmpty())) {
                            Picasso.with(RechargeEditActivity.this).
                                    load(Constants.APP_BASE_IMAGE_URL + recharge.getImage()).
                                    networkPolicy(NetworkPolicy.NO_CACHE).
                                    memoryPolicy(MemoryPolicy.NO_CACHE).
                                    error(R.drawable.ic_card_holder).
                                    into(mPhoto);
                        } else {
                            mPhoto.setImageResource(R.drawable.ic_card_holder);
                        }
                        if (!Tools.isNetworkAvailable(getApplicationContext())) {
                            snackInternet();
                        } else {
                            snack("" + Tools.errorMessage(e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        customer_progress.setVisibility(View.GONE);
                        // A response counts as success here without checking its error flag,
                        // unlike the form submit.
                        status = "true";
                    }

                });
    }

    @BindClick(R.id.add)
    private void add() {
        // The keyboard is hidden before anything else so the snackbar or field errors are not
        // covered.
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, nothing is checked or sent; only the no-internet snackbar appears.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            name.setError(null);
            points.setError(null);
            // Store values at the time of the submit.
            String mName = name.getText().toString();
            String mPoints = points.getText().toString();
            String mPrice = price.getText().toString();

            boolean cancel = false;
            View focusView = null;


            // Name and price are required.
            if (mName.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (mPrice.isEmpty()) {
                price.setError(getString(R.string.error_field_required));
                focusView = price;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the field with an error.
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);
                // These local RequestBody names hide the EditText fields of the same names inside
                // this block; the text was copied into mName, mPoints and mPrice before this.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + recharge.getId());
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "" + mName);
                RequestBody points = RequestBody.create(MediaType.parse("text/plain"), "" + mPoints);
                RequestBody price = RequestBody.create(MediaType.parse("text/plain"), "" + mPrice);
                // The arguments go in this order: auth header, hashed gym id, gym id, recharge id,
                // name, price, points.
                subscription = WebService.getInstance().getRouter().editRecharge(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, id, name, price, points)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the loader; status is unchanged and
                                // the screen stays open.
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress.setVisibility(View.GONE);
                                // When isStatus is true, status is marked and the screen closes
                                // through onBackPressed so the caller gets "true". Otherwise the
                                // server's description is shown and the user can try again.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.planUpdated));
                                    onBackPressed();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
                                }
                            }
                        });


            }
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so the "update" result is always set.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK; the caller must read "update" to learn whether anything
        // was saved. finish is called directly instead of the superclass handler.
        Intent starterIntent = new Intent();
        starterIntent.putExtra("update", status);
        setResult(RESULT_OK, starterIntent);
        finish();
    }
}
