/*
 * Builds a centred dialog with the given theme around a ready-made content view. The window size
 * is set in the constructor right after setContentView. A width or height of zero or less means
 * match parent on that side; for example, (600, 0) gives 600px wide and full height.
 */
package com.cyberia.game.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以给定视图为内容、给定主题的居中对话框。
 * 宽高大于 0 时按像素设置，否则铺满窗口。
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // If there is no window, gravity and size are left to the theme.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
