/*
 * Edits the name of an existing category passed in as the "services" extra and tells the caller
 * whether it changed. It reuses the add-category layout, relabels the title and button, and
 * prefills the field with the category's name. add checks connectivity and a non-empty name, then
 * sends editCategory with the category's id and the new name; only a successful response sets
 * status to "true". Every exit goes through onBackPressed, which returns RESULT_OK with status as
 * the "update" extra for the category list.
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
import com.fennovel.data.model.Services;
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
public class CategoryEditActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * Bound as a TextView so that the shared layout's add button can be relabelled with the update
     * text.
     */
    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Category read from the intent in initialization. Its id tells editCategory which category to
     * change.
     */
    Services services;
    Subscription subscription;

    /**
     * Sent back as the "update" extra. It becomes "true" only after the server accepts the edit,
     * so leaving without saving does not make the list refetch.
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

        Glide.with(this).load(R.raw.loader2).into(progress);

        title.setText(getString(R.string.edit_category));
        add.setText(getString(R.string.update));

        // getSerializableExtra returns null when the caller sent no "services" extra, and the name
        // field is then left as the layout defines it.
        services = (Services) getIntent().getSerializableExtra("services");

        if (services != null)
            updateServices();
    }

    private void updateServices() {
        // A null name shows as an empty field rather than the text "null".
        name.setText(services.getName() != null ? services.getName() : "");
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(CategoryEditActivity.this, findViewById(R.id.login_form));

        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            name.setError(null);

            String nameValue = name.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Only an empty name is rejected. An unchanged name is still sent to the server.
            if (nameValue.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;

            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                progress.setVisibility(View.VISIBLE);
                subscription = WebService.getInstance().getRouter().editCategory(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), services.getId(), nameValue)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors only hide the progress view. No message is shown and
                                // status stays "false", so the list will not refetch.
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress.setVisibility(View.GONE);

                                // On success the result goes back at once through onBackPressed.
                                // Otherwise the server's description is shown and the form stays
                                // open.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.serviceUpdated));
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
     * Calls finish rather than super, so back, the up arrow and success all return RESULT_OK with
     * the current status.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

}
