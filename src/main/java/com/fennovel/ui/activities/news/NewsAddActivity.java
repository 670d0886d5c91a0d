/*
 * Lets a user compose a news item (title, description, link and one photo), checks it, and uploads
 * it as a multipart request. Photo picking goes through the Pix picker: updatePhoto launches it
 * with request code 1, and onActivityResult shows the chosen image resized and writes a re-encoded
 * copy whose File is kept in imagePath. add() needs that file plus a title and description before
 * it posts everything through the WebService router on a new thread, handling results on the main
 * thread. The status flag records whether the server accepted the item, and onBackPressed, reached
 * from the back key, the toolbar up button and a successful upload, returns it to the caller under
 * "update" with RESULT_OK.
 */
package com.fennovel.ui.activities.news;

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

@BindLayout(R.layout.activity_news_add)
public class NewsAddActivity extends AppActivity {

    @BindView(R.id.login_progress)
    View mProgressView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Picker settings built once in initialization and reused on every launch; onActivityResult
     * also takes its path, quality, width and height when re-encoding the chosen photo.
     */
    Options optionsImage;
    Subscription subscription;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.url)
    EditText url;
    @BindView(R.id.news_title)
    EditText news_title;
    /**
     * Kept as the text "false" or "true" rather than a boolean, because it is passed back as a
     * string extra; it turns "true" only after the server reports success.
     */
    String status="false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);


        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.addNews));


        // myImage is initialised where it is declared further down, and field initialisers run
        // before onCreate, so it is already a non-null empty list here. Request code 1 must match
        // the check in onActivityResult.
        optionsImage = Options.init()
                .setRequestCode(1)           //Request code for activity results
                .setCount(1)                                         //Number of images to restict selection count
                .setFrontfacing(false)                                //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                  //Image Quality
                .setPreSelectedUrls(myImage)                               //Pre selected Image Urls
                .setScreenOrientation(1) //Orientaion
                .setPath("/fennovel");
    }


    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {

        updatePhoto();
    }


    @BindClick(R.id.select_photo)
    private void updatePhoto() {
        // onActivityResult may have replaced myImage with the picker's result list, so it is
        // cleared and handed to the options again so the picker opens with nothing preselected.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any permission result, whatever the request code, and reopens the picker only
        // when the image permissions are now granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    /**
     * Paths returned by the picker; with a count of 1, only index 0 is read.
     */
    ArrayList<String> myImage = new ArrayList<String>();


    /**
     * Stays null until a photo has been picked and rewritten; add() refuses to submit while it is
     * null.
     */
    File imagePath = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code leaves imagePath untouched, so an earlier photo
        // remains the one that will be uploaded.
        if (1 == requestCode && resultCode == RESULT_OK) {
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            // The same downscaled bitmap feeds both the preview and the written file.
            bitmap = Utility.getResizedBitmap(bitmap, 1000);
            mPhoto.setImageBitmap(bitmap);
            // imagePath now points at the re-encoded file under the options path rather than the
            // original picture, and that file is what add() uploads.
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
        }
    }




    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Offline, only a snackbar is shown; no field is validated or cleared.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            news_title.setError(null);
            details.setError(null);

            // Store values at the time of the submit attempt.
            String title = news_title.getText().toString();
            String desc = details.getText().toString();
            String desc_url = url.getText().toString();

            // The server expects HTML line breaks.
            desc = desc.replaceAll("\\n", "<br>");

            // Each failed check overwrites focusView, so the last failure wins: a missing photo
            // takes focus over the description, and the description over the title.
            boolean cancel = false;
            View focusView = null;

            // Check for a non-empty title.
            if (title.isEmpty()) {
                news_title.setError(getString(R.string.error_field_required));
                focusView = news_title;
                cancel = true;
            }

            // Only emptiness is tested, so text made of spaces passes; the line-break replacement
            // above cannot turn empty text into non-empty text.
            if (desc.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }

            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }


            if (cancel) {
                // There was an error; don't submit and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner, and kick off a background task to
                // upload the news item.
                mProgressView.setVisibility(View.VISIBLE);
                // The photo travels under the form field "photo" with the written file's name;
                // every other part is plain text, and the link is sent even when empty because it
                // is never validated.
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", imagePath.getName(), photo);
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody title_ = RequestBody.create(MediaType.parse("text/plain"), "" + title);
                RequestBody desc_ = RequestBody.create(MediaType.parse("text/plain"), "" + desc);
                // The item type is fixed at 1 for every news item created here.
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "" + 1);
                RequestBody desc_url_ = RequestBody.create(MediaType.parse("text/plain"), "" + desc_url);
                // The bearer token and the MD5 of the gym id go as the first two arguments, ahead
                // of the form parts.
                subscription = WebService.getInstance()
                        .getRouter()
                        .addNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, type, title_, desc_, desc_url_, fileToUpload)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                mProgressView.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                mProgressView.setVisibility(View.GONE);
                                // Network or parsing failures show a generic retry message and
                                // leave status unchanged, so the form stays open for another
                                // attempt.
                                snack(getResources().getString(R.string.tryAgain));

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                mProgressView.setVisibility(View.GONE);
                                // A true isStatus() on the response's error object is the success
                                // signal; otherwise the server's own description is shown.
                                if (response.getError().isStatus()) {
                                    status="true";
                                    snack(getResources().getString(R.string.newsAdded));
                                    // Leaving here makes onBackPressed hand back status "true" to
                                    // the caller.
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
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
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The caller receives "true" only when an upload succeeded during this visit, and "false"
        // otherwise, always with RESULT_OK.
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
