// Stand-in for OkServer (download manager), written for this project from the callers' use.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs at most {@code poolSize} tasks at once (the rest wait in a queue) and tells its listeners,
 * on the main thread, when the last pending task has ended.
 */
public class XExecutor extends ThreadPoolExecutor {

    /** Called on the main thread when no task is running or waiting any more. */
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<OnAllTaskEndListener>();
    private final AtomicInteger pending = new AtomicInteger();

    public XExecutor(int poolSize) {
        super(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "okdownload-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(final Runnable command) {
        pending.incrementAndGet();
        super.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    if (pending.decrementAndGet() == 0) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (pending.get() == 0) {
                                    for (OnAllTaskEndListener l : allTaskEndListeners) {
                                        l.onAllTaskEnd();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        if (listener != null && !allTaskEndListeners.contains(listener)) {
            allTaskEndListeners.add(listener);
        }
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }
}
