// Stand-in for OkGo (HTTP request library), written for this project from the callers' use.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The download records, keyed by tag, in insertion order. Kept in memory for the life of the
 * process; the records are the live {@link Progress} objects of the tasks.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final LinkedHashMap<String, Progress> records = new LinkedHashMap<String, Progress>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The record for {@code tag}, or null when there is none. */
    public synchronized Progress get(String tag) {
        // Returns the stored object itself; OkGo's DownloadManager reads the row from its SQLite
        // database into a new Progress on each call.
        return tag == null ? null : records.get(tag);
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<Progress>(records.values());
    }

    /** Records whose download is not finished (not started, waiting, running, paused or failed). */
    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<Progress>();
        for (Progress p : records.values()) {
            if (p.status != Progress.FINISH) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<Progress>();
        for (Progress p : records.values()) {
            if (p.status == Progress.FINISH) {
                list.add(p);
            }
        }
        return list;
    }

    /** Stores the record under its tag, replacing an older one. */
    public synchronized void replace(Progress progress) {
        if (progress != null && progress.tag != null) {
            records.put(progress.tag, progress);
        }
    }

    public synchronized void delete(String tag) {
        if (tag != null) {
            records.remove(tag);
        }
    }
}
