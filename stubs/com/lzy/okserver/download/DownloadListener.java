// Stand-in for OkServer (download manager), written for this project from the callers' use.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Receives the events of a {@link DownloadTask}, always on the main thread. A task holds one
 * listener per {@link #tag}; {@link DownloadTask#unRegister(String)} removes it by that tag.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    /** The download began transferring (status {@link Progress#LOADING}). */
    public abstract void onStart(Progress progress);

    /** Any change: status changes (waiting, pause, error, finish) and transfer progress. */
    public abstract void onProgress(Progress progress);

    /** The download failed; {@link Progress#exception} holds the cause. */
    public abstract void onError(Progress progress);

    /** The whole file is on disk. */
    public abstract void onFinish(File file, Progress progress);

    /** The task was removed (and its record deleted). */
    public abstract void onRemove(Progress progress);
}
