/*
 * Form that creates a service with a name and a points value for the gym stored in settings. add
 * hides the keyboard, checks the network and requires both fields to be non-empty. It then posts
 * them through WebService with the customer's bearer token and the gym id, both plain and
 * MD5-hashed. On success the status field becomes the string true, and onBackPressed hands it back
 * to the caller in the update extra. Leaving by back or Up always returns RESULT_OK with that
 * extra.
 */
package com.fennovel.ui.activities.services;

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

@BindLayout(R.layout.activity_service_add)
public class ServicesAddActivity extends AppActivity{

    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    Subscription subscription;
    /**
     * Sent back as the update extra; it stays false unless the server confirms the add.
     */
    String status = "false";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization(){
        //setup activity
        setSupportActionBar(toolbar);
        // The toolbar title is the activity's own label, while the heading below is set from a
        // string resource.
        toolbar.setTitle(this.getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Glide.with(this)
                .load(R.raw.loader2)
                .into(progress);

        // The heading is set in code because the edit screen reuses this same layout with
        // different texts.
        title.setText(getString(R.string.addService));

    }

    @BindClick(R.id.add)
    private void add(){
        //hide keyboard
        hideKeyboard(this, findViewById(R.id.login_form));
        //check internet connection
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        name.setError(null);
        points.setError(null);

        // Store values at the time of the add attempt.
        String nameStr = name.getText().toString();
        // Points are sent as the raw typed text; no number parsing happens here.
        String pointsStr = points.getText().toString();



        // Both checks run; if both fields are empty, focus ends on points, since it is checked
        // last.
        boolean cancel = false;
        View focusView = null;

        // Check for a service name.
        if (nameStr.isEmpty()) {
            name.setError(getString(R.string.error_field_required));
            focusView = name;
            cancel = true;
        }

        if (pointsStr.isEmpty()) {
            points.setError(getString(R.string.error_field_required));
            focusView = points;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send the request and focus the
            // form field with an error.
            focusView.requestFocus();
            return;
        }

        // Shown before the request and hidden again in each of the three callbacks.
        progress.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance()
                .getRouter()
                .addService(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),nameStr, pointsStr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loader hides and nothing else happens, so status stays
                        // false and the screen stays open.
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        progress.setVisibility(View.GONE);
                        if(tokenResponse.getError().isStatus()){
                            // Set before onBackPressed so the result intent built there carries
                            // true.
                            status = "true";
                            snack(getResources().getString(R.string.serviceAdded));
                            onBackPressed();
                            return;
                        }

                        // On a refused add, the server's description is shown and the form stays
                        // filled for another try.
                        snack(tokenResponse.getError().getDesc());

                    }
                });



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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Up is routed through onBackPressed so it returns the same result as the back key.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The caller always gets RESULT_OK and has to read the update extra, true or false, to
        // know whether to refresh.
        returnIntent.putExtra("update",status);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
}
