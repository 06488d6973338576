// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Drives a danmaku view; holds the callback a view reports to.
 */
public class DrawHandler {

    /** Told when the view is prepared, its clock moves, a danmaku shows and drawing ends. */
    public interface Callback {

        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }

    private DrawHandler() {
    }
}
