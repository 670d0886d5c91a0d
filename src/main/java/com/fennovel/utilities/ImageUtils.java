package com.fennovel.utilities;

import android.content.Context;

/**
 * Checks for the screens that take pictures.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }
}
