/*
 * Edits an existing general nutrition entry that arrives in the "plans" intent extra, reusing the
 * add screen's layout with the button relabelled. initialization registers the visibility listener
 * before updateViews fills the form from the entry, so checking a radio button there also sets
 * is_public. addMeal sends text changes without a photo, and a successful edit closes the screen
 * at once. A new photo is instead uploaded on its own as soon as it is picked, through
 * editNutritionGeneralImage, and the screen stays open. Both paths set status, which onBackPressed
 * returns to the caller together with an edited-meal message.
 */
package com.fennovel.ui.activities.nutritiongeneral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fennovel.data.model.Plans;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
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

@BindLayout(R.layout.activity_nutrition_general_add)
public class NutritionGeneralEditActivity extends AppActivity {


    /**
     * Picker settings; request code 1 ties picks to onActivityResult, whose save step reads the
     * path, quality and size back from here.
     */
    Options optionsImage;
    /**
     * Loader over the photo while the entry's current image loads; each outcome of that load hides
     * it.
     */
    @BindView(R.id.customer_progress)
    ImageView customer_progress;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Returned as the "update" extra; set to "true" after a successful text or photo update and
     * never reset. A photo upload followed by backing out therefore still reports a change.
     */
    String status = "false";
    Subscription subscription;
    /**
     * 1 for public, 0 for private; set by the radio listener, including when updateViews checks a
     * button.
     */
    int is_public = 0;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mealDesc)
    EditText mealDesc;

    @BindView(R.id.mealTime)
    EditText mealTime;


    @BindView(R.id.mealName)
    EditText mealName;

    @BindView(R.id.mealCalories)
    EditText mealCalories;
    @BindView(R.id.progress)
    ImageView progress;
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Last saved photo file; here it is uploaded right away instead of being held for addMeal.
     */
    File imagePath = null;
    @BindView(R.id.radio)
    RadioGroup radio;
    /**
     * Entry being edited, taken from the "plans" extra; its id keys both update calls, and its
     * image name restores the old photo when an upload fails.
     */
    Plans plans;
    @BindView(R.id.radio_public)
    RadioButton radio_public;
    @BindView(R.id.radio_private)
    RadioButton radio_private;
    @BindView(R.id.add)
    TextView add;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        Glide.with(this).load(R.raw.loader2).into(progress);
        // The shared layout's button is relabelled; the title is set later from the entry's name.
        add.setText(getResources().getString(R.string.update));

        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

        // Registered before updateViews runs, so the setChecked calls there fire it and is_public
        // starts at the entry's value. For example, an entry with is_public 1 checks radio_public,
        // which sets is_public to 1.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_public) {
                    is_public = 1;
                } else if (checkedId == R.id.radio_private) {
                    is_public = 0;

                }
            }
        });

        // Without the extra, plans stays null and the form keeps the layout's defaults.
        if (getIntent().getSerializableExtra("plans") != null) {
            plans = (Plans) getIntent().getSerializableExtra("plans");
            updateViews();
        }


    }

    private void updateViews() {

        // Any value other than 1 counts as private.
        if (plans.getIs_public() == 1) {
            radio_private.setChecked(false);
            radio_public.setChecked(true);

        } else {
            radio_private.setChecked(true);
            radio_public.setChecked(false);
        }

        // Null or empty values leave a field untouched instead of writing an empty text.
        if (plans.getName() != null) {
            if (!plans.getName().isEmpty()) {
                title.setText(plans.getName());
                mealName.setText(plans.getName());
            }

        }
        if (plans.getTime() != null) {
            if (!plans.getTime().isEmpty()) {
                mealTime.setText("" + plans.getTime());

            }
        }
        if (plans.getCalories() != null) if (!plans.getCalories().isEmpty())
            mealCalories.setText("" + plans.getCalories());


        if (plans.getDesc() != null) {
            if (!plans.getDesc().isEmpty()) {
                mealDesc.setText("" + plans.getDesc());

            }
        }
        // Images are addressed as Constants.APP_BASE_IMAGE_URL followed by the stored image name.
        if (plans.getImage() != null && !plans.getImage().isEmpty()) {
                customer_progress.setVisibility(View.VISIBLE);
                // Try the cached image first, then fall back to the network
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.ic_nutrition_place_holder)
                        .into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                customer_progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // The offline-only load failed, so the same URL is loaded again
                                // without that policy, letting it come from the network; if that
                                // also fails the placeholder is set.
                                if (plans.getImage() != null)
                                    if (!plans.getImage().isEmpty()) {
                                        Picasso.with(NutritionGeneralEditActivity.this)
                                                .load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                                                .placeholder(R.drawable.ic_nutrition_place_holder)
                                                .into(mPhoto, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        customer_progress.setVisibility(View.GONE);
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        customer_progress.setVisibility(View.GONE);
                                                        mPhoto.setImageResource(R.drawable.ic_nutrition_place_holder);

                                                    }
                                                });
                                    }
                            }
                        });
            } else {
                // No stored image: the placeholder is shown and the loader hidden.
                mPhoto.setImageResource(R.drawable.ic_nutrition_place_holder);
                customer_progress.setVisibility(View.GONE);
            }
    }


    @BindClick(R.id.add)
    private void addMeal() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) snackInternet();
        else {

            mealName.setError(null);
            mealTime.setError(null);
            mealCalories.setError(null);
            mealDesc.setError(null);

            String name = mealName.getText().toString();
            String time = mealTime.getText().toString();
            String calories = mealCalories.getText().toString();
            String desc = mealDesc.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Name is required
            if (name.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }


            // Description is required
            if (desc.isEmpty()) {
                mealDesc.setError(getString(R.string.error_field_required));
                focusView = mealDesc;
                cancel = true;
            }


            // If both fields are empty, focus lands on the description, since its check runs last.
            if (cancel) {
                //there was an error
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);


                // Unlike the add screen, the values go as plain arguments rather than multipart
                // parts, and no photo is included; plans.getId() names the entry to update. The
                // request runs on a new thread with callbacks on the main thread.
                subscription = WebService.getInstance().getRouter().editNutritionGeneral(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), is_public, plans.getId(), name, time, calories, desc)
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
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress.setVisibility(View.GONE);
                                // On success the screen closes at once with status "true";
                                // otherwise the server's desc is shown and the form stays open for
                                // corrections.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Second photo button in the layout; opens the same picker.
     */
    @BindClick(R.id.addPhoto2)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.addPhoto)
    private void updatePhoto() {
        // Emptying the list keeps the picker from preselecting the last pick.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relaunches the picker after a permission prompt only when PermissionUtils reports the
        // image permissions as granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) updatePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Picture result
        if (1 == requestCode && resultCode == RESULT_OK) {
            // Only the first returned path is used, matching the count of 1.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            imagePath = new File(myImage.get(0));
            // The picked file is decoded, scaled by Utility.getResizedBitmap with 1000 as its size
            // argument, and shown as the preview before any upload.
            Bitmap source = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            Bitmap bp = Utility.getResizedBitmap(source, 1000);

            mPhoto.setImageBitmap(bp);
            // The file written from the scaled bitmap replaces imagePath and is uploaded at once,
            // so picking a photo saves it without pressing the update button.
            imagePath = Utility.writeImage(bp, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
            editNutritionGeneralImage(imagePath);


        } else if (4 == requestCode && resultCode == RESULT_OK) {
            // Request code 4 is a child screen reporting back; an "update" of "true" closes this
            // one as well.
            if (data.getStringExtra("update") != null) if (data.getStringExtra("update").equals("true")) onBackPressed();
        }
    }

    /**
     * Uploads the given file as the entry's new photo in a multipart request, with gym id and plan
     * id as text parts. The preview already shows the new bitmap, so a failed request puts back
     * the entry's previous server image, or the placeholder when it has none.
     */
    private void editNutritionGeneralImage(File imagePath) {

        progress.setVisibility(View.VISIBLE);

        RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestImage);

        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody planId = RequestBody.create(MediaType.parse("text/plain"), "" + plans.getId());

        subscription = WebService.getInstance().getRouter().editNutritionGeneralImage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                gymId, planId, image)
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
                        if (plans.getImage() != null && !plans.getImage().isEmpty())
                            Picasso.with(NutritionGeneralEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage()).placeholder(R.drawable.ic_nutrition_place_holder).into(mPhoto);
                        else mPhoto.setImageResource(R.drawable.ic_nutrition_place_holder);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        progress.setVisibility(View.GONE);
                        // Success marks status but keeps the screen open so editing can go on.
                        if (tokenResponse.getError().isStatus()) {
                            status = "true";
                            snack(getResources().getString(R.string.classUpdated));
                        } else {
                            snack(tokenResponse.getError().getDesc());
                        }
                    }
                });

    }


    /**
     * Always finishes with RESULT_OK; "update" carries status, "true" or "false", and "text"
     * carries the edited-meal message whatever the status.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("text", getResources().getString(R.string.mealEdited));
        setResult(RESULT_OK, intent);
        finish();
    }

}
