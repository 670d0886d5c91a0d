/*
 * Collects a wallet package's name, price and points plus a required image, checks them, and
 * uploads them all as one multipart request. The picked image arrives through onActivityResult
 * under request code 1 and is kept in imagePath, which add reads. When the server accepts the
 * package, a toast confirms it and the screen finishes. A refusal shows the server's message and
 * keeps the form filled in for another try.
 */
package com.fennovel.ui.activities.recharge;

import static com.fennovel.api.service.WebService.text;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.PermissionUtils;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An admin adds a wallet package: name, price, points and image, sent together to wallet/create.
 * RechargeListActivity reloads its packages when it comes back to the front.
 */
@BindLayout(R.layout.activity_recharge_add)
public class RechargeAddActivity extends AppActivity {
    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;
    @BindView(R.id.customer_photo)
    ImageView mPhoto;

    /**
     * Built with 1, the same request code that onActivityResult waits for.
     */
    Options optionsImage;
    /**
     * Stays null until a picture is picked; add will not send the form without one.
     */
    File imagePath = null;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.rechargeWallet));
        // The loader animation is attached once and hidden until a request is running.
        Glide.with(this).load(R.raw.loader2).into(progress);
        progress.setVisibility(View.GONE);
        optionsImage = ImageUtils.pickerOptions(1);
    }

    /**
     * Both the photo itself and the update button open the picker.
     */
    @BindClick({R.id.customer_photo, R.id.update_test_photo})
    private void updatePhoto() {
        ImageUtils.pick(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the pick after a permission prompt, but only if the image permissions are now
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored, so a cancelled pick keeps any image chosen earlier.
        if (1 == requestCode && resultCode == RESULT_OK) {
            imagePath = ImageUtils.picked(this, data, optionsImage, mPhoto);
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Without a network connection nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        String nameValue = name.getText().toString();
        String priceValue = price.getText().toString();
        String pointsValue = points.getText().toString();
        View focusView = null;
        // The checks run bottom to top, so focus lands on the topmost empty field, while every
        // empty field still gets its error.
        if (TextUtils.isEmpty(pointsValue)) {
            points.setError(getString(R.string.error_field_required));
            focusView = points;
        }
        if (TextUtils.isEmpty(priceValue)) {
            price.setError(getString(R.string.error_field_required));
            focusView = price;
        }
        if (TextUtils.isEmpty(nameValue)) {
            name.setError(getString(R.string.error_field_required));
            focusView = name;
        }
        // The image is checked only once all text fields are filled, so its message never competes
        // with field errors.
        if (focusView == null && imagePath == null) {
            snack(getString(R.string.invalidImage));
            focusView = mPhoto;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(),
                RequestBody.create(MediaType.parse("image/*"), imagePath));
        // Each text value, the gym id included, goes as a plain-text part built by text().
        subscription = WebService.getInstance().getRouter().addRecharge(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                text("" + settings.getGymSetting().getId()),
                text(nameValue),
                text(priceValue),
                text(pointsValue),
                photo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<TokenResponse>(RechargeAddActivity.this, () -> progress.setVisibility(View.GONE)) {
                    @Override
                    public void onNext(TokenResponse response) {
                        // Hides the loader on any answer; the ServerAnswer runnable hides it on
                        // the other paths.
                        progress.setVisibility(View.GONE);
                        if (response.getError().isStatus()) {
                            toast(getString(R.string.packageAdded));
                            finish();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
