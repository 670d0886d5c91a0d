/*
 * Lets the user edit an existing exercise that arrives in the launching Intent as the serializable
 * "exercises" extra. It prefills title, sets, reps, rest, HTML description, public/private choice,
 * video and photo, then posts the edited text fields to the server when Update is tapped. Picking
 * a photo uploads it at once through its own multipart request, separate from the form. A
 * completed photo upload or an accepted edit sets the shared status flag to "true". onBackPressed
 * is the only exit, and it always returns RESULT_OK with that flag, so the caller can tell whether
 * anything changed.
 */
package com.fennovel.ui.activities.workoutgeneral;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Exercises;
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

@BindLayout(R.layout.activity_workout_add)
public class WorkoutGeneralEditActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Holds the photo shown before a newly picked image replaced it, so a failed upload can put
     * the old one back.
     */
    Drawable savedPhoto;
    /**
     * Exercise being edited; it stays null if the Intent has no "exercises" extra, and then the
     * form is left empty.
     */
    Exercises exercises;

    /**
     * Returned to the caller as the "update" extra; it holds the string "true" or "false", not a
     * boolean.
     */
    String status = "false";
    /**
     * Paths returned by the image picker; it is cleared before each pick so nothing is
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;
    File videoPath = null;
    Subscription subscription;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.selectWorkout)
    TextView selectWorkout;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    @BindView(R.id.exerciseDetails)
    EditText exerciseDetails;
    @BindView(R.id.add)
    TextView add;
    Options optionsImage;
    @BindView(R.id.login_form)
    ScrollView login_form;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.radio_private)
    RadioButton radio_private;
    @BindView(R.id.radio_public)
    RadioButton radio_public;
    @BindView(R.id.addVideo)
    EditText addVideo;
    @BindView(R.id.numberOfSets)
    EditText numberOfSets;
    @BindView(R.id.numberOfReps)
    EditText numberOfReps;
    @BindView(R.id.restTime)
    EditText restTime;
    @BindView(R.id.videoView_lay)
    View videoView_lay;

    /**
     * Visibility sent to the server, 1 for public and 0 for private, kept in step by the radio
     * group listener.
     */
    int is_public = 0;
    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;

    /**
     * Views must be bound by Spork before initialization touches any of them.
     */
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


        // The layout also has day, workout and list views; this screen hides them and shows the
        // visibility choice instead.
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        selectWorkout.setVisibility(View.GONE);
        radio.setVisibility(View.VISIBLE);


        // Plays the raw loader animation in the progress view, which is toggled visible during
        // each network call.
        Glide.with(this).load(R.raw.loader2).into(progress);


        if (getIntent().hasExtra("exercises")) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            // For example, an exercise named "Squat" gives the workoutDay string, then "  -  ",
            // then "Squat".
            title.setText(getString(R.string.workoutDay) + "  -  " + exercises.getName());
        }


        add.setText(getString(R.string.update));

        // The video field opens a picker on click instead of taking typed text, so it must not
        // take focus or raise the keyboard.
        addVideo.setFocusable(false);
        addVideo.setClickable(true);

        // Request code 1 ties the picker's result to the first branch of onActivityResult, and a
        // count of 1 means only the first returned path is used.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

        // This listener is registered before setUpWorkout, so the setChecked calls there also pass
        // through it and set is_public from the stored exercise.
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


        if (exercises != null) {
            setUpWorkout();
        }
    }

    /**
     * Copies the stored exercise into the views; it is only called when an exercise was passed in.
     */
    private void setUpWorkout() {


        if (exercises.getIs_public() == 1) {
            radio_private.setChecked(false);
            radio_public.setChecked(true);

        } else {
            radio_private.setChecked(true);
            radio_public.setChecked(false);
        }

        // Numeric fields are filled only when the name is non-empty. The "" + prefix turns each
        // value into text.
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            exerciseTitle.setText("" + exercises.getName());
            numberOfSets.setText("" + exercises.getSets());
            numberOfReps.setText("" + exercises.getRepeat());
            restTime.setText("" + exercises.getRest());
            exerciseDetails.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }

        // A stored video starts playing as soon as it is prepared, with no length check, unlike a
        // newly picked one.
        if (exercises.getVideo() != null && !exercises.getVideo().isEmpty()) {
            videoView.setVideoPath(exercises.getVideo());
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(WorkoutGeneralEditActivity.this);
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

        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {

            // Server-hosted images live under "assets/images"; anything else is inline Base64
            if (!exercises.getImage().contains("assets/images")) {
                Bitmap bitmap2 = Tools.encodeFromBase64(exercises.getImage());
                mPhoto.setImageBitmap(bitmap2);
            } else {
                // Server images load from the base URL with both memory and network caches
                // skipped, so the file is read afresh each time.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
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

    }


    @BindClick(R.id.edit)
    private void updatePhoto2() {
        updatePhoto();
    }

    /**
     * Request code 2 routes the chosen video to the second branch of onActivityResult.
     */
    @BindClick(R.id.addVideo)
    private void addVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 2);

    }



    @BindClick(2131296533)
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After a permission dialog, the picker is reopened only when the image permissions are
        // now granted.
        if (PermissionUtils.areImagePermissionsGranted(this))
            updatePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The picker result: only the first path is used. The bitmap is resized with a bound of
        // 1000, shown, and written back out using the picker options' path and quality.
        if (1 == requestCode && resultCode == RESULT_OK){
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            Bitmap imageResized = Utility.getResizedBitmap((new BitmapDrawable(getResources(), imagePath.getAbsolutePath())).getBitmap(), 1000);
            // Must run before setImageBitmap, or the drawable saved for restoring on error would
            // already be the new image.
            savedPhoto = mPhoto.getDrawable();
            mPhoto.setImageBitmap((imageResized));
            imagePath = Utility.writeImage(imageResized, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

            // Uploads the rewritten file at once, not on Update, so a photo change reaches the
            // server even if the form is never submitted.
            changeProfileImage(imagePath);

        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // Resolves the picked video's file path from the MediaStore DATA column.
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Returns quietly when there is no cursor, no row, no DATA column or a null path. The
            // cursor is closed before any exit that follows a successful query.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
            cursor.close();
            if (picturePath == null) {
                return;
            }
            videoPath = new File(picturePath);

            videoView.setVideoPath(picturePath);
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(WorkoutGeneralEditActivity.this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Videos longer than 30 seconds are rejected
                    int vidDuration = videoView.getDuration();
                    // Duration is in milliseconds, so a 45-second clip gives 45000, which is over
                    // 30000; the path is cleared, the preview hidden and a message shown.
                    if (vidDuration <= 30000) {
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
     * Sends the image as a multipart "photo" part with the exercise id and gym id as plain text
     * parts. It needs exercises to be non-null.
     */
    private void changeProfileImage(File imagePath) {
        progress.setVisibility(View.VISIBLE);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);
        RequestBody customer_id = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

        // Every request passes the bearer token and an md5 of the gym id. Work runs on a new
        // thread, and callbacks come back on the main thread so they can change views.
        subscription = WebService.getInstance().getRouter().editWorkoutGeneralImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, customer_id, fileToUpload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    // On failure, the photo shown before the pick is restored, so the screen does
                    // not show an image the server never received.
                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                        mPhoto.setImageDrawable(savedPhoto);
                    }

                    // Any response counts as success here; unlike the form submit, the response
                    // body is not checked.
                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        status = "true";

                    }
                });
    }

    /**
     * Submits the text fields; the photo and picked video are not part of this request.
     */
    @BindClick(R.id.add)
    private void addOffer() {
        hideKeyboard(this, findViewById(R.id.login_form));

        // Without a network, only a snackbar is shown and nothing is validated.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            exerciseTitle.setError(null);
            exerciseDetails.setError(null);


            String exerciseTitle2 = exerciseTitle.getText().toString();
            String exerciseDetails2 = exerciseDetails.getText().toString();
            String numberOfSets2 = numberOfSets.getText().toString();
            String numberOfReps2 = numberOfReps.getText().toString();
            String restTime2 = restTime.getText().toString();
            // The YouTube link is optional and is sent as the video field even when empty.
            String YoutubeLink2 = YoutubeLink.getText().toString();

            // Newlines become HTML breaks, matching the fromHtml decoding in setUpWorkout; "Warm
            // up\nStretch" is sent as "Warm up<br>Stretch".
            exerciseDetails2 = exerciseDetails2.replaceAll("\\n", "<br>");
            View focusView = null;
            boolean cancel = false;

            // Each required field is checked on its own, so every empty field gets an error mark,
            // not just the first one found.
            if (exerciseTitle2.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = this.exerciseTitle;
                cancel = true;
            }

            if (exerciseDetails2.isEmpty()) {
                exerciseDetails.setError(getString(R.string.error_field_required));
                focusView = this.exerciseDetails;
                cancel = true;
            }

            if (numberOfSets2.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = this.numberOfSets;
                cancel = true;
            }

            if (numberOfReps2.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = this.numberOfReps;
                cancel = true;
            }

            if (restTime2.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = this.restTime;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the last form field with an error.
                focusView.requestFocus();

            } else {
                // exercises.getId() below assumes an exercise was passed in.
                progress.setVisibility(View.VISIBLE);

                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody is_public2 = RequestBody.create(MediaType.parse("text/plain"), "" + is_public);
                RequestBody id2 = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "" + exerciseTitle2);
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), "" + exerciseDetails2);

                RequestBody sets = RequestBody.create(MediaType.parse("text/plain"), "" + numberOfSets2);
                RequestBody repeat = RequestBody.create(MediaType.parse("text/plain"), "" + numberOfReps2);
                RequestBody rest = RequestBody.create(MediaType.parse("text/plain"), "" + restTime2);
                RequestBody video = RequestBody.create(MediaType.parse("text/plain"), "" + YoutubeLink2);

                subscription = WebService.getInstance().getRouter().editWorkoutGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), id, is_public2, id2, name, sets, repeat, rest, desc, video)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport failure only hides the progress view, with no
                                // message, and the screen stays open.
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);
                                // The error object's status flag marks success: true closes the
                                // screen with status "true", and false shows the server's
                                // description while the form stays open.
                                if (response.getError().isStatus()) {
                                    status = "true";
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

    /**
     * The toolbar's up arrow goes through onBackPressed, so it returns the same result as the back
     * key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The result is always RESULT_OK, even when nothing was saved; callers must read the "update"
     * extra to learn whether anything changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("text", getResources().getString(R.string.exercisesUpdated));
        setResult(RESULT_OK, intent);
        finish();
    }
}
