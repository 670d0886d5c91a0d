/*
 * Lets the user create a product with a name, a description, a price, an optional discounted price
 * and one photo, then uploads all of it in a single multipart request. initialization() builds the
 * image-picker options and wires the discount switch. Tapping either photo view opens the picker,
 * and onActivityResult() resizes the chosen image, shows it and keeps the written file in
 * imagePath. add() checks the fields and requires imagePath. When the server reports success, it
 * sets status to "true" and leaves through onBackPressed(), which always hands status back to the
 * caller under "update".
 */
package com.fennovel.ui.activities.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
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
import com.fennovel.ui.components.font.LocalFontTextInputLayout;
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

@BindLayout(R.layout.activity_product_add)
public class ProductsAddActivity extends AppActivity {

    /**
     * Holds the subscription of the most recent add request; it is only ever assigned here.
     */
    Subscription subscription;
    /**
     * Built once in initialization(). Request code 1 is the case onActivityResult() matches, and
     * setCount(1) limits the picker's result to a single path.
     */
    Options optionsImage;

    /**
     * Sent back to the caller as a string: "false" until the server confirms an add.
     */
    String status = "false";

    ArrayList<String> myImage = new ArrayList<String>();
    /**
     * Stays null until a photo has been picked; add() refuses to submit while it is null.
     */
    File imagePath = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.price)
    EditText price;

    @BindView(R.id.price_after)
    EditText price_after;

    /**
     * Mirrors the discount switch as 0 or 1. It decides whether the discounted price is required,
     * and it is sent as the discounts field.
     */
    int discount = 0;

    @BindView(R.id.discount_btn)
    SwitchCompat discount_btn;

    @BindView(R.id.price_after_lay)
    LocalFontTextInputLayout price_after_lay;

    @BindView(R.id.progress)
    ImageView progress;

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
        title.setText(getString(R.string.addItem));
        Glide.with(this).load(R.raw.loader2).into(progress);
        optionsImage = Options.init()
                .setRequestCode(1)                                           //Request code for activity results
                .setCount(1)                                                //Number of images to restict selection count
                .setFrontfacing(false)                                       //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                       //Image Size
                .setPreSelectedUrls(myImage)                               //Pre selected Image Urls
                .setScreenOrientation(Options.SCREEN_ORIENTATION_PORTRAIT)   //Orientaion
                .setPath("/fennovel");
        // For example, switching on sets discount to 1 and shows the discounted-price field;
        // switching off sets 0 and hides the field again.
        discount_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    discount = 1;
                    price_after_lay.setVisibility(View.VISIBLE);
                } else {
                    discount = 0;
                    price_after_lay.setVisibility(View.GONE);
                }
            }
        });
    }

    @BindClick(R.id.customer_photo2)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        // The list is emptied before each launch so the picker opens with nothing preselected, and
        // a new pick replaces the last one instead of adding to it.
        myImage.clear();

        optionsImage.setPreSelectedUrls(myImage);

        Pix.start(this, optionsImage);

    }

    /**
     * Any permission result that leaves image permissions granted reopens the picker, whatever the
     * request code, so the tap that caused the prompt is carried through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its paths under Pix.IMAGE_RESULTS; because the count is
                    // 1, only the first entry is used.
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    imagePath = new File(myImage.get(0));
                    Bitmap selectedImage = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    // The bitmap is resized with 1000 as the size argument before it is displayed,
                    // then written out again through the picker library using the same options.
                    // imagePath is replaced by that written file, so the upload sends the
                    // processed copy, not the file originally picked.
                    selectedImage = Utility.getResizedBitmap(selectedImage, 1000);
                    mPhoto.setImageBitmap(selectedImage);
                    imagePath = Utility.writeImage(selectedImage, optionsImage.getPath(), optionsImage.getImageQuality()
                            , optionsImage.getWidth(), optionsImage.getHeight());

                }
                break;
            }
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            name.setError(null);
            details.setError(null);
            String nameValue = name.getText().toString();
            String detailsValue = details.getText().toString();
            String priceValue = price.getText().toString();
            String priceAfterValue = price_after.getText().toString();
            // Line breaks are sent as HTML breaks, so "Red\nLarge" becomes "Red<br>Large".
            detailsValue = detailsValue.replaceAll("\\n", "<br>");
            boolean cancel = false;
            View focusView = null;
            // Every check runs, so each empty field gets its own error. Each failing check also
            // overwrites focusView, so focus lands on the last failure: with name and price both
            // empty, price gets focus, and a missing photo moves focus to the photo.
            if (nameValue.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }
            if (priceValue.isEmpty()) {
                price.setError(getString(R.string.error_field_required));
                focusView = price;
                cancel = true;
            }
            // The discounted price is required only while the switch is on; when it is off,
            // whatever was typed is still sent.
            if (discount == 1 && priceAfterValue.isEmpty()) {
                price_after.setError(getString(R.string.error_field_required));
                focusView = price_after;
                cancel = true;
            }
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);


                // The photo travels as a file part named "photo". The remaining fields are
                // plain-text parts, with numbers turned into strings by concatenation, so discount
                // 1 becomes "1".
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);

                // add another part within the multipart request

                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameValue + "");
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), detailsValue + "");
                RequestBody price = RequestBody.create(MediaType.parse("text/plain"), priceValue + "");
                RequestBody priceAfter = RequestBody.create(MediaType.parse("text/plain"), priceAfterValue + "");
                RequestBody discounts = RequestBody.create(MediaType.parse("text/plain"), discount + "");

                // Besides the bearer token, the request carries an MD5 of the gym id. The work
                // runs on a new thread and results are observed on the main thread, so the
                // callbacks can touch views directly.
                subscription = WebService.getInstance().getRouter()
                        .addProduct(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId())
                                , gymId, name, desc, price, priceAfter, discounts, photo)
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
                            public void onNext(TokenResponse loginResponse) {
                                progress.setVisibility(View.GONE);
                                // The response's error object carries the outcome. A true status
                                // means the product was added; otherwise its description is shown
                                // and the form stays open for another try.
                                if (loginResponse.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.itemAdded));
                                    onBackPressed();
                                } else {
                                    snack(loginResponse.getError().getDesc());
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
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back, the toolbar up arrow and a successful add all end here. The result code is RESULT_OK
     * every time, so the caller must read "update" to know whether anything was added.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
