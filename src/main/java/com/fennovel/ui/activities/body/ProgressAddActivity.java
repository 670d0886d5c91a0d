/*
 * Records a new body-progress entry: the user enters height and weight, can attach one photo, and
 * the screen works out a BMI value and category and uploads everything as one multipart request.
 * Tapping the photo or the pick button opens the Pix picker with request code 1. The chosen image
 * comes back in onActivityResult, where it is resized, shown, and rewritten to the file held in
 * imagePath. add() reads that file together with the two text fields. When the server reports
 * success, status becomes "true" and onBackPressed sends it back to the caller in the "update"
 * extra.
 */
package com.fennovel.ui.activities.body;

import android.app.Activity;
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

@BindLayout(R.layout.activity_body_progress_add)
public class ProgressAddActivity extends AppActivity {

    ///////////////////////////////////////////views///////////////////////////////////
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;

    Subscription subscription;

    /**
     * Sent back to the caller as the "update" extra. It stays "false" unless a server response
     * reports success, and the caller reloads its list only when it sees "true".
     */
    String status = "false";

    @BindView(R.id.Height_et)
    EditText Height_et;
    @BindView(R.id.Weight_et)
    EditText Weight_et;


    /**
     * Image paths returned by the picker. The list is cleared before each launch, so the picker
     * never opens with anything preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Stays null until an image has been picked and rewritten; while it is null, add() sends no
     * photo part.
     */
    File imagePath = null;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Built once in initialization. Its request code 1 must match the case in onActivityResult,
     * and its path, quality and size are reused when the picked image is rewritten.
     */
    Options optionsImage;

    ////////////////////////////////////////on create//////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because initialization uses the @BindView
        // fields that this call fills.
        Spork.bind(this);
        initialization();
    }


    ///////////////////////////////////////////////////////initialization////////////////////////////////////////
    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.addNewProgress));
        // Loads the animated loader into the progress view, which add() shows during the upload.
        // The picker options below allow a single image with the back camera and portrait
        // orientation.
        Glide.with(this).load(R.raw.loader2).into(progress);

        //update photo
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    @BindClick(R.id.pickImages)
    private void updatePhoto2() {
        // Gives the pick button the same flow as tapping the photo.
        updatePhoto();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        // The picker's result arrives in onActivityResult under request code 1.
        Pix.start(this, optionsImage);
    }

    //////////////////////////////////////////PERMISSION///////////////////////////////
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relaunches the picker once image permissions are granted, whatever requestCode the
        // callback carries.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

/////////////////////////////////////////ON ACTIVITY RESULT//////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
            {
                if (Activity.RESULT_OK == resultCode) {
                    // The picker is limited to one image, so only the first returned path is used.
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    imagePath = new File(myImage.get(0));

                    BitmapDrawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                    Bitmap bitmap = Utility.getResizedBitmap(d.getBitmap(), 1000);
                    mPhoto.setImageBitmap(bitmap);
                    // Replaces imagePath with the file written from the resized bitmap, so the
                    // upload sends that rewritten copy rather than the original.
                    imagePath = Utility.writeImage(bitmap,
                            optionsImage.getPath(),
                            optionsImage.getImageQuality(),
                            optionsImage.getWidth(),
                            optionsImage.getHeight());
                }
                break;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    @BindClick(R.id.add)
    private void add() {
        // The network check comes first; when offline only a snackbar is shown and the fields are
        // not validated.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            // Reset errors.
            Weight_et.setError(null);
            Height_et.setError(null);

            // Store values at the time of the add attempt.
            String weight = Weight_et.getText().toString();
            String height = Height_et.getText().toString();
            View focusView = null;
            boolean cancel = false;

            // Both fields are checked before deciding, so both can show errors at once. Height is
            // checked last, so it takes focus when both are empty.
            if (weight.isEmpty()) {
                Weight_et.setError(getString(R.string.error_field_required));
                focusView = Weight_et;
                cancel = true;
            }

            if (height.isEmpty()) {
                Height_et.setError(getString(R.string.error_field_required));
                focusView = Height_et;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                double h;
                double weightValue;
                // Text that does not parse gets the same "required" message and returns before any
                // request is built.
                try {
                    h = Double.parseDouble(height);
                } catch (NumberFormatException e) {
                    Height_et.setError(getString(R.string.error_field_required));
                    Height_et.requestFocus();
                    return;
                }
                try {
                    weightValue = Double.parseDouble(weight);
                } catch (NumberFormatException e) {
                    Weight_et.setError(getString(R.string.error_field_required));
                    Weight_et.requestFocus();
                    return;
                }
                // Treats height as centimetres: squaring it and dividing by 10000 gives square
                // metres. For example, 180 gives 32400 / 10000 = 3.24, and a weight of 81 then
                // gives a BMI of 25.0.
                h = (h * h) / 10000;
                // A height of 0 makes h zero. The BMI is then Infinity, which falls in the last
                // band, or NaN when the weight is also 0; NaN matches no band and leaves
                // bmi_status empty.
                double bmi = weightValue / h;
                String bmi_status = "";
                // The bands are BMI ≤ 19, 19 to 25, 25 to 30, and above 30, with each upper bound
                // inclusive. The worked value 25.0 therefore maps to BMI2.
                if (bmi <= 19) {
                    bmi_status = getResources().getString(R.string.BMI1);
                } else if (bmi <= 25) {
                    bmi_status = getResources().getString(R.string.BMI2);
                } else if (bmi <= 30) {
                    bmi_status = getResources().getString(R.string.BMI3);
                } else if (bmi > 30) {
                    bmi_status = getResources().getString(R.string.BMI4);
                }

                progress.setVisibility(View.VISIBLE);

                MultipartBody.Part body = null;
                // The photo part is added only after a picked image has been rewritten; otherwise
                // null is passed for it.
                if (imagePath != null) {
                    RequestBody file = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), file);
                }

                // Each field is sent as a text/plain part. Weight and height go up exactly as
                // typed, not as the parsed numbers.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody customer_id = RequestBody.create(MediaType.parse("text/plain"), Tools.getID(ProgressAddActivity.this) + "");
                RequestBody w = RequestBody.create(MediaType.parse("text/plain"), weight + "");
                RequestBody hR = RequestBody.create(MediaType.parse("text/plain"), height + "");
                // The BMI is rounded to one decimal place; for example, 24.96 is sent as "25.0".
                RequestBody bmiR = RequestBody.create(MediaType.parse("text/plain"), String.format("%.1f", bmi) + "");
                RequestBody bmi_statusR = RequestBody.create(MediaType.parse("text/plain"), bmi_status + "");

                // The request runs on a new thread and its callbacks run on the main thread, so
                // they can update views directly.
                subscription = WebService.getInstance().getRouter()
                        .addProgress(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                gym_id,
                                customer_id,
                                hR,
                                w,
                                bmiR,
                                bmi_statusR,
                                body
                        )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the loader and shows no message.
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);
                                // The flag is set before onBackPressed runs, so the returned
                                // "update" extra already carries "true".
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.shapeAdded));
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    //////////////////////////////////////////on resume///////////////////
    @Override
    protected void onResume() {
        super.onResume();
    }

    //////////////////////////////////on destroy/////////////////////
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //////////////////////////////////on pause//////////////////////////////
    @Override
    protected void onPause() {
        super.onPause();
    }

    ////////////////////////////////////////action bar listener/////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow also goes through onBackPressed, so the caller receives the
        // status extra either way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /////////////////////back button///////////
    @Override
    public void onBackPressed() {

        // The result is always RESULT_OK, so the caller tells a saved entry from a plain exit only
        // by the "update" value.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
