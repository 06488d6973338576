package com.cyberia.game.util;

/**
 * Told when a {@link DragView} is tapped (released without being dragged).
 */
public interface OnDragViewClickListener {

    /**
     * @param position which part was tapped; a DragView reports "pic", its picture
     * @param info     extra text of the tap, empty for a DragView
     */
    void onDragViewListener(String position, String info);
}
