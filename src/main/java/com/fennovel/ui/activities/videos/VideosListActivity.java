/*
 * Shows the videos of the gym stored in settings as a grid. Pages are fetched from the web
 * service, with pull-to-refresh and endless scrolling that appends further pages. getGallery loads
 * one page into the shared galleryArrayList, and the flags page, more and reload decide whether it
 * appends or replaces and whether setUp rebuilds the adapter. Admins get an add button that posts
 * a video URL and then reloads from page 1, and the adapter's option callback confirms and sends
 * deletions. Requests run on a new thread and report back on the main thread, where all list and
 * view state changes.
 */
package com.fennovel.ui.activities.videos;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Gallery;
import com.fennovel.data.response.GalleryResp;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.gallery.VideosAdapter;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_news_list)
public class VideosListActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    VideosAdapter galleryAdapter;

    /**
     * The one list instance shared with every adapter built by setUp. It is cleared and refilled
     * in place, never replaced, so a rebuilt adapter and the old data stay in step.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    /**
     * Next page number requested by getGallery. It starts at 1 and advances only after a response
     * with at least 10 items.
     */
    int page = 1;
    /**
     * True while the last page held at least 10 items. It gates onLoadMore and tells onNext to
     * append rather than clear.
     */
    boolean more = false;
    /**
     * When true, the next successful load rebuilds the adapter and scroll listener through setUp.
     * onNext always resets it to false.
     */
    boolean reload=true;
    /**
     * Column count for the GridLayoutManager; 1 gives a single-column list.
     */
    int grid = 1;

    /**
     * Holds the subscription of whichever request was started last; each new request overwrites
     * it.
     */
    Subscription subscription;

    /**
     * Set from the picker result in onActivityResult.
     */
    File videoPath=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which touches toolbar, title and the other bound views.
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

        title.setText(getString(R.string.videos));

        // Only admins see the add button, so only they can reach addVideo.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        // Attaches an adapter over the still-empty list before the first request. Because reload
        // starts true, the first successful response runs setUp again.
        setUp();
        getGallery();
        // Change color swipe refresh layout
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as a fresh start: page 1, more false so onNext clears the list,
                // reload true so setUp rebuilds. The list is hidden until the response arrives.
                page=1;
                recyclerview.setVisibility(View.GONE);
                reload=true;
                more=false;
                getGallery();
            }
        });
    }

    /**
     * Requests the current page for the selected gym and display language, passing the md5 of the
     * gym id followed by the raw id. The spinner stays on until onNext, onError or onCompleted
     * turns it off.
     */
    private void getGallery() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .getVideos(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        language,page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed load keeps showing items from earlier pages; only a list that
                        // is still empty switches to the empty view.
                        recyclerview.setVisibility(galleryArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(galleryArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage errorMsg = Tools.errorMessage(e);
                        // Code 503 clears the login, gym selection and customer login, then sends
                        // the user to the gym list and closes this screen. Code 401 goes through
                        // Tools.logout. Any other code shows its message in a snackbar.
                        if (errorMsg.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(VideosListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMsg.getCode() == 401) {
                            Tools.logout(VideosListActivity.this);
                        } else {
                            snack("" + errorMsg.getMessage());
                        }
                    }

                    @Override
                    public void onNext(GalleryResp galleryResp) {
                        swipeRefreshLayout.setRefreshing(false);
                        // more comes from the previous response, so it decides append versus
                        // replace. Example: page 1 returns 10 items, so more becomes true and page
                        // 2. Scrolling loads page 2 with 4 items, which are appended for 14 in
                        // total; more becomes false and page stays 2.
                        if(!more) {
                            galleryArrayList.clear();
                        }
                        galleryArrayList.addAll(galleryResp.getResponse().getData());
                        // Only a full page of 10 or more items counts as a sign that another page
                        // may exist.
                        if(galleryResp.getResponse().getData().size()>=10){
                            more=true;
                            page++;
                        }else{
                            more=false;
                        }
                        // After a reset the adapter and scroll listener are rebuilt. A paging load
                        // only notifies the existing adapter of the appended items.
                        if(reload){
                            setUp();
                        }else {
                            galleryAdapter.notifyDataSetChanged();
                        }
                        reload=false;
                        // Visibility follows the whole accumulated list, not just the page that
                        // arrived.
                        if(galleryArrayList.size()>0){
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        }else{
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds a fresh grid layout manager and VideosAdapter over the shared list, and wires the
     * item callbacks. A tap does nothing; the option action asks to confirm a deletion.
     */
    private void setUp() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, grid));
        galleryAdapter = new VideosAdapter(galleryArrayList, this, new OnGalleryClickListener() {
            @Override
            public void onClick(Gallery gallery, int pos) {
            }

            @Override
            public void onOption(Gallery gallery, int pos, View view) {
                // Captures the tapped item so the dialog's delete button acts on that exact
                // object.
                final Gallery g = gallery;
                new AlertDialog.Builder(VideosListActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deleteVideo))
                        .setMessage(getResources().getString(R.string.deleteVideoMessage))
                        .setImage(R.drawable.ic_delete_address)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new com.fennovel.utilities.dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteGallery(g);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(galleryAdapter);
        // Each setUp call replaces the earlier scroll listener, so one scroll triggers one load.
        recyclerview.clearOnScrollListeners();
        // Asks for the next page only when at least 10 items are loaded and the last page was
        // full. A short first page or a short last page stops further loads.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                    if (null != galleryArrayList) {
                        if (galleryArrayList.size() >= 10) {
                            if (more) {
                                getGallery();
                            }
                        }
                    }
            }
        });
    }

    /**
     * Deletes one video on the server using the customer bearer token, the hashed and raw gym id,
     * and the video id. The list is changed only after the server reports success.
     */
    private void deleteGallery(final Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter()
                .deleteVideos(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        gallery.getId())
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A true status means the delete succeeded: the object is removed from the
                        // shared list and the adapter is notified, while page and more stay
                        // unchanged. A false status shows nothing.
                        if (tokenResponse.getError().isStatus()) {
                            galleryArrayList.remove(gallery);
                            galleryAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.videoDeleted));
                        }
                    }
                });
    }

    /**
     * Opens the system picker for external video media with request code 5, which onActivityResult
     * matches.
     */
    private void add(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent,5);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a successful pick made under request code 5. The chosen item's path is
        // read from the DATA column of the cursor's first row and kept in videoPath.
        if(5 == requestCode && resultCode == RESULT_OK){
            Uri selectedImageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            videoPath=new File(filePath);
        }
    }

    /**
     * Spork binds this to the add button. The type 2 dialog with a hint collects a URL, and its
     * text is read from the builder when the add button is pressed.
     */
    @BindClick(R.id.add)
    private void addVideo() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setType(2)
                .setTitle(getResources().getString(R.string.addNewVideo))
                .setHint(getResources().getString(R.string.url))
                .setMessage(getResources().getString(R.string.addNewVideoMessage))
                .setImage(R.drawable.ic_social_youtube)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel),null)
                .setPositiveButton(getResources().getString(R.string.add), new OnClickListener() {
                    @Override
                    public void onClick() {
                        swipeRefreshLayout.setRefreshing(true);
                        Observable<TokenResponse> observable = WebService.getInstance().getRouter()
                                .addVideo(settings.getCustomerTokenBearer(),
                                        Tools.md5(settings.getGymSetting().getId()),
                                        settings.getGymSetting().getId(),
                                        builder.getText());
                        subscription = observable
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
                                    }

                                    @Override
                                    public void onNext(TokenResponse tokenResponse) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        // On success the paging state is reset as in a refresh, so
                                        // the list reloads from page 1 with the new video.
                                        // Otherwise the server's error description is shown; a
                                        // transport error only stops the spinner.
                                        if (tokenResponse.getError().isStatus()) {
                                            snack(getResources().getString(R.string.videoAdded));
                                            page=1;
                                            more=false;
                                            reload=true;
                                            getGallery();
                                        }else{
                                            snack(tokenResponse.getError().getDesc());
                                        }
                                    }
                                });
                    }
                }).build();
    }



    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override protected void onResume() {
        super.onResume();
    }
    @Override protected void onDestroy() { super.onDestroy(); }
    @Override protected void onPause() {super.onPause();}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes this screen directly rather than using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
