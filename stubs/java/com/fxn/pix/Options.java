/*
 * Replacement for the Pix image picker's Options (com.fxn.pix), which no registry serves, written
 * from the app's calls: what Pix.start is asked for, and where Utility.writeImage saves.
 */
package com.fxn.pix;

import com.fxn.utility.ImageQuality;

import java.util.ArrayList;

public class Options {
    public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
    private int requestCode;
    private ImageQuality imageQuality = ImageQuality.REGULAR;
    private String path = "/pix";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** The picker hands back one image, the most that the app asks for. */
    public Options setCount(int count) {
        return this;
    }

    /** The camera is a device that this picker doesn't drive, so the facing is not used. */
    public Options setFrontfacing(boolean frontFacing) {
        return this;
    }

    public Options setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
        return this;
    }

    public ImageQuality getImageQuality() {
        return imageQuality;
    }

    /** The system's picker shows no earlier choice, so these are not used. */
    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        return this;
    }

    /** The picker shows no screen of its own, so the orientation is not used. */
    public Options setScreenOrientation(int screenOrientation) {
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    /** No fixed size: writeImage keeps the bitmap's own. */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
