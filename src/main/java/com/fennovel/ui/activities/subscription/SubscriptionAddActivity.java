/*
 * A form for creating a subscription plan with a name, details, price, duration and photo. Tapping
 * the photo opens the Pix picker; onActivityResult resizes the chosen image, shows it and writes a
 * copy whose File becomes imagePath. add checks the fields and the photo, then sends everything as
 * one multipart request. When the server reports success, status is set to "true" and the activity
 * leaves; onBackPressed always returns status in the "update" extra with RESULT_OK.
 */
package com.fennovel.ui.activities.subscription;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;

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

@BindLayout(R.layout.activity_subscription_add)
public class SubscriptionAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;

    /**
     * Returned to the caller as the "update" extra; it becomes "true" only after the server
     * reports success.
     */
    String status = "false";
    Subscription subscription;
    Options optionsImage;
    /**
     * Paths chosen in the picker; emptied before each pick so the picker opens with nothing
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Stays null until a photo has been picked, and add refuses to submit while it is null.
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

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

        }


        Glide.with(SubscriptionAddActivity.this)
                .load(R.raw.loader2)
                .into(progress);

        title.setText(getString(R.string.addSubscription));

        // Request code 1 matches the check in onActivityResult, and a count of 1 limits the picker
        // to one image, which is why only index 0 is read later.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

    }

    @BindClick(R.id.updatePhoto2)
    private void updatePhoto2() {

        updatePhoto();

    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        myImage.clear();

        optionsImage.setPreSelectedUrls(myImage);

        Pix.start(SubscriptionAddActivity.this, optionsImage);

    }


    @Override

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // After any permission result, the picker is reopened only if the image permissions are
        // now granted; if they are denied, nothing else happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.areImagePermissionsGranted(this)) {

            updatePhoto();

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick has no RESULT_OK, so the earlier photo and imagePath stay unchanged.
        if ((1 == requestCode) && (resultCode == RESULT_OK)) {

            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            imagePath = new File(myImage.get(0));

            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            // The resized bitmap is both shown in the form and written out below.
            Bitmap photo = Utility.getResizedBitmap(bitmapDrawable.getBitmap(), 1000);

            mPhoto.setImageBitmap(photo);

            // imagePath is replaced by the file just written, so the upload sends this copy rather
            // than the picked original.
            imagePath = Utility.writeImage(photo, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

        }

    }

    @BindClick(R.id.add)
    private void add() {

        hideKeyboard(SubscriptionAddActivity.this, findViewById(R.id.login_form));

        // Without a network only the snackbar appears; the form is not validated.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {

            snackInternet();

        } else {

            // Reset errors.
            name.setError(null);
            details.setError(null);
            price.setError(null);
            duration.setError(null);

            // Store values at the time of the submit attempt.
            String userName = name.getText().toString();
            // userEmail holds the details text, password holds the price and conf holds the
            // duration.
            String userEmail = details.getText().toString();
            String password = price.getText().toString();
            String conf = duration.getText().toString();

            boolean cancel = false;
            View focusView = null;


            // Newlines in the details become break tags before sending, so "a\nb" is sent as
            // "a<br>b"; the details field itself is not required.
            userEmail = userEmail.replaceAll("\\n", "<br>");

            // Check the required fields.
            if (TextUtils.isEmpty(userName)) {

                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;

            }
            if (TextUtils.isEmpty(password)) {

                price.setError(getString(R.string.error_field_required));
                focusView = price;
                cancel = true;

            }
            if (TextUtils.isEmpty(conf)) {

                duration.setError(getString(R.string.error_field_required));
                focusView = duration;
                cancel = true;

            }

            if (imagePath == null) {

                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;

            }

            if (cancel) {

                // There was an error; focus the last field with an error.
                focusView.requestFocus();

            } else {

                progress.setVisibility(View.VISIBLE);

                // The photo file goes in a part named "photo", and each text value is sent as a
                // separate text/plain part.
                RequestBody IMAGE = RequestBody.create(MediaType.parse("image/*"), imagePath);

                MultipartBody.Part IMAGE2 = MultipartBody.Part.createFormData("photo", imagePath.getName(), IMAGE);

                // Concatenating with an empty string turns the gym id into the text that is sent.
                RequestBody ID_GYM = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody NAME = RequestBody.create(MediaType.parse("text/plain"), "" + userName);
                RequestBody DETAILS = RequestBody.create(MediaType.parse("text/plain"), "" + userEmail);
                RequestBody PRICE = RequestBody.create(MediaType.parse("text/plain"), "" + password);
                RequestBody DURATION = RequestBody.create(MediaType.parse("text/plain"), "" + conf);

                // Like the list screen, the upload runs on a new thread and its callbacks arrive
                // on the main thread.
                subscription = WebService.getInstance()

                        .getRouter()

                        .addSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                                ID_GYM, NAME, PRICE, DETAILS, DURATION, IMAGE2)

                        .subscribeOn(Schedulers.newThread())

                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the loader is hidden; the form keeps its values
                                // so the user can try again.
                                progress.setVisibility(View.GONE);


                            }

                            @Override
                            public void onNext(TokenResponse tasksResponse) {
                                progress.setVisibility(View.GONE);

                                // The status flag of the response's error object marks success,
                                // and status is set before onBackPressed so the caller receives
                                // "true".
                                if (tasksResponse.getError().isStatus()) {

                                    status = "true";

                                    snack(getResources().getString(R.string.planAdded));

                                    onBackPressed();

                                } else {

                                    // When the server rejects the plan, its description is shown
                                    // and the form stays open.
                                    snack(tasksResponse.getError().getDesc());
                                }

                            }
                        });

            }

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

        switch (item.getItemId()) {

            case android.R.id.home:

                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back, the up arrow and a successful save all end here; RESULT_OK is sent even when nothing
     * was added, so the caller must read the "update" extra to tell the cases apart.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();

    }


}
