// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Supplies the danmaku a view starts with. The project's parsers override {@link #parse()}, or
 * {@link #b()} (the same hook under the name one caller uses); without either the parser supplies none.
 */
public abstract class BaseDanmakuParser {

    private IDanmakus danmakus;

    protected IDanmakus parse() {
        return b();
    }

    protected IDanmakus b() {
        return new Danmakus();
    }

    /** The parsed danmaku, parsed once. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
