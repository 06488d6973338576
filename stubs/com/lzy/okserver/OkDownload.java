// Stand-in for OkServer (download manager), written for this project from the callers' use.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the download tasks (one per tag) and the pool that runs them, at most three at once.
 */
public final class OkDownload {

    private static final int MAX_RUNNING = 3;
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<String, DownloadTask>();
    private final XExecutor threadPool = new XExecutor(MAX_RUNNING);
    private volatile String folder;

    /**
     * This body is empty here; OkDownload's constructor also creates the default folder and sets
     * stored records left WAITING, LOADING or PAUSE back to NONE.
     */
    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /**
     * The task for {@code tag}: the registered one, else one restored from the download record,
     * else a new one. The given request is the one used for the next start.
     */
    public static DownloadTask request(String tag, Request<File, ?> request) {
        OkDownload okDownload = getInstance();
        // OkDownload returns a registered task unchanged, without taking the new request, and
        // builds a fresh Progress for an unregistered tag instead of reading the stored record.
        DownloadTask task = okDownload.taskMap.get(tag);
        if (task == null) {
            Progress progress = DownloadManager.getInstance().get(tag);
            if (progress == null) {
                progress = new Progress();
                progress.tag = tag;
                progress.folder = okDownload.getFolder();
                progress.status = Progress.NONE;
            }
            task = new DownloadTask(progress);
            okDownload.taskMap.put(tag, task);
        }
        task.progress.request = request;
        task.progress.url = request.getUrl();
        return task;
    }

    /** The registered task for the record's tag, or a new task around the record. */
    public static DownloadTask restore(Progress progress) {
        OkDownload okDownload = getInstance();
        DownloadTask task = okDownload.taskMap.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            okDownload.taskMap.put(progress.tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<DownloadTask>();
        if (progressList != null) {
            for (Progress progress : progressList) {
                tasks.add(restore(progress));
            }
        }
        return tasks;
    }

    /** Live map of the registered tasks, keyed by tag. */
    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    /** Drops the task from the registry (called by {@link DownloadTask#remove(boolean)}). */
    public void removeTask(String tag) {
        if (tag != null) {
            taskMap.remove(tag);
        }
    }

    public void pauseAll() {
        for (DownloadTask task : taskMap.values()) {
            task.pause();
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    /** Folder new downloads are written to. */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        if (folder == null) {
            folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();
        }
        return folder;
    }
}
