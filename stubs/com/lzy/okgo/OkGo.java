// Stand-in for OkGo (HTTP request library), written for this project from the callers' use.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Entry point: builds requests and holds the shared OkHttp client that executes them. */
public final class OkGo {

    private static volatile OkHttpClient client;

    private OkGo() {
    }

    /** A POST request to {@code url}; headers and form params are added through the returned builder. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /** The client shared by every request made through this stand-in. */
    public static OkHttpClient getOkHttpClient() {
        // This is static here, while OkGo exposes its client through OkGo.getInstance().
        if (client == null) {
            synchronized (OkGo.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
