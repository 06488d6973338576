// Stand-in for OkGo (HTTP request library), written for this project from the callers' use.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

/** A POST request; its params are sent as an url-encoded form body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final long serialVersionUID = 1L;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void applyMethod(okhttp3.Request.Builder builder) {
        // The body is always a url-encoded form, even with no params; OkGo's PostRequest can also
        // send multipart, JSON or string bodies.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        builder.post(form.build());
    }
}
