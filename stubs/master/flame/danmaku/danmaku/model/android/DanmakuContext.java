// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * The display settings of a danmaku view, and the factory its danmaku are made with.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1.0f;
    private float scaleTextSize = 1.0f;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    private SpannedCacheStuffer cacheStuffer;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Maximum number of lines per danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> linesByType) {
        maximumLines.clear();
        if (linesByType != null) {
            maximumLines.putAll(linesByType);
        }
        return this;
    }

    /** Whether danmaku of a type may not overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventByType) {
        preventOverlapping.clear();
        if (preventByType != null) {
            preventOverlapping.putAll(preventByType);
        }
        return this;
    }

    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, Object proxy) {
        // The proxy argument is dropped in this stub, while the library's setCacheStuffer hands it
        // to the stuffer as its proxy.
        cacheStuffer = stuffer;
        return this;
    }
}
