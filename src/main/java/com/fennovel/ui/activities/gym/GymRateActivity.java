/*
 * Shows the comments for the stored gym and lets a customer rate it and post a comment. onCreate
 * binds the views, sets up the toolbar and list, then loads the comments through getCommentsGym,
 * which swipe-to-refresh and a posted comment also call. A user change on the rating bar calls
 * rate, and the submit button calls sendComment; both require a logged-in customer and send the
 * last rating held in Rating. Every request shows the refresh spinner until it ends, and failures
 * go through the same 503 and 401 handling. Back returns a result saying whether a comment was
 * posted.
 */
package com.fennovel.ui.activities.gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Comment;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.gym.GymRateAdapter;
import com.fennovel.ui.interfaces.OnCommentClickListener;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_rate)
public class GymRateActivity extends AppActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.comment_et)
    EditText comment_et;

    @BindView(R.id.rate)
    AppCompatRatingBar customer_rate;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last value the rating bar reported; rate and sendComment both send it. onResume sets it back
     * to 0, so a comment posted without touching the bar sends a rating of 0.
     */
    float Rating = 0;

    /**
     * Returned to the caller under "update" on back. It becomes "true" only after a comment is
     * posted, never after a rating alone.
     */
    String status= "false";

    GymRateAdapter rateAdapter;

    ArrayList<Comment> commentsList = new ArrayList<>();

    /**
     * Each request overwrites this field, so it only holds the most recent one.
     */
    Subscription subscription;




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


        title.setText(getResources().getString(R.string.RateGym));

        // The list and adapter must exist before getCommentsGym, because its reply calls
        // rateAdapter.notifyDataSetChanged.
        setUpList();

        getCommentsGym();



        customer_rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stored before the checks, so the value is kept even when the user is sent to log
                // in instead of rating.
                Rating = rating;
                // The reset to 0 in onResume is no rating: it sends nothing.
                if (!fromUser && rating == 0) {
                    return;
                }
                // A customer who is not logged in is sent to the login screen, and no rating is
                // sent.
                if (!settings.isCustomerLogin()){

                    Tools.goLogin2(GymRateActivity.this);
                }else {
                    rate();


                }
            }
        });


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCommentsGym();
            }
        });


    }

    /**
     * Needs a stored gym setting, since its id is read three times and also hashed with Tools.md5
     * for the request. Replies are handled on the main thread, where the list and spinner are
     * updated.
     */
    private void getCommentsGym() {
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance()
                .getRouter()
                .getSettings(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), settings.getGymSetting().getId(),language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsResponse>() {
                               @Override
                               public void onCompleted() {


                                   swipeRefreshLayout.setRefreshing(false);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   swipeRefreshLayout.setRefreshing(false);
                                   ErrorMessage errorMessage = Tools.errorMessage(e);
                                   // 503 clears the login and the gym selection and returns to
                                   // GymListActivity; with the selection cleared, that screen
                                   // fetches the settings again instead of going straight to
                                   // login.
                                   if (errorMessage.getCode()==503){
                                       settings.logout();
                                       settings.setGymSelected(false);
                                       settings.setCustomerLogin(false);
                                       Intent i = new Intent(GymRateActivity.this,GymListActivity.class);
                                       startActivity(i);
                                       finish();
                                   }else if (errorMessage.getCode()==401){
                                       // 401 is handed to Tools.logout; any other code only shows
                                       // its message.
                                       Tools.logout(GymRateActivity.this);
                                   }else {
                                       snack(""+errorMessage.getMessage());
                                   }


                               }

                               @Override
                               public void onNext(SettingsResponse settingsResponse) {
                                   swipeRefreshLayout.setRefreshing(false);

                                   // Clearing first makes each load replace the list rather than
                                   // add to it; the same list object given to the adapter is
                                   // refilled, then the adapter is told to redraw.
                                   commentsList.clear();
                                   commentsList.addAll(settingsResponse.getResponse().getComments());
                                   rateAdapter.notifyDataSetChanged();


                               }
                           }
                );
    }

    private void setUpList() {
        LinearLayoutManager ls = new LinearLayoutManager(GymRateActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(ls);

        rateAdapter = new GymRateAdapter(commentsList, this, new OnCommentClickListener() {
            @Override
            public void onItemClick(Comment comment, int position) {
                Intent i = new Intent(GymRateActivity.this,UsersProfileActivity.class);
                // The user id is passed as a String by joining it to an empty string.
                i.putExtra("customer_id",""+comment.getUser().getId());
                startActivity(i);
            }
        });
        recyclerview.setAdapter(rateAdapter);

    }


    /**
     * Runs when the submit button is tapped. A customer who is not logged in goes to login; empty
     * text shows a required-field error and sends nothing. Otherwise the comment is sent with the
     * current Rating, which may be 0.
     */
    @BindClick(R.id.submit_comment)
    private void sendComment(){

        if (!settings.isCustomerLogin()){
            Tools.goLogin2(GymRateActivity.this);
        }else {


            String comment  = comment_et.getText().toString();

            if (!comment.isEmpty()){
                swipeRefreshLayout.setRefreshing(true);

                subscription = WebService.getInstance()
                        .getRouter()
                        .commentGym(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),
                                settings.getGymSetting().getId(),Tools.getID(this),comment,Rating,settings.getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                                       @Override
                                       public void onCompleted() {

                                           swipeRefreshLayout.setRefreshing(false);

                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           swipeRefreshLayout.setRefreshing(false);
                                           showError(e);
                                       }

                                       @Override
                                       public void onNext(TokenResponse tokenResponse) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        snack(getResources().getString(R.string.commentAdded));
                                        // Marks that the caller should refresh, as onBackPressed
                                        // reports this value.
                                        status = "true";

                                        // Clears the text box so the same comment is not sent
                                        // twice by accident.
                                        comment_et.setText(null);

                                        // Reloads the list so the posted comment appears.
                                        getCommentsGym();

                                       }
                                   }
                        );

            }else {
                comment_et.setError(getResources().getString(R.string.error_field_required));
            }

        }


    }


    /**
     * Sends only the current Rating, with no comment text. It runs on every user change to the
     * bar, so dragging across several values can send several requests.
     */
    private void rate(){

        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance()
                .getRouter()
                .rateGym(settings.getCustomerTokenBearer(),Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),Tools.getID(this),Rating,settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                               @Override
                               public void onCompleted() {

                                   swipeRefreshLayout.setRefreshing(false);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   swipeRefreshLayout.setRefreshing(false);
                                   showError(e);
                               }

                               @Override
                               public void onNext(TokenResponse tokenResponse) {
                                  swipeRefreshLayout.setRefreshing(false);
                                  snack(getResources().getString(R.string.rateAdded));
                               }
                           }
                );




    }



    /**
     * Shared by rate and sendComment and does the same as getCommentsGym's inline error branch:
     * 503 resets the session and gym choice and reopens GymListActivity, 401 goes to Tools.logout,
     * and anything else is shown. Joining to an empty string shows a null message as the text
     * "null".
     */
    private void showError(Throwable e) {
        ErrorMessage errorMessage = Tools.errorMessage(e);
        if (errorMessage.getCode() == 503) {
            settings.logout();
            settings.setGymSelected(false);
            settings.setCustomerLogin(false);
            Intent i = new Intent(GymRateActivity.this, GymListActivity.class);
            startActivity(i);
            finish();
        } else if (errorMessage.getCode() == 401) {
            Tools.logout(GymRateActivity.this);
        } else {
            snack("" + errorMessage.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it returns the same result as
            // the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen is shown the bar starts empty; the listener sees this as a change
        // not made by the user with rating 0, so it sets Rating to 0 and returns without sending.
        customer_rate.setRating(0);
    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent();
        i.putExtra("update",status);
        // RESULT_OK is always set; only the "update" value tells the caller whether a comment was
        // posted.
        setResult(RESULT_OK,i);
        finish();

    }
}
