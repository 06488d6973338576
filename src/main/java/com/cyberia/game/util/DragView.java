/*
 * An image view the user can drag within its parent and also tap. Touch handling tracks raw screen
 * coordinates and switches to dragging once the finger passes the system touch slop. From then on
 * it moves the view by each step's delta, clamped to the parent. An up event with no drag becomes
 * a click, which is reported to the listener.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating picture that the user can drag around inside its parent. Releasing it without a drag
 * counts as a tap and is passed to the listener set with {@link #SetClickListener} as "pic".
 */
public class DragView extends AppCompatImageView {

    private OnDragViewClickListener clickListener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void SetClickListener(OnDragViewClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves, and view-local
                // coordinates would shift under the finger. Returning true on DOWN is what sends
                // the rest of the gesture here.
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                }
                // lastRaw updates even before dragging starts, so the distance covered inside the
                // slop is never applied. With a slop of 8, moves from 100 to 105 and then to 112
                // shift the view by 7, not 12.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without a click.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (clickListener != null) {
            clickListener.onDragViewListener("pic", "");
        }
        return true;
    }

    /**
     * Moves the view by the given distance, kept inside the parent's bounds.
     */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // Clamps x to [0, parent width - view width]: a parent of 1080 and a view of 200 allow
            // x from 0 to 880, and a view wider than its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
