/*
 * Edits an existing news item passed in as a serialized Gallery under the "gallery" extra, filling
 * editable fields for its title, description and link and loading its image from the server.
 * Picking a photo through Pix resizes it, writes it to a file and uploads it at once with
 * editNewsImage, separately from the text fields, which add() validates and sends with editNews.
 * Both requests run on a new thread and report back on the main thread, and each one shows and
 * hides the same progress view. The status string becomes "true" after either request succeeds,
 * and onBackPressed returns it to the caller as the "update" extra.
 */
package com.fennovel.ui.activities.news;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Gallery;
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

@BindLayout(R.layout.activity_news_add)
public class NewsEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.news_title)
    EditText news_title;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.url)
    EditText url;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Picker settings built in initialization; request code 1 is the one onActivityResult checks,
     * and the count of 1 lets it read only the first returned path.
     */
    Options optionsImage;
    /**
     * Paths returned by the picker; emptied before each launch so that nothing is preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Stays null until a photo is picked on this screen, and add() refuses to send the update
     * while it is null, so changing only the text needs a new photo first.
     */
    File imagePath = null;

    @BindView(R.id.login_progress)
    View mProgressView;

    @BindView(R.id.add)
    TextView add;

    Subscription subscription;

    /**
     * Returned to the list screen as the "update" extra by onBackPressed; only the string "true"
     * makes the list reload, and either a successful image upload or a successful text update sets
     * it.
     */
    String status = "false";

    /**
     * Item being edited, read from the intent; its id is sent with both requests.
     */
    Gallery gallery;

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
        title.setText(getString(R.string.editNews));
        add.setText(getString(R.string.update));

        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        gallery = (Gallery) getIntent().getSerializableExtra("gallery");
        // Without an item the form stays blank.
        if (gallery != null) {
            setUp();
        }
    }

    private void setUp() {
        if (gallery.getName() != null && !gallery.getName().isEmpty()) {
            news_title.setText(gallery.getName());
        }

        if (gallery.getDesc() != null && !gallery.getDesc().isEmpty()) {
            // add() stores line breaks as <br>, so the description goes through
            // TextTransformer.fromHtml before it is edited.
            details.setText(TextTransformer.fromHtml(gallery.getDesc()));
        }

        if (gallery.getUrl() != null && !gallery.getUrl().isEmpty()) {
            url.setText(gallery.getUrl());
        }

        if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            // Both the network and memory caches are skipped, so the image is fetched from the
            // server each time the screen opens; the empty callbacks leave a failed load silent.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gallery.getImage())
                    .networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });

        }

    }

    /**
     * Both the whole pick layout and the pick button start the picker.
     */
    @BindClick(R.id.pick_layout)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.pick)
    private void updatePhoto() {
        // Emptying the list and passing it again opens the picker with no preselection.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relaunches the picker for any request code once image permissions are granted, so the
        // pick resumes after the permission prompt.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only confirmed results from the picker are handled; a cancelled pick leaves the shown
        // image and imagePath as they were.
        if (1 == requestCode && resultCode == RESULT_OK) {
            myImage = imageReturnedIntent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));

            BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
            // The shown bitmap is the resized one, and writeImage saves that same bitmap with the
            // picker's path, quality and size settings; imagePath then points to the written file,
            // which is what gets uploaded instead of the picked original.
            Bitmap bm = Utility.getResizedBitmap(drawable.getBitmap(), 1000);
            mPhoto.setImageBitmap(bm);
            imagePath = Utility.writeImage(bm, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
            // The image is sent as soon as it is picked, before the user presses update.
            editNewsImage();
        }
    }

    private void editNewsImage() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            mProgressView.setVisibility(View.VISIBLE);

            // Multipart form: the file goes in the "photo" part under its own file name, with the
            // gym id and the item id as plain text parts.
            RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imagePath);
            MultipartBody.Part file = MultipartBody.Part.createFormData("photo", imagePath.getName(), photo);
            RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"),
                    "" + settings.getGymSetting().getId());
            RequestBody galleryId = RequestBody.create(MediaType.parse("text/plain"), "" + gallery.getId());

            // Each request from this screen carries the customer token bearer and the Tools.md5
            // value of the gym id.
            subscription = WebService.getInstance().getRouter().editNewsImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, galleryId, file).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            mProgressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressView.setVisibility(View.GONE);
                            snack(getResources().getString(R.string.tryAgain));
                            // The preview already shows the new bitmap, so on failure it goes back
                            // to the server image, or to the placeholder when the item has none.
                            if (gallery.getImage() != null && !gallery.getImage().isEmpty())
                                Picasso.with(NewsEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + gallery.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto);
                            else mPhoto.setImageResource(R.drawable.ic_photo);
                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            mProgressView.setVisibility(View.GONE);
                            // A successful upload marks the screen as changed without closing it,
                            // so the list reloads even if the text is never updated.
                            if (response.getError().isStatus()) {
                                status = "true";
                            } else {
                                snack(response.getError().getDesc());
                            }
                        }
                    });
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            news_title.setError(null);
            details.setError(null);

            String name = news_title.getText().toString();
            String content = details.getText().toString();
            String vedio_url = url.getText().toString();
            // Line breaks are sent as HTML
            content = content.replaceAll("\\n", "<br>");
            // All three checks run, so every failing field gets its error at once.
            boolean cancel = false;
            View focusView = null;

            if (TextUtils.isEmpty(name)) {
                news_title.setError(getString(R.string.error_field_required));
                focusView = news_title;
                cancel = true;
            }

            // Checked after the <br> conversion, so a description made only of a line break, "\n",
            // has become "<br>" and passes.
            if (TextUtils.isEmpty(content)) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }

            // The image check runs last, so with an empty title and no photo both are flagged and
            // focus ends on mPhoto.
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                // Focus the last field that failed validation.
                focusView.requestFocus();
            } else {
                mProgressView.setVisibility(View.VISIBLE);

                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"),
                        "" + settings.getGymSetting().getId());
                RequestBody galleryId = RequestBody.create(MediaType.parse("text/plain"),
                        "" + gallery.getId());
                RequestBody newsTitle = RequestBody.create(MediaType.parse("text/plain"), "" + name);
                RequestBody newsDesc = RequestBody.create(MediaType.parse("text/plain"), "" + content);
                // Status is always sent as 1.
                RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), "" + 1);
                RequestBody video_url = RequestBody.create(MediaType.parse("text/plain"), "" + vedio_url);

                // Sends only the text fields; the image was already sent by editNewsImage.
                subscription = WebService.getInstance().getRouter().editNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, galleryId, statusBody, newsTitle, newsDesc, video_url).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                mProgressView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mProgressView.setVisibility(View.GONE);
                                snack(getResources().getString(R.string.tryAgain));

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                mProgressView.setVisibility(View.GONE);
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.newsAdded));
                                    // Closes through onBackPressed, which hands status "true" back
                                    // so the list reloads.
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

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar up button goes through onBackPressed so the result is still returned.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK; the caller tells a change from none by the "update" value, "true" or
        // "false".
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
