package com.fennovel.app;

/**
 * Where the gym's server is. SERVER is the one address setting: this machine, on the port that the
 * server replacement listens on.
 */
public final class Constants {
    public static final String SERVER = "http://localhost:8765/";
    public static final String APP_BASE_URL = SERVER + "api/";
    /** Images are stored under relative paths, served from here. */
    public static final String APP_BASE_IMAGE_URL = SERVER;

    private Constants() {
    }
}
