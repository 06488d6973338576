// Stand-in for the SwipeToLoadLayout library, written for this project.
package com.aspsine.swipetoloadlayout;

/**
 * Told when the user pulls up to load more.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
