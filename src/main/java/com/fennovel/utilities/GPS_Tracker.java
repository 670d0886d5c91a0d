/*
 * Takes a one-time reading in the constructor. It records whether GPS or network location is
 * enabled, then, only when PermissionUtils reports location permission, takes the GPS provider's
 * last known fix. It falls back to the network provider's fix when GPS is off or has none. The
 * getters only return that snapshot.
 */
package com.fennovel.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position from the GPS or the network provider, whichever is on
 * and has one; canGetLocation() tells whether either provider is on.
 */
public class GPS_Tracker {
    private final boolean canGetLocation;
    /**
     * Stays 0.0 when there is no permission or no fix, even if canGetLocation() is true.
     */
    private double latitude;
    private double longitude;

    @SuppressLint("MissingPermission")
    public GPS_Tracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = gps || network;
        if (PermissionUtils.areLocationPermissionsGranted(context)) {
            // GPS is tried first; the network provider is asked only when GPS gives nothing and
            // network location is enabled.
            Location location = gps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (location == null && network) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
