/*
 * Shows or hides the soft keyboard for a given EditText through the system InputMethodManager;
 * both methods are static and keep no state.
 */
package com.cyberia.game.ui.main.activity.jifen.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘操作的工具类
 *
 */

public class KeyboardUtils {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public static void openKeyboard(EditText mEditText) {
        // The field is made focusable, including in touch mode, and asked for focus first, because
        // showSoftInput only acts on a view that currently has focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示键盘
        imm.showSoftInput(mEditText, 0);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     */
    public static void closeKeyboard(EditText mEditText) {
        // Hiding uses the field's window token, so the field must be attached to a window; its
        // focus is left unchanged.
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

    }
}
