// Stand-in for OkGo (HTTP request library), written for this project from the callers' use.
package com.lzy.okgo.request.base;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request under construction: url, headers and params. {@code T} is the result type the caller
 * expects, {@code R} the concrete builder type returned by the chain methods.
 */
public abstract class Request<T, R extends Request> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /**
     * Adds a form param; a second value for the same key replaces the first, whatever isReplace
     * says.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // OkGo keeps both values when isReplace is false, since its params hold a list per key;
        // this map holds one value per key.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /**
     * Builds the OkHttp request. A {@code rangeStart} above 0 asks the server for the bytes from
     * that offset on (used to resume a download).
     */
    public okhttp3.Request buildRequest(long rangeStart) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (rangeStart > 0) {
            builder.header("Range", "bytes=" + rangeStart + "-");
        }
        applyMethod(builder);
        return builder.build();
    }

    /** Sets the HTTP method and body on the builder. */
    protected abstract void applyMethod(okhttp3.Request.Builder builder);
}
