/*
 * Routes the app at start-up once the gym settings are known. If a gym is already marked selected
 * and its setting is stored, onCreate goes straight to LoginActivity. Otherwise getSettings
 * requests the settings from WebService on a new thread and handles the reply on the main thread.
 * A reply stores the setting when its status flag is set, opens MainActivity for a logged-in
 * customer or LoginActivity otherwise, and finishes this screen. A failed request shows the error
 * and is retried once.
 */
package com.fennovel.ui.activities.gym;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Setting;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.ui.adapters.gym.GymAdapter;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_list)
public class GymListActivity extends AppActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;


    ArrayList<Setting> gymArrayList = new ArrayList<>();

    GymAdapter gymAdapter;


    Subscription subscription;

    // number of retries already made for the settings request
    int x = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated layout and views to this activity before anything else uses them.
        Spork.bind(this);

        // Both checks must hold to skip the request, so a selected flag with no stored setting
        // still falls through to getSettings and fetches one.
        if (settings.iGymSelected()&&settings.getGymSetting()!=null){
            startActivity(new Intent(GymListActivity.this,LoginActivity.class));
            finish();
            return;
        }
        getSettings();


    }


    private void getSettings() {
        // Each retry overwrites this field, so it only ever holds the latest request.
        subscription = WebService.getInstance()
                .getRouter()
                .getSettingsCode(Tools.md5_2(),"ocean")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   Tools.errorMessage(e);
                                   // x starts at 0, so the first failure sets it to 1 and calls
                                   // getSettings again; a second failure only shows the error and
                                   // leaves the user on this screen.
                                   if (x<1){
                                       x = x+1;
                                       getSettings();
                                   }
                               }

                               @Override
                               public void onNext(SettingsResponse settingsResponse) {
                                   // Routing below runs even when the status flag is false, so
                                   // such a reply still leaves this screen, just without storing a
                                   // setting.
                                   if (settingsResponse.getError().isStatus()){
                                       settings.setGymSetting(settingsResponse.getResponse());
                                   }

                                   if (settings.isCustomerLogin()){
                                       Intent i = new Intent(GymListActivity.this,MainActivity.class);
                                       // CLEAR_TOP removes any activities above MainActivity in
                                       // its stack, so back does not return to the start-up
                                       // screens.
                                       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                               | Intent.FLAG_ACTIVITY_NEW_TASK);
                                       startActivity(i);
                                   }else {
                                       startActivity(new Intent(GymListActivity.this,LoginActivity.class));
                                   }

                                   finish();



                               }
                           }
                );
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
    public void onBackPressed() {
        // Back only closes this screen; any request still running is not waited for.
        finish();
    }


}
