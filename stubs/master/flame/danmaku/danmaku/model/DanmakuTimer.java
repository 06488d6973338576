// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model;

/**
 * The clock of a danmaku view, handed to {@link master.flame.danmaku.controller.DrawHandler.Callback#updateTimer}.
 */
public class DanmakuTimer {
}
