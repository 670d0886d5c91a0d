/*
 * Shows one gym class in detail (date, price, duration, capacity, description, sessions, team,
 * image) and lets the user book or cancel it, while an admin can also approve or reject other
 * users' bookings and open an editor. Data arrives either as a serialized Classes object in the
 * launching intent, which is drawn at once, or as a class_id string that triggers a fetch; in both
 * cases setUpClass draws whatever the classes field holds. Each server action hides the content,
 * shows the refresh spinner, and when the server answers sets status to "true" and calls
 * getClasses, which replaces classes and redraws. Requests run on a new thread and deliver results
 * on the main thread, with the latest one kept in a single Subscription field. The status string
 * goes back to the caller under "update" when the screen closes, so the caller can tell whether
 * anything changed.
 */
package com.fennovel.ui.activities.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Classes;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.Sessions;
import com.fennovel.data.response.ClassesDetailsResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.classes.ClassesUsersAdapter;
import com.fennovel.ui.adapters.classes.SessionsAdapter;
import com.fennovel.ui.interfaces.OnClassUsersClickListener;
import com.fennovel.ui.interfaces.OnSessionClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_classes_details)
public class ClassesDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.image_indicator)
    ImageView image_indicator;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.book)
    TextView book;
    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.team_photo)
    ImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date_lay)
    View date_lay;
    @BindView(R.id.edit_class)
    TextView edit_class;
    /**
     * The class currently on screen. It stays null until the intent supplies one or a fetch
     * returns, and each successful fetch replaces it outright.
     */
    Classes classes;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Rebuilt on every setUpClass pass from the sessions list of the current class.
     */
    SessionsAdapter sessionsAdapter;
    @BindView(R.id.sessions_lay)
    View sessions_lay;

    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;
    ClassesUsersAdapter classesUsersAdapter;
    @BindView(R.id.users_lay)
    View users_lay;

    @BindView(R.id.parent_lay)
    View parent_lay;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.capacity_lay)
    View capacity_lay;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.duration_lay)
    View duration_lay;
    /**
     * Holds only the most recent request; each new call to the server overwrites it.
     */
    Subscription subscription;
    /**
     * Sent back to the caller as the "update" extra. It flips to "true" once a book, cancel,
     * approve or reject request gets an answer, or when the editor reports an update.
     */
    String status = "false";
    /**
     * Id sent with the details request. It keeps "0" until the intent provides one; from a Classes
     * object it is getId() plus an empty string, so an id of 42 becomes "42".
     */
    String class_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because initialization and everything it calls
        // use the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        // Clears the window's background drawable, so only the layout's own views paint behind the
        // content.
        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getResources().getString(R.string.classDetails));


        // Loads the animated raw resource into image_indicator, which sits over the class image as
        // a loading marker until that image resolves.
        Glide
                .with(this)
                .load(R.raw.loader2)
                .into(image_indicator);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pull-to-refresh simply refetches with the current class_id.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getClasses();
            }
        });
        // With a Classes extra the screen renders immediately from it, without waiting for the
        // network. If neither extra is present, classes stays null and no request is made.
        if (getIntent().getSerializableExtra("classes") != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            class_id = classes.getId() + "";
            setUpClass();
        }
        // If both extras are present, the object is drawn first, then class_id is replaced by this
        // string and a fresh fetch redraws over it.
        if (getIntent().getStringExtra("class_id") != null) {
            class_id = getIntent().getStringExtra("class_id");
            getClasses();

        }
    }

    /**
     * Draws the classes field, which must be non-null. Each optional section is shown in one
     * branch and hidden in the other, so a redraw after a refresh sets every row's visibility
     * again.
     */
    private void setUpClass() {

        if (classes.getDate() != null && !classes.getDate().isEmpty()) {
            date.setText(Tools.convertClassDate(classes.getDate()) + "");
            date_lay.setVisibility(View.VISIBLE);

            // When a time is also present the date text is overwritten as "<converted date> -
            // <time>"; otherwise only the converted date stays.
            if (classes.getTime() != null && !classes.getTime().isEmpty()) {
                date.setText(Tools.convertClassDate(classes.getDate()) + " - " + classes.getTime());
            }
        } else {
            date_lay.setVisibility(View.GONE);
        }

        // Edit button is shown only when the settings report an admin.
        if (settings.isAdmin()) {
            edit_class.setVisibility(View.VISIBLE);
        } else {
            edit_class.setVisibility(View.GONE);

        }
        // Name is set only when non-empty; otherwise the view keeps whatever text it already had.
        if (classes.getName() != null && !classes.getName().isEmpty()) {
            name.setText(classes.getName());
        }
        // A null, empty or "0" price shows the free label; a price of "50" shows "50" followed by
        // the points string.
        if (classes.getPrice() != null && !classes.getPrice().isEmpty() && !classes.getPrice().equals("0")) {
            price.setText(classes.getPrice() + " " + getResources().getString(R.string.points));
        } else {
            price.setText(getResources().getString(R.string.free));
        }
        if (classes.getDuration() != null && !classes.getDuration().isEmpty()) {
            // A duration of "45" shows "45" followed by the minutes string; null or empty hides
            // the row.
            duration.setText(classes.getDuration()+" "+ getResources().getString(R.string.minutes));
            duration_lay.setVisibility(View.VISIBLE);
        } else {
            duration_lay.setVisibility(View.GONE);
        }
        // Shows booked count over capacity, so 3 booked of 10 reads "3 / 10". A capacity of 0 or
        // less hides the row entirely.
        if (classes.getCapacity() > 0) {
            capacity.setText(classes.getBook() + " / " + classes.getCapacity());
            capacity_lay.setVisibility(View.VISIBLE);
        } else {
            capacity_lay.setVisibility(View.GONE);
        }
        if (classes.getDesc() != null && !classes.getDesc().isEmpty()) {
            desc.setText(classes.getDesc());
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }
        // Sessions are listed vertically only when the list is non-null and non-empty.
        if (classes.getSessions() != null && classes.getSessions().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            sessionsAdapter = new SessionsAdapter(classes.getSessions(), ClassesDetailsActivity.this, new OnSessionClickListener() {
                @Override
                public void onEdit(Sessions sessions) {

                }

                @Override
                public void onDelete(Sessions sessions) {

                }
            });
            recyclerview.setAdapter(sessionsAdapter);
            sessions_lay.setVisibility(View.VISIBLE);

        } else {
            sessions_lay.setVisibility(View.GONE);
        }

        // The attendee list needs all three: a logged-in customer, admin rights and at least one
        // user in the class.
        if (settings.isCustomerLogin() && settings.isAdmin() && classes.getUsers() != null && classes.getUsers().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview_users.setLayoutManager(linearLayoutManager);
            classesUsersAdapter = new ClassesUsersAdapter(classes.getUsers(), ClassesDetailsActivity.this, true, new OnClassUsersClickListener() {
                @Override
                public void onItemClick(Customer customer, int position) {
                    // Opens the profile of the tapped user, passing the id as a string under
                    // "customer_id".
                    Intent i = new Intent(ClassesDetailsActivity.this, UsersProfileActivity.class);
                    i.putExtra("customer_id", customer.getId() + "");
                    startActivity(i);
                }

                @Override
                public void onApproveClick(Customer customer, int position) {
                    // Asks for confirmation first; only the positive button calls approve with
                    // action 1, and the negative button has no listener.
                    new AlertDialog.Builder(ClassesDetailsActivity.this)
                            .setType(10)
                            .setTitle(getResources().getString(R.string.approveRequest))
                            .setMessage(getResources().getString(R.string.approveClassMessage))
                            .setImage(R.drawable.ic_approve)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(getResources().getString(R.string.no), null)
                            .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    approve(1, customer);
                                }
                            })
                            .build();

                }

                @Override
                public void onCancelClick(Customer customer, int position) {
                    // Same confirmation flow as approval, but the positive button calls approve
                    // with action 3.
                    new AlertDialog.Builder(ClassesDetailsActivity.this)
                            .setType(10)
                            .setTitle(getResources().getString(R.string.rejectRequest))
                            .setMessage(getResources().getString(R.string.approveClassMessage))
                            .setImage(R.drawable.ic_cancel)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(getResources().getString(R.string.no), null)
                            .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    approve(3, customer);
                                }
                            })
                            .build();
                }
            });
            recyclerview_users.setAdapter(classesUsersAdapter);
            users_lay.setVisibility(View.VISIBLE);

        } else {
            users_lay.setVisibility(View.GONE);
        }

        // The team row appears only when a team exists and has a non-empty name.
        if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                team_name.setText(classes.getTeam().getName());
            }
            if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {

                // First tries Picasso's local cache only (NetworkPolicy.OFFLINE), showing the
                // default person picture meanwhile. A cache hit here also hides image_indicator.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(team_photo, new Callback() {
                            @Override
                            public void onSuccess() {
                                image_indicator.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // On a cache miss the same URL is requested again over the
                                // network; if that also fails the default person picture is set.
                                if (classes.getTeam() != null && classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) {
                                    //Try again online if cache failed
                                    Picasso.with(ClassesDetailsActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + classes.getTeam().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(team_photo, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    team_photo.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });

            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            team_lay.setVisibility(View.GONE);
        }

        // The class image follows the same two-step load as the team photo: cache only first, then
        // network, with the logo as placeholder. The indicator is shown while loading.
        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
            image_indicator.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            image_indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The network retry hides the indicator whether it succeeds or fails,
                            // falling back to the logo on failure.
                            if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                                //Try again online if cache failed
                                Picasso.with(ClassesDetailsActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                image_indicator.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                image.setImageResource(R.drawable.logo);
                                                image_indicator.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // With no image path the logo is shown and the indicator removed right away.
            image.setImageResource(R.drawable.logo);
            image_indicator.setVisibility(View.GONE);
        }
        // An is_booked of -1 marks the class as not booked for this user: the button reads book on
        // back_color. Any other value shows the cancel label on red. book() uses the same test to
        // pick between booking and cancelling.
        if (classes.getIs_booked() == -1) {
            book.setText(getResources().getString(R.string.book));
            book.setBackgroundColor(getResources().getColor(R.color.back_color));
        } else {
            book.setText(getResources().getString(R.string.bookCancel));
            book.setBackgroundColor(getResources().getColor(R.color.red));
        }
        // Content is revealed only after every field has been set; getClasses and the actions hide
        // it while a request runs.
        parent_lay.setVisibility(View.VISIBLE);

    }


    /**
     * Fetches the class by class_id, sending the bearer token, Tools.md5 of the gym id, the gym
     * id, the value from Tools.getID and the current language. Content stays hidden until the
     * answer arrives.
     */
    private void getClasses() {
        parent_lay.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().getClassesDetails(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                Tools.getID(this), class_id,
                language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassesDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A connection failure shows the connection status and returns early. Any
                        // other error shows its message from Tools.errorMessage.
                        swipeRefreshLayout.setRefreshing(false);
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                        } else if (e instanceof IOException) {
                            // A connection failure keeps the content hidden and only the
                            // connection status is shown.
                            showConnectionStatus(false);
                            return;
                        } else {
                            e.getMessage();
                        }
                        snack("" + Tools.errorMessage(e).getMessage());
                        // Content is shown again only when an earlier class is still in hand; a
                        // failed first load leaves the screen hidden.
                        if (classes != null) {
                            parent_lay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ClassesDetailsResponse classesDetailsResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The server's class replaces the local one, and setUpClass redraws and
                        // reveals the content.
                        classes = classesDetailsResponse.getResponse();
                        setUpClass();
                    }
                });
    }

    /**
     * Not logged in sends the user to the login flow and makes no request. Otherwise the content
     * is hidden and the current is_booked value decides between booking and cancelling.
     */
    @BindClick(R.id.book)
    private void book() {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
        } else {
            parent_lay.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            if (classes.getIs_booked() == -1) {

                // Books by class id with a final argument of 0.
                subscription = WebService.getInstance().getRouter().bookClass(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this), classes.getId(), 0)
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
                                if (e instanceof HttpException) {
                                    HttpException error = (HttpException) e;
                                } else if (e instanceof IOException) {
                                    showConnectionStatus(false);
                                    return;
                                } else {
                                    e.getMessage();
                                }
                                snack("" + Tools.errorMessage(e).getMessage());
                                // On a non-connection error the old class is shown again with the
                                // error message.
                                parent_lay.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onNext(TokenResponse customerResponse) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (customerResponse.getError().isStatus()) {
                                    // classes has not been refetched yet, so it still holds the
                                    // pre-request value. In this branch that is -1, which selects
                                    // the booked message. The message appears only when
                                    // getError().isStatus() is true.
                                    snack(classes.getIs_booked() == -1 ? getResources().getString(R.string.classBooked) : getResources().getString(R.string.classCancelled));
                                }
                                // Status and the refetch happen whether or not the error status
                                // was set, so the screen always redraws from the server's current
                                // state.
                                status = "true";
                                getClasses();

                            }
                        });
            } else {

                // Cancels using the booking id and the class id, with a final argument of 4.
                subscription = WebService.getInstance().getRouter().cancelClass(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this), classes.getBook_id(), classes.getId(), 4)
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
                                if (e instanceof HttpException) {
                                    HttpException error = (HttpException) e;
                                } else if (e instanceof IOException) {
                                    showConnectionStatus(false);
                                    return;
                                } else {
                                    e.getMessage();
                                }
                                snack("" + Tools.errorMessage(e).getMessage());
                                parent_lay.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onNext(TokenResponse customerResponse) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (customerResponse.getError().isStatus()) {
                                    // Here is_booked was not -1, so the cancelled message is
                                    // always the one picked.
                                    snack(classes.getIs_booked() == -1 ? getResources().getString(R.string.classBooked) : getResources().getString(R.string.classCancelled));
                                }
                                status = "true";
                                getClasses();

                            }
                        });
            }
        }
    }


    /**
     * Action comes from the dialogs: 1 for approve, 3 for reject. It uses the same login check as
     * book and sends the chosen customer's id with the class id.
     */
    private void approve(final int action, Customer customer) {
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
        } else {
            parent_lay.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);

            // approve (1) or reject (3) the customer's booking
            subscription = WebService.getInstance().getRouter().ApproveBookClass(
                    settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    Tools.getID(this), customer.getId(), classes.getId(), action)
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
                            if (e instanceof HttpException) {
                                HttpException error = (HttpException) e;
                            } else if (e instanceof IOException) {
                                showConnectionStatus(false);
                                return;
                            } else {
                                e.getMessage();
                            }
                            // Non-connection errors bring back the class that was shown before the
                            // request.
                            parent_lay.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(TokenResponse customerResponse) {
                            swipeRefreshLayout.setRefreshing(false);
                            if (customerResponse.getError().isStatus()) {
                                // Action 1 shows the approved message; 3 shows the cancelled one.
                                snack(action == 1 ? getResources().getString(R.string.classapproved) : getResources().getString(R.string.classCancelled));
                            }
                            // Marks a change and refetches, so the attendee list redraws from the
                            // server.
                            status = "true";
                            getClasses();

                        }
                    });
        }
    }

    /**
     * Passes the current class to the editor under request code 7, which onActivityResult matches.
     */
    @BindClick(R.id.edit_class)
    private void edit_class() {
        Intent intent = new Intent(ClassesDetailsActivity.this, ClassEditActivity.class);
        intent.putExtra("classes", classes);
        startActivityForResult(intent, 7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only for request 7 with RESULT_OK and an "update" extra equal to "true"; any
        // other result leaves the screen as it is.
        if (7 == requestCode && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            status = "true";
            getClasses();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so the result is set on that path
        // too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and the current status. The caller sees "update" as
        // "true" only if something changed while this screen was open.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
