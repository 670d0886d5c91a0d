/*
 * Builds one exercise entry for the chosen week days and uploads it as a multipart request. Fields
 * can be filled in three ways: from an exercise picked in WorkoutGeneralActivity (request 17),
 * from a photo chosen with the Pix picker (request 1), or from a gallery video (request 2) of at
 * most 30 seconds. On submit, addMeal turns the selected days into a JSON array and checks the
 * required fields. It then requires at least one day and sends text parts plus an optional photo
 * and video. A successful add sets status to "true", which onBackPressed returns to the caller as
 * the "update" extra; the form is then cleared for another entry.
 */
package com.fennovel.ui.activities.workout;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.google.gson.Gson;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Exercises;
import com.fennovel.data.model.PlansDaySelect;
import com.fennovel.data.model.Workout;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.fennovel.ui.adapters.plans.DaysSelectAdapter;
import com.fennovel.ui.interfaces.OnDaysSelectListener;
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
public class WorkoutAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    @BindView(R.id.exerciseDetails)
    EditText exerciseDetails;
    @BindView(R.id.numberOfReps)
    EditText numberOfReps;
    @BindView(R.id.numberOfSets)
    EditText numberOfSets;
    @BindView(R.id.restTime)
    EditText restTime;
    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Adapter over daysArrayList; the days' selection flags are read when the form is submitted.
     */
    DaysSelectAdapter daysSelectAdapter;
    @BindView(R.id.addVideo)
    EditText addVideo;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_lay)
    View videoView_lay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selectWorkout)
    TextView selectWorkout;
    Subscription subscription;
    /**
     * Stays "false" until an upload succeeds; returned as the "update" extra when the screen
     * closes.
     */
    String status = "false";
    /**
     * Day entries from Tools.getDaysList; their isSelected flags are read on submit and cleared in
     * resetFields.
     */
    ArrayList<PlansDaySelect> daysArrayList = new ArrayList<>();
    /**
     * Rebuilt on every submit from the values of the selected days.
     */
    ArrayList<String> daysIDList = new ArrayList<>();
    /**
     * Paths returned by Pix; cleared before each pick so the picker opens with nothing
     * preselected.
     */
    ArrayList<String> myImage = new ArrayList<>();
    Options optionsImage;
    /**
     * Local image file to upload; while null, no photo part is sent.
     */
    File imagePath = null;
    /**
     * Local video to upload; null when none is picked or the picked one was over 30 seconds.
     */
    File videoPath = null;
    /**
     * Stays "0" unless the caller passes a customer_id extra; sent as the customer part.
     */
    String customer_id = "0";
    /**
     * Server image path taken from a picked library exercise; cleared when a local photo is
     * chosen.
     */
    String photo_url = "";
    Workout workout;
    Exercises exercises;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }
    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The workout extra and the addWorkout title are only applied when a customer_id extra is
        // present.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            workout = (Workout) getIntent().getSerializableExtra("workout");
            title.setText(getString(R.string.addWorkout));
        }
        // Plays the animated loader from a raw resource in the progress view, which stays hidden
        // until an upload starts.
        Glide.with(this).load(R.raw.loader2).into(progress);
        // Not focusable but clickable, so a tap opens the video picker instead of the keyboard.
        addVideo.setFocusable(false);
        addVideo.setClickable(true);
        // Request code 1 matches the photo branch of onActivityResult. The picker takes one image
        // with the rear camera in portrait and writes under "/fennovel".
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");
        setUpDays();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.addVideo)
    private void addVideo() {
        // Opens the gallery for videos; the result comes back under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 2);
    }

    @BindClick(R.id.btnUpdatePhoto)
    private void updatePhoto() {
        // Clears earlier picks so the picker starts empty.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);
    }
    @BindClick(R.id.selectWorkout)
    private void selectWorkout() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        // "select" = "true" asks WorkoutGeneralActivity to return a chosen exercise, which comes
        // back under request code 17.
        intent.putExtra("select", "true");
        startActivityForResult(intent, 17);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // After any permission prompt, the picker reopens only if the image permissions are now
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            // The picker allows one image, so only the first path is used.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath = new File(myImage.get(0));
            BitmapDrawable drawable = new BitmapDrawable(this.getResources(), imagePath.getAbsolutePath());
            // Scales the decoded image through Utility.getResizedBitmap with 1000 and previews it.
            // It is then written back through Utility.writeImage with the picker's path and
            // quality, and that file becomes the upload.
            Bitmap bitmap = Utility.getResizedBitmap(drawable.getBitmap(), 1000);
            mPhoto.setImageBitmap(bitmap);
            // The preview now shows a local photo, so any library photo path is dropped.
            photo_url = "";
            imagePath = Utility.writeImage(bitmap, optionsImage.getPath(),
                    optionsImage.getImageQuality(), optionsImage.getWidth(), optionsImage.getHeight());
        } else if (17 == requestCode && resultCode == Activity.RESULT_OK) {
            // Each field is overwritten only when the exercise has a non-null, non-empty value;
            // otherwise what the user typed stays.
            if (data.getSerializableExtra("exercises") != null) {
                exercises = (Exercises) data.getSerializableExtra("exercises");
                if (exercises.getName() != null && !exercises.getName().isEmpty()) {
                    exerciseTitle.setText(exercises.getName()+"");
                }
                if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
                    numberOfSets.setText(exercises.getSets()+"");
                }
                if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
                    numberOfReps.setText(exercises.getRepeat()+"");
                }
                if (exercises.getRest() != null && !exercises.getRest().isEmpty()) {
                    restTime.setText(exercises.getRest()+"");
                }

                if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
                    // The description and link may carry HTML, so they are rendered through
                    // TextTransformer.fromHtml.
                    exerciseDetails.setText(TextTransformer.fromHtml(exercises.getDesc()));
                }

                if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
                    YoutubeLink.setText(TextTransformer.fromHtml(exercises.getUrl()));
                }
                if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                    // A value containing "assets/images" is a server path: it is loaded from
                    // APP_BASE_IMAGE_URL with both caches bypassed and kept in photo_url for the
                    // upload. Any other value is decoded as Base64 for display only, and photo_url
                    // is left unchanged.
                    if (exercises.getImage().contains("assets/images")) {
                        photo_url = exercises.getImage();
                        Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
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
                    } else {
                        mPhoto.setImageBitmap(Tools.encodeFromBase64(exercises.getImage()));
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Uri video_uri = data.getData();
                // Resolves the content URI to a file path through the DATA column. It returns
                // quietly if there is no cursor, no row, no column or no path.
                String[] filePathColumn = {MediaStore.Video.Media.DATA};
                Cursor cursor = getContentResolver().query(video_uri, filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                String path = null;
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    // Closes the cursor even if reading it throws.
                    cursor.close();
                }
                if (path == null) {
                    return;
                }
                videoPath = new File(path);
                videoView.setVideoPath(path);
                videoView_lay.setVisibility(View.VISIBLE);
                MediaController mediaController = new MediaController(WorkoutAddActivity.this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        // Duration is in milliseconds, so 30000 is 30 seconds. A 45000 ms clip is
                        // rejected: videoPath is cleared, the player is hidden and a message is
                        // shown. Shorter clips play automatically.
                        if (videoView.getDuration() <= 30000)
                            videoView.start();
                        else {
                            videoPath = null;
                            videoView_lay.setVisibility(View.GONE);
                            snackLong(getResources().getString(R.string.videoLength));
                        }
                    }
                });
            }
        }
    }

    private void setUpDays() {
        daysArrayList.addAll(Tools.getDaysList(this));
        // Shows the days in a four-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(layoutManager);
        daysSelectAdapter = new DaysSelectAdapter(daysArrayList, WorkoutAddActivity.this, new OnDaysSelectListener() {
            // Nothing happens on selection here; the flags are read on submit.
            @Override
            public void onSelect(PlansDaySelect item, int pos) {
            }
        });
        recyclerview.setAdapter(daysSelectAdapter);
    }

    @BindClick(R.id.btnAddWorkout)
    private void addMeal() {
        daysIDList.clear();
        // Collects the values of the selected days; Gson writes them as a JSON array, so two
        // selected days give a two-element array.
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysIDList.add(daysArrayList.get(i).getValue());
            }
        }
        Gson weekDaysJson = new Gson();
        String getWeekDays = weekDaysJson.toJson(daysIDList);
        // Closes the keyboard, using the login_form view as the anchor.
        hideKeyboard(this, findViewById(R.id.login_form));

        // With no network, only the internet snackbar is shown and nothing is validated.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            exerciseTitle.setError(null);
            exerciseDetails.setError(null);
            numberOfSets.setError(null);
            numberOfReps.setError(null);
            restTime.setError(null);
            YoutubeLink.setError(null);

            // Read the entered values.
            String title = exerciseTitle.getText().toString();
            String desc = exerciseDetails.getText().toString();
            String sets = numberOfSets.getText().toString();
            String reps = numberOfReps.getText().toString();
            String rest = restTime.getText().toString();
            String link = YoutubeLink.getText().toString();
            // Turns each newline into "<br>", so "a\nb" becomes "a<br>b". This matches the HTML
            // rendering used when an exercise is filled in.
            String details = desc.replaceAll("\\n", "<br>");
            boolean cancel = false;
            View focusView = null;

            // Check for a valid title.
            if (title.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }
            if (details.isEmpty()) {
                exerciseDetails.setError(getString(R.string.error_field_required));
                focusView = exerciseDetails;
                cancel = true;
            }
            if (sets.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }
            if (reps.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }
            if (rest.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                // Days are checked only after the fields pass; with none selected, a selectDay
                // message is shown instead of sending.
                if (daysIDList.size() > 0) {
                    progress.setVisibility(View.VISIBLE);

                    // The photo and video parts stay null when no file has been picked.
                    MultipartBody.Part part_image = null;
                    if (imagePath != null) {
                        RequestBody image = RequestBody.create(MediaType.parse("image/*"), imagePath);
                        part_image = MultipartBody.Part.createFormData("photo", imagePath.getName(), image);
                    }
                    MultipartBody.Part part_video = null;
                    if (videoPath != null) {
                        RequestBody video = RequestBody.create(MediaType.parse("video/*"), videoPath);
                        part_video = MultipartBody.Part.createFormData("video", videoPath.getName(), video);
                    }

                    // Every text field goes as text/plain; record_id carries the gym id, and
                    // photo_url carries the library image path, which may be empty.
                    RequestBody record_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                    RequestBody requestCustomerID = RequestBody.create(MediaType.parse("text/plain"), "" + customer_id);
                    RequestBody requestWeekDays = RequestBody.create(MediaType.parse("text/plain"), "" + getWeekDays);
                    RequestBody requestExerciseTitle = RequestBody.create(MediaType.parse("text/plain"), "" + title);
                    RequestBody requestExerciseDetails = RequestBody.create(MediaType.parse("text/plain"), "" + details);
                    RequestBody requestSets = RequestBody.create(MediaType.parse("text/plain"), "" + sets);
                    RequestBody requestReps = RequestBody.create(MediaType.parse("text/plain"), "" + reps);
                    RequestBody requestRestTime = RequestBody.create(MediaType.parse("text/plain"), "" + rest);
                    RequestBody requestWatchLink = RequestBody.create(MediaType.parse("text/plain"), "" + link);
                    RequestBody requestPhotoLink = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

                    // Uses the same token and MD5 gym id headers as the workout list. The upload
                    // runs on a new thread, and results come back on the main thread.
                    subscription = WebService.getInstance().getRouter()
                            .addExerciseList(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()), record_id,
                                    requestCustomerID, requestWeekDays, requestExerciseTitle, requestSets, requestReps,
                                    requestRestTime, requestExerciseDetails, requestWatchLink, requestPhotoLink, part_video, part_image)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {
                                @Override
                                public void onCompleted() {
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the spinner is hidden.
                                    progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onNext(TokenResponse result) {
                                    progress.setVisibility(View.GONE);
                                    // The response's error object reports success through
                                    // isStatus, so true here means the exercise was added.
                                    if (result.getError().isStatus()) {
                                        // Remembered so that closing the screen tells the caller
                                        // to refresh.
                                        status = "true";
                                        snack(getResources().getString(R.string.exercisesAdded));
                                        // Clears the form for the next entry.
                                        resetFields();
                                    } else {
                                        snack(result.getError().getDesc());
                                    }
                                }
                            });

                } else {
                    snack(getResources().getString(R.string.selectDay));
                }
            }

        }
    }

    /**
     * Clears errors, texts, the picked photo and the day selection, then puts focus back on the
     * title.
     */
    private void resetFields() {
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
        daysIDList.clear();
        // Restores the placeholder picture.
        mPhoto.setImageResource(R.drawable.personalpic);
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysArrayList.get(i).setSelected(false);
            }
        }
        // Redraws the grid after the selection flags are cleared.
        daysSelectAdapter.notifyDataSetChanged();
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
        // The toolbar's up arrow goes through onBackPressed, so the result is set there too.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK, with "update" set to "true" after at least one successful add
        // and "false" otherwise.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
