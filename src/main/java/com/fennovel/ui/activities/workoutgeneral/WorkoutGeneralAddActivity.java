/*
 * Collects one exercise's title, details, sets, reps, rest time, an optional video link and an
 * optional photo, then posts them as a multipart request for the current gym. A photo comes from
 * the Pix picker (request code 1) and is resized and rewritten to disk before being kept in
 * imagePath. A video picked from the media store (request code 2) is previewed, and dropped if it
 * runs longer than 30 seconds. Submitting checks the required fields, builds text/plain parts and,
 * on a successful response, sets status to "true" and clears the form. Leaving the screen hands
 * status back to the caller under "update".
 */
package com.fennovel.ui.activities.workoutgeneral;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RadioGroup;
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

/**
 * Spork inflates the annotated layout and fills the annotated view fields when Spork.bind runs in
 * onCreate.
 */
@BindLayout(R.layout.activity_workout_add)
public class WorkoutGeneralAddActivity extends AppActivity {



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.selectWorkout)
    TextView selectWorkout;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.exerciseDetails)
    EditText exerciseDetails;
    @BindView(R.id.addVideo)
    EditText addVideo;
    @BindView(R.id.numberOfSets)
    EditText numberOfSets;
    @BindView(R.id.numberOfReps)
    EditText numberOfReps;
    @BindView(R.id.restTime)
    EditText restTime;

    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.videoView_lay)
    View videoView_lay;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;
    /**
     * Picker settings shared by updatePhoto and onActivityResult, which reads their path, quality,
     * width and height when rewriting the chosen image.
     */
    Options optionsImage;
    /**
     * Holds the upload started by addMeal.
     */
    Subscription subscription;


    /**
     * Passed back to the caller under the "update" extra in onBackPressed.
     */
    String status = "false"; // set to "true" once an exercise has been added
    /**
     * Paths returned by the picker; emptied before each launch so the picker opens with nothing
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();

    /**
     * Null means the request carries no photo part.
     */
    File imagePath = null;
    /**
     * Set from the picked video and reset to null when the clip is longer than 30 seconds.
     */
    File videoPath = null;
    /**
     * 1 for public and 0 for private; stays 0 until the radio group changes, and is sent as text.
     */
    int is_public=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which uses the bound views.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.addWorkout));
        // Hides the day and workout selectors and the list and shows the public/private choice, so
        // the screen holds only one exercise's fields.
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        selectWorkout.setVisibility(View.GONE);
        radio.setVisibility(View.VISIBLE);

        // Loads the animated loader into the progress view, which is shown only while the upload
        // runs.
        Glide.with(WorkoutGeneralAddActivity.this).load(R.raw.loader2).into(progress);

        // Not focusable but clickable, so a tap opens the video picker instead of the keyboard.
        addVideo.setFocusable(false);
        addVideo.setClickable(true);

        // Request code 1 must match the check in onActivityResult, and a count of 1 fits the code
        // reading only the first result.
        optionsImage = Options.init()
                .setRequestCode(1)                                           //Request code for activity results
                .setCount(1)                                                 //Number of images to restict selection count
                .setFrontfacing(false)                                         //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                       //Image Quality
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)                                     //Orientaion
                .setPath("/fennovel");

        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to the value sent as is_public; any other id leaves
                // it unchanged.
                if (i == R.id.radio_public) {
                    is_public=1;
                } else if (i == R.id.radio_private) {
                    is_public=0;
                }
            }
        });


    }


    /**
     * Tapping the photo itself opens the same picker as the add-photo button.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.addVideo)
    private void addVideo() {
        // Request code 2 is handled by the video branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 2);
    }


    @BindClick(R.id.addPhoto)
    private void updatePhoto() {
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(WorkoutGeneralAddActivity.this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relaunches the picker after any permission result, but only when image permissions are
        // now granted; otherwise nothing happens.
        if (PermissionUtils.areImagePermissionsGranted(WorkoutGeneralAddActivity.this)) {
            updatePhoto();
            return;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1 == requestCode && resultCode == RESULT_OK) {
            // Only the first path is used, which matches the picker count of 1.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));

            // Decodes the file, scales it with the picker library's helper and shows it before
            // writing it back out.
            Bitmap fyb2 = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            fyb2 = Utility.getResizedBitmap(fyb2, 1000);
            mPhoto.setImageBitmap(fyb2);

            // imagePath now points at the file written from the scaled bitmap, so the upload sends
            // that file rather than the original.
            imagePath = Utility.writeImage(fyb2, optionsImage.getPath(), optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Uri selectedVideoUri = data.getData();

            // resolve the file path of the picked video from the media store
            String[] projection = {"_data"};
            // Looks up the picked video's file path through the "_data" column; a null cursor, an
            // empty result or a missing column returns without touching the current video state.
            Cursor cursor = getContentResolver().query(selectedVideoUri, projection, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(projection[0]);
            String selectedVideoPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // The cursor is closed as soon as the path is read.
            cursor.close();
            if (selectedVideoPath == null) {
                return;
            }
            videoPath = new File(selectedVideoPath);

            videoView.setVideoPath(selectedVideoPath);
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);

            videoView.setMediaController(mediaController);

            // The length is checked only once the player is prepared, because the duration is
            // known only then. Example: 45000 ms exceeds 30000, so videoPath becomes null, the
            // preview is hidden and a snackbar is shown; exactly 30000 ms plays.
            videoView.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // videos longer than 30 seconds are rejected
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
     * Validates the form and submits the exercise; the result arrives in the subscriber callbacks.
     */
    @BindClick(R.id.update)
    private void addMeal() {


        hideKeyboard(WorkoutGeneralAddActivity.this, this.findViewById(R.id.login_form));

        // Without a network only a snackbar is shown, and no validation or request happens.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {


            // Reset errors.
            boolean cancel = false;
            View focusView = null;
            // Clears errors left over from a previous attempt.
            exerciseTitle.setError(null);
            exerciseDetails.setError(null);
            numberOfSets.setError(null);
            numberOfReps.setError(null);
            restTime.setError(null);
            YoutubeLink.setError(null);


            // Store values at the time of the submit attempt.
            String exerciseTitleStr = exerciseTitle.getText().toString();
            String exerciseDetailsStr = exerciseDetails.getText().toString();
            String numberOfSetsStr = numberOfSets.getText().toString();
            String numberOfRepsStr = numberOfReps.getText().toString();
            String restTimeStr = restTime.getText().toString();
            String YoutubeLinkStr = YoutubeLink.getText().toString();

            // Turns each newline into an HTML break, e.g. "a\nb" becomes "a<br>b", matching the
            // details screen, which renders the description as HTML.
            String exerciseDetailsStr2 = exerciseDetailsStr.replaceAll("\\n", "<br>");

            // Each empty required field gets an error and overwrites focusView, so the last
            // failing field in this order gets focus. For example, if title and rest time are both
            // empty, restTime is focused. The video link is optional.
            if (exerciseTitleStr.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }

            if (exerciseDetailsStr2.isEmpty()) {
                exerciseDetails.setError(getString(R.string.error_field_required));
                focusView = exerciseDetails;
                cancel = true;
            }

            if (numberOfSetsStr.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }

            if (numberOfRepsStr.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }

            if (restTimeStr.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't submit and focus the last
                // form field with an error.
                focusView.requestFocus();

            } else {


                // Shown here and hidden again in every subscriber callback.
                progress.setVisibility(View.VISIBLE);


                MultipartBody.Part image = null;
                RequestBody image2 = null;
                // The photo part is built only when a photo was picked; otherwise null is passed
                // for it.
                if (imagePath != null) {
                    image2 = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    image = MultipartBody.Part.createFormData("photo", imagePath.getName(), image2);

                }


                // The gym id from settings is sent as a part, and its md5 goes as a separate
                // argument.
                RequestBody gymID = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody is_public2 = RequestBody.create(MediaType.parse("text/plain"), "" + is_public);

                // These locals shadow the view fields of the same names for the rest of this
                // block.
                RequestBody exerciseTitle = RequestBody.create(MediaType.parse("text/plain"), "" + exerciseTitleStr);
                RequestBody exerciseDetails = RequestBody.create(MediaType.parse("text/plain"), "" + exerciseDetailsStr2);
                RequestBody numberOfSets = RequestBody.create(MediaType.parse("text/plain"), "" + numberOfSetsStr);
                RequestBody numberOfReps = RequestBody.create(MediaType.parse("text/plain"), "" + numberOfRepsStr);
                RequestBody restTime = RequestBody.create(MediaType.parse("text/plain"), "" + restTimeStr);
                RequestBody YoutubeLink = RequestBody.create(MediaType.parse("text/plain"), "" + YoutubeLinkStr);


                // The request runs on a new thread and results come back on the main thread,
                // because the callbacks touch views.
                subscription = WebService.getInstance().getRouter().addWorkoutGeneral(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gymID,
                        is_public2,
                        exerciseTitle,
                        numberOfSets,
                        numberOfReps,
                        restTime,
                        exerciseDetails,
                        YoutubeLink,
                        image
                )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {


                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the loader is hidden on failure; no message is shown.
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);


                                // A true status in the response's error object means success. In
                                // that case status is set for the caller and the form is reset;
                                // otherwise the server's description is shown.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.exercisesAdded));

                                    resetFields();


                                } else {
                                    snack(response.getError().getDesc());
                                }

                            }


                        });

            }

        }


    }

    /**
     * Also drops imagePath and restores the placeholder, so the next submit carries no photo; the
     * public/private choice and video state stay as they are.
     */
    private void resetFields() // resets all fields to null and requests focus on first field
    {
        exerciseDetails.setError(null);
        numberOfSets.setError(null);
        numberOfReps.setError(null);
        restTime.setError(null);
        YoutubeLink.setError(null);
        exerciseTitle.setError(null);

        exerciseDetails.setText(null);
        numberOfSets.setText(null);
        numberOfReps.setText(null);
        restTime.setText(null);
        YoutubeLink.setText(null);
        exerciseTitle.setText(null);

        exerciseTitle.requestFocus();

        imagePath = null;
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so it returns the same result.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {


        Intent intent = new Intent();
        intent.putExtra("update", status);
        // -1 is RESULT_OK; the caller gets status as the "update" extra whether or not anything
        // was added.
        setResult(-1, intent);

        finish();


    }

}
