/*
 * Edits an existing subscription plan passed in as a parcelable extra, filling the form from it
 * and saving changes to the server in two separate ways. Picking a photo through the Pix picker
 * uploads it at once in a multipart request. Pressing the update button instead checks name, price
 * and duration and sends the text fields. Both requests set the shared status flag to "true" on
 * success, and onBackPressed hands that flag back to the caller under the "update" extra. Both
 * requests take the plan id from the subscriptions field, so that field must be set before either
 * is built.
 */
package com.fennovel.ui.activities.subscription;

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

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Subscriptions;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.TextTransformer;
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

/**
 * The layout is shared with the add screen; initialization relabels its title and button text for
 * editing.
 */
@BindLayout(R.layout.activity_subscription_add)
public class SubscriptionEditActivity extends AppActivity {

    /**
     * The plan being edited, read from the "subscriptions" extra; its id goes into both requests,
     * and its image path is used again to restore the photo after a failed upload.
     */
    Subscriptions subscriptions;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.customer_progress)
    ImageView customer_progress;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.price)
    EditText price;

    @BindView(R.id.duration)
    EditText duration;

    @BindView(R.id.details)
    EditText details;

    /**
     * Handle of the latest request; each new image or field request replaces it.
     */
    Subscription subscription;

    /**
     * Held as text because it is returned as a string extra; it becomes "true" after any
     * successful photo upload or field update and is never reset to "false".
     */
    String status = "false";

    /**
     * Paths returned by the picker; emptied before each pick so no earlier photo is preselected,
     * and replaced by the result list in onActivityResult.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Points first at the picked file, then at the resized copy written by Utility.writeImage,
     * which is the file that gets uploaded.
     */
    File imagePath = null;
    Options optionsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialization touches the toolbar and fields.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both indicators play the same animated loader: progress for the field update and
        // customer_progress for the photo.
        Glide.with(this).load(R.raw.loader2).into(progress);
        Glide.with(this).load(R.raw.loader2).into(customer_progress);

        title.setText(getResources().getString(R.string.editSubscription));
        add.setText(getResources().getString(R.string.update));

        // Request code 1 is the code onActivityResult checks, count 1 limits a pick to one image,
        // and the path is where the resized copy is written later.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

        Intent intent = getIntent();
        // Without this extra the fields stay blank.
        subscriptions = intent.getParcelableExtra("subscriptions");
        if (subscriptions != null) {
            updateSubscriptions();
        }
    }

    /**
     * Price and duration are joined to "" to turn them into text, and the description is stored as
     * HTML, so fromHtml turns the <br> tags written by add() back into line breaks.
     */
    private void updateSubscriptions() {

        if (subscriptions != null) {
            name.setText(subscriptions.getName() != null ? subscriptions.getName() : "");
            price.setText(subscriptions.getPrice() != null ? subscriptions.getPrice() + "" : "");
            details.setText(subscriptions.getDesc() != null ? TextTransformer.fromHtml(subscriptions.getDesc()) : "");
            duration.setText(subscriptions.getDuration() != null ? subscriptions.getDuration() + "" : "");

            if (subscriptions.getImage() != null && !subscriptions.getImage().isEmpty()) {
                customer_progress.setVisibility(View.VISIBLE);
                // Both the network and memory caches are bypassed, so a photo just replaced on the
                // server at the same path is fetched again instead of shown from cache.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + subscriptions.getImage())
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
                                // A failed load shows the default placeholder picture.
                                mPhoto.setImageResource(R.drawable.personalpic);
                            }
                        });
            } else mPhoto.setImageResource(R.drawable.personalpic);
        }
    }

    /**
     * Tapping either the photo or the circle view opens the same picker.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.circleView)
    private void updatePhoto() {
        // Clearing the list stops the last pick from being preselected.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After any permission result, the picker is reopened only once image permissions are
        // reported as granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the photo and
        // imagePath as they were.
        if ((1 == requestCode) && (resultCode == RESULT_OK)) {
            myImage = data.getStringArrayListExtra(com.fxn.pix.Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            // The picked file is decoded, scaled with getResizedBitmap at 1000 and shown at once.
            // It is then written back out with the options' path and quality, and that new file is
            // what gets uploaded.
            Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            bitmap = Utility.getResizedBitmap(bitmap, 1000);
            mPhoto.setImageBitmap(bitmap);
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

            // The upload runs right after picking, separate from the update button, so a new photo
            // is saved even if the user never presses update.
            changeProfileImage(imagePath);
        }
    }

    /**
     * Sends the photo as a multipart "photo" part, with the plan id and gym id as text parts. The
     * bearer token and an md5 of the gym id go in as separate arguments.
     */
    private void changeProfileImage(File imagePath) {

        customer_progress.setVisibility(View.VISIBLE);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        RequestBody SubscriptionId = RequestBody.create(MediaType.parse("text/plain"), subscriptions.getId() + "");
        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");

        subscription = WebService.getInstance().getRouter().editSubscriptionImage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                gymId,
                SubscriptionId,
                body
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                customer_progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                customer_progress.setVisibility(View.GONE);
                // The saved photo is put back, since the picked one was not stored.
                if (subscriptions.getImage() != null && !subscriptions.getImage().isEmpty())
                    Picasso.with(SubscriptionEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + subscriptions.getImage()).error(R.drawable.personalpic).into(mPhoto);
                else mPhoto.setImageResource(R.drawable.personalpic);
                snack(Tools.errorMessage(e).getMessage() + "");
            }

            @Override
            public void onNext(TokenResponse response) {
                customer_progress.setVisibility(View.GONE);
                // Status is set even if the text fields are never saved, so leaving the screen
                // still tells the caller something changed.
                status = "true";

            }
        });
    }

    @BindClick(R.id.add)
    private void add() {

        // The keyboard is hidden first so it does not cover the snackbar or error hints.
        hideKeyboard(this, findViewById(R.id.login_form));

        // When offline, nothing is checked or sent; only the connection snackbar appears.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }

        // Old error hints are cleared so only the problems from this press are shown.
        name.setError(null);
        details.setError(null);
        price.setError(null);
        duration.setError(null);

        String n = name.getText().toString();
        String d = details.getText().toString();
        String p = price.getText().toString();
        String t = duration.getText().toString();

        // Line breaks are stored as HTML, for example "Pool\nSauna" is sent as "Pool<br>Sauna".
        d = d.replaceAll("\\n", "<br>");

        View focusView = null;
        boolean cancel = false;

        // Details may be empty. The checks run in order and each one overwrites focusView, so if
        // name and duration are both empty, both get errors and duration gets the focus.
        if (n.isEmpty()) {
            name.setError(getString(R.string.error_field_required));
            focusView = name;
            cancel = true;
        }
        if (p.isEmpty()) {
            price.setError(getString(R.string.error_field_required));
            focusView = price;
            cancel = true;
        }
        if (t.isEmpty()) {
            duration.setError(getString(R.string.error_field_required));
            focusView = duration;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            progress.setVisibility(View.VISIBLE);

            RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
            RequestBody subscriptionId = RequestBody.create(MediaType.parse("text/plain"), subscriptions.getId() + "");
            RequestBody subscriptionName = RequestBody.create(MediaType.parse("text/plain"), n + "");
            RequestBody subscriptionDesc = RequestBody.create(MediaType.parse("text/plain"), d + "");
            RequestBody subscriptionPrice = RequestBody.create(MediaType.parse("text/plain"), p + "");
            RequestBody subscriptionDuration = RequestBody.create(MediaType.parse("text/plain"), t + "");

            subscription = WebService.getInstance().getRouter().editSubscription(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    gymId,
                    subscriptionId,
                    subscriptionName,
                    subscriptionPrice,
                    subscriptionDesc,
                    subscriptionDuration
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                @Override
                public void onCompleted() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onNext(TokenResponse response) {
                    progress.setVisibility(View.GONE);
                    // isStatus() being true means the update was accepted: status is set and the
                    // screen closes. Otherwise the server's description is shown and the form
                    // stays open.
                    if (response.getError().isStatus()) {
                        status = "true";
                        snack(getResources().getString(R.string.planUpdated));
                        onBackPressed();
                    } else snack(response.getError().getDesc());
                }
            });
        }
    }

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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Always ends with RESULT_OK and the "update" extra, so the caller has to read the extra, not
     * the result code, to learn whether anything changed. The toolbar home button and a successful
     * update both come through here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
