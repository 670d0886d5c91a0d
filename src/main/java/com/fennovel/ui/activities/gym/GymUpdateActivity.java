/*
 * Lets an admin edit the gym's stored settings. onCreate wires the phone list and calls
 * getGym(true), which loads the gym and, through showGym, fills the form, images, location text
 * and the shared phones list. Each later change goes to the server on its own: update posts the
 * text fields and closes on success, phone changes and logo or cover uploads go through send, and
 * the location goes through onActivityResult; these reload the gym with getGym(false) so unsaved
 * typing stays in the form. Every successful change sets status to "true", which onBackPressed
 * hands back to the caller.
 */
package com.fennovel.ui.activities.gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Phone;
import com.fennovel.data.model.Setting;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.MapActivity;
import com.fennovel.ui.adapters.gym.GymPhoneUpdateAdapter;
import com.fennovel.ui.interfaces.OnPhoneClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.GPS_Tracker;
import com.fennovel.utilities.PermissionUtils;
import com.fennovel.utilities.dialog.MobileDialog;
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

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An admin edits the gym: its English and Arabic texts, capacity, email and social links
 * (gyms/update), its logo and cover (each uploaded when picked), its location (picked on
 * MapActivity) and its phones (through MobileDialog). Returns "update" = "true" after any change.
 */
@BindLayout(R.layout.activity_gym_update)
public class GymUpdateActivity extends AppActivity {
    /**
     * LOGO and COVER serve both as the image picker's request codes and as permission request
     * codes, so onActivityResult and onRequestPermissionsResult tell the two images apart by them;
     * LOCATION marks the map result.
     */
    private static final int LOGO = 1, COVER = 2, LOCATION = 1010;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.gym_name_en)
    EditText nameEn;
    @BindView(R.id.gym_name_ar)
    EditText nameAr;
    @BindView(R.id.gym_about_en)
    EditText aboutEn;
    @BindView(R.id.gym_about_ar)
    EditText aboutAr;
    @BindView(R.id.gym_address_en)
    EditText addressEn;
    @BindView(R.id.gym_address_ar)
    EditText addressAr;
    @BindView(R.id.gym_story_en)
    EditText storyEn;
    @BindView(R.id.gym_story_ar)
    EditText storyAr;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.facebookSocial)
    EditText facebook;
    @BindView(R.id.twitterSocial)
    EditText twitter;
    @BindView(R.id.youtubeSocial)
    EditText youtube;
    @BindView(R.id.instagramSocial)
    EditText instagram;
    @BindView(R.id.whatsApp)
    EditText whats;
    @BindView(R.id.customer_photo)
    ImageView logo;
    @BindView(R.id.customer_cover)
    ImageView cover;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.CountryLay)
    View countryLay;

    /**
     * The gym as last loaded from the server; null until the first answer arrives.
     */
    Setting gym;
    final ArrayList<Phone> phones = new ArrayList<>();
    /**
     * Reads the phones list, which showGym clears and refills in place.
     */
    GymPhoneUpdateAdapter phoneAdapter;
    /**
     * One picker options object shared by both images; pick sets its request code before each use.
     */
    Options optionsImage;
    Subscription subscription;
    /** Ends a request's progress, whatever its answer. */
    final Runnable done = () -> progress.setVisibility(View.GONE);
    /**
     * Returned as the "update" extra, the string "true" or "false" rather than a boolean.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.info));
        Glide.with(this).load(R.raw.loader2).into(progress);
        // The gym's country is not edited here.
        countryLay.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter = new GymPhoneUpdateAdapter(phones, this, new OnPhoneClickListener() {
            @Override
            public void onItemClick(Phone phone, int position) {
                // Tapping a row opens the same edit dialog as its edit button.
                onEditClick(phone, position);
            }

            @Override
            public void onEditClick(Phone phone, int position) {
                MobileDialog.Builder builder = new MobileDialog.Builder(GymUpdateActivity.this).setMobile(phone.getPhone()).setEdit(true);
                // The new number is read from the builder only when the positive button is
                // pressed, and the change goes through send, which reloads the gym on success.
                builder.setPositiveButton(() -> send(WebService.getInstance().getRouter().updateGymMobile(settings.getCustomerTokenBearer(),
                        secret(), gymId(), phone.getId(), builder.getMobile()))).build();
            }

            @Override
            public void onDeleteClick(Phone phone, int position) {
                // Deletion is sent straight away, with no confirmation dialog.
                send(WebService.getInstance().getRouter().deleteGymMobile(settings.getCustomerTokenBearer(), secret(), gymId(), phone.getId()));
            }
        });
        recyclerview.setAdapter(phoneAdapter);
        // The options start with the LOGO request code; pick overwrites it for each pick.
        optionsImage = ImageUtils.pickerOptions(LOGO);
        getGym(true);
    }

    /**
     * Every request addresses the gym stored in settings, not an id taken from the intent.
     */
    private int gymId() {
        return settings.getGymSetting().getId();
    }

    /**
     * The gym id passed through Tools.md5, sent with every request next to the plain id.
     */
    private String secret() {
        return Tools.md5(gymId());
    }

    /** Loads the gym as it is stored, both languages, and fills the form when asked to. */
    private void getGym(boolean fillForm) {
        progress.setVisibility(View.VISIBLE);
        // The gym id goes in twice, next to the app language.
        subscription = WebService.getInstance().getRouter().getSettings(secret(), gymId(), gymId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<SettingsResponse>(GymUpdateActivity.this, done) {
                    @Override
                    public void onNext(SettingsResponse response) {
                        progress.setVisibility(View.GONE);
                        // A status answer without a gym body is handled like a failure and only
                        // shows the server's description.
                        if (response.getError().isStatus() && response.getResponse() != null) {
                            showGym(response.getResponse(), fillForm);
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    private void showGym(Setting setting, boolean fillForm) {
        // Kept so detectLocation can hand the stored position to the map and a failed send can
        // redraw the stored images.
        gym = setting;
        // Only the first load fills the text fields; reloads after a phone, image or location
        // change pass false so unsaved edits survive.
        if (fillForm) {
            nameEn.setText(gym.getEn_name());
            nameAr.setText(gym.getAr_name());
            aboutEn.setText(gym.getEn_about());
            aboutAr.setText(gym.getAr_about());
            addressEn.setText(gym.getEn_address());
            addressAr.setText(gym.getAr_address());
            storyEn.setText(gym.getEn_story());
            storyAr.setText(gym.getAr_story());
            capacity.setText(gym.getCapacity());
            email.setText(gym.getEmail());
            facebook.setText(gym.getFacebook());
            twitter.setText(gym.getTwitter());
            youtube.setText(gym.getYoutube());
            instagram.setText(gym.getInstagram());
            whats.setText(gym.getWhats());
        }
        // Stored image paths are joined to Constants.APP_BASE_IMAGE_URL; a null or empty path
        // leaves whatever the view already shows.
        if (gym.getImage() != null && !gym.getImage().isEmpty()) {
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gym.getImage()).placeholder(R.drawable.logo).into(logo);
        }
        if (gym.getCover() != null && !gym.getCover().isEmpty()) {
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gym.getCover()).placeholder(R.drawable.cover).into(cover);
        }
        // Shown as "lat, lng", for example "30.1, 31.2"; a null or empty latitude leaves the label
        // blank.
        locationText.setText(gym.getLat() != null && !gym.getLat().isEmpty() ? gym.getLat() + ", " + gym.getLng() : "");
        // Refilled in place because the adapter keeps this same list; null mobiles give an empty
        // list.
        phones.clear();
        if (gym.getMobiles() != null) {
            phones.addAll(gym.getMobiles());
        }
        phoneAdapter.notifyDataSetChanged();
    }

    @BindClick(R.id.update)
    private void update() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Without a network nothing is sent and the form stays as typed.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        String mail = email.getText().toString();
        // The email may be left empty; only a non-empty one must pass Validator.isEmailValid.
        if (!mail.isEmpty() && !Validator.isEmailValid(mail)) {
            email.setError(getString(R.string.error_invalid_email));
            email.requestFocus();
            return;
        }
        // The English name is the only required text; the Arabic fields, about, address, story,
        // capacity and links may be empty.
        if (nameEn.getText().toString().isEmpty()) {
            nameEn.setError(getString(R.string.error_field_required));
            nameEn.requestFocus();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // Sends every text field as typed, in the order the router method takes them, plus the
        // language; the gym id appears twice, as in the other gym calls.
        subscription = WebService.getInstance().getRouter().updateGym(settings.getCustomerTokenBearer(), secret(), gymId(), gymId(),
                mail, nameEn.getText().toString(), nameAr.getText().toString(),
                aboutEn.getText().toString(), aboutAr.getText().toString(),
                addressEn.getText().toString(), addressAr.getText().toString(),
                storyEn.getText().toString(), storyAr.getText().toString(),
                capacity.getText().toString(), facebook.getText().toString(), twitter.getText().toString(),
                youtube.getText().toString(), instagram.getText().toString(), whats.getText().toString(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<SettingsResponse>(GymUpdateActivity.this, done) {
                    @Override
                    public void onNext(SettingsResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            // On success the screen closes at once, returning "true" through
                            // onBackPressed.
                            status = "true";
                            snack(getString(R.string.update));
                            onBackPressed();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Sends a change that answers with a status, then reloads the gym (not the form). A failure puts
     * the stored logo and cover back.
     */
    private void send(Observable<TokenResponse> request) {
        progress.setVisibility(View.VISIBLE);
        // Overwrites subscription, so onBackPressed can cancel only the most recent request.
        subscription = request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(GymUpdateActivity.this, done) {
                    @Override
                    public void onNext(TokenResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            status = "true";
                            // Reloads without refilling the form, so the phone list, images and
                            // location refresh while typed text stays.
                            getGym(false);
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps ServerAnswer's error handling, then resets the two image views.
                        super.onError(e);
                        // The views go back to their placeholders and showGym then loads the
                        // stored images again, dropping whatever the views showed for the failed
                        // upload.
                        logo.setImageResource(R.drawable.logo);
                        cover.setImageResource(R.drawable.cover);
                        // Before the first load there is no gym to redraw, so the placeholders
                        // stay.
                        if (gym != null) {
                            showGym(gym, false);
                        }
                    }
                });
    }

    @BindClick(R.id.addMobile)
    private void addMobile() {
        MobileDialog.Builder builder = new MobileDialog.Builder(this).setEdit(false);
        // The number is read from the dialog when its positive button is pressed; success reloads
        // the phone list through send.
        builder.setPositiveButton(() -> send(WebService.getInstance().getRouter().addGymMobile(settings.getCustomerTokenBearer(),
                secret(), gymId(), builder.getMobile()))).build();
    }

    @BindClick(R.id.customer_photo)
    private void pickLogo() {
        pick(LOGO);
    }

    @BindClick(R.id.customer_cover)
    private void pickCover() {
        pick(COVER);
    }

    private void pick(int requestCode) {
        // Sets the shared options' request code so the result comes back under LOGO or COVER.
        ImageUtils.pick(this, optionsImage.setRequestCode(requestCode));
    }

    @BindClick(R.id.detectLocation)
    private void detectLocation() {
        // Without location permissions it asks under code 3, and onRequestPermissionsResult calls
        // this method again once they are granted.
        if (!PermissionUtils.areLocationPermissionsGranted(this)) {
            requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
        } else if (new GPS_Tracker(this).canGetLocation()) {
            // MapActivity gets type "1"; a stored latitude and longitude, when present, are passed
            // along as Lat and Lng.
            Intent intent = new Intent(this, MapActivity.class).putExtra("type", "1");
            if (gym != null && gym.getLat() != null && !gym.getLat().isEmpty()) {
                intent.putExtra("Lat", gym.getLat()).putExtra("Lng", gym.getLng());
            }
            startActivityForResult(intent, LOCATION);
        } else {
            // With location unavailable the system location settings open instead, and the user
            // must tap again afterwards.
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the location request made by detectLocation; once granted, detectLocation runs
        // again.
        if (requestCode == 3 && PermissionUtils.areLocationPermissionsGranted(this)) {
            detectLocation();
        } else if ((requestCode == LOGO || requestCode == COVER) && PermissionUtils.areImagePermissionsGranted(this)) {
            pick(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or map, or a result without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == LOCATION) {
            progress.setVisibility(View.VISIBLE);
            // The chosen position arrives as the LAT and LNG extras and is posted with the gym id
            // twice; success reloads without refilling the form.
            subscription = WebService.getInstance().getRouter().updateGymLocation(settings.getCustomerTokenBearer(), secret(),
                    gymId(), gymId(), data.getStringExtra("LAT"), data.getStringExtra("LNG"), language)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServerAnswer<SettingsResponse>(GymUpdateActivity.this, done) {
                        @Override
                        public void onNext(SettingsResponse response) {
                            progress.setVisibility(View.GONE);
                            if (response.getError().isStatus()) {
                                status = "true";
                                snack(getString(R.string.locationEdit));
                                getGym(false);
                            } else {
                                snack(response.getError().getDesc());
                            }
                        }
                    });
        } else if (requestCode == LOGO || requestCode == COVER) {
            // ImageUtils.picked gets the result, the shared options and the view of the image
            // being changed, and returns the file to upload.
            File file = ImageUtils.picked(this, data, optionsImage, requestCode == LOGO ? logo : cover);
            // This local gym is the gym id as a text/plain part and hides the Setting field of the
            // same name inside this branch.
            RequestBody gym = RequestBody.create(MediaType.parse("text/plain"), "" + gymId());
            // The form field is "photo" for the logo and "cover" for the cover, with the file's
            // own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData(requestCode == LOGO ? "photo" : "cover",
                    file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            // Both uploads pass the id part twice and go through send, so success reloads the gym
            // and failure restores the stored images.
            send(requestCode == LOGO
                    ? WebService.getInstance().getRouter().updateGymImage(settings.getCustomerTokenBearer(), secret(), gym, gym, part)
                    : WebService.getInstance().getRouter().updateGymCover(settings.getCustomerTokenBearer(), secret(), gym, gym, part));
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

    @Override
    public void onBackPressed() {
        // Cancelling keeps the last request's callbacks from touching the finishing screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The result is RESULT_OK even when nothing changed; the caller reads "update" to tell.
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        finish();
    }
}
