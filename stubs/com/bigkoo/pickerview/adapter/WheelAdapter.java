// Stand-in for the Android-PickerView library (bigkoo), written for this project.
package com.bigkoo.pickerview.adapter;

/**
 * The items of a {@link com.bigkoo.pickerview.lib.WheelView}.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
