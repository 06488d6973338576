/*
 * A download listener that only writes each lifecycle event of a download task to logcat, at debug
 * level, and errors at warning level.
 */
package com.cyberia.game.util;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 只记录日志的下载监听，登记在每个游戏下载任务上
 */
public class LogDownloadListener extends DownloadListener {

    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // The tag given to the superclass identifies the listener, and every instance uses the
        // same one.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress);
    }

    @Override
    public void onError(Progress progress) {
        Log.w(TAG, "onError: " + progress);
        // The stack trace is logged separately when the progress carries an exception.
        if (progress != null && progress.exception != null) {
            Log.w(TAG, progress.exception);
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.d(TAG, "onFinish: " + (file == null ? "" : file.getAbsolutePath()));
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress);
    }
}
