/*
 * Creates the ApiService lazily, with OkHttp timeouts, Gson conversion and the RxJava call
 * adapter. The service and its base URL are cached in static fields guarded by the class lock.
 * getDefault resolves the base URL again on every call and rebuilds the service when the URL
 * changes. A service that callers already hold keeps using its old URL.
 */
package com.cyberia.game.api;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holder of the Retrofit ApiService. The base URL is the string resource base_url, unless the
 * system property cyberia.base_url is set (tests point it at a local server). The service is
 * built again when the base URL changes.
 */
public class Api {
    public static final String BASE_URL_PROPERTY = "cyberia.base_url";
    private static ApiService apiService;
    private static String apiBaseUrl;

    public static synchronized ApiService getDefault() {
        String baseUrl = baseUrl();
        // Compares the URL against the one used to build the current service, so a change to the
        // property takes effect on the next call.
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // The URL is stored only after the build succeeds; if Retrofit rejects the URL and
            // throws, the old service and URL stay.
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }

    private static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A blank property falls back to the resource, which needs BaseApplication's context to be
        // set up.
        if (url == null || url.trim().isEmpty()) {
            Context context = BaseApplication.getAppContext();
            url = context.getString(R.string.base_url);
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
