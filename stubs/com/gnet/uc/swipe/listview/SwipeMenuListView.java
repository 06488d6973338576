// Stand-in for the swipe-menu ListView library (com.gnet.uc.swipe.listview), written for this project.
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be swiped to the left to reveal menu buttons made by a
 * {@link SwipeMenuCreator}. A tap on a button is reported to the {@link OnMenuItemClickListener1} with the
 * row's adapter position; the row closes again unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {

    /** Told which button (index) of which row (adapter position) was tapped. */
    public interface OnMenuItemClickListener1 {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int STATE_REST = 0;
    private static final int STATE_SWIPE = 1;
    private static final int STATE_SCROLL = 2;
    private static final int STATE_CLOSING = 3;

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener1 mOnMenuItemClickListener;
    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;
    private int mTouchState = STATE_REST;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;

    private final SwipeMenuLayout.OnMenuButtonClickListener mMenuButtonClickListener =
            new SwipeMenuLayout.OnMenuButtonClickListener() {
                @Override
                public void onMenuButtonClick(SwipeMenuLayout layout, SwipeMenu menu, int index) {
                    boolean keepOpen = mOnMenuItemClickListener != null
                            && mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
                    if (!keepOpen) {
                        layout.close();
                        if (mOpenView == layout) {
                            mOpenView = null;
                        }
                    }
                }
            };

    public SwipeMenuListView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                bindMenu((SwipeMenuLayout) child);
            }
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener1 listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    /** Gives a row its menu, made once per row view by the creator. */
    void bindMenu(SwipeMenuLayout layout) {
        layout.setOnMenuButtonClickListener(mMenuButtonClickListener);
        if (!layout.hasMenu() && mMenuCreator != null) {
            SwipeMenu menu = new SwipeMenu(getContext());
            mMenuCreator.create(menu);
            layout.setMenu(menu);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                if (mTouchState == STATE_CLOSING) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSwipeStart(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mTouchState == STATE_CLOSING) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchState = STATE_REST;
                mTouchView = null;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && mTouchState == STATE_REST && checkSwipeStart(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mTouchState == STATE_SWIPE && mTouchView != null) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    mTouchView.setOffset(mStartOffset + ev.getX() - mDownX);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mTouchView.getOffset() < -mTouchView.getMenuWidth() / 2f) {
                        mTouchView.open();
                        mOpenView = mTouchView;
                    } else {
                        mTouchView.close();
                        if (mOpenView == mTouchView) {
                            mOpenView = null;
                        }
                    }
                    mTouchState = STATE_REST;
                    mTouchView = null;
                    return true;
                default:
                    return true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchState = STATE_REST;
            mTouchView = null;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchState = STATE_REST;
        mTouchView = rowAt((int) ev.getX(), (int) ev.getY());
        if (mOpenView != null) {
            boolean onOpenMenu = mTouchView == mOpenView
                    && mOpenView.isOnMenu(ev.getX() - mOpenView.getLeft());
            if (!onOpenMenu) {
                // A touch anywhere but on the open menu closes it and is used up by that.
                mOpenView.close();
                mOpenView = null;
                mTouchState = STATE_CLOSING;
                return;
            }
        }
        mStartOffset = mTouchView != null ? mTouchView.getOffset() : 0;
    }

    /** Starts a swipe when the finger moved sideways past the slop on a row that has a menu. */
    private boolean checkSwipeStart(MotionEvent ev) {
        if (mTouchState != STATE_REST || mTouchView == null || !mTouchView.hasMenu()) {
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dy > mTouchSlop && dy > dx) {
            mTouchState = STATE_SCROLL;
            return false;
        }
        if (dx > mTouchSlop && dx > dy) {
            mTouchState = STATE_SWIPE;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    private SwipeMenuLayout rowAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }
}
