/*
 * Lets the user enter a new general nutrition entry and post it to the server as a multipart form.
 * The entry has a name, time, calories, description, an optional photo and a public or private
 * choice. Views are bound by Spork before initialization sets up the toolbar, the loader, the
 * single-image picker options and the visibility listener. A picked photo is saved as a resized
 * copy in imagePath, and addMeal attaches it when present. A successful post clears the form for
 * another entry and sets status, which onBackPressed hands back to the caller as the "update"
 * extra.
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

@BindLayout(R.layout.activity_nutrition_general_add)
public class NutritionGeneralAddActivity extends AppActivity {


    /**
     * Picker settings built in initialization; onActivityResult also reads the path, quality and
     * size back from them when it saves the resized image.
     */
    Options optionsImage;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Returned to the caller as the "update" extra; it becomes "true" once any meal has been added
     * and is never reset, so it stays "true" after later posts.
     */
    String status = "false";
    Subscription subscription;
    /**
     * Visibility flag sent with the post, 1 for public and 0 for private; only the radio listener
     * changes it, so it stays 0 until the user checks a button.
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
    /**
     * Paths returned by the picker; emptied before each launch so the picker opens with nothing
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Resized image file to upload, or null when no photo has been chosen since the last reset.
     */
    File imagePath = null;
    @BindView(R.id.radio)
    RadioGroup radio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which uses the bound views.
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
        title.setText(getString(R.string.addPlan));

        // Request code 1 matches the branch in onActivityResult, and count 1 limits the pick to a
        // single image, so only the first result is read.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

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


            // When both fields are empty, focus goes to the description, because its check runs
            // last and overwrites focusView.
            if (cancel) {
                //there was an error
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);


                // Without a picked image the photo part stays null and is passed as null alongside
                // the text parts.
                MultipartBody.Part image = null;
                if (imagePath != null) {
                    RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    image = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestImage);
                }

                // Each value goes as its own text/plain part; the "" + prefix turns numbers into
                // strings, e.g. is_public 1 becomes "1".
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody isPublic = RequestBody.create(MediaType.parse("text/plain"), "" + is_public);


                RequestBody MealName = RequestBody.create(MediaType.parse("text/plain"), "" + name);
                RequestBody MealTime = RequestBody.create(MediaType.parse("text/plain"), "" + time);
                RequestBody MealCalories = RequestBody.create(MediaType.parse("text/plain"), "" + calories);
                RequestBody MealDesc = RequestBody.create(MediaType.parse("text/plain"), "" + desc);


                // The request runs on a new thread and its callbacks on the main thread, so they
                // may touch views. The first two arguments are the customer's bearer token and a
                // value Tools.md5 derives from the gym id.
                subscription = WebService.getInstance().getRouter().addNutritionGeneral(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gymId, isPublic, MealName, MealTime, MealCalories, MealDesc, image)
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
                                // The response's error object carries the outcome: isStatus true
                                // means the meal was stored, otherwise its desc is shown to the
                                // user.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.mealAdded));
                                    // The form is emptied so another meal can be entered without
                                    // leaving the screen.
                                    resetFields();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
                                }
                            }
                        });


            }


        }

    }

    /**
     * Returns the form to blank: errors first, then texts, focus on the name field, and the photo
     * dropped so the next post has none and the preview shows the default picture.
     */
    private void resetFields() {
        mealName.setError(null);
        mealTime.setError(null);
        mealCalories.setError(null);
        mealDesc.setError(null);

        mealName.setText(null);
        mealTime.setText(null);
        mealCalories.setText(null);
        mealDesc.setText(null);


        mealName.requestFocus();


        myImage.clear();
        imagePath=null;
        mPhoto.setImageResource(R.drawable.personalpic);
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


    @BindClick(R.id.addPhoto)
    private void updatePhoto() {
        // Passing the emptied list keeps the picker from preselecting the previous pick.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relaunches the picker after a permission prompt, but only when PermissionUtils reports
        // the image permissions as granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) updatePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Picture result
        if (1 == requestCode && resultCode == RESULT_OK) {
            // The picker returns a list of paths; with count 1 only the first is used.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            imagePath = new File(myImage.get(0));
            // The picked file is decoded, scaled by Utility.getResizedBitmap with 1000 as its size
            // argument, and shown as the preview.
            Bitmap source = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            Bitmap bp = Utility.getResizedBitmap(source, 1000);

            mPhoto.setImageBitmap(bp);
            // imagePath is replaced by the file written from the scaled bitmap, so the upload
            // sends that copy rather than the original pick.
            imagePath = Utility.writeImage(bp, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());


        } else if (4 == requestCode && resultCode == RESULT_OK) {
            // Request code 4 is a child screen reporting back; an "update" of "true" closes this
            // screen too, passing status on.
            if (data.getStringExtra("update") != null) if (data.getStringExtra("update").equals("true")) onBackPressed();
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

    /**
     * Always finishes with RESULT_OK; the caller tells whether anything changed from the "update"
     * extra, "true" or "false".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
