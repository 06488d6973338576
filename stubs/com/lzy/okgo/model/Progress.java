// Stand-in for OkGo (HTTP request library), written for this project from the callers' use.
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

/** State of one download, identified by {@link #tag}; shared by its task, its listeners and the download DB. */
public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** Unique key of the download. */
    public String tag;
    public String url;
    /** Folder the file is written to (ends without a separator or with one; both are accepted). */
    public String folder;
    /** Absolute path of the target file. */
    public String filePath;
    public String fileName;
    /** Share done, 0..1. */
    public volatile float fraction;
    /** Expected length in bytes, -1 while unknown. */
    public volatile long totalSize = -1;
    /** Bytes already on disk. */
    public volatile long currentSize;
    /** Bytes per second, measured over the last half second. */
    public volatile long speed;
    public volatile int status = NONE;
    /** Last failure, set when status becomes {@link #ERROR}. */
    public Throwable exception;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    /** Request used to (re)start the download. */
    public transient Request<?, ?> request;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction
                + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", filePath=" + filePath + "}";
    }
}
