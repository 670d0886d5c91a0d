/*
 * Shows the selected gym's classes in a tab hosted by MainActivity and lets a logged-in customer
 * book or cancel a class, and an admin add, edit or delete one. getClasses fetches the list on a
 * background thread, fills two lists on the main thread, and then setUp rebuilds the adapter and
 * applies the filter chosen by type. Booking always refetches, deleting removes the class locally,
 * and the add and edit screens refetch through onActivityResult with request code 7. getClasses,
 * deleteClass and bookClass each store their request in one shared subscription field and turn the
 * swipe-refresh spinner on, and their callbacks turn it off again.
 */
package com.fennovel.ui.activities.classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ClassSessions;
import com.fennovel.data.model.Classes;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.response.ClassesResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.classes.ClassSessionsParentAdapter;
import com.fennovel.ui.adapters.classes.ClassesAdapter;
import com.fennovel.ui.interfaces.OnClassesClickListener;
import com.fennovel.ui.interfaces.OnClassesSessionsClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.ClassAlertDialog;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_classes_list)
public class ClassesListActivity extends AppActivity {

    /**
     * Holds the request started most recently; getClasses, deleteClass and bookClass each
     * overwrite it.
     */
    Subscription subscription;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_sessions)
    RecyclerView recyclerview_sessions;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.allClasses)
    TextView allClasses;
    @BindView(R.id.myClasses)
    TextView myClasses;

    ClassesAdapter classesAdapter;
    ClassSessionsParentAdapter sessionsAdapter;
    /**
     * Both lists are filled from the same response, so they hold the same element references; only
     * myClassesArrayList is handed to the adapter.
     */
    ArrayList<Classes> allClassesArrayList = new ArrayList<>();
    ArrayList<Classes> myClassesArrayList = new ArrayList<>();
    ArrayList<ClassSessions> sessionsArrayList = new ArrayList<>();
    /**
     * 1 selects the all-classes view, which is filtered with "", and 2 selects my classes, which
     * is filtered with "-1"; the two header click handlers set it before refetching.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which reads header, add and swipeRefreshLayout.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        ((MainActivity) getParent()).changeTitle(getResources().getString(R.string.Classes));
        // The all/my header is shown only to logged-in customers, and the add button only to those
        // who are also admins.
        if (settings.isCustomerLogin()) {
            header.setVisibility(View.VISIBLE);
            if (settings.isAdmin()) {
                add.setVisibility(View.VISIBLE);
            } else {
                add.setVisibility(View.GONE);
            }
        } else {
            header.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }
        getClasses();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getClasses();
            }
        });
    }

    private void getClasses() {
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, an MD5 of the gym id, the gym id itself, the device id from
        // Tools.getID and the language. Work runs on a new thread and callbacks run on the main
        // thread, so they may touch views.
        subscription = WebService.getInstance().getRouter().getAllClasses(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(ClassesListActivity.this), language)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears login and gym selection, then opens GymListActivity and
                        // finishes this screen; a 401 goes through Tools.logout; anything else
                        // shows a snack. The "" + prefix turns a null message into the text "null"
                        // instead of throwing.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ClassesListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ClassesListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ClassesResponse classesResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing first makes a refresh replace the lists instead of appending to
                        // them.
                        allClassesArrayList.clear();
                        myClassesArrayList.clear();
                        allClassesArrayList.addAll(classesResponse.getResponse());
                        myClassesArrayList.addAll(classesResponse.getResponse());
                        // Every successful fetch rebuilds the adapter, which reapplies the current
                        // type's filter.
                        setUp();

                    }
                });
    }

    private void setUp() {
        // A new layout manager and adapter are created on each call, so old adapter state does not
        // carry over between fetches.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        classesAdapter = new ClassesAdapter(myClassesArrayList, this, new OnClassesClickListener() {
            @Override
            public void onClick(Classes classes) {
                Intent i = new Intent(ClassesListActivity.this, ClassesDetailsActivity.class);
                i.putExtra("classes", classes);
                // Request code 7 is shared with edit and add, so onActivityResult treats all three
                // screens the same way.
                startActivityForResult(i, 7);
            }

            @Override
            public void onAdd(Classes classes) {
                // Guests are sent to the login flow instead of getting the booking dialog.
                if (!settings.isCustomerLogin()) {
                    Tools.goLogin2(ClassesListActivity.this);
                } else {
                    // is_booked == -1 labels the button "book" and anything else labels it
                    // "bookCancel"; bookClass uses the same test to choose its request.
                    new ClassAlertDialog.Builder(ClassesListActivity.this)
                            .setClasses(classes)
                            .setPositiveButton(classes.getIs_booked() == -1 ? getResources().getString(R.string.book) :
                                    getResources().getString(R.string.bookCancel), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    bookClass(classes);
                                }
                            }).build();
                }
            }

            @Override
            public void onEdit(Classes classes) {
                Intent i = new Intent(ClassesListActivity.this, ClassEditActivity.class);
                i.putExtra("classes", classes);
                startActivityForResult(i, 7);
            }

            @Override
            public void onDelete(Classes classes) {
                // Confirmation dialog: the cancel button has no listener, so only the delete
                // button calls deleteClass.
                new AlertDialog.Builder(ClassesListActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deleteClass))
                        .setMessage(getResources().getString(R.string.deleteClassMessage))
                        .setImage(R.drawable.ic_delete_address)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteClass(classes);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(classesAdapter);
        // How the filter string selects rows is decided inside ClassesAdapter; this method only
        // picks "" or "-1" from type.
        if (type == 1) {
            classesAdapter.getFilter().filter("");
        } else {
            classesAdapter.getFilter().filter("-1");
        }
    }

    private void deleteClass(Classes classes) {
        swipeRefreshLayout.setRefreshing(true);
        // Identifies the class to delete by its id; unlike getClasses, no language is sent.
        subscription = WebService.getInstance().getRouter().deleteClass(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(ClassesListActivity.this),
                classes.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // HTTP and other errors show their message to the user; an IOException
                        // shows the offline state.
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            // The message shown comes from Tools.errorMessage, not from the
                            // HttpException itself.
                            snack("" + Tools.errorMessage(e).getMessage());
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            String error = e.getMessage();
                            snack("" + Tools.errorMessage(e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse s) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Removes the class locally instead of refetching. Both lists hold the
                        // same references, so an element the adapter passed from its list matches
                        // in each.
                        myClassesArrayList.remove(classes);
                        allClassesArrayList.remove(classes);
                        // The adapter holds myClassesArrayList, so notifying it redraws the list
                        // without the removed class.
                        classesAdapter.notifyDataSetChanged();
                        snack(getResources().getString(R.string.classDeleted));

                    }
                });
    }

    /**
     * Tapping a session opens the details screen with both the session and its class. It uses
     * startActivity rather than startActivityForResult, so returning from it does not trigger a
     * refetch.
     */
    private void setUpSessions() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_sessions.setLayoutManager(linearLayoutManager);
        sessionsAdapter = new ClassSessionsParentAdapter(sessionsArrayList, this, new OnClassesSessionsClickListener() {
            @Override
            public void onClick(ClassSessions classSessions, Classes classes) {
                Intent i = new Intent(ClassesListActivity.this, ClassesDetailsActivity.class);
                i.putExtra("classSessions", classSessions);
                i.putExtra("classes", classes);
                startActivity(i);
            }
        });
        recyclerview_sessions.setAdapter(sessionsAdapter);
    }

    private void bookClass(Classes classes) {
        swipeRefreshLayout.setRefreshing(true);
        // The request is chosen by booking state before a single shared subscribe chain is
        // attached.
        Observable<TokenResponse> observable = null;
        Router router = WebService.getInstance().getRouter();
        // Unbooked classes (is_booked == -1) send a booking by class id with 0. Booked ones send a
        // cancellation with the booking id, class id and 4.
        if (classes.getIs_booked() == -1)
            observable = router.bookClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), Tools.getID(ClassesListActivity.this), classes.getId(), 0);
        else
            observable = router.cancelClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), Tools.getID(ClassesListActivity.this), classes.getBook_id(), classes.getId(), 4);
        subscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (e instanceof HttpException) {
                            HttpException response = (HttpException) e;
                            snack("" + Tools.errorMessage(e).getMessage());
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            String error = e.getMessage();
                            snack("" + Tools.errorMessage(e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse s) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The snack appears only when the response's error status is true. Its
                        // wording comes from the pre-call is_booked on the same object: -1 means
                        // the call was a booking, so "classBooked" is shown.
                        if (s.getError().isStatus()) {
                            snack(classes.getIs_booked() == -1 ? getResources().getString(R.string.classBooked)
                                    : getResources().getString(R.string.classCancelled));
                        }
                        // Refetches after every response so the rows and dialog labels reflect the
                        // new booking state.
                        getClasses();
                    }
                });
    }

    /**
     * The add button is visible only to admins, as set in initialization.
     */
    @BindClick(R.id.add)
    private void add() {
        Intent intent = new Intent(this, ClassAddActivity.class);
        // Uses request code 7 so a successful add refreshes the list through onActivityResult.
        startActivityForResult(intent, 7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only for request code 7 with RESULT_OK and an "update" extra equal to "true".
        // For example, a child returning RESULT_CANCELED or "false" leaves the list unchanged.
        if (7 == requestCode && resultCode == Activity.RESULT_OK && (data.getStringExtra("update") != null)) {
            if (data.getStringExtra("update").equals("true")) {
                getClasses();
            }
        }
    }

    @BindClick(R.id.allClasses)
    void allClasses() {
        // Highlights the left tab, shows the classes list, hides the sessions list and refetches
        // so setUp applies the empty filter.
        type = 1;
        allClasses.setBackgroundResource(R.drawable.round_appcolor_left);
        myClasses.setBackgroundResource(R.drawable.round_white_right);
        allClasses.setTextColor(getResources().getColor(R.color.white));
        myClasses.setTextColor(getResources().getColor(R.color.gray_calender));
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview_sessions.setVisibility(View.GONE);
        getClasses();
    }

    @BindClick(R.id.myClasses)
    void myClasses() {
        // Mirror of allClasses: highlights the right tab and refetches so setUp filters with "-1".
        type = 2;
        allClasses.setBackgroundResource(R.drawable.round_white_left);
        myClasses.setBackgroundResource(R.drawable.round_appcolor_right);
        allClasses.setTextColor(getResources().getColor(R.color.gray_calender));
        myClasses.setTextColor(getResources().getColor(R.color.white));
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview_sessions.setVisibility(View.GONE);
        getClasses();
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

    /**
     * Does not call super, so back never closes this screen; it asks the parent MainActivity to
     * switch to tab 0.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) getParent()).switchTab(0);
    }
}
