/*
 * Extends LinearLayoutManager with a PagerSnapHelper, so every drag or fling settles with one item
 * snapped in place, and turns RecyclerView callbacks into page events. It must be attached to a
 * window before anything fires: attaching installs the snap helper and a child-detach listener,
 * and detaching removes both. The first non-empty layout reports initialization once, posted to
 * run after the layout. Each return to idle reports the snapped page if it changed. Each child
 * detached from the window reports a release, tagged with the direction of the last scroll step.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps to one item at a time, like a pager, and reports page events
 * to an {@link OnViewPagerListener}: the first layout, the page that scrolling settles on, and
 * each page that leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Picks the child to settle on whenever scrolling stops.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Set only while attached; onLayoutCompleted needs it to post the init event.
     */
    private RecyclerView mRecyclerView;
    /**
     * Sign of the last scroll step: positive when moving towards higher positions.
     */
    private int mDrift;
    /**
     * Set after the first non-empty layout, so onInitComplete fires at most once per manager, even
     * if the adapter later empties and refills.
     */
    private boolean mInitNotified;
    /**
     * Starts as NO_POSITION and is set at init, so settling on the start page does not report it
     * as selected.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnViewPagerListener == null) {
                        return;
                    }
                    int position = getPosition(view);
                    // Views without an adapter position are skipped.
                    if (position != RecyclerView.NO_POSITION) {
                        // mDrift starts at 0, so a release before any scroll counts as moving
                        // forward.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, position);
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Attaching the snap helper also gives it the fling and scroll handling that makes items
        // snap.
        mSnapHelper.attachToRecyclerView(view);
        // Removing first keeps the listener from being added twice if the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildListener);
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Also waits for mRecyclerView, since the post below needs it.
        if (mInitNotified || getChildCount() == 0 || mRecyclerView == null) {
            return;
        }
        mInitNotified = true;
        View snap = mSnapHelper.findSnapView(this);
        // Falls back to the first visible item when the snap helper finds no view.
        mSelectedPosition = snap != null ? getPosition(snap) : findFirstVisibleItemPosition();
        // Told after the layout pass, so the listener may add views to the pages.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onInitComplete();
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are chosen only when idle, after the snap animation has finished.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        // A drag that snaps back to the same page reports nothing.
        if (position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        if (mOnViewPagerListener != null) {
            // isBottom compares with the current item count: with 10 items only position 9 gives
            // true, and after a page is appended the old last item no longer does.
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy != 0) {
            // Zero steps are ignored so the last real direction survives.
            mDrift = dy;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx != 0) {
            // Horizontal scrolling feeds the same field, so one direction value serves both
            // orientations.
            mDrift = dx;
        }
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
