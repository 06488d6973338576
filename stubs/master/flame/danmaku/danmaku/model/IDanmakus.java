// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model;

/**
 * A collection of danmaku.
 */
public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    int size();

    void clear();
}
