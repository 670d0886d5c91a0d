/*
 * Edits an existing product passed in as the "product" extra, reusing the add screen's layout with
 * a new title and button label. setUp() fills the form and the discount switch from that product
 * and loads its image, trying the offline cache before the network. Picking a new photo uploads it
 * straight away through changeProductImage(), separately from the text fields. add() checks the
 * text fields and sends them with the product id. Either successful request sets status to "true",
 * and onBackPressed() returns it to the caller under "update".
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Product;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.TextTransformer;
import com.fennovel.tools.Tools;
import com.fennovel.ui.components.font.LocalFontTextInputLayout;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_product_add)
public class ProductsEditActivity extends AppActivity {

    /**
     * Holds whichever request, image or fields, was started last; each new request overwrites it.
     */
    Subscription subscription;
    Options optionsImage;

    /**
     * Becomes "true" after a successful image change or a successful field update. The screen
     * stays open after an image change, so the flag can already be "true" when the user later
     * simply backs out.
     */
    String status = "false";

    ArrayList<String> myImage = new ArrayList<String>();
    /**
     * Unlike the add screen, a null here never blocks saving; the text update is sent without any
     * photo part.
     */
    File imagePath = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Spinner shown over the photo until the existing image has loaded or both load attempts have
     * failed.
     */
    @BindView(R.id.customer_progress)
    AppCompatImageView customer_progress;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.price)
    EditText price;

    @BindView(R.id.price_after)
    EditText price_after;

    @BindView(R.id.discount_btn)
    SwitchCompat discount_btn;

    @BindView(R.id.price_after_lay)
    LocalFontTextInputLayout price_after_lay;

    @BindView(R.id.progress)
    ImageView progress;
    int discount = 0;

    /**
     * Read from the intent. setUp() runs only when it is present, and both update requests read
     * its id.
     */
    Product product;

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
        Glide.with(this).load(R.raw.loader2).into(customer_progress);

        title.setText(getString(R.string.editProduct));
        add.setText(getString(R.string.update));
        Glide.with(this).load(R.raw.loader2).into(progress);

        optionsImage = Options.init()
                .setRequestCode(1)                                           //Request code for activity results
                .setCount(1)                                                //Number of images to restict selection count
                .setFrontfacing(false)                                       //Front Facing camera on start
                .setImageQuality(ImageQuality.REGULAR)                       //Image Size
                .setPreSelectedUrls(myImage)                               //Pre selected Image Urls
                .setScreenOrientation(Options.SCREEN_ORIENTATION_PORTRAIT)   //Orientaion
                .setPath("/fennovel");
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


        // Assigns the extra and tests it in one step, so the form is prefilled only for a real
        // product.
        if ((product = (Product) getIntent().getSerializableExtra("product")) != null) {
            setUp();
        }
    }

    private void setUp() {
        // The switch is set, and discount and the field's visibility are also set directly.
        // setChecked only notifies the listener when the checked state actually changes, so if the
        // switch already matches, the listener never runs.
        if (product.getDiscount() == 1) {
            discount = 1;
            discount_btn.setChecked(true);
            price_after_lay.setVisibility(View.VISIBLE);
        } else {
            discount = 0;
            discount_btn.setChecked(false);
            price_after_lay.setVisibility(View.GONE);
        }
        if (product.getName() != null && !product.getName().isEmpty()) {
            name.setText(product.getName());
        }
        if (product.getDesc() != null && !product.getDesc().isEmpty()) {
            // The stored description carries the <br> markup that add() sends, so it goes through
            // TextTransformer.fromHtml before it is placed in the editor.
            details.setText(TextTransformer.fromHtml(product.getDesc()));
        }
        if (product.getPrice() != null && !product.getPrice().isEmpty()) {
            price.setText(product.getPrice());
        }
        if (product.getPrice_after() != null && !product.getPrice_after().isEmpty()) {
            price_after.setText(product.getPrice_after());
        }
        // The URL is Constants.APP_BASE_IMAGE_URL followed by the product's image name. The first
        // load uses NetworkPolicy.OFFLINE and so reads only Picasso's caches. If that fails, a
        // second load that may use the network is made, and if that fails too, the logo is shown.
        // Every outcome hides customer_progress.
        if (!(product.getImage() == null || product.getImage().isEmpty())) {
            Picasso.with(ProductsEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + product.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            customer_progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            if (!(product.getImage() == null || product.getImage().isEmpty())) {
                                Picasso.with(ProductsEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + product.getImage()).placeholder(R.drawable.logo)
                                        .into(mPhoto, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                customer_progress.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                mPhoto.setImageResource(R.drawable.logo);
                                                customer_progress.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        }
    }


    @BindClick(R.id.customer_photo2)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        // Clearing the list first means each pick starts with no preselected image and replaces
        // the previous one.
        myImage.clear();

        optionsImage.setPreSelectedUrls(myImage);

        Pix.start(this, optionsImage);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the picker once image permissions are granted, whatever the request code.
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
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    imagePath = new File(myImage.get(0));
                    Bitmap selectedImage = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    selectedImage = Utility.getResizedBitmap(selectedImage, 1000);
                    mPhoto.setImageBitmap(selectedImage);
                    // As on the add screen, the pick is resized, shown and written out again, and
                    // imagePath then points at the written copy.
                    imagePath = Utility.writeImage(selectedImage, optionsImage.getPath(), optionsImage.getImageQuality()
                            , optionsImage.getWidth(), optionsImage.getHeight());

                    // The upload starts as soon as the new photo is shown, so a picked image is
                    // saved on the server without pressing the update button.
                    changeProductImage();

                }
                break;
            }
        }
    }

    /**
     * Sends only the gym id, item id and photo; a failure puts the current product image back on
     * screen and tells the user.
     */
    private void changeProductImage() {
        progress.setVisibility(View.VISIBLE);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);

        // add another part within the multipart request

        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
        // The item id tells the server which product's image to replace; like gymId, it is sent as
        // a plain-text part.
        RequestBody itemId = RequestBody.create(MediaType.parse("text/plain"), product.getId() + "");

        // Uses the same bearer token and MD5 of the gym id as the field update. Callbacks arrive
        // on the main thread, so they can update the views.
        subscription = WebService.getInstance().getRouter()
                .editProductImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId())
                        , gymId, itemId, photo)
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
                        // Only the preview changes here; the product object keeps its old image
                        // name whether the upload succeeds or fails.
                        if (product.getImage() == null || product.getImage().isEmpty()) {
                            mPhoto.setImageResource(R.drawable.logo);
                        } else {
                            Picasso.with(ProductsEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + product.getImage())
                                    .placeholder(R.drawable.logo).into(mPhoto);
                        }
                        // Tools.errorMessage turns the throwable into the message shown to the
                        // user.
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse loginResponse) {
                        progress.setVisibility(View.GONE);
                        // On success only status changes: no message is shown and the screen stays
                        // open for further edits.
                        if (loginResponse.getError().isStatus()) {
                            status = "true";
                        } else {
                            snack(loginResponse.getError().getDesc());
                        }
                    }
                });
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
            // Newlines become "<br>" just as on the add screen, which is why setUp() converts the
            // description back for editing.
            detailsValue = detailsValue.replaceAll("\\n", "<br>");
            boolean cancel = false;
            View focusView = null;
            // The checks set errors the same way as on the add screen, and focus goes to the last
            // field that failed. No photo check is made, because the image is saved separately.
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
            // When the switch is off, the discounted price is blanked before sending. For example,
            // discount 0 with "80" in the field sends an empty price_after part, so neither a
            // typed value nor the value loaded from the product goes out.
            if (discount == 1) {
                if (priceAfterValue.isEmpty()) {
                    price_after.setError(getString(R.string.error_field_required));
                    focusView = price_after;
                    cancel = true;
                }
            } else {
                priceAfterValue = "";
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);

                // Only text parts go into this request; the photo was already sent by
                // changeProductImage() when it was picked.
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody itemId = RequestBody.create(MediaType.parse("text/plain"), product.getId() + "");
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameValue + "");
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), detailsValue + "");
                RequestBody price = RequestBody.create(MediaType.parse("text/plain"), priceValue + "");
                RequestBody priceAfter = RequestBody.create(MediaType.parse("text/plain"), priceAfterValue + "");
                RequestBody discounts = RequestBody.create(MediaType.parse("text/plain"), discount + "");

                subscription = WebService.getInstance().getRouter()
                        .editProduct(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId())
                                , gymId, itemId, name, desc, price, priceAfter, discounts)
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
                                // A true status from the server marks the update as done. The
                                // success message reuses the string from the add screen, and the
                                // screen then closes through onBackPressed().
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
     * Every exit path ends here with RESULT_OK. The caller must read "update" to learn whether
     * either request succeeded while the screen was open.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
