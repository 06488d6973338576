/*
 * A single shared instance owns one OkHttpClient and a Handler on the main looper. downFile builds
 * and queues the request; OkHttp's callback thread then streams the body to disk through save.
 * Every outcome becomes a Runnable posted to the main Handler. Progress is throttled to one report
 * per 200 ms, followed by a final report with isDownloading false just before onSuccess.
 */
package com.cyberia.common.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file with OkHttp. The callbacks run on the main thread: start() right
 * away, then onLoading while bytes arrive, then onSuccess or onFailure.
 */
public class DownFileUtil {
    private static DownFileUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FileDownInterface {
        void start();

        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(File file);

        void onFailure(String msg);
    }

    public static synchronized DownFileUtil getInstance() {
        if (instance == null) {
            instance = new DownFileUtil();
        }
        return instance;
    }

    public void downFile(String url, final String filePath, final FileDownInterface callback) {
        // start() runs on the caller's thread before anything else, and a malformed URL is
        // reported the same way, before any request is queued.
        callback.start();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            callback.onFailure("bad url: " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path; a null body is allowed here,
                // since null resources are skipped.
                try (ResponseBody body = response.body()) {
                    // Any non-2xx status, e.g. 404, ends as onFailure with "HTTP 404", and nothing
                    // is written.
                    if (!response.isSuccessful() || body == null) {
                        fail(callback, "HTTP " + response.code());
                        return;
                    }
                    // save runs on OkHttp's background thread. The onLoading posts it queued run
                    // before this onSuccess, because one Handler runs its posts in order.
                    final File file = save(body, new File(filePath), callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    fail(callback, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private File save(ResponseBody body, File file, final FileDownInterface callback) throws IOException {
        File dir = file.getParentFile();
        // A bare file name has no parent, which is why dir may be null; a failed mkdirs aborts
        // with an IOException that becomes onFailure.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server sends no length, and that value is passed on to
        // onLoading as total.
        final long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = SystemClock.uptimeMillis();
                // lastReport starts at 0 and uptime is far past 200 ms, so the first chunk is
                // always reported; after that, at most one report goes out every 200 ms.
                if (now - lastReport >= 200) {
                    lastReport = now;
                    // current keeps changing, so its value at this moment is copied into a final
                    // local for the Runnable.
                    final long done = current;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoading(total, done, true);
                        }
                    });
                }
            }
        }
        final long size = current;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, size, false);
            }
        });
        return file;
    }

    private void fail(final FileDownInterface callback, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg);
            }
        });
    }
}
