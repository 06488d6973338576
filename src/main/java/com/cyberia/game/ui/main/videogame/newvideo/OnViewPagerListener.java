package com.cyberia.game.ui.main.videogame.newvideo;

/**
 * Page events of a RecyclerView laid out by {@link ViewPagerLayoutManager} (one item per page).
 */
public interface OnViewPagerListener {

    /**
     * The first layout with at least one page has finished.
     */
    void onInitComplete();

    /**
     * A page has left the screen. isNext is true when the list was moving forward (to higher
     * positions) at that moment.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * Scrolling has settled on a page. isBottom is true for the last page of the adapter.
     */
    void onPageSelected(int position, boolean isBottom);
}
