/*
 * Collects a new category name, sends it to the server, and tells the starting activity whether
 * anything changed. add checks connectivity and that the name is not empty before calling
 * addCategory. Only a successful response sets status to "true". Back, the toolbar up arrow and
 * success all go through onBackPressed, which always returns RESULT_OK with status in the "update"
 * extra; the category list reads it to decide whether to refetch.
 */
package com.fennovel.ui.activities.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_category_add)
public class CategoryAddActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Subscription subscription;

    /**
     * Sent as the "update" extra. It stays "false" unless the server accepted the category, so
     * leaving without saving does not trigger a refetch.
     */
    String status = "false";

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

        // Loads an animated loader resource into the progress view, which is made visible only
        // while a request runs.
        Glide.with(this).load(R.raw.loader2).into(progress);

        title.setText(getString(R.string.add_category));

    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(CategoryAddActivity.this, findViewById(R.id.login_form));

        // When offline, no validation or request takes place and only the internet snackbar is
        // shown.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            name.setError(null);

            String nameValue = name.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Only an empty string is rejected, so a name made of spaces passes and is sent as it
            // is.
            if (nameValue.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;

            }

            // With a single field, focusView is always set whenever cancel is true.
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);
                subscription = WebService.getInstance().getRouter().addCategory(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), nameValue)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the progress view. No message is
                                // shown and status stays "false".
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);

                                // On success the result is returned at once through onBackPressed.
                                // Otherwise the server's description is shown and the form stays
                                // open for another try.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.categoryAdded));
                                    onBackPressed();
                                } else
                                    snack(response.getError().getDesc());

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
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls finish instead of super, so the result set here is what the caller receives on every
     * way out.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

}
