/*
 * Puts a tap-to-clear icon in the right compound-drawable slot of an EditText. The icon is taken
 * once in init. It shows only while the field has focus and text, kept in step by the focus
 * listener and a text watcher. onTouchEvent treats a finger lift over the icon's strip at the
 * right edge as a clear. The view registers itself as its own focus listener, so a later
 * setOnFocusChangeListener call replaces that syncing.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 有内容且获得焦点时在右侧显示清除图标的输入框，点图标清空内容。
 * 图标取布局里的 drawableRight，没有时用系统的清除图标。
 */
public class ClearableEditText extends EditText implements View.OnFocusChangeListener {

    /**
     * Held apart from the compound drawables because the right slot is emptied while the icon is
     * hidden.
     */
    private Drawable clearDrawable;
    /**
     * Mirrors the last onFocusChange. Text changes while unfocused leave the icon as it is.
     */
    private boolean focused;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right slot (order: left, top, right, bottom).
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, getContext().getTheme());
            // The fallback icon is a square 1.2 times the text size; for example, 40px text gives
            // 48px.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables draws with the drawable's current bounds, so empty bounds would
            // leave the icon unseen; the intrinsic size fills them.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (focused) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts hidden; the focus listener shows it once the field gains focus while holding
        // text.
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only reacts while the right slot is non-null, which is when the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit strip runs from the icon's width left of the right padding to the view's
            // right edge, so the padding counts too. For example, width 500, paddingRight 20 and a
            // 48px icon give x from 432 to 500.
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // Returning true keeps this lift from EditText's own handling. The empty text
                // reaches the watcher, which hides the icon while focused.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        Editable text = getText();
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three slots are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
