// Stand-in for DanmakuFlameMaster, written for this project.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of danmaku kept in the order they were added.
 */
public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        return item != null && items.add(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear() {
        items.clear();
    }

    /** Removes the danmaku due at or before the given time. */
    public void removeDueBy(long time) {
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getTime() <= time) {
                it.remove();
            }
        }
    }

    /** Adds every danmaku of another collection. */
    public void addAll(IDanmakus other) {
        if (other instanceof Danmakus) {
            items.addAll(((Danmakus) other).items);
        }
    }
}
