package com.fennovel.api.service;

import com.fennovel.api.Router;
import com.fennovel.app.Constants;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: Router's calls against the gym's server, answered as rx
 * Observables and read with Gson.
 */
public final class WebService {
    /**
     * Created on first call under the class lock and shared after that, so the Retrofit proxy is
     * built only once.
     */
    private static WebService instance;
    private final Router router;

    private WebService() {
        // Retrofit requires the base URL to end in a slash. Relative paths in Router resolve
        // against it.
        router = new Retrofit.Builder()
                .baseUrl(Constants.APP_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Router.class);
    }

    public static synchronized WebService getInstance() {
        if (instance == null) {
            instance = new WebService();
        }
        return instance;
    }

    public Router getRouter() {
        return router;
    }

    /** A text part of a multipart call. */
    public static RequestBody text(String value) {
        // The type has no charset, so OkHttp sends the text as UTF-8 and adds charset=utf-8. A
        // null value throws.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
