package com.fennovel.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the app asks for, and checks of whether they are granted.
 */
public final class PermissionUtils {
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    /** Taking a photo needs the camera; picking one needs the storage. */
    static final String[] IMAGE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionUtils() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list counts as granted, because the loop never runs. The first missing
        // permission ends the check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Camera and storage must both be granted; either one alone gives false.
     */
    public static boolean areImagePermissionsGranted(Context context) {
        return hasPermissions(context, IMAGE_PERMISSIONS);
    }

    /**
     * Fine and coarse location must both be granted; coarse alone gives false.
     */
    public static boolean areLocationPermissionsGranted(Context context) {
        return hasPermissions(context, LOCATION_PERMISSIONS);
    }
}
