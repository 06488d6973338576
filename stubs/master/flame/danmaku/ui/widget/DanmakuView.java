// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A view that shows danmaku over a video. This stand-in has no drawing engine: it keeps the danmaku added to
 * it, its prepared/started/paused state and its play clock, and reports {@code prepared()} to its callback
 * on the main thread after {@link #prepare}.
 */
public class DanmakuView extends View {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Danmakus danmakus = new Danmakus();
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean drawingCacheEnabled;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Play time accumulated up to the last pause, in ms. */
    private long elapsed;
    /** Uptime at which the clock last started running. */
    private long runningSince;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmaku and the settings, then reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        if (parser != null) {
            danmakus.addAll(parser.getDanmakus());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Only stored in this stub, since nothing draws; the library's view uses this flag to turn
        // its danmaku drawing cache on or off.
        drawingCacheEnabled = enable;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Starts the clock from zero. */
    public void start() {
        started = true;
        paused = false;
        elapsed = 0;
        runningSince = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (started && !paused) {
            elapsed += SystemClock.uptimeMillis() - runningSince;
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            runningSince = SystemClock.uptimeMillis();
            paused = false;
        } else if (!started) {
            start();
        }
    }

    /** Starts again from zero. */
    public void restart() {
        start();
    }

    public boolean isPaused() {
        return paused;
    }

    /** The play time in ms: 0 before start, frozen while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        if (paused) {
            return elapsed;
        }
        return elapsed + SystemClock.uptimeMillis() - runningSince;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.addItem(danmaku);
    }

    /** Removes every danmaku. */
    public void clear() {
        danmakus.clear();
    }

    /** Removes the danmaku already due (those on screen). */
    public void clearDanmakusOnScreen() {
        danmakus.removeDueBy(getCurrentTime());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** Stops, drops every danmaku and goes back to unprepared. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        danmakus.clear();
        prepared = false;
        started = false;
        paused = false;
        elapsed = 0;
    }
}
