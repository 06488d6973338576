// Stand-in for the Android-PickerView library (bigkoo), written for this project.
package com.bigkoo.pickerview.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;

/**
 * A vertical wheel of text items: the current item sits in the middle between two lines and a drag moves
 * the selection by whole items. Non-cyclic wheels stop at the first and last items; cyclic ones wrap.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, density));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        int count = itemCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(count - 1, currentItem));
        } else {
            currentItem = Math.max(0, currentItem);
        }
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The index {@code steps} items away from the current one, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int steps) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + steps;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + step * itemHeight + dragOffset;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, centerX, rowCenter - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (!cyclic) {
                    // the first item may not go below the middle, nor the last above it
                    float max = currentItem * itemHeight;
                    float min = -(itemCount() - 1 - currentItem) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            // Release jumps straight to the rounded item, with no fling, inertia or settling
            // animation, unlike the library's WheelView, which keeps scrolling after a quick swipe
            // and then snaps to an item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = -Math.round(dragOffset / itemHeight);
                if (steps == 0 && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dragOffset) < itemHeight / 4f) {
                    // a tap above or below the middle moves one item that way
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > itemHeight / 2f) {
                        steps = (int) Math.signum(fromCenter) * (int) ((Math.abs(fromCenter) + itemHeight / 2f) / itemHeight);
                    }
                }
                int target = indexAt(steps);
                if (target < 0) {
                    target = steps < 0 ? 0 : Math.max(0, itemCount() - 1);
                }
                dragOffset = 0;
                // The selection changes silently because this stub has no item-selected listener,
                // whereas the library's WheelView reports the chosen index to its
                // OnItemSelectedListener once scrolling stops.
                currentItem = itemCount() == 0 ? 0 : target;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
