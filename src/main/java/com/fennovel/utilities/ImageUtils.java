package com.fennovel.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.fxn.utility.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * Checks and steps shared by the screens that take pictures.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }

    /** What the screens ask the picker for: one image of regular quality, kept under /fennovel. */
    public static Options pickerOptions(int requestCode) {
        return Options.init()
                .setRequestCode(requestCode)
                .setCount(1)
                .setFrontfacing(false)
                .setImageQuality(ImageQuality.REGULAR)
                .setPreSelectedUrls(new ArrayList<>())
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath("/fennovel");
    }

    /** Opens the picker with nothing chosen yet, so each pick replaces the last. */
    public static void pick(FragmentActivity activity, Options options) {
        // Cleared on every call, so an Options object kept between picks opens with nothing chosen
        // each time.
        options.setPreSelectedUrls(new ArrayList<>());
        Pix.start(activity, options);
    }

    /**
     * The picker's image, shrunk to at most 1000 px, shown in the preview (when there is one) and
     * written to the file that is uploaded.
     */
    public static File picked(Activity activity, Intent data, Options options, ImageView preview) {
        // Only the first path is read, since pickerOptions asks for one image; an empty result
        // list would throw here.
        String path = data.getStringArrayListExtra(Pix.IMAGE_RESULTS).get(0);
        Bitmap bitmap = Utility.getResizedBitmap(new BitmapDrawable(activity.getResources(), path).getBitmap(), 1000);
        // With no preview the image is still written and returned.
        if (preview != null) {
            preview.setImageBitmap(bitmap);
        }
        // The folder and quality of the written file come from the options, which are /fennovel
        // and regular when they come from pickerOptions.
        return Utility.writeImage(bitmap, options.getPath(), options.getImageQuality(), options.getWidth(), options.getHeight());
    }
}
