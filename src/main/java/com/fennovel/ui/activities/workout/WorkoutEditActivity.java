/*
 * Edits one existing exercise of a workout day. The exercise and workout come in through the
 * launching Intent, fill the form, and go back to the server through WebService when the user
 * presses Update. A new photo is uploaded as soon as it is picked, on its own request. A gallery
 * video is held in videoPath until Update sends it with the other fields. The String status
 * records any accepted upload and is returned to the caller by onBackPressed.
 */
package com.fennovel.ui.activities.workout;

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
import com.fennovel.data.model.Workout;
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

/**
 * Reuses the add-workout layout; initialization hides the selectors and relabels the button that
 * this edit screen does not need.
 */
@BindLayout(R.layout.activity_workout_add)
public class WorkoutEditActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.selectWorkout)
    TextView selectWorkout;
    @BindView(R.id.selectDay)
    TextView selectDay;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;
    /**
     * Holds the drawable shown before a newly picked photo, so a failed or refused upload can put
     * it back.
     */
    Drawable savedPhoto;

    @BindView(R.id.login_form)
    ScrollView login_form;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;

    @BindView(R.id.exerciseDetails)
    EditText exerciseDetails;

    @BindView(R.id.numberOfSets)
    EditText numberOfSets;

    @BindView(R.id.numberOfReps)
    EditText numberOfReps;

    @BindView(R.id.restTime)
    EditText restTime;

    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_lay)
    View videoView_lay;
    /**
     * Read-only field that opens the video picker on click instead of taking typed text.
     */
    @BindView(R.id.addVideo)
    EditText addVideo;

    /**
     * Kept as the text "false" or "true" rather than a boolean because it is put into the result
     * Intent as a String extra.
     */
    String status = "false";

    Options optionsImage;
    /**
     * The same list is handed to the picker options as the preselected images, then replaced by
     * the picker's results.
     */
    ArrayList<String> myImage = new ArrayList<>();
    File imagePath = null;
    /**
     * Stays null unless a gallery video was chosen and not rejected for length; addOffer attaches
     * a video part only when it is set.
     */
    File videoPath = null;

    /**
     * Only the most recent request is kept here; each upload overwrites it.
     */
    Subscription subscription;
    /**
     * Stays "0" when the Intent carries no customer_id.
     */
    String customer_id="0";
    Exercises exercises;
    Workout workout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialization touches any of them.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);


        Glide.with(this)
                .load(R.raw.loader2)
                .into(progress);

        // The customer_id extra gates the other extras, so without it exercises stays null and the
        // form is left empty.
        if(getIntent().getStringExtra("customer_id")!=null)    {
            customer_id=getIntent().getStringExtra("customer_id");
            workout=(Workout) getIntent().getSerializableExtra("workout");
            exercises=(Exercises) getIntent().getSerializableExtra("exercises");
            title.setText(getString(R.string.workoutDay)+"  -  " +workout.getDays());
        }

        // Edit mode turns the shared add button into Update and hides the workout, day and list
        // pickers.
        add.setText(getString(R.string.update));

        selectWorkout.setVisibility(View.GONE);
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);

        // Not focusable, so tapping does not open the keyboard and the click reaches addVideo.
        addVideo.setFocusable(false);
        addVideo.setClickable(true);


        // Request code 1 here is what onActivityResult matches to recognise a photo result; count
        // 1 limits the picker to a single image.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(1)
                .setPath("/fennovel");

       if(exercises!=null)
            setUpWorkout();

    }

    /**
     * Each text field is filled only when its value is non-null and non-empty, so blank server
     * values leave the hints visible.
     */
    private void setUpWorkout() {
        if (exercises.getName()!=null && !exercises.getName().isEmpty() ){
            exerciseTitle.setText( exercises.getName() + "");
        }
        if (exercises.getSets()!=null && !exercises.getSets().isEmpty() ){
            numberOfSets.setText( exercises.getSets() + "");
        }
        if (exercises.getRepeat()!=null && !exercises.getRepeat().isEmpty() ){
            numberOfReps.setText( exercises.getRepeat() + "");
        }
        if (exercises.getRest()!=null && !exercises.getRest().isEmpty() ){
            restTime.setText( exercises.getRest() + "");
        }
        if (exercises.getDesc()!=null && !exercises.getDesc().isEmpty() ){
            // The description is stored as HTML, matching addOffer, which turns newlines into br
            // tags before sending.
            exerciseDetails.setText( TextTransformer.fromHtml(exercises.getDesc()) );
        }


        // A stored video URL is played in place, starting as soon as the player is prepared;
        // without one the video area is hidden.
        if (exercises.getVideo()!=null && !exercises.getVideo().isEmpty() ){

            videoView.setVideoPath(  exercises.getVideo());
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                }
            });


        }else
            videoView_lay.setVisibility(View.GONE);

        if (exercises.getImage()!=null && !exercises.getImage().isEmpty()){
          // An image value without the "assets/images" marker is treated as base64 data and
          // decoded locally; one with the marker is a server path appended to APP_BASE_IMAGE_URL.
          if (!exercises.getImage().contains("assets/images")){
              mPhoto.setImageBitmap(Tools.encodeFromBase64(  exercises.getImage()));
            } else {

                // Both NO_CACHE policies make Picasso skip its caches, so an image just replaced
                // on the server is fetched again.
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL  + exercises.getImage())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto, new Callback() {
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

    /**
     * The edit icon and the photo itself both start the same picker.
     */
    @BindClick(R.id.edit)
    private void updatePhoto2() {
        updatePhoto();
    }
    @BindClick(R.id.addVideo)
    private void addVideo() {
        // Request code 2 marks the result as a video in onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media. EXTERNAL_CONTENT_URI);
        galleryIntent.setType("video/*");
        startActivityForResult(galleryIntent, 2);
    }
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // Clearing the preselected list makes the picker open with nothing already ticked.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);

        Pix.start(this,optionsImage);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the picker is reopened once PermissionUtils reports the image
        // permissions granted.
        if(PermissionUtils.areImagePermissionsGranted(this)){
            updatePhoto();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: image picked with Pix, 2: video picked from the gallery
        if ((1 == requestCode) && resultCode == RESULT_OK) {
            // Only the first result is used, matching the picker count of 1.
            myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imagePath= new File(myImage.get(0));
            Bitmap bitmapIcon = new BitmapDrawable(getResources(),imagePath.getAbsolutePath()).getBitmap();

            bitmapIcon= Utility.getResizedBitmap(bitmapIcon,1000);
            // Captured before the view is replaced; reversing these two lines would save the new
            // bitmap and leave nothing to restore.
            savedPhoto = mPhoto.getDrawable();
            mPhoto.setImageBitmap(bitmapIcon);
            // The resized bitmap is written to a new file under the options path, and that file,
            // not the original pick, is what gets uploaded.
            imagePath= Utility.writeImage(bitmapIcon,optionsImage.getPath(),optionsImage.getImageQuality(),optionsImage.getWidth(),optionsImage.getHeight());

            changeProfileImage(imagePath);

        }  else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The file path is read from the MediaStore DATA column; a null cursor, no row, a
            // missing column or a null value ends the method without changing the screen.
            Uri videoFileUri = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};

            Cursor cursor = getContentResolver().query(videoFileUri, filePathColumn, null, null, null);
            if (cursor == null) return;

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (!cursor.moveToFirst() || columnIndex < 0 || cursor.isNull(columnIndex)) {
                cursor.close();
                return;
            }
            videoPath = new File(cursor.getString(columnIndex));
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            videoView.setVideoPath(  picturePath);
            videoView_lay.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is in milliseconds, so 30000 is thirty seconds: a 45000 ms clip
                    // clears videoPath, hides the player and shows the length message, while a
                    // 20000 ms clip plays.
                    if (videoView.getDuration() <= 30000) {
                        videoView.start();
                    }else {
                        videoPath=null;
                        videoView_lay.setVisibility(View.GONE);
                        snackLong(getResources().getString(R.string.videoLength));
                    }
                }
            });
        }

    }

    /**
     * Uploads the photo alone, sending the gym id, the exercise id and the image as multipart
     * parts, while a spinner shows.
     */
    private void changeProfileImage(File imgPath) {
        progress.setVisibility(View.VISIBLE);
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), imgPath);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", imgPath.getName(), photo);

        // Despite the variable name, this part carries the exercise id.
        RequestBody customer_id = RequestBody.create(MediaType.parse("text/plain"), exercises.getId()+""  );
        RequestBody org_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId()+""  );

        // Runs the request on a new thread and handles the result on the main thread, where the
        // views can be changed.
        subscription = WebService.getInstance()
                .getRouter()
                .editExerciseImage(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()), org_id,customer_id,body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progress.setVisibility(View.GONE);
                        mPhoto.setImageDrawable(savedPhoto);
                        snack(Tools.errorMessage(error).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);

                          // Only an accepted upload counts as a change; a refused one puts the
                          // saved photo back and shows the server's message.
                          if (response.getError().isStatus()) {
                              status="true";
                          } else {
                              mPhoto.setImageDrawable(savedPhoto);
                              snack(response.getError().getDesc());
                          }
                    }
                });
    }

    /**
     * Validates the form and sends every field, plus any chosen video, as one multipart edit
     * request.
     */
    @BindClick(R.id.add)
    private void addOffer() {

        hideKeyboard(this, findViewById(R.id.login_form));
        // Without a network the form is not validated and nothing is sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            MultipartBody.Part videoBody=null;
            boolean cancel = false;
            View focusView = null;

            exerciseTitle.setError(null);
            exerciseDetails.setError(null);

            String titleToUpload = exerciseTitle.getText().toString(),
                   descriptionContent = exerciseDetails.getText().toString() ,
                   numberOfSetsS = numberOfSets.getText().toString() ,
                   numberOfRepsS = numberOfReps.getText().toString() ,
                   restTimeS = restTime.getText().toString() ,
                   YoutubeLinkS = YoutubeLink.getText().toString()
            ;


            // Turns newlines into br tags, so "a\nb" is sent as "a<br>b" and shown again through
            // fromHtml.
            String text = descriptionContent.replaceAll("\\n", "<br>");


            // Every empty required field gets its own error, but focus ends on the last empty one
            // checked; with title and rest both empty, restTime receives focus.
            if (titleToUpload.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }
            if (text.isEmpty()) {
                exerciseDetails.setError(getString(R.string.error_field_required));
                focusView = exerciseDetails;
                cancel = true;
            }

            if (numberOfSetsS.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }

            if (numberOfRepsS.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }
            if (restTimeS.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }

            if (cancel)
                focusView.requestFocus();
            else  {

                progress.setVisibility(View.VISIBLE);

                // Attached only when a video was chosen; otherwise videoBody stays null.
                if (videoPath!=null) {

                    RequestBody photo = RequestBody.create(MediaType.parse("video/*"), videoPath);
                     videoBody =
                            MultipartBody.Part.createFormData("video", videoPath.getName(), photo);

                }

                RequestBody org_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId()+""  );
                RequestBody customer_id_ = RequestBody.create(MediaType.parse("text/plain"),   customer_id );
                RequestBody exerciseId = RequestBody.create(MediaType.parse("text/plain"),   exercises.getId()+"" );
                // The day number comes from the workout passed in, not from the hidden day
                // selector.
                RequestBody days_i = RequestBody.create(MediaType.parse("text/plain"),   workout.getDays_i()+"" );

                RequestBody name = RequestBody.create(MediaType.parse("text/plain"),   titleToUpload );
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"),   text );
                RequestBody sets = RequestBody.create(MediaType.parse("text/plain"),   numberOfSetsS );
                RequestBody repeat = RequestBody.create(MediaType.parse("text/plain"),   numberOfRepsS );
                RequestBody rest = RequestBody.create(MediaType.parse("text/plain"),   restTimeS );
                // The text part named video carries the YouTube link field, separate from the
                // uploaded file part.
                RequestBody video = RequestBody.create(MediaType.parse("text/plain"),   YoutubeLinkS );


                subscription = WebService.getInstance()
                        .getRouter()
                        .editExercise(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),org_id,customer_id_,exerciseId,days_i,
                                name,sets,repeat,rest,desc,video,videoBody)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // A failed request only hides the spinner; no message is shown and
                                // the form stays as it is.
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {

                                progress.setVisibility(View.GONE);

                                // On success the screen closes at once through onBackPressed,
                                // which returns status "true" to the caller.
                                if (response.getError().isStatus()) {
                                    status="true";
                                    onBackPressed();
                                } else
                                    snack(response.getError().getDesc());

                            }
                        });


            }


        }
    }

    /**
     * These lifecycle overrides only delegate to AppActivity.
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

    /**
     * The toolbar's up arrow closes the screen the same way as the back button, so the same result
     * is returned.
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
     * Always returns RESULT_OK with the update flag and the updated message; the caller has to
     * check the "update" extra to know whether anything was saved.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra("update",status);
        intent.putExtra("text",getResources().getString(R.string.exercisesUpdated));
        setResult(RESULT_OK,intent);
        finish();
    }

}
