// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model.android;

/**
 * Chooses how danmaku text (including spanned text) is measured and cached for drawing.
 */
public class SpannedCacheStuffer {
}
