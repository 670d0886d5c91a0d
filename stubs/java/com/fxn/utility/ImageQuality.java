/*
 * Replacement for the Pix image picker's ImageQuality (com.fxn.utility), which no registry serves,
 * written from the app's calls: the JPEG quality Utility.writeImage saves with.
 */
package com.fxn.utility;

public enum ImageQuality {
    LOW(50), REGULAR(75), HIGH(95);

    final int jpegQuality;

    ImageQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }
}
