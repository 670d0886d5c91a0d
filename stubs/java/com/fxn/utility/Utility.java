/*
 * Replacement for the Pix image picker's Utility (com.fxn.utility), which no registry serves,
 * written from the app's calls: shrinks a bitmap and writes it as a JPEG file.
 */
package com.fxn.utility;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Utility {

    private Utility() {
    }

    /** The bitmap scaled so that its longer side is at most maxSize pixels. */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return image;
        }
        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, Math.round(maxSize / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, Math.round(maxSize * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Writes the bitmap as a JPEG in the folder path under the app's temporary folder, scaled to
     * width and height when both are set, and returns the file, or null when it can't be written.
     */
    public static File writeImage(Bitmap bitmap, String path, ImageQuality quality, int width, int height) {
        File folder = new File(System.getProperty("java.io.tmpdir"), path);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        File file = new File(folder, "IMG_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality.jpegQuality, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
