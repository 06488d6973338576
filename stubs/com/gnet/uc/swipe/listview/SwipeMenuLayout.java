// Stand-in for the swipe-menu ListView library (com.gnet.uc.swipe.listview), written for this project.
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of a {@link SwipeMenuListView}: the adapter's view on top of the menu buttons, which show as the
 * row content is moved to the left.
 */
class SwipeMenuLayout extends FrameLayout {

    interface OnMenuButtonClickListener {
        void onMenuButtonClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }

    private final LinearLayout mMenuView;
    private View mContentView;
    private SwipeMenu mMenu;
    private int mPosition;
    private OnMenuButtonClickListener mListener;

    SwipeMenuLayout(Context context) {
        super(context);
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        mMenuView.setVisibility(INVISIBLE);
        addView(mMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    void setOnMenuButtonClickListener(OnMenuButtonClickListener listener) {
        mListener = listener;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    int getPosition() {
        return mPosition;
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        if (mContentView == contentView) {
            return;
        }
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    boolean hasMenu() {
        return mMenu != null && !mMenu.getMenuItems().isEmpty();
    }

    void setMenu(SwipeMenu menu) {
        mMenu = menu;
        mMenuView.removeAllViews();
        if (menu == null) {
            return;
        }
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            if (item.getBackground() != null) {
                button.setBackground(item.getBackground());
            }
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            int width = item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = item.getHeight() != 0 ? item.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMenuButtonClick(SwipeMenuLayout.this, mMenu, index);
                    }
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(width, height));
        }
    }

    int getMenuWidth() {
        return mMenuView.getWidth();
    }

    float getOffset() {
        return mContentView == null ? 0 : mContentView.getTranslationX();
    }

    /** Moves the content to the left by up to the menu width (offset is 0 or negative). */
    void setOffset(float offset) {
        if (mContentView == null) {
            return;
        }
        float clamped = Math.max(-getMenuWidth(), Math.min(0, offset));
        mContentView.setTranslationX(clamped);
        mMenuView.setVisibility(clamped < 0 ? VISIBLE : INVISIBLE);
    }

    boolean isOpen() {
        return getOffset() < 0;
    }

    void open() {
        setOffset(-getMenuWidth());
    }

    void close() {
        setOffset(0);
    }

    /** Whether the point (in this layout's coordinates) is on the shown menu. */
    boolean isOnMenu(float x) {
        return isOpen() && x >= getWidth() + getOffset();
    }
}
