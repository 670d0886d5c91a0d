/*
 * Lets a user edit an existing offer that arrives as the serializable "offers" extra. The form is
 * prefilled from that offer. A newly picked image is uploaded at once through editOfferImage,
 * while a picked video waits and is sent with the text fields when the update button calls
 * editOffer. Both uploads read offers.getId(), so they rely on the extra having been present. The
 * status field starts as "false" and becomes "true" after either request reports success. Every
 * exit goes through onBackPressed, which hands that status back to the caller as the "update"
 * extra with RESULT_OK.
 */
package com.fennovel.ui.activities.offer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Offers;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_offer_add)
public class OfferEditActivity extends AppActivity {

    /**
     * Built once in initialization and shared by the focus listener and the click handler, so both
     * date dialogs write into the same myCalendar.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Holds the most recently picked expiry date, starting at the current time, and each dialog
     * opens on whatever it holds.
     */
    Calendar myCalendar;
    /**
     * Kept as a string, not a boolean, because onBackPressed puts it as the "update" extra; only a
     * successful image or offer response sets it to "true".
     */
    String status = "false";

    public OfferEditActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills every @BindView field and wires each @BindClick method here, so this must
        // run before initialization touches toolbar, title or any other view.
        Spork.bind(this);
        initialization();
    }

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.url)
    EditText url;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.edit)
    ImageView edit;

    @BindView(R.id.addVideo)
    EditText addVideo;


    /**
     * Sets up the toolbar, loader animation, date picking and image-picker options, then prefills
     * the form only when an offer was passed in.
     */
    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        title.setText(getString(R.string.editOffer));

        add.setText(getString(R.string.update));

        Glide.with(this)
                .load(R.raw.loader2)
                .into(progress);

        // Without focus the expiry field never raises the keyboard, so its text can only come from
        // the date dialog through updateLabel.
        selectExpireDate.setFocusable(false);
        selectExpireDate.setClickable(true);

        // The video field works as a button in the same way: a tap reaches the @BindClick addVideo
        // handler instead of opening typing.
        addVideo.setFocusable(false);
        addVideo.setClickable(true);

        myCalendar = Calendar.getInstance();

        // DatePicker months are zero-based, as are Calendar.MONTH values, so monthOfYear is stored
        // unchanged; an index of 2 is later printed as "03" by the MM pattern in updateLabel.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        // If the field gains focus anyway, the same dialog opens, and focus is turned off again
        // afterwards so it does not reopen on the next focus change.
        selectExpireDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(OfferEditActivity.this, R.style.datepicker, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    selectExpireDate.setFocusable(false);
                }
            }
        });

        // Request code 1 sends the picker result to the image branch of onActivityResult, and a
        // count of 1 is why that branch reads only index 0; the path and quality set here are
        // reused when the resized copy is written.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        // With no extra the form stays empty, because setUpOffer runs only when an offer came in.
        offers = (Offers) getIntent().getSerializableExtra("offers");
        if (offers != null) {
            setUpOffer();
        }
    }

    /**
     * Text fields are filled only when the offer has a non-empty name, while the video and the
     * image are each checked on their own.
     */
    private void setUpOffer() {

        if (offers.getName() != null && !offers.getName().isEmpty()) {
            if (offers.getExpire_date() != null && !offers.getExpire_date().isEmpty()) {
                selectExpireDate.setText(Tools.convertToDate(offers.getExpire_date()));
            }

            // Renders the stored HTML description; addOffer turns newlines back into <br> before
            // sending, so the two steps mirror each other.
            details.setText(TextTransformer.fromHtml(offers.getDesc()));

            url.setText(offers.getUrl());

            offerTitle.setText("" + offers.getName());
        }

        if (offers.getVideo() != null && !offers.getVideo().isEmpty()) {

            // The saved video plays automatically once the player is prepared, with a
            // MediaController anchored to the view for manual control.
            videoView.setVideoPath(offers.getVideo());
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(OfferEditActivity.this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                }
            });

        } else {
            videoView_lay.setVisibility(View.GONE);
        }

        if (offers.getImage() != null && !offers.getImage().isEmpty()) {
            // The image path from the server is relative and is appended to the base URL; both
            // caches are skipped so the newest server image is fetched, and the callbacks take no
            // action.
            Picasso.with(OfferEditActivity.this)
                    .load(Constants.APP_BASE_IMAGE_URL + offers.getImage())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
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
     * Tapping the photo itself does the same as the edit button.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {
        updatePhoto();
    }

    /**
     * Request code 2 routes the chosen video to the second branch of onActivityResult.
     */
    @BindClick(R.id.addVideo)
    private void addVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 2);
    }

    @BindClick(R.id.edit)
    private void updatePhoto() {
        // Emptying the list before starting the picker means it opens with nothing preselected.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(OfferEditActivity.this, optionsImage);
    }

    /**
     * Paths returned by the picker; onActivityResult replaces the whole list with the result
     * extra.
     */
    ArrayList<String> myImage = new ArrayList<>();
    /**
     * Both stay null until something is picked. videoPath goes back to null when a clip proves too
     * long, which keeps it out of addOffer.
     */
    File imagePath = null,
            videoPath = null;
    Subscription subscription;
    Offers offers;

    @BindClick(R.id.selectExpireDate)
    void selectExpireDate() {
        new DatePickerDialog(OfferEditActivity.this, R.style.datepicker, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        selectExpireDate.setFocusable(false);
    }

    /**
     * Locale.US keeps the digits and separators fixed whatever the device language, so the text
     * sent as the expiry date keeps the yyyy-MM-dd shape.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectExpireDate.setText(sdf.format(myCalendar.getTime()));
    }

    Options optionsImage;

    /**
     * Whatever the request code, the picker is reopened once the image permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.areImagePermissionsGranted(OfferEditActivity.this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && resultCode == RESULT_OK) {
            // Only index 0 is read, matching the count of 1 set in optionsImage.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            imagePath = new File(myImage.get(0));

            // The picked file is decoded, resized with a limit of 1000 and shown as the preview,
            // then written out again; imagePath ends up pointing at that written copy, not the
            // original pick.
            Bitmap b = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            b = Utility.getResizedBitmap(b, 1000);
            mPhoto.setImageBitmap(b);
            imagePath = Utility.writeImage(b, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(),
                    optionsImage.getHeight());
            // The image upload starts straight away, independent of the update button, and it
            // needs offers to be set.
            changeOfferImage();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            // Reads the file path from the MediaStore DATA column so videoPath can point at a real
            // File. A query that returns null, no rows or no path leaves the current video as it is.
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};
            Cursor cursor = this.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            String picturePath = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            if (picturePath == null) {
                return;
            }
            videoPath = new File(picturePath);
            videoView.setVideoPath(picturePath);
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(OfferEditActivity.this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is in milliseconds, so 30000 is 30 seconds; a 45000 ms clip clears
                    // videoPath, hides the player and shows the length message instead of playing.
                    if (videoView.getDuration() <= 30000) {
                        videoView.start();
                    } else {
                        videoPath = null;
                        videoView_lay.setVisibility(View.GONE);
                        snackLong(getResources().getString(R.string.videoLength));
                    }
                }
            });
        }
    }

    /**
     * Uploads imagePath as the multipart part "photo" together with the gym id and the offer id.
     */
    private void changeOfferImage() {
        // The keyboard is hidden first so the snackbar and loader are not covered.
        hideKeyboard(OfferEditActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            progress.setVisibility(View.VISIBLE);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), imagePath);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("photo", imagePath.getName(),
                            requestFile);

            // The gym id is sent in plain text as a form part and also, hashed with Tools.md5, as
            // the second argument of the call.
            RequestBody desc4 =
                    RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

            RequestBody id =
                    RequestBody.create(MediaType.parse("text/plain"), "" + offers.getId());

            // The request runs on a new thread and its callbacks come back on the main thread,
            // which is why they can change views directly.
            subscription = WebService.getInstance().getRouter().editOfferImage(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    desc4,
                    id,
                    body)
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
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // Error 503 clears the session and gym choice and goes to the gym
                            // list, 401 goes through Tools.logout, 429 shows the message with its
                            // code, and any other code shows the message alone.
                            if (errorMessage.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent intent = new Intent(OfferEditActivity.this, GymListActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (errorMessage.getCode() == 401) {
                                Tools.logout(OfferEditActivity.this);
                            } else if (errorMessage.getCode() == 429) {
                                snack(errorMessage.getMessage() + " - " + errorMessage.getCode());
                            } else {
                                snack("" + errorMessage.getMessage());
                            }
                            // After a failed upload the preview is put back to the server image,
                            // or to the placeholder when there is none, so the screen never shows
                            // an unsaved pick.
                            if (offers.getImage() != null && !offers.getImage().isEmpty())
                                Picasso.with(OfferEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + offers.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto);
                            else mPhoto.setImageResource(R.drawable.ic_photo);
                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            progress.setVisibility(View.GONE);
                            // A response counts as a success when the flag in its error object is
                            // true; the screen then closes with status "true".
                            if (response.getError().isStatus()) {
                                status = "true";
                                snack(getResources().getString(R.string.offerAdded));
                                onBackPressed();
                            } else {
                                snack(response.getError().getDesc());
                            }
                        }
                    });
        }
    }

    @BindView(R.id.videoView_lay)
    View videoView_lay;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.offerTitle)
    EditText offerTitle;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.selectExpireDate)
    EditText selectExpireDate;

    @BindView(R.id.login_form)
    ScrollView login_form;

    /**
     * Checks the network, requires a non-empty title, then sends every form field along with the
     * picked video, if any, through editOffer.
     */
    @BindClick(R.id.add)
    private void addOffer() {
        hideKeyboard(OfferEditActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            offerTitle.setError(null);
            details.setError(null);

            // Store the current form values.
            String offerTitle = this.offerTitle.getText().toString();
            String details = this.details.getText().toString();
            String url = this.url.getText().toString();
            // The pattern "\\n" is a regex that matches a newline, so "a\nb" is sent as "a<br>b".
            details = details.replaceAll("\\n", "<br>");
            String selectExpireDate = this.selectExpireDate.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Title is the only required field; details, URL and expiry date may go as empty
            // strings.
            if (offerTitle.isEmpty()) {
                this.offerTitle.setError(getString(R.string.error_field_required));
                focusView = this.offerTitle;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't send the update and focus the
                // form field with an error.
                focusView.requestFocus();
            } else {
                // Show a progress spinner and send the offer update.
                progress.setVisibility(View.VISIBLE);
                RequestBody desc4 =
                        RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody id =
                        RequestBody.create(MediaType.parse("text/plain"), "" + offers.getId());
                RequestBody title =
                        RequestBody.create(MediaType.parse("text/plain"), "" + offerTitle);
                RequestBody descc =
                        RequestBody.create(MediaType.parse("text/plain"), "" + details);
                RequestBody date =
                        RequestBody.create(MediaType.parse("text/plain"), "" + selectExpireDate);
                // The offer type is always sent as 1.
                RequestBody type =
                        RequestBody.create(MediaType.parse("text/plain"), "" + 1);
                RequestBody website =
                        RequestBody.create(MediaType.parse("text/plain"), "" + url);
                // A picked video goes as the part "video", as the exercise edit sends one; with
                // none picked, or one too long, the part is left out.
                MultipartBody.Part video = null;
                if (videoPath != null) {
                    video = MultipartBody.Part.createFormData("video", videoPath.getName(),
                            RequestBody.create(MediaType.parse("video/*"), videoPath));
                }
                subscription = WebService.getInstance().getRouter().editOffer(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        desc4,
                        id,
                        type,
                        title,
                        descc,
                        date,
                        website,
                        video)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            // A failed update only hides the loader and leaves the form and status
                            // unchanged.
                            @Override
                            public void onError(Throwable e) {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);
                                // Same success rule as the image upload: the screen closes and the
                                // caller receives "true".
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.offerAdded));
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    /**
     * These three lifecycle overrides only call through to the superclass.
     */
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

    @BindView(R.id.title)
    TextView title;

    /**
     * The toolbar's up arrow goes through onBackPressed so the caller still gets the status
     * result.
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
     * Always finishes with RESULT_OK and the current status string without calling the superclass,
     * so a caller tells "nothing saved" from "saved" by the "update" extra, not by the result
     * code.
     */
    @Override
    public void onBackPressed() {
        Intent output = new Intent();
        output.putExtra("update", status);
        setResult(RESULT_OK, output);
        finish();
    }
}
