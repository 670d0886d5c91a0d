/*
 * Lets the user pick a point on a Google map and returns it to the calling screen. onCreate binds
 * the views and requests the map asynchronously. onMapReady stores the map and, when location
 * permission is already granted, shows the my-location button and centers the camera on the device
 * position from GPS_Tracker; otherwise it asks for permission on API 23 and above. Confirming
 * returns the camera's center, so the picked point is wherever the user has panned the map.
 */
package com.fennovel.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.GPS_Tracker;
import com.fennovel.utilities.PermissionUtils;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_pick_location)
public class MapActivity extends AppActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; moveCamera and DoneLocation dereference it, so neither may run
     * before the map is ready.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Last GPS fix; 0 in either coordinate is treated as no usable fix.
     */
    double Lat2 = 0;
    double Lng2 = 0;
    String Lat;
    String Lng;
    GPS_Tracker gps;

    // Binding
    @BindView(R.id.fab)
    FloatingActionButton location;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        Lat = intent.getStringExtra("Lat");
        Lng = intent.getStringExtra("Lng");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        if (PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS)) {
            location.setVisibility(View.VISIBLE);
            getMyLocation();
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
            }
        }

    }

    @BindClick(R.id.fab)
    private void getMyLocation() {
        gps = new GPS_Tracker(
                getApplicationContext());
        if (gps.canGetLocation()) {
            Lat2 = gps.getLatitude();
            Lng2 = gps.getLongitude();
            if (Lat2 != 0.0 && Lng2 != 0.0) {
                moveCamera(Lat2, Lng2, true);
            }
        }
    }

    private void moveCamera(double latitude, double longitude, boolean animate) {
        // Clears everything drawn on the map before moving to the fixed zoom level 14; animate
        // picks a smooth move instead of a jump.
        mMap.clear();
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), (float) 14);
        if (animate)
            mMap.animateCamera(update);
        else
            mMap.moveCamera(update);//immediate
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1000, a result of -1 (RESULT_OK) requests the map again so onMapReady
        // reruns; the permission check then also runs here, so getMyLocation can be called twice.
        if (requestCode == 1000) {
            if (resultCode == -1) {
                mapFragment.getMapAsync(this);
            }
            if (PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS)) {
                location.setVisibility(View.VISIBLE);
                getMyLocation();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 3);
                }
            }
        }
    }

    @BindClick(R.id.bt_complete)
    void DoneLocation() {
        // The center is sent back as strings built by concatenation, so a target of 12.5, 45.25
        // comes back as "12.5" under LAT and "45.25" under LNG, with result code -1 (RESULT_OK).
        LatLng latLng = mMap.getCameraPosition().target;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("LAT", "" + latLng.latitude);
        returnIntent.putExtra("LNG", "" + latLng.longitude);
        setResult(-1, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No result is set on this path, so the caller receives RESULT_CANCELED and no coordinates.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
