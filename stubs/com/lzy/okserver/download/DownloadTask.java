// Stand-in for OkServer (download manager), written for this project from the callers' use.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: fetches {@code progress.url} over HTTP into {@code progress.folder}, resuming
 * with a Range header after a pause or an error. Runs on the {@link OkDownload} pool; listener
 * callbacks are posted to the main thread.
 */
public class DownloadTask {

    private static final Pattern DISPOSITION_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?",
            Pattern.CASE_INSENSITIVE);
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final long SPEED_WINDOW_MS = 500;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<Object, DownloadListener>();
    /** Serialises the workers of this task, so a restart waits for the stopped worker to leave. */
    private final Object runLock = new Object();
    /** Bumped by start, pause and remove; a worker only acts while its own number is current. */
    private int generation;
    private Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.folder == null) {
            progress.folder = OkDownload.getInstance().getFolder();
        }
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    /** Writes the task's record into the download DB. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Name of the target file inside the folder (path separators are replaced). */
    public DownloadTask fileName(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            synchronized (this) {
                if (progress.status != Progress.LOADING) {
                    progress.fileName = fileName.replace('/', '_').replace('\\', '_');
                    progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
                }
            }
        }
        return this;
    }

    /** Adds the listener, replacing one registered under the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download (status WAITING); it runs when the pool has a free slot. */
    public void start() {
        final int gen;
        synchronized (this) {
            // OkServer's start throws unless save() has already registered the task and its
            // record; this stub saves and registers the task itself further down.
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            // A finished task downloads again here; OkServer instead reports onFinish when the
            // file is still whole and onError when it is not.
            if (progress.status == Progress.FINISH) {
                resetProgress();
            }
            gen = ++generation;
            progress.status = Progress.WAITING;
            progress.exception = null;
            progress.speed = 0;
        }
        DownloadManager.getInstance().replace(progress);
        OkDownload.getInstance().getTaskMap().put(progress.tag, this);
        postProgress();
        OkDownload.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (runLock) {
                    if (isCurrent(gen)) {
                        download(gen);
                    }
                }
            }
        });
    }

    /** Stops a waiting or running download; the bytes on disk are kept for a later resume. */
    public void pause() {
        Call running;
        synchronized (this) {
            if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
                return;
            }
            generation++;
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            running = call;
            call = null;
        }
        if (running != null) {
            running.cancel();
        }
        postProgress();
    }

    /**
     * Stops the download, drops the task from the registry and its record from the download DB,
     * deletes the file when asked, and reports onRemove to the listeners.
     */
    public void remove(boolean deleteFile) {
        Call running;
        synchronized (this) {
            generation++;
            running = call;
            call = null;
        }
        if (running != null) {
            running.cancel();
        }
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) {
            File file = new File(progress.filePath);
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
        synchronized (this) {
            resetProgress();
            progress.status = Progress.NONE;
        }
        final List<DownloadListener> removed = snapshotListeners();
        synchronized (listeners) {
            listeners.clear();
        }
        postMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : removed) {
                    l.onRemove(progress);
                }
            }
        });
    }

    private void resetProgress() {
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.speed = 0;
        progress.exception = null;
    }

    private synchronized boolean isCurrent(int gen) {
        return gen == generation;
    }

    /** Runs on a pool thread while holding {@link #runLock}. */
    private void download(int gen) {
        synchronized (this) {
            if (gen != generation) {
                return;
            }
            progress.status = Progress.LOADING;
        }
        // onStart comes only when the transfer begins; OkServer posts it from start(), while the
        // task is still queued.
        postStart();
        postProgress();

        Response response = null;
        FileOutputStream out = null;
        try {
            File folder = new File(progress.folder);
            if (!folder.exists() && !folder.mkdirs() && !folder.exists()) {
                throw new IOException("cannot create folder " + folder);
            }
            long start = progress.currentSize;
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (start > 0 && (file == null || !file.exists() || file.length() != start)) {
                start = 0;
            }
            okhttp3.Request httpRequest;
            if (progress.request != null) {
                httpRequest = progress.request.buildRequest(start);
            } else {
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(progress.url);
                if (start > 0) {
                    builder.header("Range", "bytes=" + start + "-");
                }
                httpRequest = builder.build();
            }
            Call newCall = OkGo.getOkHttpClient().newCall(httpRequest);
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                call = newCall;
            }
            response = newCall.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            boolean append = start > 0 && response.code() == 206;
            if (!append) {
                start = 0;
            }
            if (progress.fileName == null || progress.fileName.length() == 0) {
                progress.fileName = fileNameOf(response);
            }
            progress.filePath = new File(folder, progress.fileName).getAbsolutePath();
            file = new File(progress.filePath);

            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty response for " + progress.url);
            }
            long length = body.contentLength();
            progress.totalSize = length >= 0 ? start + length : -1;
            progress.currentSize = start;
            updateFraction();

            InputStream in = body.byteStream();
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            long lastPost = SystemClock.elapsedRealtime();
            long windowStart = lastPost;
            long windowBytes = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (!isCurrent(gen)) {
                    return;
                }
                out.write(buffer, 0, n);
                progress.currentSize += n;
                updateFraction();
                windowBytes += n;
                long now = SystemClock.elapsedRealtime();
                if (now - windowStart >= SPEED_WINDOW_MS) {
                    progress.speed = windowBytes * 1000 / (now - windowStart);
                    windowStart = now;
                    windowBytes = 0;
                }
                if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                    lastPost = now;
                    postProgress();
                }
            }
            out.close();
            out = null;
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                call = null;
                progress.totalSize = progress.currentSize;
                progress.fraction = 1f;
                progress.speed = 0;
                progress.status = Progress.FINISH;
            }
            postProgress();
            postFinish(file);
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (gen != generation) {
                    // paused or removed: the failure comes from the cancelled call
                    return;
                }
                call = null;
                progress.status = Progress.ERROR;
                progress.exception = e;
                progress.speed = 0;
            }
            postProgress();
            postError();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
            if (response != null) {
                response.close();
            }
        }
    }

    private void updateFraction() {
        long total = progress.totalSize;
        progress.fraction = total > 0 ? Math.min(1f, (float) progress.currentSize / total) : 0f;
    }

    private String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION_NAME.matcher(disposition);
            if (m.find()) {
                String name = m.group(1).trim();
                if (name.length() > 0) {
                    return name.replace('/', '_').replace('\\', '_');
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (segments.get(i).length() > 0) {
                return segments.get(i);
            }
        }
        return "download_" + progress.tag;
    }

    private static void postMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private List<DownloadListener> snapshotListeners() {
        synchronized (listeners) {
            return new ArrayList<DownloadListener>(listeners.values());
        }
    }

    private void postStart() {
        postMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : snapshotListeners()) {
                    l.onStart(progress);
                }
            }
        });
    }

    private void postProgress() {
        postMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : snapshotListeners()) {
                    l.onProgress(progress);
                }
            }
        });
    }

    private void postError() {
        postMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : snapshotListeners()) {
                    l.onError(progress);
                }
            }
        });
    }

    private void postFinish(final File file) {
        postMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : snapshotListeners()) {
                    l.onFinish(file, progress);
                }
            }
        });
    }
}
