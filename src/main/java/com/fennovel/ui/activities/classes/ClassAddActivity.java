/*
 * Android screen that collects the fields and one photo for a new class and posts them in a single
 * multipart request through WebService. The photo picker (request code 1) and the team list
 * (request code 7) report back through onActivityResult, which fills imagePath and team_id for
 * add() to read later. add() checks the network, requires a name and a photo, turns an empty price
 * into "0" and sends every field as a text/plain part. After a successful response, status becomes
 * "true" and onBackPressed hands it to the caller as the "update" extra.
 */
package com.fennovel.ui.activities.classes;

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
import com.fennovel.ui.activities.team.TeamListActivity;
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

@BindLayout(R.layout.activity_classes_add)
public class ClassAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.class_name)
    EditText class_name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.selectTeam)
    EditText selectTeam;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Returned to the caller as the "update" extra, and set to "true" only after the server
     * confirms the add.
     */
    String status = "false";
    /**
     * Holds the request started by the most recent add() call and is replaced on each call.
     */
    Subscription subscription;

    /**
     * Nothing in this class assigns classDate or classTime, so add() sends them as empty text
     * parts.
     */
    String classDate = "";
    String classTime = "";
    /**
     * Stays 0 until a team is picked, in which case the request sends "0".
     */
    int team_id = 0;

    Options optionsImage;
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Stays null until a photo has been picked and rewritten; add() refuses to submit while it is
     * null.
     */
    File imagePath = null;

    //............................................. ON CREATE ..............................................
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills the @BindView fields and wires the @BindClick methods, so it must run before
        // initialization(), which uses toolbar, progress and the other views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The animated loader is loaded once; add() only toggles the visibility of progress.
        Glide.with(this).load(R.raw.loader2).into(progress);

        title.setText(getString(R.string.addClass));

        // Request code 1 matches the photo branch in onActivityResult, a count of 1 means only
        // index 0 of the result is read, and the path set here is where onActivityResult writes
        // the resized copy.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        // A non-focusable but clickable field opens the team list when tapped instead of bringing
        // up the keyboard.
        selectTeam.setFocusable(false);
        selectTeam.setClickable(true);
    }

    @BindClick({R.id.selectTeam})
    private void selectTeam() {
        Intent intent = new Intent(this, TeamListActivity.class);
        intent.putExtra("isSelect", "true");
        // Request code 7 pairs with the branch in onActivityResult that reads team_id and
        // team_name.
        startActivityForResult(intent, 7);
    }

    @BindClick({R.id.overlay})
    private void updatePhoto2() {
        // A tap on the overlay opens the same picker as a tap on the photo.
        updatePhoto();
    }

    @BindClick({R.id.customer_photo})
    private void updatePhoto() {
        // Clears the earlier pick so the picker opens with nothing preselected.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any permission result, and reopens the picker only when the image permissions
        // are now granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((1 == requestCode) && resultCode == RESULT_OK) {
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // With the count set to 1, the first path is the only one.
            imagePath = new File(myImage.get(0));
            BitmapDrawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            Bitmap bitmap = Utility.getResizedBitmap(d.getBitmap(), 1000);
            mPhoto.setImageBitmap(bitmap);
            // imagePath is replaced by the file that writeImage produces, so the upload sends the
            // resized, re-encoded image rather than the picker's original.
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
        } else if ((7 == requestCode) && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            // parseInt throws NumberFormatException if "team_id" is missing or not numeric.
            team_id = Integer.parseInt(data.getStringExtra("team_id"));
            selectTeam.setText(data.getStringExtra("team_name"));
        }
    }

    //............................................. ADD CLASS ..............................................
    @BindClick({R.id.add})
    private void add() {

        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Clears errors left over from an earlier attempt before validating again.
            class_name.setError(null);
            details.setError(null);

            String name = class_name.getText().toString();
            String desc = details.getText().toString();
            String price = this.price.getText().toString();
            String capacity = this.capacity.getText().toString();
            String duration = this.duration.getText().toString();

            // line breaks are sent as HTML
            desc = desc.replaceAll("\\n", "<br>");

            // Validation collects its failures here; the photo check runs after the name check, so
            // when both fail the focus goes to the photo.
            boolean cancel = false;
            View focusView = null;

            if (name.isEmpty()) {
                class_name.setError(getString(R.string.error_field_required));
                focusView = class_name;
                cancel = true;
            }

            if (price.isEmpty()) {
                // An empty price is sent as "0" and does not block the submission.
                price = "0";
            }

            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                // Every branch that sets cancel also sets focusView, so it is not null here.
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);

                MultipartBody.Part body = null;
                // imagePath is always set on this path, because a null imagePath cancels the
                // submission above.
                if (imagePath != null) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    // The image goes in the form field "photo", under the name of the rewritten
                    // file.
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);
                }

                RequestBody _gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody _name = RequestBody.create(MediaType.parse("text/plain"), "" + name);
                RequestBody _desc = RequestBody.create(MediaType.parse("text/plain"), "" + desc);
                RequestBody _price = RequestBody.create(MediaType.parse("text/plain"), "" + price);
                RequestBody _duration = RequestBody.create(MediaType.parse("text/plain"), "" + duration);
                RequestBody _capacity = RequestBody.create(MediaType.parse("text/plain"), "" + capacity);
                RequestBody _date = RequestBody.create(MediaType.parse("text/plain"), "" + classDate);
                RequestBody _time = RequestBody.create(MediaType.parse("text/plain"), "" + classTime);
                // The status part is always sent as 1.
                RequestBody _status = RequestBody.create(MediaType.parse("text/plain"), "" + 1);
                RequestBody _teamId = RequestBody.create(MediaType.parse("text/plain"), "" + team_id);

                // Sends the bearer token and an md5 of the gym id with the parts; the work runs on
                // a new thread and the callbacks run on the main thread, so they can touch views.
                subscription = WebService.getInstance().getRouter().addClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), _gymId, _status, _teamId, _name, _desc, _price, _duration, _capacity, _date, _time, body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);
                                // Success is read from the error object's status flag, and its
                                // description is shown when the flag is false.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.classAdded));
                                    // Closes the screen right away, returning status "true" to the
                                    // caller.
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    //............................................. LIFECYCLE ..............................................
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

    //................................ BACK BUTTON ..................................
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Always returns RESULT_OK, so the caller tells a successful add from a cancel by this
        // extra being "true" or "false".
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
