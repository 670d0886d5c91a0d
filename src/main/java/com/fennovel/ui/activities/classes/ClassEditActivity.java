/*
 * Android screen that edits an existing class received as the serializable "classes" extra,
 * reusing the add-class layout with the title and button relabeled. updateClass fills the fields
 * and loads the current photo, trying Picasso's cache first and the network second. A newly picked
 * photo is uploaded at once through editClassImage, apart from the text fields. The Update button
 * (add()) sends only the text fields together with the class id. A success on either request sets
 * status to "true", which onBackPressed returns as the "update" extra.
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
import com.fennovel.app.Constants;
import com.fennovel.data.model.Classes;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.team.TeamListActivity;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_classes_add)
public class ClassEditActivity extends AppActivity {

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
    /**
     * Bound only so initialization can relabel the button to the update text.
     */
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Spinner shown over the photo while Picasso loads the current image.
     */
    @BindView(R.id.customer_progress)
    ImageView customer_progress;

    @BindView(R.id.price)
    EditText price;

    /**
     * Returned as "update" and set to "true" by a successful photo upload or a successful field
     * update.
     */
    String status = "false";
    Subscription subscription;

    String classDate = "";
    String classTime = "";
    /**
     * Prefilled from the class's team in updateClass, so an update sends the existing team unless
     * another one is picked.
     */
    int team_id = 0;

    Options optionsImage;
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;

    /**
     * The class being edited; updateClass runs only when it is not null, while add() and
     * editClassImage read its id.
     */
    Classes classes;

    //............................................. ON CREATE ..............................................
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // The caller passes the class as a Serializable under the key "classes".
        classes = (Classes) getIntent().getSerializableExtra("classes");
        if (classes != null) {
            updateClass();
        }

        Glide.with(this).load(R.raw.loader2).into(progress);
        // One loader goes on the request spinner and a separate one on the photo spinner.
        Glide.with(this).load(R.raw.loader2).into(customer_progress);

        title.setText(getString(R.string.editClass));
        // Relabels the shared layout's add button.
        add.setText(getString(R.string.update));

        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        selectTeam.setFocusable(false);
        selectTeam.setClickable(true);
    }

    private void updateClass() {
        // Each string field falls back to "" when it is null or empty.
        class_name.setText((classes.getName() != null && !classes.getName().isEmpty()) ? classes.getName() : "");
        details.setText((classes.getDesc() != null && !classes.getDesc().isEmpty()) ? classes.getDesc() : "");
        price.setText((classes.getPrice() != null && !classes.getPrice().isEmpty()) ? classes.getPrice() : "");
        // Capacity is turned into text by concatenation, with no empty check.
        capacity.setText("" + classes.getCapacity());
        duration.setText((classes.getDuration() != null && !classes.getDuration().isEmpty()) ? classes.getDuration() : "");

        // The team is optional, and when it is absent team_id stays 0.
        if (classes.getTeam() != null) {
            selectTeam.setText((classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) ? classes.getTeam().getName() : "");
            team_id = classes.getTeam().getId();
        }

        // The stored image is a path relative to Constants.APP_BASE_IMAGE_URL.
        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
            customer_progress.setVisibility(View.VISIBLE);
            // try the cached image first, then fall back to the network
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {
                    // Hit in the offline cache, so no network request is made.
                    customer_progress.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // The offline attempt failed, so the same URL is loaded again, this time
                    // allowed to use the network.
                    if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                        Picasso.with(ClassEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                                .placeholder(R.drawable.logo).into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                customer_progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // Both attempts failed, so the spinner is hidden and the logo is
                                // shown.
                                customer_progress.setVisibility(View.GONE);
                                mPhoto.setImageResource(R.drawable.logo);
                            }
                        });
                    }
                }
            });
        } else {
            // With no stored image, the logo is shown and the spinner is hidden directly.
            mPhoto.setImageResource(R.drawable.logo);
            customer_progress.setVisibility(View.GONE);
        }
    }

    @BindClick({R.id.selectTeam})
    private void selectTeam() {
        Intent intent = new Intent(this, TeamListActivity.class);
        intent.putExtra("isSelect", "true");
        startActivityForResult(intent, 7);
    }

    @BindClick({R.id.overlay})
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick({R.id.customer_photo})
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
            // The resized copy written here is the file that editClassImage uploads.
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
            // Uploads right away, apart from the Update button. A failed upload puts the previous
            // photo back on screen.
            editClassImage(imagePath);
        } else if ((7 == requestCode) && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            // parseInt throws NumberFormatException if "team_id" is missing or not numeric.
            team_id = Integer.parseInt(data.getStringExtra("team_id"));
            selectTeam.setText(data.getStringExtra("team_name"));
        }
    }

    /**
     * Uploads only the gym id, the class id and the photo as the "photo" part; the edited text
     * fields are not sent here.
     */
    private void editClassImage(File imagePath) {
        progress.setVisibility(View.VISIBLE);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part pathBody = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);
        RequestBody _gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody _classId = RequestBody.create(MediaType.parse("text/plain"), "" + classes.getId());
        // Uses the same bearer token and md5 of the gym id as editClass; the callbacks run on the
        // main thread.
        subscription = WebService.getInstance().getRouter().editClassImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), _gymId, _classId, pathBody)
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
                        // mPhoto already shows the new bitmap, so a failed upload reloads the
                        // class's stored image, or the logo if it has none.
                        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                            Picasso.with(ClassEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                                    .placeholder(R.drawable.logo).into(mPhoto);
                        } else {
                            mPhoto.setImageResource(R.drawable.logo);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            // Unlike add(), success here leaves the screen open so the user can
                            // keep editing.
                            status = "true";
                            snack(getResources().getString(R.string.classUpdated));
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    //............................................. EDIT CLASS ..............................................
    @BindClick({R.id.add})
    private void add() {

        // Mirrors ClassAddActivity.add() except that there is no photo check, because photos are
        // uploaded separately through editClassImage.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            class_name.setError(null);
            details.setError(null);

            String name = class_name.getText().toString();
            String desc = details.getText().toString();
            String price = this.price.getText().toString();
            String capacity = this.capacity.getText().toString();
            String duration = this.duration.getText().toString();

            // line breaks are sent as HTML
            desc = desc.replaceAll("\\n", "<br>");

            boolean cancel = false;
            View focusView = null;

            if (name.isEmpty()) {
                class_name.setError(getString(R.string.error_field_required));
                focusView = class_name;
                cancel = true;
            }

            // An empty price is sent as "0".
            if (price.isEmpty()) {
                price = "0";
            }

            if (cancel) {
                // Only the name check can cancel, so focusView is class_name here.
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);

                RequestBody _gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                // The class id tells the server which record to update.
                RequestBody _classId = RequestBody.create(MediaType.parse("text/plain"), "" + classes.getId());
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

                // Unlike addClass, this call carries no photo part.
                subscription = WebService.getInstance().getRouter().editClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), _gymId, _classId, _status, _teamId, _name, _desc, _price, _duration, _capacity, _date, _time)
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
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    // Shows the R.string.classAdded message and then closes the
                                    // screen, returning status "true".
                                    snack(getResources().getString(R.string.classAdded));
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
        // Always returns RESULT_OK, so the caller relies on this extra being "true" or "false" to
        // know whether anything changed.
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
