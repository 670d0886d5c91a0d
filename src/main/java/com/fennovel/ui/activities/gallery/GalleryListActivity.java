/*
 * Shows a gym's image gallery as a paged grid or list with pull-to-refresh, lets admins add an
 * image through a picker, and deletes an item after a confirm dialog. getGallery fetches one page
 * at a time into galleryArrayList, and its onNext uses the shared page, more and reload flags to
 * decide whether to clear, append, rebuild the adapter or just notify it. setUp builds the layout
 * manager, adapter and endless-scroll listener, and runs again whenever the column count changes.
 * A picked image returns through onActivityResult, which resizes and rewrites the file before
 * uploadImage posts it and reloads from page 1. Network calls run on a new thread and report back
 * on the main thread, where the refresh spinner and the list and empty views are updated.
 */
package com.fennovel.ui.activities.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Gallery;
import com.fennovel.data.response.GalleryResp;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.gallery.GalleryAdapter;
import com.fennovel.ui.interfaces.OnGalleryClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.PermissionUtils;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;
import com.fennovel.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gallery_list)
public class GalleryListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the most recent network call; getGallery, deleteGallery and uploadImage each overwrite
     * it, so only the last call started is kept here.
     */
    Subscription subscription;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.view)
    FloatingActionButton view;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Backing list passed to GalleryAdapter; code here only clears it, appends to it and removes
     * from it in place, then notifies or rebuilds the adapter.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();

    GalleryAdapter galleryAdapter;

    /**
     * Next page to request, starting at 1; onNext advances it by one after each page of 10 or more
     * items, and refresh or a successful upload sets it back to 1.
     */
    int page = 1;

    /**
     * True while the last page came back full, so another page may exist; onNext clears the list
     * first when it is false, which is how a refresh replaces items instead of appending.
     */
    boolean more = true;
    /**
     * Tells onNext to run setUp and build a fresh adapter instead of notifying the existing one;
     * it is true before the first successful load and after each pull-to-refresh.
     */
    boolean reload = true;

    /**
     * Column count for the GridLayoutManager, toggled between 2 and 1 by view().
     */
    int grid = 2;

    Options optionsImage;

    /**
     * Paths returned by the picker; they are passed as preselected URLs and cleared before each
     * new pick so nothing starts selected.
     */
    ArrayList<String> myImage = new ArrayList<>();

    File imagePath = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initialization, which reads the @BindView fields it fills.
        Spork.bind(this);
        initialization();

    }


    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        title.setText(getString(R.string.gallery));

        // Only admins see the add button, so only they can start the picker and the upload.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        // Request code 1 is the case onActivityResult matches, and a count of 1 allows a single
        // pick, which is why only the first result path is used.
        optionsImage = Options.init()
                .setRequestCode(1)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(myImage)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");

        // First load: reload and more both start true, so onNext builds the adapter and does not
        // clear the list.
        getGallery();


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with more set to false makes onNext clear the old items, and reload set
                // to true makes it rebuild the adapter.
                page = 1;
                more = false;
                reload = true;
                // The list is hidden until onNext or onError decides between showing it and
                // showing the empty view.
                recyclerview.setVisibility(View.GONE);
                getGallery();
            }
        });

    }


    private void getGallery() {
        swipeRefreshLayout.setRefreshing(true);

        // The gym id is sent both as its MD5 digest and unhashed, along with the language and the
        // current page.
        subscription = WebService.getInstance()
                .getRouter()
                .getGallery(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);

                        // 503 clears the session, the gym selection and the customer login, then
                        // opens the gym list and finishes this screen; 401 goes to Tools.logout;
                        // any other error is shown in a snackbar, where + "" turns a null message
                        // into the text null.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(GalleryListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(GalleryListActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                        // After an error, items loaded earlier stay visible; the empty view
                        // appears only when nothing has been loaded.
                        recyclerview.setVisibility(galleryArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(galleryArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(GalleryResp response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Example: page 1 returns 10 items, so more becomes true and page becomes
                        // 2, and scrolling appends page 2. A refresh then sets more to false, so
                        // all the old items are cleared before page 1 arrives again.
                        if (!more) {
                            galleryArrayList.clear();
                        }
                        galleryArrayList.addAll(response.getResponse().getData());

                        // Ten or more items count as a full page; for example, 7 items sets more
                        // to false and leaves page unchanged, which stops onLoadMore from fetching
                        // again.
                        if (response.getResponse().getData().size() >= 10) {
                            more = true;
                            page = page + 1;
                        } else {
                            more = false;
                        }

                        if (reload) {
                            setUp();
                        } else {
                            galleryAdapter.notifyDataSetChanged();
                        }

                        // Once an adapter exists, later pages, including the reload after an
                        // upload, only notify it.
                        reload = false;

                        if (galleryArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            // The layout toggle button is hidden along with the list when there is
                            // nothing to show.
                            view.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }


                    }
                });


    }


    private void setUp() {

        // The grid value sets the column count: 2 gives a grid and 1 gives a single-column list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, grid);
        recyclerview.setLayoutManager(gridLayoutManager);

        // Tapping an item opens ImageActivity with the item's image under the extra "image"; the
        // option callback asks for confirmation before deleteGallery runs.
        galleryAdapter = new GalleryAdapter(galleryArrayList, this, new OnGalleryClickListener() {
            @Override
            public void onClick(Gallery gallery, int pos) {
                Intent i = new Intent(GalleryListActivity.this, ImageActivity.class);
                i.putExtra("image", gallery.getImage());
                startActivity(i);
            }

            @Override
            public void onOption(Gallery gallery, int pos, View v) {
                new AlertDialog.Builder(GalleryListActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.deleteImage))
                        .setMessage(getResources().getString(R.string.deleteImageMessage))
                        .setImage(R.drawable.ic_delete_address)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteGallery(gallery);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(galleryAdapter);
        // Removing the old listeners first stops repeated setUp calls, from a refresh or a layout
        // toggle, from stacking several endless-scroll listeners that would each request the next
        // page.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Loads more only after a full first page (10 or more items) and while more is
                // true, the same threshold onNext uses.
                if (galleryArrayList != null && galleryArrayList.size() >= 10 && more) {
                    getGallery();
                }

            }
        });

    }


    private void deleteGallery(Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);

        // Deletion sends the customer bearer token, the hashed and unhashed gym id, and the item's
        // id.
        subscription = WebService.getInstance().getRouter()
                .deleteGallery(settings.getCustomerTokenBearer(),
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(GalleryListActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // When the status is true, the item is removed from the local list and the
                        // adapter is notified, with no refetch of the page; when it is false, the
                        // list is left as it is and no message is shown.
                        if (response.getError().isStatus()) {
                            galleryArrayList.remove(gallery);
                            galleryAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.imageDeleted));
                        }
                    }
                });

    }


    @BindClick(R.id.add)
    private void add() {

        // Clearing the paths before starting means the picker opens with nothing preselected.
        myImage.clear();
        optionsImage.setPreSelectedUrls(myImage);
        Pix.start(this, optionsImage);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whichever request produced this result, the picker is started again only if the image
        // permissions are now granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            add();
        }
    }

    @BindClick(R.id.view)
    private void view() {
        // Flips between 1 and 2 columns; the icon shows the layout a further tap would switch to,
        // for example list icon while in 2-column grid.
        if (grid == 1) {
            grid = 2;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_list));
        } else {
            grid = 1;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_grid));

        }

        // setUp builds a new layout manager and adapter with the new column count over the same
        // list, so no refetch is needed.
        setUp();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, data is expected to hold the picker's path list, and only
                    // its first entry is used.
                    myImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    imagePath = new File(myImage.get(0));
                    // The picked file is decoded, passed to Utility.getResizedBitmap with 1000,
                    // and written out again using the picker's path, quality and size options; the
                    // rewritten file, not the original, is uploaded.
                    Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    bitmap = Utility.getResizedBitmap(bitmap, 1000);
                    imagePath = Utility.writeImage(
                            bitmap,
                            optionsImage.getPath(),
                            optionsImage.getImageQuality(),
                            optionsImage.getWidth(),
                            optionsImage.getHeight()
                    );

                    uploadImage(imagePath);
                }
                break;

        }

    }


    private void uploadImage(File file) {
        // The file goes in a multipart part named "photo", and the gym id and file name go as
        // separate text/plain parts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        RequestBody id = RequestBody.create(
                MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");

        RequestBody name = RequestBody.create(
                MediaType.parse("text/plain"), file.getName() + "");

        swipeRefreshLayout.setRefreshing(true);

        // The gym's MD5 digest goes alongside the bearer token, matching the digest used when
        // fetching and deleting.
        subscription = WebService.getInstance()
                .getRouter()
                .addGallery(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        id,
                        name,
                        body)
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
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(GalleryListActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the list is cleared and refetched from page 1; clearing here
                        // matters because more may still be true, in which case onNext would
                        // append rather than clear, and since reload is false it only notifies the
                        // adapter.
                        if (response.getError().isStatus()) {
                            snack(getResources().getString(R.string.galleryAdded));
                            page = 1;
                            galleryArrayList.clear();
                            GalleryListActivity.this.getGallery();
                        } else {
                            // On a false status the server's description is shown and the list is
                            // left unchanged.
                            snack(response.getError().getDesc());

                        }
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
        // The up arrow enabled in initialization is handled here by finishing through
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen directly instead of calling the superclass method.
        finish();
    }
}
