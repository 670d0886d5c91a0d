/*
 * Shows one branch's details: name, mobile, address, photo and a map pin, with buttons to view the
 * photo full size, open navigation and call. The branch either comes ready in the serialized
 * "branch" extra or is fetched from the server by the "branch_id" extra, and setUp fills the
 * screen in both cases. The map and the branch data can arrive in either order: onMap places the
 * pin at the lat and lng fields, while setUp either draws on a ready map or stores the branch's
 * coordinates and asks for the map again. Coordinates of zero on either axis count as no location,
 * which hides the map and disables navigation.
 */
package com.fennovel.ui.activities.branch;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fennovel.R;
import com.fennovel.api.Router;
import com.fennovel.api.service.WebService;
import com.fennovel.app.Constants;
import com.fennovel.data.model.Branch;
import com.fennovel.data.response.BranchDetailsResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.utilities.AppActivity;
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

/**
 * Implements the map click listener so that a tap on the static map opens navigation through
 * onMapClick.
 */
@BindLayout(R.layout.activity_branch_details)
public class BranchDetailsActivity extends AppActivity implements GoogleMap.OnMapClickListener{
    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.mapLay)
    View mapLay;

    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.image_progress)
    ImageView image_progress;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.mobile)
    TextView mobile;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Subscription subscription;
    /**
     * Null until the first onMapReady call; setUp checks it to decide whether to draw now or wait
     * for the map.
     */
    GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * A single marker options object is reused for every pin; its position is set again before
     * each addMarker call.
     */
    MarkerOptions markerOptions;

    Branch branch;
    /**
     * customer_id starts at 0 and is set in getBranchDetails only when a customer is logged in.
     */
    int branch_id, customer_id = 0;
    /**
     * Default map centre used by onMap until setUp copies in the branch's own coordinates.
     */
    double lat = 26.1499072, lng = 50.4524726;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);


        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.branchDetails));
        }
        title.setText(getResources().getString(R.string.branchDetails));
        markerOptions = new MarkerOptions();

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // This first request may finish before any branch is known, in which case onMap drops the
        // pin at the default coordinates until setUp replaces it.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                onMap(googleMap);
            }
        });

        // A serialized branch is shown at once with no network call; otherwise the id string is
        // parsed and the branch is fetched.
        if (getIntent().getSerializableExtra("branch") != null){
            branch = (Branch) getIntent().getSerializableExtra("branch");
            branch_id = branch.getId();
            setUp();
        }
        else if (getIntent().getStringExtra("branch_id") != null){
            // Integer.parseInt expects the extra to hold plain digits, for example "12".
            branch_id = Integer.parseInt(getIntent().getStringExtra("branch_id"));
            getBranchDetails();
        }


    }

    private void getBranchDetails(){
        Router router = WebService.getInstance().getRouter();
        if (settings.isCustomerLogin())
            customer_id = Tools.getID(BranchDetailsActivity.this);

        // The gym id is sent both as Tools.md5 of the id and as the raw id, together with the
        // branch id and the current language.
        subscription = router.getBranchDetails(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), branch_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BranchDetailsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an IOException produces visible feedback, through
                        // showConnectionStatus(false); other errors leave the screen as it is.
                        if(e instanceof HttpException){
                            // HTTP errors are not handled here
                        } else if (e instanceof IOException) {
                            // A network or conversion error happened
                            showConnectionStatus(false);
                        } else {
                            String s = e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(BranchDetailsResponse branchDetailsResponse) {

                        // The fetched branch replaces the field, so the click handlers and map
                        // code read the server's data from here on.
                        branch = branchDetailsResponse.getResponse();
                        setUp();
                    }
                });
    }
    private void setUp(){
        // The loader animation is set up each time setUp runs, and it is hidden again on every
        // path below.
        Glide.with(this).load(R.raw.loader2).into(image_progress);

        if (branch.getName() != null && !branch.getName().isEmpty())
            name.setText(branch.getName());
        if (branch.getMobile() != null && !branch.getMobile().isEmpty())
            mobile.setText(branch.getMobile());
        if (branch.getAddress() != null && !branch.getAddress().isEmpty())
            address.setText(branch.getAddress());

        if (branch.getImage() != null && !branch.getImage().isEmpty()) {
            image_progress.setVisibility(View.VISIBLE);
            // The first attempt reads only the local image cache; on a miss the onError handler
            // below repeats the load with network access allowed.
            Picasso.with(BranchDetailsActivity.this)
                    .load(Constants.APP_BASE_IMAGE_URL + branch.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            image_progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            if (branch.getImage() != null && !branch.getImage().isEmpty())
                                Picasso.with(BranchDetailsActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + branch.getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                image_progress.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                // If the network load fails as well, the logo is
                                                // shown and the spinner is hidden.
                                                image.setImageResource(R.drawable.logo);
                                                image_progress.setVisibility(View.GONE);
                                            }
                                        });
                        }
                    });

        }
        else {
            image.setImageResource(R.drawable.logo);
            image_progress.setVisibility(View.GONE);
        }
        // The details area is shown only once a branch has been set up.
        parentLay.setVisibility(View.VISIBLE);

        // Both coordinates must be non-zero for the map to show; for example a branch at 0.0,
        // 50.45 counts as having no location and the map area is hidden.
        if (branch.getLat()!=0. && branch.getLng()!=0.){
            mapLay.setVisibility(View.VISIBLE);
            if (mMap != null) {
                // When the map is already ready, the pin placed at the default coordinates is
                // cleared and the camera moves to the branch at zoom 15.
                mMap.clear();
                markerOptions.position(new LatLng(branch.getLat(), branch.getLng()));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_marker));
                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(branch.getLat(), branch.getLng()), 15));
            }
            else {
                // The map is not ready yet, so the branch coordinates are stored for onMap to use
                // when the new getMapAsync callback runs.
                lat = branch.getLat();
                lng = branch.getLng();
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        onMap(googleMap);
                    }
                });
            }
        }else {
            mapLay.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the ready map, keeps it in mMap, and places the pin and camera at the lat and lng
     * fields at zoom 15.
     */
    private void onMap(GoogleMap googleMap){
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        mMap.setOnMapClickListener(BranchDetailsActivity.this);
        // All gestures are off, so the map only shows the pin and any tap goes to onMapClick.
        mMap.getUiSettings().setAllGesturesEnabled(false);

        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_marker));
        mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Same rule as the navigate button: the maps link opens only when both coordinates are
        // non-zero, labelled with the branch name.
        if (branch.getLat()!=0. && branch.getLng()!=0.) {
            String label = branch.getName();
            String uriBegin = "http://maps.google.com/maps?q=loc:" + branch.getLat() + "," + branch.getLng() + " (" + label + ")";
            Tools.navigate(BranchDetailsActivity.this, uriBegin);
        }
    }
    @BindClick(R.id.displayImage)
    private void displayImage() {
        if (branch.getImage() != null && !branch.getImage().isEmpty()) {
            Intent intent = new Intent(BranchDetailsActivity.this, ImageActivity.class);
            intent.putExtra("image", branch.getImage());
            startActivity(intent);
        }
    }

    @BindClick(R.id.navigate)
    private void navigate() {
        if (branch.getLat()!=0. && branch.getLng()!=0.) {
            String label = branch.getName();
            String uriBegin = "http://maps.google.com/maps?q=loc:" + branch.getLat() + "," + branch.getLng() + " (" + label + ")";
            Tools.navigate(BranchDetailsActivity.this, uriBegin);
        }
    }

    @BindClick(R.id.call)
    private void call(){
        // The number dialled is the stored mobile with "+2" put in front of it.
        Tools.call(BranchDetailsActivity.this, "+2" + branch.getMobile());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a details request still running, so onNext cannot call setUp on a destroyed
        // screen.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();
    }
}
