// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Makes danmaku of a given type; null for a type it does not know.
 */
public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type);
            default:
                // Other library types, such as bottom-fixed, give null here.
                return null;
        }
    }
}
