// Stand-in for the swipe-menu ListView library (com.gnet.uc.swipe.listview), written for this project.
package com.gnet.uc.swipe.listview;

/**
 * Fills the swipe menu of a row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
