package com.cyberia.game.util;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class ModelStorage {

    private static class SingletonHolder {
        private static final ModelStorage instance = new ModelStorage();
    }

    private Map<Integer, Models> map = new ArrayMap<>();

    public static ModelStorage getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the key already holding this exact object, found by reference; otherwise stores it
     * under the first unused key from the current size upward and returns that.
     */
    public int putModel(Models model) {
        if (map.containsValue(model)) {
            Set<Map.Entry<Integer, Models>> entries = map.entrySet();
            for (Map.Entry<Integer, Models> entry : entries) {
                if (entry.getValue() == model) {
                    return entry.getKey();
                }
            }
            return 0;
        } else {
            // Start from the size and skip keys still in use, so an existing entry is never
            // overwritten after an older removal.
            int postion = map.size();
            while (map.containsKey(postion)) {
                postion++;
            }
            map.put(postion, model);
            return postion;
        }
    }

    /**
     * Removes as it reads, so each id yields its model once and then null.
     */
    public Models getModel(int id) {
        if (map.size() == 0) {
            return null;
        } else {
            return map.remove(id);
        }
    }
}
