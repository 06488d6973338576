// Stand-in for the SwipeToLoadLayout library, written for this project.
package com.aspsine.swipetoloadlayout;

/**
 * Told when the user pulls to refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
