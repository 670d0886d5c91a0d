/*
 * Edits an existing service received as a serialized extra, reusing the add screen's layout with
 * edit and update texts. initialization sets up the toolbar and loader, relabels the heading and
 * button, and fills the fields from the extra. add checks the network and that both fields are
 * non-empty, then posts the new values through WebService. The request carries the bearer token,
 * the gym id plain and MD5-hashed, and the service's own id. A confirmed update sets status to
 * true, and onBackPressed always returns RESULT_OK with status in the update extra.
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

@BindLayout(R.layout.activity_service_add)
public class ServicesEditActivity extends AppActivity{

    @BindView(R.id.progress)
    ImageView progress;
    @BindView(R.id.title)
    TextView title;
    /**
     * The same button as on the add screen, bound here only so its label can change to update.
     */
    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.points)
    EditText points;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Read from the services extra; add needs it for the service id, so the screen expects that
     * extra to be present.
     */
    Services services;
    Subscription subscription;
    /**
     * Sent back as the update extra; it stays false unless the server confirms the update.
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
        toolbar.setTitle(this.getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Glide.with(this)
                .load(R.raw.loader2)
                .into(progress);

        title.setText(getString(R.string.editService));
        // Heading and button text are replaced because the layout is shared with the add screen.
        add.setText(getString(R.string.update));
        services = (Services) getIntent().getSerializableExtra("services");
        // Without the extra, both fields stay empty.
        if(services!=null){
           updateServices();
        }
    }

    private void updateServices(){

        // A null name becomes an empty field instead of the text null.
        name.setText( (services.getName()!=null) ? services.getName() : "");
        // Points are turned into text by string concatenation, so a stored 50 shows as 50.
        points.setText(services.getPoints()+"");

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

        // Store values at the time of the update attempt.
        String nameStr = name.getText().toString();
        // Both values are read as text and sent unparsed.
        String pointsStr = points.getText().toString();



        // Both checks run; when both fields are empty, focus ends on points, the last one checked.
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

        // Shown before the request and hidden in each callback.
        progress.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance()
                .getRouter()
                .editService(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),settings.getGymSetting().getId(),services.getId(),nameStr, pointsStr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loader hides and nothing else happens; status stays false
                        // and the form stays open.
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        progress.setVisibility(View.GONE);
                        if(tokenResponse.getError().isStatus()){
                            // Set before onBackPressed so the returned intent carries true.
                            status = "true";
                            snack(getResources().getString(R.string.serviceUpdated));
                            onBackPressed();
                            return;
                        }

                        // A refused update shows the server's description and keeps the edited
                        // values in the form.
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
            // Up goes through onBackPressed so the caller gets the same result either way.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // RESULT_OK is always returned; callers tell success apart only by the update extra being
        // true or false.
        returnIntent.putExtra("update",status);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
}
