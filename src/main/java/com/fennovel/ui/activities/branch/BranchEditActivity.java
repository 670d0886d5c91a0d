/*
 * Edits an existing branch that arrives as a serialized "branch" intent extra. The form is filled
 * from that branch. A photo picked through Pix is resized, written to disk and uploaded at once,
 * and the map screen can replace the stored latitude and longitude. Saving checks the three text
 * fields and sends them, with the coordinates, branch id and gym id, as plain-text multipart parts
 * through the WebService router; Rx runs the call on a new thread and reports on the main thread.
 * A successful save or photo upload sets status to "true", and leaving the screen returns
 * RESULT_OK with that string as the "update" extra.
 */
package com.fennovel.ui.activities.branch;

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
import com.fennovel.app.Constants;
import com.fennovel.data.model.Branch;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.MapActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.GPS_Tracker;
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
 * Spork inflates this layout and, in onCreate, binds the annotated views and click handlers, so
 * the fields below are only usable after Spork.bind has run.
 */
@BindLayout(R.layout.activity_branch_add)
public class BranchEditActivity extends AppActivity {

    @BindView(R.id.parentLay)
    ScrollView parentLay;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.image_progress)
    ImageView image_progress;

    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds whichever request started last: the text save and the photo upload both assign it, and
     * onDestroy unsubscribes only the one it holds at that moment.
     */
    Subscription subscription;

    /**
     * Set once from the intent extra. Its id is sent with every save and upload, and its image
     * name is used to reload the current photo.
     */
    Branch branch;
    /**
     * Kept as the strings "false" or "true" because it is passed back as a string extra. The list
     * screen reloads only when it reads "true".
     */
    String status="false";

    /**
     * Pix picker settings. The request code 1 set here is the value onActivityResult matches, and
     * its path, quality, width and height are reused when the picked image is written back to
     * disk.
     */
    Options optionsImage;
    /**
     * Passed to the picker as preselected paths and then replaced by the picker's result list.
     * Only its first entry is used.
     */
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;
    /**
     * Start as the branch's stored coordinates and change only when the map screen returns a
     * non-empty "LAT". They are sent unchanged on save otherwise.
     */
    double lat, lng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * Sets up the toolbar, loaders and picker options before reading the branch, so the fields
     * exist when setUpBranch fills them.
     */
    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.editBranch));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Glide.with(this).load(R.raw.loader2).into(progress);
        Glide.with(this).load(R.raw.loader2).into(image_progress);

        // A count of 1 limits the picker to one image, which is why the result handler reads only
        // index 0.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

        // When the extra is missing, the form stays blank and setUpBranch is skipped.
        branch = (Branch) getIntent().getSerializableExtra("branch");
        if (branch != null) {
            setUpBranch();
        }
    }

    /**
     * Copies the branch into the form. A null or empty name, address or mobile becomes empty text,
     * so no field shows a literal "null".
     */
    private void setUpBranch() {
        lat=branch.getLat();
        lng=branch.getLng();
        if(branch.getName()!=null && !branch.getName().isEmpty())
            name.setText(branch.getName());
        else
            name.setText("");

        if(branch.getAddress()!=null && !branch.getAddress().isEmpty())
            address.setText(branch.getAddress());
        else
            address.setText("");

        if(branch.getMobile()!=null && !branch.getMobile().isEmpty())
            mPhone.setText(branch.getMobile());
        else
            mPhone.setText("");

        // The image view and its spinner are shown only when the branch has an image name. With
        // none, the image view is hidden and nothing is loaded.
        if(branch.getImage()!=null && !branch.getImage().isEmpty()) {
            image_progress.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            // The image URL is the app's base image URL plus the stored name. Both network and
            // memory caches are bypassed, so every load fetches the picture again, including right
            // after a new upload.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + branch.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(image, new Callback() {
                @Override
                public void onSuccess() {
                    image_progress.setVisibility(View.GONE);
                }

                // On a failed load, both the spinner and the image view are hidden, leaving no
                // broken picture on screen.
                @Override
                public void onError() {
                    image_progress.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
                }
            });
        }
        else
            image.setVisibility(View.GONE);

        location.setText(getResources().getString(R.string.locationEdit));
    }

    /**
     * The edit button and a tap on the image both lead to the same picker.
     */
    @BindClick(R.id.edit)
    private void edit() {
        updatePhoto();
    }

    @BindClick(R.id.image)
    private void updatePhoto() {

        // Clearing the list first means the picker opens with nothing preselected from an earlier
        // pick.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(BranchEditActivity.this, optionsImage);


    }

    /**
     * Opens the map to pick new coordinates, but only when location permission is granted and the
     * GPS tracker reports that a location can be obtained.
     */
    @BindClick(R.id.location)
    private void location() {

        // Without permission, on Android 6.0 and later this call only asks for it with request
        // code 3 and does not open the map. A later tap is what opens it.
        if (!PermissionUtils.areLocationPermissionsGranted(this)) {
            // Permission has not been granted and must be requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }

        }
        else {

            GPS_Tracker gps = new GPS_Tracker(this);
            // Check if GPS enabled
            if (gps.canGetLocation()) {
                Intent gotoPassword = new Intent(BranchEditActivity.this, MapActivity.class);
                gotoPassword.putExtra("type","1");
                // Request code 1010 is the one onActivityResult uses to read "LAT" and "LNG" from
                // the map result.
                startActivityForResult(gotoPassword,1010);

            } else {
                // Can't get location.
                // GPS or network is not enabled.
                // Ask user to enable GPS/network in settings.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // When location is turned off, the system location settings open instead, and this
                // screen does not wait for a result.
                startActivity(intent);
            }
        }
    }

    /**
     * Saves the text fields and coordinates. The photo is not part of this request because it is
     * uploaded separately as soon as it is picked.
     */
    @BindClick(R.id.add)
    private void addBranch() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, only the offline snackbar is shown and no field is checked or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this); // show the offline snak bar
        }
        else {
            // Earlier error marks are cleared first so only the problems found in this pass are
            // shown.
            name.setError(null);
            mPhone.setError(null);
            address.setError(null);
            boolean isValid = true;
            View focusView = null;

            // Field text is sent as typed, without trimming, so text of only spaces passes the
            // empty checks.
            String mNameStr = name.getText().toString();
            String mMobileStr = mPhone.getText().toString();
            String mAddressStr = address.getText().toString();

            // Every check runs even after one fails, so all bad fields get an error. focusView
            // ends on the last failing field in the order name, address, phone. For example, an
            // empty name and a bad phone put the focus on the phone.
            if (mNameStr.isEmpty()) {
                isValid = false;
                focusView = name;
                name.setError(getString(R.string.error_invalid_name));
            }
            if (mAddressStr.isEmpty()) {
                isValid = false;
                focusView = address;
                address.setError(getString(R.string.error_field_required));
            }
            if (mMobileStr.isEmpty()) {
                isValid = false;
                focusView = mPhone;
                mPhone.setError(getString(R.string.error_invalid_phone));
            }
            // This runs even when the phone is empty, so an empty phone can be flagged twice. Both
            // checks set the same message.
            if (!Validator.isValidMobile(mMobileStr)) {
                isValid = false;
                focusView = mPhone;
                mPhone.setError(getString(R.string.error_invalid_phone));
            }
            if (!isValid) {
                focusView.requestFocus();
            }
            else {
                // Each value is sent as its own text/plain part. The "" + prefix turns numbers
                // such as the id, lat and lng into their decimal text, e.g. 30.05.
                showProgress(true);
               RequestBody branchIDPart = RequestBody.create(MediaType.parse("text/plain"), "" + branch.getId());
                RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), "" + mNameStr);
                RequestBody mobileBody = RequestBody.create(MediaType.parse("text/plain"), "" + mMobileStr);
                RequestBody addressBody = RequestBody.create(MediaType.parse("text/plain"), "" + mAddressStr);

                RequestBody latBody = RequestBody.create(MediaType.parse("text/plain"), "" + lat);
                RequestBody lngBody = RequestBody.create(MediaType.parse("text/plain"), "" + lng);
                RequestBody gymID = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

                // The bearer token and the MD5 of the gym id go first, followed by the parts in
                // this order: gym id, branch id, name, address, mobile, lat, lng.
                subscription = WebService.getInstance().getRouter().editBranch(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        gymID,branchIDPart, nameBody,  addressBody, mobileBody, latBody, lngBody)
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
                                ErrorMessage er = Tools.errorMessage(e);
                                // A 503 clears the login and gym-selection flags, opens the gym
                                // list and closes this screen. A 401 is passed to Tools.logout.
                                // Any other error shows its message.
                                if (er.getCode() == 503){
                                    settings.logout();
                                    settings.setGymSelected(false);
                                    settings.setCustomerLogin(false);
                                    Intent mainActivityIntent = new Intent(BranchEditActivity.this, GymListActivity.class);
                                    startActivity(mainActivityIntent);
                                    finish();
                                }else if(er.getCode() == 401){
                                    Tools.logout(BranchEditActivity.this);
                                }
                                else {
                                    snack("" + er.getMessage());

                                }
                            }

                            // Any reply counts as success, whatever its body holds: status becomes
                            // "true" and the screen closes through onBackPressed, so the caller
                            // receives the update flag.
                            @Override
                            public void onNext(TokenResponse booleanBaseResponse) {
                                status="true";
                                onBackPressed();

                            }

                        });
            }
        }

    }

    /**
     * The keyboard is hidden only when the spinner appears, not when it goes away.
     */
    private void showProgress(final boolean show) {
        if (show)
            hideKeyboard(this,parentLay);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing when the screen closes drops any reply still on its way.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Request code 1 is the photo picker and 1010 is the map. Only RESULT_OK is handled, so a
     * cancelled picker or map leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(
                    int requestCode,
                    int resultCode,
                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picker returns a list of file paths. Only the first is used, matching the count
            // of 1 set in optionsImage.
            myImage= data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            // The picked file is decoded, resized by Utility.getResizedBitmap with 1000, and shown
            // as a preview before any upload happens.
            Bitmap myImg = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            Bitmap imageRotated = Utility.getResizedBitmap(myImg, 1000 );
            image.setImageBitmap(imageRotated);
            // The resized bitmap is written to the options path, and this new file replaces
            // imagePath. It, not the original pick, is what gets uploaded.
            imagePath=Utility.writeImage(imageRotated,optionsImage.getPath(), optionsImage.getImageQuality(),optionsImage.getWidth(),optionsImage.getHeight());
            changeProfileImage(imagePath);
        }else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // LNG is parsed only when LAT is present and not empty. A result without coordinates
            // keeps the previous lat and lng.
            if (data.getStringExtra("LAT")!=null && !data.getStringExtra("LAT").isEmpty() ) {
                lat = Double.parseDouble(data.getStringExtra("LAT"));
                lng = Double.parseDouble(data.getStringExtra("LNG"));
            }
        }
    }
    /**
     * Uploads the picked photo right away, separate from the text save, as the multipart part
     * "photo". It takes over the same subscription field, so starting it stops any save still in
     * progress. An upload error shows its message and puts the saved photo back, with no logout
     * handling.
     */
    private void changeProfileImage(File imagePath) {
        // Uses image_progress, the photo's own spinner, so the main progress view stays free for
        // the text save.
        image_progress.setVisibility(View.VISIBLE);
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imagePath);

        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("photo", imagePath.getName(), photo);
        RequestBody branchIDPart = RequestBody.create(MediaType.parse("text/plain"), "" + branch.getId());
        RequestBody gymID = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        // Sent with the same bearer token and MD5 gym-id pair as the text save, but to the
        // editBranchImage route.
        subscription = WebService.getInstance().getRouter().editBranchImage(
                settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymID, branchIDPart, photoPart)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        image_progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        image_progress.setVisibility(View.GONE);
                        snack("" + Tools.errorMessage(e).getMessage());
                        // After a failed upload, the preview still shows the new pick. Reloading
                        // the stored image puts the server's photo back, and this happens only
                        // when the branch has one.
                        if (branch.getImage() != null && !branch.getImage().isEmpty())
                            Picasso.with(BranchEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + branch.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(image);
                    }

                    // A successful upload only marks status "true" and stays on the screen. The
                    // list reloads later, when the user leaves.
                    @Override
                    public void onNext(TokenResponse booleanBaseResponse) {
                        image_progress.setVisibility(View.GONE);
                        status="true";
                    }
                });
    }


    /**
     * The toolbar's up arrow goes through onBackPressed so it returns the same result as the back
     * key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit path comes through here and always reports RESULT_OK. The caller therefore has to
     * check the "update" value rather than the result code to know whether anything changed.
     */
    @Override
    public void onBackPressed() {

        Intent intent=new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK , intent);
        finish();
    }
}
