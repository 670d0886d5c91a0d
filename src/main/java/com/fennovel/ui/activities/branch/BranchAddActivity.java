/*
 * Collects a new branch's name, phone, address, map location and one photo, and uploads them to
 * the server as a multipart request. The photo comes from the Pix picker (request code 1) and the
 * coordinates from MapActivity (request code 1010); both arrive in onActivityResult and are kept
 * in fields until addBranch sends them. addBranch checks the fields first, opens the picker if no
 * photo is set yet, and only then sends the request. A successful response sets status to "true"
 * and closes the screen through onBackPressed, which hands status back to the caller in the
 * "update" extra.
 */
package com.fennovel.ui.activities.branch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.fennovel.ui.activities.MapActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.GPS_Tracker;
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

@BindLayout(R.layout.activity_branch_add)
public class BranchAddActivity extends AppActivity {


    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.parentLay)
    ScrollView parentLay;

    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.title)
    TextView title;

    /**
     * Picker settings built once in initialization; its request code 1 is the value
     * onActivityResult matches, and its path and quality are reused there when the chosen photo is
     * written back out.
     */
    Options optionsImage;
    /**
     * Set only from the map result; if no location is picked both stay 0.0 and are sent as the
     * text "0.0".
     */
    double lat, lng;
    /**
     * Returned to the caller as the "update" extra; it becomes "true" only in onNext, so backing
     * out or a failed upload reports "false".
     */
    String status = "false";

    /**
     * Holds the upload so onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Paths from the last pick; index 0 is the single image the picker is limited to by
     * setCount(1).
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Set only after Pix returns an image; while it is null, addBranch opens the picker instead
     * of sending.
     */
    File imagePath = null;
    boolean done = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.addBranch));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Loads the raw loader animation into the spinner that showProgress shows and hides.
        Glide.with(this).load(R.raw.loader2).into(progress);

        // Request code 1 here must match the check in onActivityResult, or the picked image is
        // ignored.
        optionsImage = Options.init()
                .setRequestCode(1)                                           //Request code for activity results
                .setCount(1)                                                 //Number of images to restict selection count
                .setFrontfacing(false)                                       //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                                  //Image Quality
                .setPreSelectedUrls(myImage)                      //Pre selected Image Urls
                .setScreenOrientation(1)  //Orientation
                .setPath("/fennovel");
    }


    @BindClick(R.id.edit)
    private void edit() {
        // The edit button and the photo button open the same picker.
        updatePhoto();
    }

    @BindClick(R.id.updatePhoto)
    private void updatePhoto() {
        // Clearing the list and handing it back makes the picker open with nothing pre-selected,
        // so a new pick replaces the old one.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @BindClick(R.id.location_ll)
    private void location() {
        // Without location permission the user is only asked (request code 3); the map opens on a
        // later tap once permission is granted.
        if (!PermissionUtils.areLocationPermissionsGranted(BranchAddActivity.this)) {
            // Runtime permission requests exist only from API 23, so below that nothing is
            // requested here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }
        } else {
            GPS_Tracker gps_tracker = new GPS_Tracker(BranchAddActivity.this);
            // If location cannot be read, the system location settings screen opens instead of the
            // map.
            if (gps_tracker.canGetLocation()) {
                Intent intent = new Intent(BranchAddActivity.this, MapActivity.class);
                // The "type" extra "1" and request code 1010 tell MapActivity how to run and route
                // its result to the coordinate branch of onActivityResult.
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1010);
            } else startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }


    @BindClick(R.id.addBranch)
    private void addBranch() {
        // Validation runs in a fixed order of name, address, phone, and each failing check
        // overwrites focusView, so with several errors focus lands on the last one; for example an
        // empty name plus an invalid phone focuses the phone field.
        hideKeyboard(BranchAddActivity.this, findViewById(R.id.login_form));
        boolean cancel = false;
        View focusView = null;

        // With no network nothing is validated or sent; only the connection status is shown.
        boolean connection = Tools.isNetworkAvailable(getApplicationContext());

        if (!connection) {
            showConnectionStatus2(false, coordinatorLayout, BranchAddActivity.this);
        } else {
            // Reset errors.
            name.setError(null);
            mPhone.setError(null);
            address.setError(null);

            // Store values at the time of the add attempt.
            String name = this.name.getText().toString();
            String phone   = mPhone.getText().toString();
            String addres  = address.getText().toString();


            // Check for a valid name.
            if (name.isEmpty()) {
                this.name.setError(getString(R.string.error_invalid_name));
                focusView = this.name;
                cancel = true;
            }

            if (addres.isEmpty()) {
                this.address.setError(getString(R.string.error_field_required));
                focusView = this.address;
                cancel = true;
            }


            // Check for a valid phone number.
            if (phone.isEmpty()) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }
            // This check runs even after the empty-phone check, so the mobile format rule from
            // Validator decides the final result for the phone field.
            if (!Validator.isValidMobile(phone)) {
                mPhone.setError(getString(R.string.error_invalid_phone));
                focusView = mPhone;
                cancel = true;
            }


            if (cancel) {
                // There was an error; don't attempt adding and focus the
                // form field with an error.
                focusView.requestFocus();
            } else if (imagePath == null) {
                // No photo has been picked yet, so the picker is opened instead of sending.
                updatePhoto();
            } else {
                // Show a progress spinner and send the branch to the server.
                showProgress(true);
                // imagePath is the file rewritten in onActivityResult, so the upload sends the
                // resized copy rather than the file the picker returned.
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("image/*"),
                                imagePath);
                // The server receives the image under the form field "photo", with the file's own
                // name.
                MultipartBody.Part imageFile = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);

                // Every text field goes as a separate "text/plain" part; concatenating with ""
                // turns numbers into decimal text, so a gym id of 7 is sent as "7".
                RequestBody bName = RequestBody.create(MediaType.parse("text/plain"), name + "");
                RequestBody bPhone = RequestBody.create(MediaType.parse("text/plain"), phone + "");
                RequestBody bAddress = RequestBody.create(MediaType.parse("text/plain"), addres + "");
                RequestBody bLat = RequestBody.create(MediaType.parse("text/plain"), lat + "");
                RequestBody bLong = RequestBody.create(MediaType.parse("text/plain"), lng + "");
                // The gym id comes from the stored gym settings, not from the form.
                RequestBody bGym = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

                // The request is built on a new thread and its callbacks run on the main thread,
                // so the views and dialogs they touch are used safely from the UI thread.
                subscription = WebService.getInstance().getRouter().addBranch(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), bGym, bName, bAddress, bPhone, bLat, bLong, imageFile)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                showProgress(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                ErrorMessage message = Tools.errorMessage(e);
                                // A 503 ends the session completely: it logs out, clears the gym
                                // and customer flags and restarts at the gym list, finishing this
                                // screen.
                                if (message.getCode() == 503){
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent intent = new Intent(BranchAddActivity.this, GymListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else if (message.getCode() == 401)
                                    Tools.logout(BranchAddActivity.this);
                                else
                                    snack("" + message.getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                status = "true";
                                // Leaving through onBackPressed is what returns status "true" to
                                // the caller.
                                onBackPressed();
                            }
                        });
            }
        }

    }

    private void showProgress(boolean show) {
        // The keyboard is hidden only when the spinner appears, not when it is removed.
        if (show) hideKeyboard(BranchAddActivity.this, parentLay);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A request still running is dropped when the screen closes, so no result arrives.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        if (1 == reqCode && resCode == Activity.RESULT_OK) {
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Only the first path is used, matching the one-image limit set in the picker options.
            imagePath = new File(myImage.get(0));
            Bitmap bitmap;
            BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            bitmap = drawable.getBitmap();
            // The bitmap is resized before display and before it is written out, so the preview
            // and the uploaded file come from the same bitmap.
            bitmap = Utility.getResizedBitmap(bitmap, 1000);
            image.setImageBitmap(bitmap);
            // imagePath is replaced by the newly written file, so addBranch sends this copy, which
            // uses the picker's path and quality settings.
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

        } else if ((1010 == reqCode) && (resCode == Activity.RESULT_OK)) {
            // Only LAT is checked; when it is missing or empty the earlier coordinates stay, which
            // are 0.0, 0.0 if no location was picked before.
            if (data.getStringExtra("LAT") != null) {
                if (!data.getStringExtra("LAT").isEmpty()) {
                    lat = Double.parseDouble(data.getStringExtra("LAT"));
                    lng = Double.parseDouble(data.getStringExtra("LNG"));
                }
            }
        }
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
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
